package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 新着状態
 * @param hasUnreadClinicAnnouncement 未読のクリニックお知らせあり
 * @param hasUnreadPharmacyMessage 未読の薬局メッセージあり
 * @param hasUnreadAdminAnnouncement 未読の運営お知らせあり
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class NewArrivals(
    val hasUnreadClinicAnnouncement: Boolean,
    val hasUnreadPharmacyMessage: Boolean,
    val hasUnreadAdminAnnouncement: Boolean,
) : CommonResponse(), Parcelable
