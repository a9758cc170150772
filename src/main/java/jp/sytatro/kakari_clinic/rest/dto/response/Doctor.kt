/*
 * Pairs a doctor id with an optional name, serializable and parcelable by hand; Doctors reuses
 * this writeToParcel and CREATOR to pack each list entry.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class Doctor(
    val id: String,
    val name: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Doctor> = Creator()
    }

    class Creator : Parcelable.Creator<Doctor> {
        override fun createFromParcel(parcel: Parcel): Doctor {
            // Only the id is asserted non-null, so a null name written by writeToParcel reads back
            // as null.
            return Doctor(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Doctor?> {
            return arrayOfNulls(size)
        }
    }

}
