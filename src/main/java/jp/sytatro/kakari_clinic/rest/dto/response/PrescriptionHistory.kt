/*
 * Describes one sent prescription, given by a slug, a pharmacy name and a sent-at string, and
 * makes it parcelable. writeToParcel writes the three strings in a fixed order, and Creator reads
 * them back in that order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class PrescriptionHistory(
    val prescriptionSlug: String,
    val pharmacyName: String,
    val sentAt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        with(dest) {
            writeString(prescriptionSlug)
            writeString(pharmacyName)
            writeString(sentAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionHistory> = Creator()
    }

    class Creator : Parcelable.Creator<PrescriptionHistory> {
        override fun createFromParcel(parcel: Parcel): PrescriptionHistory {
            // The arguments read in the same order writeToParcel wrote them. Each !! throws
            // NullPointerException if the parcel holds a null at that position.
            return PrescriptionHistory(
                prescriptionSlug = parcel.readString()!!,
                pharmacyName = parcel.readString()!!,
                sentAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrescriptionHistory?> {
            return arrayOfNulls(size)
        }
    }
}
