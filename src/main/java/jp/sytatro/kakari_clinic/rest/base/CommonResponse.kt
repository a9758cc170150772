/*
 * Base response model with a status, a timestamp and error texts; getErrorMessage joins the texts
 * as bullet-prefixed lines, so texts A and B give "・A\n・B", and no texts give "".
 */
package jp.sytatro.kakari_clinic.rest.base

open class CommonResponse {
    var responseStatus: String? = null
    var errorMessage: List<ErrorMessageText>? = null
    fun getErrorMessage(): String {
        var s = ""
        if (errorMessage != null) {
            errorMessage!!.forEach { err ->
                if (s.isNotEmpty()) s += "\n"
                s += "・" + err.text!!
            }
        }
        return s
    }

    var responseDatetime: String? = null

    inner class ErrorMessageText {
        var text: String? = null
    }
}
