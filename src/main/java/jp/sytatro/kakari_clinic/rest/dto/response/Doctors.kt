/*
 * Wraps a list of Doctor for serialization and parcels it as a count followed by each Doctor's
 * fields written inline.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class Doctors(
    val doctors: List<Doctor>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel needs this count to know how many entries to read, because Doctor
        // records carry no separator; for example, two doctors write 2, then an id and a name
        // twice.
        dest.writeInt(doctors.size)
        for (doctor in doctors) {
            doctor.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctors> = Creator()
    }

    class Creator : Parcelable.Creator<Doctors> {
        override fun createFromParcel(parcel: Parcel): Doctors {
            val list = mutableListOf<Doctor>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each call moves the parcel position past one Doctor.
                val doctor = Doctor.CREATOR.createFromParcel(parcel)
                list.add(doctor)
            }
            return Doctors(list)
        }

        override fun newArray(size: Int): Array<Doctors?> {
            return arrayOfNulls(size)
        }
    }
}
