/*
 * Forwards the new-arrivals fetch straight to the API, without wrapping it in runExclusive.
 */
package app.repository

import app.patient.api.FetchNewArrivals
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class NewArrivalsRepository(private val newArrivalsApi: FetchNewArrivals) : ExclusiveRunner() {

    suspend fun fetchNewArrivals() = newArrivalsApi.fetchNewArrivals()

}
