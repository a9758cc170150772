/*
 * Carries the clinic, web view token, interview mode and optional reservation and patient ids both
 * as kotlinx-serializable data and as an Android Parcelable written by hand. Fields are private
 * and read through plain getters.
 */
package app.interview.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("ParcelCreator")
data class MedicalInterviewParams(
    private val clinicId: String,
    private val clinicName: String,
    private val webViewToken: String,
    private val medicalInterviewMode: MedicalInterviewModeEnum,
    private val reservationId: String? = null,
    private val patientId: String? = null
) : Parcelable {
    fun getClinicId(): String = clinicId
    fun getClinicName(): String = clinicName
    fun getWebViewToken(): String = webViewToken
    fun getMedicalInterviewMode(): MedicalInterviewModeEnum = medicalInterviewMode
    fun getReservationId(): String? = reservationId
    fun getPatientId(): String? = patientId

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back identically. The
     * mode travels as its enum name, and null ids are written as null strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(clinicId)
            writeString(clinicName)
            writeString(webViewToken)
            writeString(medicalInterviewMode.name)
            writeString(reservationId)
            writeString(patientId)
        }
    }

    companion object CREATOR : Parcelable.Creator<MedicalInterviewParams> {
        /**
         * Reads in the same order writeToParcel writes. The first three fields and the mode name
         * are cast to non-null String, so a null there throws, and valueOf throws on an unknown
         * mode name.
         */
        override fun createFromParcel(parcel: Parcel): MedicalInterviewParams {
            return MedicalInterviewParams(
                clinicId = parcel.readString() as String,
                clinicName = parcel.readString() as String,
                webViewToken = parcel.readString() as String,
                medicalInterviewMode = MedicalInterviewModeEnum.valueOf(parcel.readString() as String),
                reservationId = parcel.readString(),
                patientId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalInterviewParams?> {
            return arrayOfNulls(size)
        }
    }
}
