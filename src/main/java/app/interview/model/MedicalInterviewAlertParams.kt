/*
 * Serializable alert description: message and positive button are required, while the title and
 * negative button may be null.
 */
package app.interview.model

import kotlinx.serialization.Serializable

@Serializable
data class MedicalInterviewAlertParams (
    val alertId: String,
    val title: String?,
    val message: String,
    val positiveButton: MedicalInterviewAlertButton,
    val negativeButton: MedicalInterviewAlertButton?,
)
