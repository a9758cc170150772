/*
 * Holds one pharmacy search result that is kotlinx-serializable and can also be passed through an
 * Android Parcel. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class SearchPharmacy(
    val pharmacySlug: String?,
    val scuelPharmacySlug: String?,
    val name: String,
    val address: String,
    val openPharmacyRemark: String?,
    val todayOpeningTime: String?,
    val openingTimes: List<OpeningTime>,
    val tel: String?,
    val latitude: String,
    val longitude: String,
    val distance: Double,

    val enableYakubato: Boolean,
    val supportElectronicPrescription: Boolean
):CommonResponse(), Parcelable  {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pharmacySlug)
        parcel.writeString(scuelPharmacySlug)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(openPharmacyRemark)
        parcel.writeString(todayOpeningTime)
        // The count goes first so the reader knows how many OpeningTime entries follow; an empty
        // list writes just 0.
        parcel.writeInt(openingTimes.size)
        openingTimes.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(tel)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeDouble(distance)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (enableYakubato) 1 else 0)
        parcel.writeInt(if (supportElectronicPrescription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPharmacy> = Creator()
    }

    class Creator : Parcelable.Creator<SearchPharmacy> {
        override fun createFromParcel(parcel: Parcel): SearchPharmacy {
            // The name, address, latitude and longitude reads use !!, so a null at those positions
            // throws NullPointerException.
            return SearchPharmacy(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                mutableListOf<OpeningTime>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each entry is read by OpeningTime's own creator, which must consume
                        // exactly what its writeToParcel wrote.
                        add(OpeningTime.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchPharmacy?> {
            return arrayOfNulls(size)
        }
    }

}
