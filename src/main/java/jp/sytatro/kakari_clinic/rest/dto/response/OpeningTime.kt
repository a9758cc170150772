/*
 * Carries one weekday's opening hours for a pharmacy: kotlinx.serialization decodes it from the
 * API, and a hand-written Parcelable lets it travel in an Intent or Bundle. writeToParcel and
 * CREATOR must use the same field order: day name, display hours, then the color type.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.enums.OpeningTimeColorTypeEnum
import kotlinx.serialization.Serializable

/**
 * 薬局の営業時間（1 曜日分）
 * @param dayName 曜日名
 * @param displayOpeningHour 表示用の営業時間
 * @param colorCodeType 表示色
 */
@Serializable
@SuppressLint("ParcelCreator")
data class OpeningTime(
    val dayName: String,
    val displayOpeningHour: String,
    val colorCodeType: OpeningTimeColorTypeEnum,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayName)
        dest.writeString(displayOpeningHour)
        // The enum is written by its constant name so that valueOf can rebuild it; a name that is
        // not a constant of OpeningTimeColorTypeEnum makes valueOf throw IllegalArgumentException.
        dest.writeString(colorCodeType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningTime> = object : Parcelable.Creator<OpeningTime> {
            // Reads in the order writeToParcel wrote; each !! throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel) = OpeningTime(
                parcel.readString()!!,
                parcel.readString()!!,
                OpeningTimeColorTypeEnum.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int) = arrayOfNulls<OpeningTime?>(size)
        }
    }
}
