/*
 * A single app-wide bus built on a SharedFlow: senders suspend on emit, and every subscriber's
 * coroutine collects each event.
 */
package event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app-wide event bus: view models, services and helpers send [ViewEvent]s, and each
 * subscriber (every BaseActivity, for its lifetime) receives them.
 */
object ConnectivityRepository {
    /**
     * There is no replay, so an event sent while nobody subscribes is lost; with subscribers, up
     * to 64 events are buffered before emit suspends for the slowest one.
     */
    private val events = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 64)

    @JvmStatic
    fun getInstance() = this

    val eventBus get() = this

    object EventBusHolder {
        fun get() = ConnectivityRepository
    }

    /** Calls [onEvent] for each event sent while [scope] is active. */
    fun subscribe(scope: CoroutineScope, onEvent: (ViewEvent) -> Unit): Job =
        scope.launch { events.collect { onEvent(it) } }

    suspend fun emit(event: ViewEvent) = events.emit(event)

    suspend fun send(event: ViewEvent) = emit(event)

    suspend fun post(event: ViewEvent) = emit(event)
}
