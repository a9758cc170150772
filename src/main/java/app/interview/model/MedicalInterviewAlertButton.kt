/*
 * Serializable button model pairing a displayed title with a type string.
 */
package app.interview.model

import kotlinx.serialization.Serializable

@Serializable
data class MedicalInterviewAlertButton (
    val title: String,
    val type: String
)
