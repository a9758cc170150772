/*
 * Row for calling a favourite clinic; call passes the clinic's id and name to the callback, not a
 * phone number.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic

class FavoriteClinicCallItem(
    private val actions: FavoriteClinicCallActions,
    val favoriteClinic: FavoriteClinic
) {
    fun call() {
        actions.onCall(favoriteClinic.id, favoriteClinic.clinicName)
    }

    interface FavoriteClinicCallActions {
        fun onCall(id: String, clinicName: String)
    }
}
