/*
 * Reservation availability settings that kotlinx.serialization can decode and that can also travel
 * through an Android Parcel. writeToParcel and the nested Creator have no field names to match on,
 * so they must read and write the fields in the same order.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class ReservationEnabledSetting(
    val enableReservation: Boolean,
    val enableTelemedicineReservation: Boolean,
    val telemedicineCaution: String?,
    val creditCardRequired: Boolean,
    val reservableRoomExists: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as the ints 1 or 0, and the nullable caution string is written as is,
     * so a null value survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enableReservation) 1 else 0)
        dest.writeInt(if (enableTelemedicineReservation) 1 else 0)
        dest.writeString(telemedicineCaution)
        dest.writeInt(if (creditCardRequired) 1 else 0)
        dest.writeInt(if (reservableRoomExists) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android runtime looks up when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationEnabledSetting> = Creator()
    }

    class Creator : Parcelable.Creator<ReservationEnabledSetting> {
        override fun createFromParcel(parcel: Parcel): ReservationEnabledSetting {
            // Reads the fields in the order they were written, and any nonzero int becomes true.
            return ReservationEnabledSetting(parcel.readInt() != 0,
                                             parcel.readInt() != 0,
                                             parcel.readString(),
                                             parcel.readInt() != 0,
                                             parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReservationEnabledSetting?> {
            return arrayOfNulls(size)
        }
    }
}
