/*
 * Reads the clinic from the saved state and drives the screen through three one-shot signals. A
 * tap asks for confirmation, save deletes the clinic, and the outcome comes back either as saved
 * or as a prompt about the reservation history.
 */
package mymenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import kotlinx.coroutines.launch

/**
 * Settings of one of my clinics (ClinicSettingActivity): its only item removes the clinic from my
 * clinics after a confirmation. The server refuses while a reservation at the clinic is pending
 * (a "base" error), and the screen then offers the reservation history.
 */
class MyMenuViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository
) : BaseViewModel() {

    /**
     * The !! throws during construction if the screen was opened without the clinic extra.
     */
    private val clinic: FavoriteClinic = savedState.get<FavoriteClinic>("KEY_STORE_DATA")!!

    /** The clinic's name, shown as the screen's title. */
    val title: String get() = clinic.clinicName

    private val confirmDialogEvent = SingleLiveEvent<Signal>()
    val confirmDialog: LiveData<Signal> = confirmDialogEvent

    private val savedEventMutable = SingleLiveEvent<Signal>()
    val savedEvent: LiveData<Signal> = savedEventMutable

    private val reservationDialogEvent = SingleLiveEvent<Signal>()
    val reservationDialog: LiveData<Signal> = reservationDialogEvent

    fun onItemClick() {
        confirmDialogEvent.value = Signal
    }

    /** Removes the clinic; done when the server and the cache both dropped it. */
    fun save() {
        viewModelScope.launch(launchContext) {
            try {
                myPageModel.deleteClinic(clinic.id)
            } catch (e: ApiException.ServerException) {
                // Only a server error that carries a "base" field becomes the reservation prompt,
                // and the early return skips the saved signal.
                if (e.hasError("base")) {
                    reservationDialogEvent.value = Signal
                    return@launch
                }
                // Any other error propagates out of the coroutine, so no saved signal is sent.
                throw e
            }
            savedEventMutable.value = Signal
        }
    }
}
