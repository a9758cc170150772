/*
 * Holds one clinic announcement, with a read flag and a publish time kept as a string, and lets it
 * be serialized or passed through a Parcel. writeToParcel and Creator.createFromParcel share one
 * layout (four strings, an int, then a string), and ClinicAnnouncements reads items back through
 * this creator.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * クリニックのお知らせデータクラス
 */
@Serializable
@SuppressLint("ParcelCreator")
data class ClinicAnnouncement(
    val id: String,
    val clinicName: String,
    val title: String,
    val content: String,
    val read: Boolean,
    val publishedAt: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(clinicName)
        dest.writeString(title)
        dest.writeString(content)
        // The flag goes out as 1 for true and 0 for false. The reader treats any nonzero int as
        // true.
        dest.writeInt(if (read) 1 else 0)
        dest.writeString(publishedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicAnnouncement> = Creator()
    }

    class Creator : Parcelable.Creator<ClinicAnnouncement> {
        override fun createFromParcel(parcel: Parcel): ClinicAnnouncement {
            // Reads must follow the write order exactly, or later fields shift into the wrong
            // slots.
            return ClinicAnnouncement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!= 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClinicAnnouncement?> {
            return arrayOfNulls(size)
        }
    }
}
