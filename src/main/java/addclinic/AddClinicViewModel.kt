/*
 * Works in two steps that the screen starts: onSubmit looks up the typed code and sends the clinic
 * it finds through the confirm event, and the screen later passes that clinic back to addClinic.
 * addClinic posts the clinic's code as a favorite and then sends the completed event. The events
 * are kept private and handed out as LiveData, so only this class sets them.
 */
package addclinic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import kotlinx.coroutines.launch

/**
 * Adds a clinic by its code: the code is looked up first, and the clinic is added only after the
 * user confirms it.
 */
@HiltViewModel
class AddClinicViewModel @Inject constructor(
    private val clinicRepository: ClinicRepository
) : BaseViewModel() {

    /** The clinic code as typed. */
    val inputText = MutableLiveData<String>()

    val submitEnabled = MediatorLiveData<Boolean>().apply {
        // Follows inputText: null or whitespace-only text disables submit, e.g. "  " gives false
        // and " A1 " gives true.
        addSource(inputText) { value = !it.isNullOrBlank() }
    }

    private val confirmAddClinicEvent = SingleLiveEvent<Clinic>()
    private val addCompletedEvent = SingleLiveEvent<Signal>()

    fun getConfirmAddClinicEvent(): LiveData<Clinic> = confirmAddClinicEvent

    fun getAddCompletedEvent(): LiveData<Signal> = addCompletedEvent

    // The screen reads these in getter form; the JVM names keep clear of the base class getters.
    @JvmName("navigationEvents")
    fun getNavigation() = navigation

    @JvmName("errorMap")
    fun getErrors3() = errors3

    fun onSubmit() {
        // The code is trimmed before use, so " A1 " is looked up as "A1"; null or all-space input
        // returns before any request.
        val code = inputText.value?.trim()
        if (code.isNullOrEmpty()) return
        errors3.clear()
        viewModelScope.launch(launchContext) {
            // This is set only after fetchClinicByCode returns; if that call throws, no confirm
            // event is sent.
            confirmAddClinicEvent.value = clinicRepository.fetchClinicByCode(code)
        }
    }

    /** Called once the user confirms the clinic found by [onSubmit]. */
    fun addClinic(clinic: Clinic) {
        viewModelScope.launch(launchContext) {
            clinicRepository.postFavoriteClinic(clinic.code)
            // This is sent only after postFavoriteClinic returns, so a failed post never reports
            // completion.
            addCompletedEvent.value = Signal
        }
    }
}
