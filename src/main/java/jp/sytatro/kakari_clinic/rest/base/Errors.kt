/*
 * Serializable server error body: a finish flag plus message lists per key.
 */
package jp.sytatro.kakari_clinic.rest.base

import kotlinx.serialization.Serializable

@Serializable
data class Errors(
    var finish: Boolean = false,
    val errors: Map<String, List<String>> = hashMapOf()
)
