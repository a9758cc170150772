/*
 * Holds one patient record that is both kotlinx-serializable and passed between Android components
 * as a Parcelable. The name and enum values are derived from constructor fields, so they are
 * rebuilt whenever an instance is created, including when one is read back from a parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum
import jp.sytatro.kakari_clinic.enums.SexTypeEnum
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class Patient(
    val id: String,
    val lastName: String,
    val firstName: String,
    val lastNameKana: String,
    val firstNameKana: String,
    val relationshipCode: Int,
    val sexCode: Int,
    val birthOn: String,
    val age: Int,
    val weight: String?,
    val tel: String?,
    val createdAt: String
): Parcelable {

    // Derived values; optional when serialized and not written to the parcel
    val name: String = lastName + " " + firstName
    val relationshipTypeEnum: RelationshipTypeEnum = RelationshipTypeEnum.getEnum(relationshipCode)
    val sexCodeTypeEnum: SexTypeEnum = SexTypeEnum.getEnum(sexCode)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The derived fields are not written here, and the order must match createFromParcel exactly,
     * or values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(lastNameKana)
        dest.writeString(firstNameKana)
        dest.writeInt(relationshipCode)
        dest.writeInt(sexCode)
        dest.writeString(birthOn)
        dest.writeInt(age)
        dest.writeString(weight)
        dest.writeString(tel)
        dest.writeString(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Patient> = Creator()
    }

    class Creator : Parcelable.Creator<Patient> {
        override fun createFromParcel(parcel: Parcel): Patient {
            // Reads the fields back in write order; the !! calls throw if a non-null string is
            // absent, while weight and tel stay nullable.
            return Patient(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
