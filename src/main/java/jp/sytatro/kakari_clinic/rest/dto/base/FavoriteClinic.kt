/*
 * Holds one favorite clinic's data, decoded by kotlinx.serialization with the listed defaults
 * filling fields missing from the input, and passes it between Android components as a Parcelable.
 * writeToParcel writes all fifteen fields in declaration order, and the nested Creator rebuilds an
 * instance by reading them back in that same order, so the two sequences must always change
 * together.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import jp.sytatro.kakari_clinic.enums.OperationStatusTypeEnum

import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class FavoriteClinic(
    val id: String,
    val clinicName: String,
    val code: String,
    val tel: String,
    val longitude: String?,
    val latitude: String?,
    val unreadMessage: Boolean = false,
    val clinicLogoUrl: String?,
    val operationStatus: String = OperationStatusTypeEnum.OPEN.code,
    val enableChat: Boolean = true,
    val lastActivatedAt: String,
    val note: String?,
    val isConsultationTimeRegistered: Boolean = false,
    val medicalInterviewAnswerableWithoutReservation: Boolean = false,
    val publishedMedicalInterviewSheetExists: Boolean = false,
) : Parcelable {

    /**
     * Parcel has no field names, so each value is found only by its position; adding, removing or
     * reordering a write here shifts every later read in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(clinicName)
        dest.writeString(code)
        dest.writeString(tel)
        dest.writeString(longitude)
        dest.writeString(latitude)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (unreadMessage) 1 else 0)
        dest.writeString(clinicLogoUrl)
        dest.writeString(operationStatus)
        dest.writeInt(if (enableChat) 1 else 0)
        dest.writeString(lastActivatedAt)
        dest.writeString(note)
        dest.writeInt(if (isConsultationTimeRegistered) 1 else 0)
        dest.writeInt(if (medicalInterviewAnswerableWithoutReservation) 1 else 0)
        dest.writeInt(if (publishedMedicalInterviewSheetExists) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteClinic> = Creator()
    }

    class Creator : Parcelable.Creator<FavoriteClinic> {

        override fun createFromParcel(parcel: Parcel): FavoriteClinic {
            // Non-null properties are read with !!, so a parcel holding null at one of those
            // positions throws NullPointerException.
            return FavoriteClinic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        /**
         * Returns an empty array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<FavoriteClinic?> {
            return arrayOfNulls(size)
        }
    }
}
