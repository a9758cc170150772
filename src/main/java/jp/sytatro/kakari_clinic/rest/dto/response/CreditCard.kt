/*
 * Holds a card's brand code, last four digits and expiry month, using kotlinx.serialization for
 * encoding and a hand-written Parcelable for passing between Android components. writeToParcel and
 * Creator.createFromParcel must keep the same field order: one Int, then two strings.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
data class CreditCard(
    val brandCode: Int,
    val last4: String,
    val expiredMonth: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(brandCode)
        dest.writeString(last4)
        dest.writeString(expiredMonth)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditCard> = Creator()
    }

    class Creator : Parcelable.Creator<CreditCard> {
        /**
         * Reads fields back in the order writeToParcel wrote them, and a null string throws at the
         * !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }
}
