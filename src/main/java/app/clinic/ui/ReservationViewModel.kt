/*
 * Builds the display text for one reservation at construction: a title joining room, category and
 * an optional doctor, plus a formatted date and time. A cancel tap reaches the delegate only when
 * the reservation's changeable status allows it.
 */
package app.clinic.ui

import adapters.CalendarFormatter
import androidx.databinding.ObservableField
import jp.sytatro.kakari_clinic.enums.ReservationStatusTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail

class ReservationViewModel(
        private val delegate: ReservationActions,
        reservationHistory: ReservationDetail
) {

    companion object

    /**
     * 予約項目のActions
     */
    interface ReservationActions {

        /**
         * 予約キャンセル要求
         */
        fun requestCancel(reservationDetail: ReservationDetail)
    }

    val reservation: ReservationDetail = reservationHistory

    val changeableStatus = ObservableField<ReservationStatusTypeEnum>()
    val reservationDateTime = ObservableField<String>()
    val title: String

    /**
     * The status is derived again from the code on each tap rather than read from
     * changeableStatus; cancel is requested only when its enable flag is true.
     */
    fun onCancelClick() {
        if (ReservationStatusTypeEnum.getEnum(reservation.changeableStatusCode).enable) {
            delegate.requestCancel(reservation)
        }
    }

    init {
        this.changeableStatus.set(ReservationStatusTypeEnum.getEnum(reservationHistory.changeableStatusCode))

        // For example, room A and category B with no doctor give "A / B"; with doctor C the title
        // becomes "A / B / C".
        title = StringBuilder(reservationHistory.consultationRoomName).also {
            it.append(" / ").append(reservationHistory.categoryName)
            reservationHistory.doctorName?.let { doctorName ->
                it.append(" / ").append(doctorName)
            }
        }.toString()

        reservationDateTime.set(CalendarFormatter.format(reservationHistory.reservationDay,
                "yyyy\u5e74M\u6708d\u65e5", "yyyy\u5e74M\u6708d\u65e5\uff08E\uff09") + "\u3000" + reservationHistory.reservationTime)
    }
}
