/*
 * Derives an availability constant from two boolean flags rather than by looking up stored values.
 */
package jp.sytatro.kakari_clinic.enums

enum class ReservationEnableEnum {
    NONE,
    MEDICINE,
    TEL_MEDICINE,
    BOTH;

    companion object {
        fun getEnum(medicineEnabled: Boolean, telMedicineEnabled: Boolean): ReservationEnableEnum {
            // The combined check comes first so that BOTH is reachable; for example, (true, false)
            // gives MEDICINE and (false, false) gives NONE.
            return if (medicineEnabled && telMedicineEnabled) {
                BOTH
            } else if (medicineEnabled) {
                MEDICINE
            } else if (telMedicineEnabled) {
                TEL_MEDICINE
            } else {
                NONE
            }
        }
    }
}
