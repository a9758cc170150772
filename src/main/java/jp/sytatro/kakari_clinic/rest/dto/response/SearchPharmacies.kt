/*
 * Holds a pharmacy search result that is both serializable and parcelable. writeToParcel writes
 * the list size, then each pharmacy's own parcel data. Creator reads that size back and rebuilds
 * that many pharmacies in the same order, so both sides must keep this layout in step.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class SearchPharmacies(
    val pharmacies: List<SearchPharmacy>,
) : CommonResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many entries follow; an empty list writes
        // only zero.
        dest.writeInt(pharmacies.size)
        pharmacies.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<SearchPharmacies> {
        override fun createFromParcel(parcel: Parcel): SearchPharmacies {
            val pharmaciesSize = parcel.readInt()
            val pharmacies = ArrayList<SearchPharmacy>(pharmaciesSize)
            for (i in 0 until pharmaciesSize) {
                pharmacies.add(SearchPharmacy.CREATOR.createFromParcel(parcel))
            }

            return SearchPharmacies(
                pharmacies = pharmacies
            )
        }

        override fun newArray(size: Int): Array<SearchPharmacies?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPharmacies> = Creator()
    }
}
