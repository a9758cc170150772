/*
 * Holds one prescription history detail response, which kotlinx.serialization can decode and
 * Android can pass through a Parcel using hand-written code. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. Adding, removing
 * or reordering a field must therefore change both sides together. The nested pharmacy and patient
 * objects are written inline by their own writeToParcel and rebuilt by their parcelize creators.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.kakari_clinic.enums.GenericChemicalTypeEnum
import jp.sytatro.kakari_clinic.enums.PrescriptionHistoryStatusEnum
import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@SuppressLint("ParcelCreator")
@Serializable
data class PrescriptionHistoryDetail(
  val pharmacy: PrescriptionHistoryPharmacy,
  val status: PrescriptionHistoryStatusEnum,
  val sentAt: String,
  val preferredAcceptOn: String,
  val preferredAcceptTimeText: String,
  val preferGenericMedicine: GenericChemicalTypeEnum,
  val comment: String,
  val tel: String,
  val patients: List<PrescriptionHistoryPatient>,
  val currentTime: String,
  val displayPrescriptionStatusToPatient: Boolean
) : CommonResponse(), Parcelable {

  override fun describeContents() = 0

  /**
   * Enums are written as their name strings, and plain strings are written as they are.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    pharmacy.writeToParcel(this, flags)
    writeString(status.name)
    writeString(sentAt)
    writeString(preferredAcceptOn)
    writeString(preferredAcceptTimeText)
    writeString(preferGenericMedicine.name)
    writeString(comment)
    writeString(tel)

    // The patient count goes first so the reader knows how many patient blocks follow; two
    // patients write 2 and then two blocks.
    writeInt(patients.size)
    patients.forEach { it.writeToParcel(this, flags) }

    writeString(currentTime)
    // The Boolean is stored as an Int, 1 for true and 0 for false.
    dest.writeInt(if(displayPrescriptionStatusToPatient) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PrescriptionHistoryDetail> {

      // Each read mirrors writeToParcel step for step. A null readString fails at !!, and a name
      // that matches no enum constant makes valueOf throw.
      override fun createFromParcel(parcel: Parcel): PrescriptionHistoryDetail {
        return parcel.run {
          // Patients are read by taking the count and then mapping 0 until count to that many
          // patient reads; any nonzero Int becomes true.
          PrescriptionHistoryDetail(
            pharmacy = parcelableCreator<PrescriptionHistoryPharmacy>().createFromParcel(this),
            status = readString()!!.let { PrescriptionHistoryStatusEnum.valueOf(it) },
            sentAt = readString()!!,
            preferredAcceptOn = readString()!!,
            preferredAcceptTimeText = readString()!!,
            preferGenericMedicine = readString()!!.let { GenericChemicalTypeEnum.valueOf(it) },
            comment = readString()!!,
            tel = readString()!!,
            patients = (0 until readInt()).map { parcelableCreator<PrescriptionHistoryPatient>().createFromParcel(this) },
            currentTime = readString()!!,
            displayPrescriptionStatusToPatient = parcel.readInt() != 0
          )
        }
      }

      override fun newArray(size: Int): Array<PrescriptionHistoryDetail?> {
        return arrayOfNulls(size)
      }

    }
  }
}
