/*
 * Carries a list of clinic announcements that kotlinx.serialization can decode and Android can
 * pass between components as a Parcelable. The outer type writes the list size and then each
 * announcement's fields inline. Its creator reads the size back and rebuilds that many
 * announcements from the same parcel through the nested creator. A Parcel stores no field names,
 * so each read sequence must match its write sequence in type and order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class PromoteAnnouncements (
    val clinicAnnouncements: List<ClinicAnnouncement>,
) : CommonResponse(), Parcelable {
    @SuppressLint("ParcelCreator")
    @Serializable
    data class ClinicAnnouncement (
        val id: String,
        val title: String,
        val content: String,
        val alreadyRead: Boolean,
        val publishedAt: String,
        val url: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(content)
            // The flag is stored as an int, 1 for true and 0 for false, and the creator treats any
            // nonzero value as true.
            dest.writeInt(if (alreadyRead) 1 else 0)
            dest.writeString(publishedAt)
            // url is the only nullable field; writeString accepts null and readString returns it.
            dest.writeString(url)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClinicAnnouncement> = Creator()
        }

        class Creator : Parcelable.Creator<ClinicAnnouncement> {
            /**
             * Fields are read in the order writeToParcel wrote them; the !! calls rely on the
             * non-null strings having been written non-null.
             */
            override fun createFromParcel(parcel: Parcel): ClinicAnnouncement = ClinicAnnouncement(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                content = parcel.readString()!!,
                alreadyRead = parcel.readInt() != 0,
                publishedAt = parcel.readString()!!,
                url = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ClinicAnnouncement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so the creator knows how many announcements follow, and each element
        // is written with no null marker.
        dest.writeInt(clinicAnnouncements.size)
        clinicAnnouncements.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoteAnnouncements> = Creator()
    }

    class Creator : Parcelable.Creator<PromoteAnnouncements> {
        override fun createFromParcel(parcel: Parcel): PromoteAnnouncements {
            val size = parcel.readInt()
            return PromoteAnnouncements(
                clinicAnnouncements = ArrayList<ClinicAnnouncement>(size).apply {
                    // Example: a size of 2 means two runs of six fields are read back to back.
                    for (i in 0 until size) add(ClinicAnnouncement.CREATOR.createFromParcel(parcel))
                },
            )
        }

        override fun newArray(size: Int): Array<PromoteAnnouncements?> = arrayOfNulls(size)
    }
}
