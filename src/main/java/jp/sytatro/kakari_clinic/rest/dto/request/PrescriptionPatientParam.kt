/*
 * Holds one patient's prescription entry; it has no serialization annotation and holds Android Uri
 * values.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import android.net.Uri

data class PrescriptionPatientParam(
    val patientId: String,
    val weight: String?,
    val uris: List<Uri>,
    val under15: Boolean
)
