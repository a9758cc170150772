package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 処方箋詳細_薬局
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class PrescriptionHistoryPharmacy(
    val name: String, // 薬局名
    val tel: String, // 薬局電話番号
    val latitude: String, // 緯度
    val longitude: String, // 経度
) : Parcelable
