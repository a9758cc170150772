/*
 * Wraps a list of clinic announcements in a response and lets the whole list travel through a
 * Parcel. The writer puts the count first and then each announcement's fields back to back, with
 * no per-item marker. The reader takes the count and calls ClinicAnnouncement's creator that many
 * times, so both sides depend on that class's field order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * クリニックのお知らせ一覧データクラス
 */
@Serializable
@SuppressLint("ParcelCreator")
data class ClinicAnnouncements(
    val clinicAnnouncements: List<ClinicAnnouncement>
) : CommonResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(clinicAnnouncements.size)
        clinicAnnouncements.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicAnnouncements> = Creator()
    }

    class Creator : Parcelable.Creator<ClinicAnnouncements> {
        override fun createFromParcel(parcel: Parcel): ClinicAnnouncements {
            // For an empty list the count is 0, the loop does not run and an empty list is
            // returned.
            val size = parcel.readInt()
            val list = ArrayList<ClinicAnnouncement>(size)
            for (i in 0 until size) {
                val announcement = ClinicAnnouncement.CREATOR.createFromParcel(parcel)
                list.add(announcement)
            }
            return ClinicAnnouncements(
                    list
            )
        }

        override fun newArray(size: Int): Array<ClinicAnnouncements?> {
            return arrayOfNulls(size)
        }
    }
}
