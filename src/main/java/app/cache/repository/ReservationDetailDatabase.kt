package app.cache.repository

import app.data.entity.ReservationDetail2
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import kotlinx.coroutines.flow.Flow

/** 受診詳細のキャッシュ */
interface ReservationDetailDatabase {
    /** 患者の受診詳細（新しい順）。patientId が null ならすべて */
    fun observeDetail(patientId: String?): Flow<List<ReservationDetail2>>

    /** 予約 ID で 1 件。なければ null */
    suspend fun getDetail(reservationId: String): ReservationDetail2?

    suspend fun saveDetail(detail: ReservationDetail)

    /** 一覧をこの内容で置き換える */
    suspend fun saveReservations(reservations: List<ReservationDetail>)
}
