package app.data

import app.data.entity.ReservationDetail2
import kotlinx.coroutines.flow.Flow

interface ReservationDetailDao {
    // Clears all stored reservation details, then inserts the given ones one by one.
    fun replaceAll(reservationDetails: List<ReservationDetail2>) {
        // Clearing first drops details missing from the list; an empty list leaves none stored.
        clear()
        reservationDetails.forEach { insertReservationDetail(it) }
    }

    fun insertReservationDetail(reservationDetail: ReservationDetail2)

    fun insertReservationDetails(reservationDetails: List<ReservationDetail2>)

    // One detail by reservation id, or null.
    fun observeReservationDetail(id: String): Flow<ReservationDetail2?>

    // Every detail of one patient, latest startsAt first.
    fun getReservationDetail(patientId: String): Flow<List<ReservationDetail2>>

    fun observeReservationDetails(): Flow<List<ReservationDetail2>>

    fun clear()
}
