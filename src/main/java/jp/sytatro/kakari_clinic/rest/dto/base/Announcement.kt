/*
 * Serializable announcement record with an id, a title and a URL.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import kotlinx.serialization.Serializable

@Serializable
data class Announcement(
    val id: String,
    val title: String,
    val url: String
)
