/*
 * Reads and caches a patient's reservations. Remote calls for history, detail, cancellation and
 * video chat run inside runExclusive, while the observe and get methods read from the local
 * databases. fetchDetail and fetchReservations write what they fetch into
 * ReservationDetailDatabase, so observers of that cache see the new data. The later names forward
 * one-to-one to these methods.
 */
package app.repository

import api.ReservationCancelApi
import api.ReservationDetailApi
import api.ReservationHistoryApi
import app.patient.api.VideoChat2
import app.cache.repository.PatientDatabase
import app.cache.repository.ReservationDetailDatabase
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class ReservationViewModel(
    private val reservationHistoryApi: ReservationHistoryApi,
    private val reservationDetailApi: ReservationDetailApi,
    private val reservationCancelApi: ReservationCancelApi,
    private val videoChatApi: VideoChat2,
    private val patientDatabase: PatientDatabase,
    private val reservationDetailDatabase: ReservationDetailDatabase,
) : ExclusiveRunner() {

    /**
     * 患者情報の変化を監視します。
     */
    fun observePatient() = patientDatabase.observePatients()

    /**
     * キャッシュされている受診詳細情報を監視。
     */
    fun observeDetail(reservationId: String?) =
        reservationDetailDatabase.observeDetail(reservationId)

    /**
     * 受診詳細情報を取得してキャッシュ
     */
    suspend fun fetchDetail(reservationId: String) = runExclusive {
        // also saves the fetched detail to the cache and still returns it to the caller.
        reservationDetailApi.fetchReservationDetail(reservationId)
            .also { reservationDetailDatabase.saveDetail(it) }
    }

    /**
     * 受診一覧を取得し、すべて受診詳細情報をキャッシュに残す。
     */
    suspend fun fetchReservations() {
        // Saves only the reservations list from the history response. The function returns Unit,
        // so callers read the results from the cache.
        runExclusive {
            reservationDetailDatabase.saveReservations(
                reservationHistoryApi.fetchReservationHistory().reservations
            )
        }
    }

    /**
     * キャッシュされている受診詳細情報を返します。
     */
    suspend fun getDetail(reservationId: String) =
        reservationDetailDatabase.getDetail(reservationId)

    /**
     * Returns Unit, so the result of the cancel call is not passed on, and the cached detail is
     * not touched here.
     */
    suspend fun cancelReservation(id: String) {
        runExclusive {
            reservationCancelApi.cancelReservation(id)
        }
    }

    /**
     * Returns what getVideoChat yields for the reservation, without caching it.
     */
    suspend fun requestVideoChat(reservationId: String) = runExclusive {
        videoChatApi.getVideoChat(reservationId)
    }

    // The names the reservation history screens call.
    fun observePatients() = observePatient()

    fun observeReservationDetail(patientId: String?) = observeDetail(patientId)

    suspend fun syncReservationHistory() = fetchReservations()

    suspend fun fetchAndSaveDetail(reservationId: String) = fetchDetail(reservationId)

    suspend fun loadReservationDetail(reservationId: String) = getDetail(reservationId)
}
