/*
 * Carries a patient with the string forms of its URIs, through both kotlinx serialization and
 * Android parcels. writeToParcel hands the patient to its own parcel writer and then appends the
 * list, and the nested creator reads them back in that same order.
 */
package app.prescription

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Serializable
@SerialName("jp.sytatro.kakari_clinic.ui.mireTo.base.PatientPrescription")
data class PatientPrescription(
    val patient: Patient,
    val uris: List<String> // as strings
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        patient.writeToParcel(dest, flags)
        dest.writeStringList(uris)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PatientPrescription> = PatientPrescriptionCreator()
    }

    class PatientPrescriptionCreator : Parcelable.Creator<PatientPrescription> {
        override fun createFromParcel(parcel: Parcel): PatientPrescription {
            return PatientPrescription(
                patient = Patient.CREATOR.createFromParcel(parcel),
                uris = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PatientPrescription?> {
            return arrayOfNulls(size)
        }
    }

}
