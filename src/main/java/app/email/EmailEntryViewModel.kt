/*
 * Exposes an email read once from saved state under KEY_EMAIL, or an empty string when absent, and
 * emits a signal on submit.
 */
package app.email

import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseViewModel

class EmailEntryViewModel(
    savedState: SavedStateHandle
) : BaseViewModel() {

    companion object {
        private const val KEY_EMAIL = "KEY_EMAIL"
    }

    val email = savedState.get<String>(KEY_EMAIL) ?: ""

    fun submitEmail() {
        mutableEvents.value = Signal
    }
}
