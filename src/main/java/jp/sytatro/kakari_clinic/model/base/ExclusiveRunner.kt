/*
 * Runs a suspend block while a loading flag is on, rejects a call with OnLoadingException if the
 * flag is already on, and publishes each change of the flag as a LoadingEvent.
 */
package jp.sytatro.kakari_clinic.model.base

import event.ConnectivityRepository
import event.ViewEvent
import kotlinx.coroutines.runBlocking

abstract class ExclusiveRunner {
    var loading: Boolean = false
        set(value) {
            // Skipping equal values keeps repeated assignments from sending duplicate events.
            if (field == value) return

            field = value

            // Publishes the new loading state as a view event
            runBlocking {
                ConnectivityRepository.getInstance().send(ViewEvent.LoadingEvent(field))
            }
        }

    suspend fun <T> runExclusive(block: suspend () -> T): T {
        if (loading) throw ApiException.OnLoadingException()

        this.loading = true

        try {
            return block()
        } finally {
            this.loading = false
        }
    }
}
