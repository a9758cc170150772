package app.mireto.home

import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import app.base.BooleanCallbacks
import app.base.ui.BaseViewModel
import app.base.ui.BaseViewModel.Signal
import app.clinic.ui.ConnectedPharmacyItem
import app.clinic.ui.ConnectedPharmacyItem.ConnectedPharmacyActions
import app.repository.PharmacyRepository
import app.repository.PreferencesRepository
import app.repository.TopRepository
import data.AcceptDateState
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.response.ConnectedPharmacy
import ub.d

class PharmacySelectViewModel(
    private val clinicModel: TopRepository,
    private val pharmacyModel: PharmacyRepository,
    private val mireToTutorialModel: PreferencesRepository,
) : BaseViewModel(), ConnectedPharmacyActions {

    data class ShowMapEvent(val latitude: String?, val longitude: String?, val name: String)

    val acceptDateState = AcceptDateState()
    val loadingState = MutableLiveData<Boolean>()

    private val isLoading = MutableLiveData(false)
    private val _policyEvent = SingleLiveEvent<Signal>()
    val policyEvent: LiveData<Signal> = _policyEvent
    private val _prescriptionReady = SingleLiveEvent<Signal>()
    val prescriptionReady: LiveData<Signal> = _prescriptionReady
    private val _prescriptionSent = SingleLiveEvent<Signal>()
    val prescriptionSent: LiveData<Signal> = _prescriptionSent
    private val _navigateNext = SingleLiveEvent<Signal>()
    val navigateNext: LiveData<Signal> = _navigateNext
    private val acceptedEvent = SingleLiveEvent<Signal>()
    val acceptedEventLiveData: LiveData<Signal> = acceptedEvent
    private val telephoneEvent = SingleLiveEvent<String>()
    val telephoneEventLiveData: LiveData<String> = telephoneEvent
    private val showMapEvent = SingleLiveEvent<ShowMapEvent>()
    val showMapEventLiveData: LiveData<ShowMapEvent> = showMapEvent
    private val pharmacyStartEvent = SingleLiveEvent<String>()
    val pharmacyStart: LiveData<String> = pharmacyStartEvent
    private val pharmacyConfirmEvent = SingleLiveEvent<BooleanCallbacks>()
    val pharmacyConfirm: LiveData<BooleanCallbacks> = pharmacyConfirmEvent
    private val noAcceptableDatesEvent = SingleLiveEvent<Signal>()
    val noAcceptableDates: LiveData<Signal> = noAcceptableDatesEvent
    private val acceptDialogEvent = SingleLiveEvent<BooleanCallbacks>()
    val acceptDialog: LiveData<BooleanCallbacks> = acceptDialogEvent
    private val _backEvent = SingleLiveEvent<Signal>()
    val backEvent: LiveData<Signal> = _backEvent
    private val _showCancel = SingleLiveEvent<Signal>()
    val showCancel: LiveData<Signal> = _showCancel
    private val _consentFailed = SingleLiveEvent<Signal>()
    val consentFailed: LiveData<Signal> = _consentFailed
    private val _policyAccepted = SingleLiveEvent<Signal>()
    val policyAccepted: LiveData<Signal> = _policyAccepted

    fun emitBackEvent() {
        _backEvent.A(Signal)
    }

    fun emitShowCancel() {
        _showCancel.A(Signal)
    }

    fun emitNavigateNext() {
        _navigateNext.A(Signal)
    }

    fun notifyPrescriptionSent() {
        i0_2.a(this).d(launchContext()) {
            // The signal fires only after the preferences have been cleared.
            loadPolicyStatus()
            _prescriptionSent.A(Signal)
        }
    }
    fun notifyPrescriptionReady() {
        i0_2.a(this).d(launchContext()) {
            loadPolicyStatus()
            _prescriptionReady.A(Signal)
        }
    }

    fun acceptPolicy(policyVersion: String) {
        i0_2.a(this).d(launchContext()) {
            clinicModel.saveDeviceId(policyVersion)
            _policyAccepted.A(Signal)
        }
    }

    /**
     * Returns true after emitting the back event, so callers must stop their flow when it does.
     */
    private suspend fun checkPharmacyChanged(prev: String): Boolean {
        val current = clinicModel.observeSavedSession()
        if (prev != current) {
            _backEvent.A(Signal)
            return true
        }
        return false
    }

    /**
     * Order matters: an unaccepted policy stops here with a policy event, then a mismatch against
     * the saved session sends the screen back, and only then is consent checked.
     */
    fun checkPolicyAgreement(policyAgreementLatestVersion: String, prevBiometric: Boolean) {
        i0_2.a(this).d(launchContext()) {
            val accepted = mireToTutorialModel.observeAccepted()
            if (!accepted) {
                _policyEvent.A(Signal)
                return@d
            }
            if (checkPharmacyChanged(policyAgreementLatestVersion)) {
                return@d
            }

            // Once a consent failure sets this flag, every later call stops here; nothing in this
            // class sets it back to false.
            if (isLoading.requireValue()) {
                return@d
            }
            updateConsent(prevBiometric)
        }
    }

    private fun checkAcceptableDates(slug: String) {
        i0_2.a(this).d(launchContext()) {
            val pharmacy = pharmacyModel.acceptPharmacy(slug)
            // An empty list ends the flow with its own event and starts no request.
            if (pharmacy.acceptableDates.isEmpty()) {
                noAcceptableDatesEvent.A(Signal)
                return@d
            }
            // Without preferred accept times, ask for confirmation before starting the request
            if (pharmacy.acceptableDates[0].preferredAcceptTimes.isEmpty()) {
                // Declining does nothing; only a true answer starts the request.
                acceptDialogEvent.A {
                    if (it) {
                        startPharmacyRequest(slug)
                    }
                }
                return@d
            }
            startPharmacyRequest(slug)
        }
    }

    override fun onDetail(pharmacy: ConnectedPharmacy) {
        i0_2.a(this).d(launchContext()) {
            // Preferences are cleared and awaited before any branch, so every path starts from a
            // cleared state.
            loadPolicyStatus()
            val slug = pharmacy.pharmacySlug
            val isSupportElectronicPrescription = pharmacy.supportElectronicPrescription
            if (!isSupportElectronicPrescription) {
                checkAcceptableDates(slug)
                return@d
            }
            // Only pharmacies that support electronic prescriptions can reach the confirmation,
            // and only when the saved flow flag is false.
            val flowPharmacy = pharmacyModel.getSavedPharmacyFlow()
            if (!flowPharmacy) {
                pharmacyConfirmEvent.A {
                    handleCheckedPharmacy(it, slug)
                }
                return@d
            }
            checkAcceptableDates(slug)
        }
    }

    /**
     * The answer may be null or false; only an explicit true clears cached pharmacies, and the
     * date check runs whatever the answer.
     */
    private fun handleCheckedPharmacy(ok: Boolean?, slug: String) {
        i0_2.a(this).d(launchContext()) {
            if (ok == true) {
                pharmacyModel.clearCachedPharmacies()
            }
            checkAcceptableDates(slug)
        }
    }

    override fun onMedication(pharmacy: ConnectedPharmacy) {
        showMapEvent.A(ShowMapEvent(pharmacy.latitude, pharmacy.longitude, pharmacy.name))
    }

    override fun dial(tel: String) {
        telephoneEvent.A(tel)
    }

    override fun onYakubato(pharmacy: ConnectedPharmacy) {
        acceptedEvent.A(Signal)
    }

    /**
     * Runs on every start, so returning to the screen fetches the list again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        loadConnectedPharmacies()
    }

    /**
     * The loading state is used as an error flag here: reset to false before the fetch, set to
     * true and the list cleared if it throws.
     */
    fun loadConnectedPharmacies() {
        i0_2.a(this).d(launchContext()) {
            try {
                loadingState.A(false)
                val pharmacies = pharmacyModel.fetchConnectedPharmacies().pharmacies.map {
                    // Each item gets this view model as its action handler, so taps come back to
                    // the overrides below.
                    ConnectedPharmacyItem(this@PharmacySelectViewModel, it)
                }
                acceptDateState.S(pharmacies)
            } catch (e: Exception) {
                loadingState.A(true)
                acceptDateState.clear()
            }
        }
    }

    private suspend fun loadPolicyStatus() {
        pharmacyModel.clearPharmacyPreferences()
    }

    private fun startPharmacyRequest(slug: String) {
        i0_2.a(this).d(launchContext()) {
            // The timestamp is saved before the slug is emitted, so observers acting on the event
            // see it already stored.
            pharmacyModel.saveLastUpdated()
            pharmacyStartEvent.A(slug)
        }
    }

    /**
     * A true argument only records the tutorial as shown and skips the device-settings check; the
     * save runs in its own coroutine and is not awaited.
     */
    private suspend fun updateConsent(checkBiometric: Boolean) {
        if (checkBiometric) {
            setTutorialShown(true)
        }
        if (checkBiometric) {
            return
        }
        // A false result marks the failure so later agreement checks are skipped, then tells
        // observers once.
        if (!clinicModel.observeDeviceSettings()) {
            isLoading.A(true)
            _consentFailed.A(Signal)
        }
    }

    fun setTutorialShown(show: Boolean) {
        i0_2.a(this).d(launchContext()) {
            clinicModel.saveNotificationFlag(show)
        }
    }
}
