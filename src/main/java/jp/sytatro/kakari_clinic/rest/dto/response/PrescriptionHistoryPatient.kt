package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * 処方箋詳細_患者名
 */
@Serializable
@Parcelize
@SuppressLint("ParcelCreator")
data class PrescriptionHistoryPatient(
    val patientName: String, // 患者名
    val imagePageUrl: String?, // 処方箋画像
    val weight: String? // 体重
) : Parcelable
