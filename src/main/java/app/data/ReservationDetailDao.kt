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

    /**
     * This overload takes an id and emits one detail, or null; the no-argument overload emits all
     * of them.
     */
    fun observeReservationDetails(id: String): Flow<ReservationDetail2?>

    fun getReservationDetail(id: String): Flow<List<ReservationDetail2>>

    fun observeReservationDetails(): Flow<List<ReservationDetail2>>

    fun clear()

    // One detail by reservation id, or null.
    fun observeReservationDetail(id: String): Flow<ReservationDetail2?>
}
