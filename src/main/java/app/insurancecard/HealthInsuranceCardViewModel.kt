/*
 * Loads one health insurance card each time the bound lifecycle starts and publishes its state for
 * the screen. That state is a missing-image flag, a flag that blocks retaking, and the image URL
 * as a one-shot event. A retake request only emits the stored reservation id as a one-shot event
 * for the observer.
 */
package app.insurancecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.HealthInsuranceCardRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.model.base.ApiException
import kotlinx.coroutines.launch

class HealthInsuranceCardViewModel(
    savedState: SavedStateHandle,
    private val insuranceCardModel: HealthInsuranceCardRepository,
) : BaseViewModel() {
    /**
     * Both ids must be in the saved state, or the non-null assertion throws during construction.
     */
    private val reservationId = savedState.get<String>("KEY_RESERVATION_ID")!!
    val healthInsuranceCardId = savedState.get<String>("KEY_HEALTH_INSURANCE_CARD_ID")!!
    val imageMissing = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts as true, so retake stays blocked until a card with an image has loaded.
     */
    val retakeDisabled = MutableLiveData<Boolean>().apply { value = true }
    private val mutableImageUrl = SingleLiveEvent<String>()
    val imageUrl: SingleLiveEvent<String> get() = mutableImageUrl
    private val mutableRetakeEvent = SingleLiveEvent<String>()
    val retakeEvent: LiveData<String> get() = mutableRetakeEvent

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModelScope.launch(coroutineContext) {
            try {
                val card = insuranceCardModel.getHealthInsuranceCard(healthInsuranceCardId)
                // A card without an image is treated like a failed load
                if (card.imageUrl.isBlank()) {
                    imageMissing.postValue(true)
                } else {
                    imageMissing.postValue(false)
                    retakeDisabled.postValue(!card.retakeEnabled)
                    mutableImageUrl.postValue(card.imageUrl)
                }
            } catch (e: ApiException.ServerException) {
                imageMissing.postValue(true)
            }
        }
    }

    fun requestRetake() {
        mutableRetakeEvent.postValue(reservationId)
    }
}
