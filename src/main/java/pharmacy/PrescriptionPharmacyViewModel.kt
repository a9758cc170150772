/*
 * Lets the user confirm a pharmacy for a reservation, with the reservation, the pharmacy id and
 * the display details taken from the saved state. onSelectClicked only emits a confirm signal.
 * selectPharmacy stores the choice through the repository, saves a message built from the returned
 * pharmacy and then emits the reservation id as a navigation event.
 */
package pharmacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.base.toServerResponseErrorEvent
import kotlinx.coroutines.launch
import app.repository.PrescriptionPharmacyRepository

class PrescriptionPharmacyViewModel(
    savedState: SavedStateHandle,
    private val prescriptionPharmacyModel: PrescriptionPharmacyRepository
) : BaseViewModel() {

    /**
     * Each key must be present in the saved state; otherwise !! throws a NullPointerException
     * while the view model is being constructed.
     */
    private val reservationId: String = savedState.get("KEY_RESERVATION_ID")!!
    private val pharmacyId: String = savedState.get("KEY_PHARMACY_ID")!!
    val pharmacyName: String = savedState.get("KEY_PHARMACY_NAME")!!
    val pharmacyTel: String = savedState.get("KEY_PHARMACY_TEL")!!
    val pharmacyAddress: String = savedState.get("KEY_PHARMACY_ADDRESS")!!

    private val selectConfirmEventSource = SingleLiveEvent<BaseViewModel.Signal>()
    val selectConfirmEvents: LiveData<BaseViewModel.Signal> = selectConfirmEventSource

    private val navigationEventSource = SingleLiveEvent<String>()
    val navigationEvents: LiveData<String> = navigationEventSource

    private val errorEventSource = SingleLiveEvent<String>()
    val errorEvents: LiveData<String> = errorEventSource

    fun selectPharmacy() {
        viewModelScope.launch(launchContext()) {
            try {
                // The message below uses the name, tel and address that this call returns, not the
                // values read from the saved state.
                val pharmacy = prescriptionPharmacyModel.putPrescriptionPharmacy(reservationId, pharmacyId)

                prescriptionPharmacyModel.saveMessage(
                        reservationId,
                        pharmacy.name,
                        pharmacy.tel,
                        pharmacy.address
                )

                navigationEventSource.emit(reservationId)
            } catch (e: ApiException.BadRequestException) {
                // Server messages are joined one per line, so ["A", "B"] becomes "A\nB". When
                // messages is null, the original exception is rethrown instead.
                val message = e.errors.toServerResponseErrorEvent().messages?.joinToString("\n")
                if (message != null) {
                    errorEventSource.emit(message)
                } else {
                    throw e
                }
            }
        }
    }

    fun onSelectClicked() {
        selectConfirmEventSource.emit(BaseViewModel.Signal)
    }
}
