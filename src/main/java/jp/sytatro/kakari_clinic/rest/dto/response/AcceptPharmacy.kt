/*
 * Holds one pharmacy's name, branch and acceptable dates as a serializable response that can also
 * travel between Android components as a Parcelable. writeToParcel writes name, branchName, a
 * count and then each date record, and createFromParcel reads them back in exactly that order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class AcceptPharmacy(
    val name: String,
    val branchName: String,
    val acceptableDates: List<AcceptableDate>,
) : CommonResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<AcceptPharmacy> {
        override fun createFromParcel(parcel: Parcel): AcceptPharmacy {
            val name = parcel.readString()!!
            val branchName = parcel.readString()!!
            val acceptableDatesSize = parcel.readInt()
            // The count written in writeToParcel tells how many nested date records follow. For
            // example, 2 means two AcceptableDate.createFromParcel calls, each advancing the
            // shared parcel position.
            val acceptableDates = MutableList(acceptableDatesSize) {
                AcceptableDate.createFromParcel(parcel)
            }
            return AcceptPharmacy(name, branchName, acceptableDates)
        }

        override fun newArray(size: Int): Array<AcceptPharmacy?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(branchName)
            writeInt(acceptableDates.size)
            acceptableDates.forEach { it.writeToParcel(this, flags) }
        }
    }
}
