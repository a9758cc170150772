/*
 * Exposes the reservation-enabled flag read from Preferences, and nothing here writes it.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import preference.Preferences

class ReservationSettingRepository(
    private val preferences: Preferences,
) : ExclusiveRunner() {

    fun isReservationEnabled(
    ): Boolean = preferences.isReservationEnabled()
}
