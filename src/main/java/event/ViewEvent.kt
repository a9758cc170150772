/*
 * A closed set of screen-wide events sent on the bus, so handlers can switch on them exhaustively;
 * the data classes carry a payload and the objects carry none.
 */
package event

import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum

/**
 * Screen-wide events sent over [ConnectivityRepository] and handled by every live BaseActivity.
 */
sealed class ViewEvent {
    data class LoadingEvent(val value: Boolean) : ViewEvent()
    object ScrollToTopEvent : ViewEvent()
    object MaintenanceEvent : ViewEvent()
    object ForbiddenAccountEvent : ViewEvent()
    object AppUpdateEvent : ViewEvent()
    object TopPromptEvent : ViewEvent()
    data class ConnectivityRequest(val isFatal: Boolean) : ViewEvent()
    data class ServerErrorEvent(val messages: List<String>?, val isFatal: Boolean) : ViewEvent() {
        /**
         * The same list as messages, null included.
         */
        val errors get() = messages
    }
    data class NotificationEvent(val type: NotificationTypeEnum, val id: String?) : ViewEvent()
}
