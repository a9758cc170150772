/*
 * Lets a server response holding a list of prescription histories travel through an Android
 * Parcel. The list is written as a size, followed by each PrescriptionHistory written in its own
 * field order. Creator reads the size back and calls PrescriptionHistory.CREATOR once per element,
 * so the write and read sequences must match.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class PrescriptionHistories(
    val prescriptions: List<PrescriptionHistory>
) : CommonResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        with(dest) {
            writeInt(prescriptions.size)
            prescriptions.forEach {
                it.writeToParcel(dest, i)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionHistories> = Creator()
    }

    class Creator : Parcelable.Creator<PrescriptionHistories> {
        override fun createFromParcel(parcel: Parcel): PrescriptionHistories {
            // This is the size written first by writeToParcel, and it sets both the list capacity
            // and the number of reads.
            val size = parcel.readInt()
            val prescriptions = ArrayList<PrescriptionHistory>(size)
            repeat(size) {
                prescriptions.add(PrescriptionHistory.CREATOR.createFromParcel(parcel))
            }
            return PrescriptionHistories(prescriptions)
        }

        override fun newArray(size: Int): Array<PrescriptionHistories?> {
            return arrayOfNulls(size)
        }
    }
}
