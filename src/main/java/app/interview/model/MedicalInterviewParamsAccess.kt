/*
 * Each property calls the matching getter, and the declared types fix nullability: reservationId
 * and patientId may be null, and the other four are non-null to Kotlin.
 */
package app.interview.model

import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum

// Property access to MedicalInterviewParams for Kotlin callers (its fields are private behind
// Java-style getters).
val MedicalInterviewParams.clinicId: String get() = getClinicId()
val MedicalInterviewParams.clinicName: String get() = getClinicName()
val MedicalInterviewParams.webViewToken: String get() = getWebViewToken()
val MedicalInterviewParams.medicalInterviewMode: MedicalInterviewModeEnum get() = getMedicalInterviewMode()
val MedicalInterviewParams.reservationId: String? get() = getReservationId()
val MedicalInterviewParams.patientId: String? get() = getPatientId()
