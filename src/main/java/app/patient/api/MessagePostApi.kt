/*
 * Sends a message to a clinic as a multipart POST. contentTypeCode goes as a text part, and
 * lastMessageId goes too when present. The type code then chooses between the text content and a
 * JPEG read from a file Uri. The part map is built first, and only the network call runs inside
 * the shared API error handling.
 */
package app.patient.api

import android.net.Uri
import androidx.core.net.toFile
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.MessagePostParam
import jp.sytatro.kakari_clinic.rest.dto.response.MessageGet
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import kotlin.io.readBytes
import kotlin.jvm.JvmSuppressWildcards

class MessagePostApi : AbstractCoroutineApi() {
  interface MessagePostService {
    @Multipart
    @POST("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/messages")
    @JvmSuppressWildcards
    suspend fun sendMessage(
      @Path("clinicId") clinicId: String,
      @PartMap params: Map<String, RequestBody>
    ): Response<MessageGet>
  }

  private fun String.toTextRequestBody(): RequestBody {
    return this.toRequestBody("multipart/form-data".toMediaTypeOrNull())
  }

  private fun ByteArray.toJpegPartBody(): RequestBody {
    return this.toRequestBody("image/jpeg".toMediaTypeOrNull())
  }

  suspend fun postMessage(clinicId: String, param: MessagePostParam) = run {
    // The parts are built before the request, outside the API error handling
    val map = HashMap<String, RequestBody>().let {
      it["contentTypeCode"] = param.contentTypeCode.toTextRequestBody()
      param.lastMessageId?.let { id -> it["lastMessageId"] = id.toTextRequestBody() }
      // Codes other than TEXT and IMAGE add no content part, so the message is sent with only the
      // type code and the last message id.
      when (param.contentTypeCode) {
        MessageTypeEnum.TEXT.code -> {
          // A TEXT message with null content throws NullPointerException here, before any request
          // is made.
          it["content"] = param.content!!.toTextRequestBody()
        }
        MessageTypeEnum.IMAGE.code -> {
          // Needs a non-null file-scheme Uri string: a null throws NullPointerException, and a Uri
          // with another scheme throws IllegalArgumentException.
          val fileBytes = Uri.parse(param.fileUri!!).toFile().readBytes()
          // The part name also carries the filename for the multipart header
          it["file\"; filename=\"main.jpg"] = fileBytes.toJpegPartBody()
        }
      }
      it
    }
    withApiErrorHandling(false) {
      getRetrofit().create(MessagePostService::class.java).sendMessage(clinicId, map)
    }
  }
}
