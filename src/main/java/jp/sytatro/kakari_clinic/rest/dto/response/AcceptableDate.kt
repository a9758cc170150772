/*
 * Holds one date and its preferred accept times as a serializable, Parcelable response.
 * writeToParcel writes the date and then the string list, and createFromParcel reads them in the
 * same order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class AcceptableDate(
    val date: String,
    val preferredAcceptTimes: List<String>,
) : CommonResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<AcceptableDate> {
        override fun createFromParcel(parcel: Parcel): AcceptableDate {
            val date = parcel.readString()!!
            // This reads the length-prefixed list written by writeStringList, so it must come
            // after the date. AcceptPharmacy calls this directly for each nested entry, so it must
            // consume exactly what writeToParcel wrote.
            val preferredAcceptTimes = parcel.createStringArrayList()!!
            return AcceptableDate(date, preferredAcceptTimes)
        }

        override fun newArray(size: Int): Array<AcceptableDate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(date)
            writeStringList(preferredAcceptTimes)
        }
    }
}
