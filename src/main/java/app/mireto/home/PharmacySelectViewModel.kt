/*
 * Drives a pharmacy-selection screen: it loads connected pharmacies into a list state, turns each
 * item's taps into one-shot LiveData events, and decides which dialog or step comes next. Pharmacy
 * taps go through onDetail, which may ask for an electronic-prescription confirmation, then checks
 * accept dates, then posts the slug to start a request. Repository calls run in viewModelScope
 * coroutines. Results reach the screen only through posted events. The loadingFlag is shared by
 * updateConsent and checkPolicyAgreement.
 */
package app.mireto.home

import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch

/**
 * Acts as the ConnectedPharmacyActions for every list item it builds, so item callbacks land back
 * in this view model.
 */
class PharmacySelectViewModel(
    private val clinicModel: TopRepository,
    private val pharmacyModel: PharmacyRepository,
    private val mireToTutorialModel: PreferencesRepository,
) : BaseViewModel(), ConnectedPharmacyActions {

    /**
     * Latitude and longitude are nullable because they are copied unchanged from the
     * ConnectedPharmacy.
     */
    data class ShowMapEvent(val latitude: String?, val longitude: String?, val name: String)

    /**
     * Filled by setItems after a successful fetch and cleared when the fetch throws.
     */
    val acceptDateState = AcceptDateState<ConnectedPharmacyItem>()
    /**
     * Posted false before each fetch and true when the fetch throws, so true marks a failed load.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Starts false and is set true when observeDeviceSettings returns false; while it is true,
     * checkPolicyAgreement stops before updateConsent.
     */
    private val loadingFlag = MutableLiveData(false)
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

    // The names the screen observes these streams under.
    val pharmacyListUpdates get() = acceptDateState
    /**
     * These aliases return the same objects as the fields above, so for example onYakubato reaches
     * the screen as checkboxDialogRequests.
     */
    val checkboxDialogRequests get() = acceptedEventLiveData
    val phoneRequests get() = telephoneEventLiveData
    val mapRequests get() = showMapEventLiveData
    val electronicPrescriptionDialogRequests get() = pharmacyConfirm
    val errorDialogRequests get() = noAcceptableDates
    val sendConfirmationRequests get() = acceptDialog
    val acceptDateRequests get() = pharmacyStart
    val policyAgreementRequests get() = backEvent
    val tutorialRequests get() = policyEvent
    val locationRequests get() = prescriptionReady
    val placeSearchRequests get() = prescriptionSent
    val howToSendRequests get() = navigateNext
    val confirmationRequests get() = showCancel
    val pushNotificationRequests get() = consentFailed
    val refreshRequests get() = policyAccepted

    fun emitBackEvent() {
        _backEvent.postValue(Signal)
    }

    fun emitShowCancel() {
        _showCancel.postValue(Signal)
    }

    fun emitNavigateNext() {
        _navigateNext.postValue(Signal)
    }

    /**
     * Clears pharmacy preferences before posting, so observers react only after the clear has
     * finished.
     */
    fun notifyPrescriptionSent() {
        viewModelScope.launch(launchContext()) d@{
            loadPolicyStatus()
            _prescriptionSent.postValue(Signal)
        }
    }
    /**
     * Same ordering as notifyPrescriptionSent, but observers see it as locationRequests.
     */
    fun notifyPrescriptionReady() {
        viewModelScope.launch(launchContext()) d@{
            loadPolicyStatus()
            _prescriptionReady.postValue(Signal)
        }
    }

    /**
     * Observers see the follow-up signal as refreshRequests, posted after saveDeviceId completes.
     */
    fun acceptPolicy(policyVersion: String) {
        viewModelScope.launch(launchContext()) d@{
            clinicModel.saveDeviceId(policyVersion)
            _policyAccepted.postValue(Signal)
        }
    }

    /**
     * Returns true and posts backEvent when the saved session differs from prev; any difference,
     * including an empty string, counts as a change.
     */
    private suspend fun checkPharmacyChanged(prev: String): Boolean {
        val current = clinicModel.observeSavedSession()
        if (prev != current) {
            _backEvent.postValue(Signal)
            return true
        }
        return false
    }

    /**
     * Runs at most one branch per call. On the first run it posts policyEvent, marks it accepted
     * and stops. Otherwise it stops if the session changed or loadingFlag is true, and only then
     * runs updateConsent.
     */
    fun checkPolicyAgreement(policyAgreementLatestVersion: String, prevBiometric: Boolean) {
        viewModelScope.launch(launchContext()) d@{
            val accepted = mireToTutorialModel.observeAccepted()
            if (!accepted) {
                _policyEvent.postValue(Signal)
                mireToTutorialModel.setAccepted(true)
                return@d
            }
            if (checkPharmacyChanged(policyAgreementLatestVersion)) {
                return@d
            }

            if (loadingFlag.requireValue()) {
                return@d
            }
            updateConsent(prevBiometric)
        }
    }

    /**
     * Three outcomes: with no acceptable dates it posts an error signal. If the first date has no
     * preferred times, it asks for confirmation first. Otherwise it starts the request directly.
     */
    private fun checkAcceptableDates(slug: String) {
        viewModelScope.launch(launchContext()) d@{
            val pharmacy = pharmacyModel.acceptPharmacy(slug)
            if (pharmacy.acceptableDates.isEmpty()) {
                noAcceptableDatesEvent.postValue(Signal)
                return@d
            }
            // Without preferred accept times, ask for confirmation before starting the request
            if (pharmacy.acceptableDates[0].preferredAcceptTimes.isEmpty()) {
                // The dialog callback starts the request only on a true answer; any other answer
                // ends the flow with no event.
                acceptDialogEvent.postValue {
                    if (it) {
                        startPharmacyRequest(slug)
                    }
                }
                return@d
            }
            startPharmacyRequest(slug)
        }
    }

    /**
     * Pharmacies without electronic prescription support go straight to the date check. Supported
     * ones ask for confirmation first when getSavedPharmacyFlow returns false. Both paths clear
     * pharmacy preferences before anything else.
     */
    override fun onDetail(pharmacy: ConnectedPharmacy) {
        viewModelScope.launch(launchContext()) d@{
            loadPolicyStatus()
            val slug = pharmacy.pharmacySlug
            val isSupportElectronicPrescription = pharmacy.supportElectronicPrescription
            if (!isSupportElectronicPrescription) {
                checkAcceptableDates(slug)
                return@d
            }
            val flowPharmacy = pharmacyModel.getSavedPharmacyFlow()
            if (!flowPharmacy) {
                pharmacyConfirmEvent.postValue {
                    handleCheckedPharmacy(it, slug)
                }
                return@d
            }
            checkAcceptableDates(slug)
        }
    }

    /**
     * A null or false answer skips the cache clear but still continues to the date check, so the
     * flow goes on whatever the answer.
     */
    private fun handleCheckedPharmacy(ok: Boolean?, slug: String) {
        viewModelScope.launch(launchContext()) d@{
            if (ok == true) {
                pharmacyModel.clearCachedPharmacies()
            }
            checkAcceptableDates(slug)
        }
    }

    /**
     * Passes the pharmacy's coordinates and name to the screen for a map view.
     */
    override fun onMedication(pharmacy: ConnectedPharmacy) {
        showMapEvent.postValue(ShowMapEvent(pharmacy.latitude, pharmacy.longitude, pharmacy.name))
    }

    override fun dial(tel: String) {
        telephoneEvent.postValue(tel)
    }

    /**
     * The pharmacy argument is not used; only a bare signal is posted.
     */
    override fun onYakubato(pharmacy: ConnectedPharmacy) {
        acceptedEvent.postValue(Signal)
    }

    /**
     * Reloads the list on every start, so returning to the screen refreshes it.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        loadConnectedPharmacies()
    }

    fun loadConnectedPharmacies() {
        viewModelScope.launch(launchContext()) d@{
            try {
                loadingState.postValue(false)
                // Each item gets this view model as its action handler, which is how onDetail and
                // the other overrides are reached.
                val pharmacies = pharmacyModel.fetchConnectedPharmacies().pharmacies.map {
                    ConnectedPharmacyItem(this@PharmacySelectViewModel, it)
                }
                acceptDateState.setItems(pharmacies)
            } catch (e: Exception) {
                loadingState.postValue(true)
                acceptDateState.clear()
            }
        }
    }

    private suspend fun loadPolicyStatus() {
        pharmacyModel.clearPharmacyPreferences()
    }

    /**
     * Saves the last-updated marker before posting the slug, so the screen starts the request
     * after that save.
     */
    private fun startPharmacyRequest(slug: String) {
        viewModelScope.launch(launchContext()) d@{
            pharmacyModel.saveLastUpdated()
            pharmacyStartEvent.postValue(slug)
        }
    }

    /**
     * With true it saves the tutorial flag and returns. With false it checks device settings, and
     * when they report false it sets loadingFlag and posts consentFailed.
     */
    private suspend fun updateConsent(checkBiometric: Boolean) {
        if (checkBiometric) {
            setTutorialShown(true)
        }
        if (checkBiometric) {
            return
        }
        if (!clinicModel.observeDeviceSettings()) {
            loadingFlag.postValue(true)
            _consentFailed.postValue(Signal)
        }
    }

    /**
     * Fire-and-forget: callers are not told when saveNotificationFlag completes.
     */
    fun setTutorialShown(show: Boolean) {
        viewModelScope.launch(launchContext()) d@{
            clinicModel.saveNotificationFlag(show)
        }
    }
}
