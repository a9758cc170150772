/*
 * The defaults give the storage calls other names. Only saveDetail moves onto the IO dispatcher;
 * getDetail and saveReservations call straight through, and the flow is returned as it is.
 * observeDetail with a null patient ID observes every cached detail, newest first.
 */
package app.cache.repository

import app.data.entity.ReservationDetail2
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import kotlinx.coroutines.flow.Flow

/** 受診詳細のキャッシュ */
interface ReservationDetailDatabase {
    /** 予約 ID で 1 件。なければ null */
    suspend fun getReservationDetail(reservationCode: String): ReservationDetail2?

    /** 一覧を保存する */
    suspend fun saveReservationDetails(details: List<ReservationDetail>)

    suspend fun saveReservationDetail(detail: ReservationDetail)

    /** 患者の受診詳細（新しい順）。badgeCode（患者 ID）が null ならすべて */
    fun observeReservationDetails(badgeCode: String?): Flow<List<ReservationDetail2>>

    fun observeDetail(patientId: String?): Flow<List<ReservationDetail2>> = observeReservationDetails(patientId)

    suspend fun getDetail(reservationId: String): ReservationDetail2? = getReservationDetail(reservationId)

    suspend fun saveDetail(detail: ReservationDetail) = io { saveReservationDetail(detail) }

    suspend fun saveReservations(reservations: List<ReservationDetail>) = saveReservationDetails(reservations)
}
