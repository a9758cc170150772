/*
 * Backs a backup form with email and password fields, keeping a submit flag that is true only
 * while both hold non-blank text. Submitting does not call the server directly. It publishes a
 * one-shot event carrying the normalized email and a callback, and the observer must answer that
 * callback. Only a true answer clears errors3, sends the backup request through the repository in
 * a coroutine and then fires the done event.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.backup

import adapters.normalize
import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.ClinicRepository
import callbacks.Consumer
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import kotlinx.coroutines.launch

class BackupViewModel(private val registerModel: ClinicRepository) : BaseViewModel() {
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val submitEnabled = MediatorLiveData<Boolean>()
    private val mutableCheckMailDomainEvent = SingleLiveEvent<CheckCarrierMailDomainEvent>()
    val checkMailDomainEvent: LiveData<CheckCarrierMailDomainEvent> = mutableCheckMailDomainEvent
    private val mutableBackupDoneEvent = SingleLiveEvent<BaseViewModel.Signal>()
    val backupDoneEvent: LiveData<BaseViewModel.Signal> = mutableBackupDoneEvent

    private fun createValidityObserver(): Observer<String> {
        return Observer {
            updateSubmitEnabled(it)
        }
    }

    /**
     * Both sources share the same recompute, so a change to either field re-checks both. They
     * deliver only while submitEnabled has an active observer, so its value stays null until then;
     * the first delivery of the initial empty strings sets it to false.
     */
    init {
        submitEnabled.addSource(email, createValidityObserver())
        submitEnabled.addSource(password, createValidityObserver())
    }

    // Enabled only when every input holds non-blank text
    private fun updateSubmitEnabled(@Suppress("UNUSED_PARAMETER") value: String?) {
        // For example, email "a@b" with password "  " gives false, because the password is blank
        // after trimming whitespace.
        val valid = sequenceOf(email, password)
            .all { it.value?.isNotBlank() == true }
        submitEnabled.value = valid
    }

    fun checkMailDomain() {
        // This local shadows the email property, so both the event and BackupsParam get the
        // normalized string rather than the raw field value.
        val email = requireValue(email).normalize()
        val event = CheckCarrierMailDomainEvent(email, Consumer<Boolean> { checkResult ->
            if (checkResult) {
                errors3.clear()
                // The password is read when the callback runs, not when checkMailDomain was
                // called, so edits made in between are sent.
                val param = BackupsParam(email, requireValue(password))
                viewModelScope.launch(coroutineContext) {
                    registerModel.requestBackup(param)
                    // This runs only after requestBackup returns; if that call throws, the done
                    // event is never fired.
                    mutableBackupDoneEvent.call(BaseViewModel.Signal)
                }
            }
        })
        mutableCheckMailDomainEvent.call(event)
    }

    data class CheckCarrierMailDomainEvent(
        val email: String,
        val result: Consumer<Boolean>
    )
}
