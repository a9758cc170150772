/*
 * Sends the typed name and number of a pharmacy outside the candidates for one reservation.
 * onSaveClicked only signals backEvents. The screen calls discardChanges once the user confirms,
 * and that call posts the pharmacy, stores the server's copy on the reservation's message and
 * announces the reservation id on savedEvents. Each event is delivered once.
 */
package pharmacyedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.PrescriptionPharmacyRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import kotlinx.coroutines.launch

/**
 * Enters a pharmacy that is not among the candidates: its name and telephone number are sent as
 * the reservation's prescription pharmacy.
 */
class PrescriptionPharmacyEditViewModel(
    savedState: SavedStateHandle,
    private val prescriptionPharmacyModel: PrescriptionPharmacyRepository,
) : BaseViewModel() {

    /**
     * Read once at construction; if the screen is started without this key, !! throws
     * NullPointerException.
     */
    private val reservationId: String = savedState.get("KEY_RESERVATION_ID")!!

    val pharmacyName = MutableLiveData("")

    /** The number as typed; hyphens split it into the three parts the API takes. */
    val pharmacyTel = MutableLiveData("")

    private val backEventSource = SingleLiveEvent<BaseViewModel.Signal>()
    val backEvents: LiveData<BaseViewModel.Signal> = backEventSource

    private val savedEventSource = SingleLiveEvent<String>()
    val savedEvents: LiveData<String> = savedEventSource

    private val errorEventSource = SingleLiveEvent<String>()
    val errorEvents: LiveData<String> = errorEventSource

    /** The save button: asks the screen to confirm first. */
    fun onSaveClicked() {
        backEventSource.emit(BaseViewModel.Signal)
    }

    /**
     * Confirmed: registers the entered pharmacy, stores it on the reservation's prescription
     * message, then reports the reservation id. Server messages for a rejected entry (the whole
     * request or a field such as the number) go to [errorEvents]; other failures go to the base
     * error handling.
     */
    fun discardChanges() {
        viewModelScope.launch(launchContext()) {
            try {
                // Example: "03-1234-5678" gives 03, 1234 and 5678, and "0312345678" gives the
                // whole number first with two empty parts. "03-12-34-56" gives 03, 12 and 3456,
                // since parts past the second are joined without hyphens.
                val parts = pharmacyTel.value.orEmpty().split("-")
                val pharmacy = prescriptionPharmacyModel.postPrescriptionPharmacy(
                    reservationId,
                    pharmacyName.value.orEmpty(),
                    parts.getOrElse(0) { "" },
                    parts.getOrElse(1) { "" },
                    parts.drop(2).joinToString(""),
                )
                // Runs only after the post returns, and stores the values the server returned
                // rather than the typed text.
                prescriptionPharmacyModel.saveMessage(reservationId, pharmacy.name, pharmacy.tel, pharmacy.address)
                savedEventSource.emit(reservationId)
            } catch (e: ApiException.BadRequestException) {
                // Joins every field's messages in the map's order, one per line; a null map or no
                // messages at all gives null.
                val message = e.errors?.errors?.values?.flatten()?.ifEmpty { null }?.joinToString("\n")
                if (message != null) {
                    errorEventSource.emit(message)
                } else {
                    // Rethrown inside the coroutine, so it takes the same path as other failures
                    // and no event is emitted.
                    throw e
                }
            }
        }
    }
}
