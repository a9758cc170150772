/*
 * Carries one FCM token; it is kotlinx-serializable and Parcelable, so it can pass between Android
 * components.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FcmConnectionParam(
    val fcmToken: String
) : Parcelable
