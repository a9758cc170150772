/*
 * Account registration request that kotlinx serialization can encode and that can also be passed
 * between Android components as a Parcelable.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class AccountsParam(
    val clinicId: String?,
    var lastName: String,
    var firstName: String,
    var lastNameKana: String,
    var firstNameKana: String,
    val sexCode: Int,
    val birthOn: String,
    val tel: String,
) : Parcelable {

    /**
     * Only the four name fields are trimmed, once at construction; because they are var, a later
     * reassignment is not trimmed, and clinicId, sexCode, birthOn and tel are kept as given.
     */
    init {
        firstName = firstName.trim() // 前後の空白を削除
        lastName = lastName.trim() // 前後の空白を削除
        firstNameKana = firstNameKana.trim() // 前後の空白を削除
        lastNameKana = lastNameKana.trim() // 前後の空白を削除
    }
}
