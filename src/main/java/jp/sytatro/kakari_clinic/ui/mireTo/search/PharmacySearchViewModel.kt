/*
 * Holds the state for one pharmacy's detail screen, which is read from the saved-state entry under
 * KEY_PHARMACY. It turns the layout's click handlers into one-shot events for the view to observe.
 * On create it asks the repository whether this pharmacy's slug was saved and copies that answer
 * into referralSent. Sending a referral makes two repository calls in order and then sets the same
 * flag. Map, call and error requests go out through LiveData backed by SingleLiveEvent, while
 * expandedState and referralSent are plain MutableLiveData that the layout reads directly.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.dto.request.PharmacyReferralRequestParam
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy
import kotlinx.coroutines.launch
import app.repository.PharmacyRepository

class PharmacySearchViewModel(
    savedState: SavedStateHandle,
    private val pharmacyModel: PharmacyRepository
) : BaseViewModel() {
    /**
     * This is read once at construction, and the !! means construction throws unless the saved
     * state holds this entry.
     */
    val pharmacy: SearchPharmacy = savedState["KEY_PHARMACY"]!!
    val referralSent = MutableLiveData(false)
    val expandedState = MutableLiveData(false)

    private val mutableCallEvent = SingleLiveEvent<String>()
    val callEvent: LiveData<String> = mutableCallEvent

    private val mutableMapEvent = SingleLiveEvent<ShowMapEvent>()
    val mapEvent: LiveData<ShowMapEvent> = mutableMapEvent

    private val mutableErrorEvent = SingleLiveEvent<Signal>()
    val errorEvent: LiveData<Signal> = mutableErrorEvent

    // The names the layout (PharmacySearchDetailBinding) binds to.
    val openStatus get() = expandedState
    /**
     * This exposes the same LiveData object as referralSent, so the layout's loading binding
     * follows the referral flag.
     */
    val searchLoading get() = referralSent
    fun onBackClick() = navigateBack()
    fun onDetailClick() = toggleExpanded()
    fun onGroupClick() = showMap()
    fun onReserveClick() = sendReferral()
    fun onCallClick() = callPharmacy()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(launchContext) {
            // With no slug the repository is not asked, and the flag keeps its initial false.
            pharmacy.scuelPharmacySlug?.let {
                referralSent.value = pharmacyModel.getSavedPharmacy(it)
            }
        }
    }

    fun navigateBack() {
        mutableEvents.value = Signal
    }

    fun showMap() {
        mutableMapEvent.value =
            ShowMapEvent(
                latitude = pharmacy.latitude,
                longitude = pharmacy.longitude,
                name = pharmacy.name
            )
    }

    fun sendReferral() {
        // Without a slug nothing is sent, and no error event fires.
        val schuelSlug = pharmacy.scuelPharmacySlug ?: return

        viewModelScope.launch(launchContext) {
            try {
                pharmacyModel.requestPharmacyReferral(PharmacyReferralRequestParam(schuelSlug))
                // The pharmacy is saved only after the request returns without throwing, so a
                // failed referral leaves the stored pharmacy and the flag unchanged.
                pharmacyModel.saveSelectedPharmacy(schuelSlug)
                referralSent.value = true
            } catch (e: ApiException) {
                mutableErrorEvent.value = Signal
            }
        }
    }

    fun toggleExpanded() {
        // A null value counts as false, so toggling from null yields true.
        expandedState.value = !(expandedState.value ?: false)
    }

    fun callPharmacy() {
        // No call event is posted when the pharmacy has no phone number.
        pharmacy.tel?.let { mutableCallEvent.value = it }
    }

    data class ShowMapEvent(
        val latitude: String?,
        val longitude: String?,
        val name: String
    )
}
