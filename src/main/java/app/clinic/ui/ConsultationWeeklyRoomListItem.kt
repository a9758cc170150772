/*
 * One room's weekly schedule row, with closing days as one string or null.
 */
package app.clinic.ui

data class ConsultationWeeklyRoomListItem(
    var memo: String?,
    var roomName: String,
    var closed: Boolean,
    val specialClosindJoinDays: String?,
    val consultationDayTimes: List<*>
)
