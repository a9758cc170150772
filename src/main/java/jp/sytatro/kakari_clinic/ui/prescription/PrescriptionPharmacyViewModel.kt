/*
 * Loads the pharmacies offered for one reservation and turns the user's choice into a one-off
 * navigation event. The reservation id comes from saved state. The list is fetched once into
 * LiveData, with a final entry for a pharmacy that is not listed. Each item reports taps back
 * through onSubmit, which emits a detail event for a listed pharmacy or an edit event when the
 * chosen entry has no id.
 */
package jp.sytatro.kakari_clinic.ui.prescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.base.ui.BaseViewModel
import app.clinic.ui.ClinicSearchItem
import app.repository.PrescriptionPharmacyRepository
import resources.StringIds
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.BaseApplication

class PrescriptionPharmacyViewModel(
        savedState: SavedStateHandle,
        private val prescriptionPharmacyModel: PrescriptionPharmacyRepository
) : BaseViewModel(), ClinicSearchItem.ClinicSearchActions {

    data class MoveToPrescriptionPharmacyDetailEvent(
            val reservationId: String,
            val pharmacyId: String,
            val pharmacyName: String,
            val pharmacyTel: String,
            val pharmacyAddress: String
    )

    /**
     * Throws if the screen was opened without the reservation id extra.
     */
    val reservationId: String = savedState["KEY_RESERVATION_ID"]!!
    // Last entry without an id; selecting it opens the edit screen
    private val noneItem = ClinicSearchItem(this, name = BaseApplication.appContext.getString(StringIds.otherPharmacy))
    val pharmacies: LiveData<List<ClinicSearchItem>>
            = liveData(coroutineContext) {
        val response = prescriptionPharmacyModel.fetchPrescriptionPharmacies(reservationId)

        val pharmacies = response.pharmacies.map {
            ClinicSearchItem(
                    actions = this@PrescriptionPharmacyViewModel,
                    clinicId = it.id,
                    name = it.name,
                    tel = it.tel,
                    address = it.address
            )
        }.toMutableList()
        // Added after the fetched entries, so it always shows last, even when the response is
        // empty.
        pharmacies.add(noneItem)
        emit(pharmacies)
    }

    private val _detailEvent = SingleLiveEvent<MoveToPrescriptionPharmacyDetailEvent>()
    val detailEvent: LiveData<MoveToPrescriptionPharmacyDetailEvent> = _detailEvent

    private val _editEvent = SingleLiveEvent<String>()
    val editEvent: LiveData<String> = _editEvent

    override fun onSubmit(clinicId: String?, name: String, tel: String, address: String) {
        // A null clinicId means no listed pharmacy was chosen, so only the reservation id is sent
        // on. Otherwise the tapped pharmacy's details are sent to the detail screen.
        if (clinicId == null) {
            _editEvent.call(reservationId)
        } else {
            _detailEvent.call(MoveToPrescriptionPharmacyDetailEvent(reservationId, clinicId, name, tel, address))
        }
    }
}
