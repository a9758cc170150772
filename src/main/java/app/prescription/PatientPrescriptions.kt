/*
 * Wraps a list of PatientPrescription for serialization and parcelling. The parcel holds a count
 * followed by each item, written by PatientPrescription.writeToParcel, and the creator reads the
 * count and then rebuilds that many items in order.
 */
package app.prescription

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
@SerialName("jp.sytatro.kakari_clinic.ui.mireTo.base.PatientPrescriptions")
data class PatientPrescriptions(
    val list: List<PatientPrescription>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many items
        // follow, and an empty list writes just 0.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PatientPrescriptions> = PatientPrescriptionsCreator()
    }


    class PatientPrescriptionsCreator : Parcelable.Creator<PatientPrescriptions> {
        override fun createFromParcel(parcel: Parcel): PatientPrescriptions {
            val size: Int = parcel.readInt()
            // For example, a count of 2 reads two items back to back from the current parcel
            // position.
            return List(size) {
                PatientPrescription.CREATOR.createFromParcel(parcel)
            }.let(::PatientPrescriptions)
        }

        override fun newArray(size: Int): Array<PatientPrescriptions?> {
            return arrayOfNulls(size)
        }
    }
}
