/*
 * Holds a chosen accept date and time, each in a raw form and a display form, and carries them
 * through serialization and Android parcels. The date and time getters return only the display
 * strings. The four strings go into the parcel in a fixed order, which the creator reads back in
 * the same order.
 */
package app.prescription

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
@SerialName("jp.sytatro.kakari_clinic.ui.mireTo.base.SelectedAcceptDate")
data class SelectedAcceptDate(
    val acceptDate: String,
    val displayDate: String,
    val acceptTime: String,
    val displayTime: String
) : Parcelable {
    /** The date and time as the send detail screen shows them (MireToDetailBinding). */
    val date get() = displayDate
    /**
     * Returns displayTime rather than acceptTime, matching how date uses displayDate.
     */
    val time get() = displayTime

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // If this order changes, createFromParcel must change to match, or the fields would come
        // back swapped.
        dest.writeString(acceptDate)
        dest.writeString(displayDate)
        dest.writeString(acceptTime)
        dest.writeString(displayTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedAcceptDate> = SelectedAcceptDateCreator()
    }

    class SelectedAcceptDateCreator : Parcelable.Creator<SelectedAcceptDate> {
        override fun createFromParcel(parcel: Parcel): SelectedAcceptDate {
            // Each !! throws on a null string, and writeToParcel writes the four non-null fields.
            return SelectedAcceptDate(
                acceptDate = parcel.readString()!!,
                displayDate = parcel.readString()!!,
                acceptTime = parcel.readString()!!,
                displayTime = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedAcceptDate?> {
            return arrayOfNulls(size)
        }
    }
}
