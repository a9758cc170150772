/*
 * List row for one consultation room; select hands that room to the callback.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms

class ConsultationRoomItem(
    private val actions: ConsultationRoomActions,
    val room: ConsultationRooms.Rooms
) {
    fun select() {
        actions.onSelect(room)
    }

    interface ConsultationRoomActions {
        fun onSelect(room: ConsultationRooms.Rooms)
    }
}
