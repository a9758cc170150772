/*
 * Holds the backup form state and drives a check-then-backup sequence. emailInput and
 * passwordInput are text inputs held as LiveData, and formValidity is recomputed whenever either
 * one changes. checkCarrierDomain normalizes the email and asks the view, through checkEvents, to
 * check the carrier domain. On a true result it clears the errors, calls the repository to request
 * a backup, and then posts BACKUP. The activity must observe checkEvents, because the callback
 * inside each event is invoked only from there. onSkipRequested posts SKIP behind a loading guard.
 */
package jp.sytatro.kakari_clinic.ui.register.mail

import adapters.EmailUtils
import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import callbacks.BooleanCallbacks
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import kotlinx.coroutines.launch
import app.repository.ClinicRepository

@HiltViewModel
class RegisterMailViewModel @Inject constructor(
    private val registerModel: ClinicRepository,
) : BaseViewModel() {

    val emailInput = MutableLiveData<String>()
    val passwordInput = MutableLiveData<String>()

    /**
     * Holds no value until either input emits; after that it is true only when both fields are
     * non-blank.
     */
    val formValidity = MediatorLiveData<Boolean>()

    /** The form's field errors, as the layout reads them. */
    val menuErrors get() = errors3

    init {
        // Both sources share the same logic, which ignores the changed value and rereads both
        // fields: email "a@b" with password unset gives false, then setting password "x" gives
        // true.
        formValidity.addSource(emailInput, createFormValidityObserver())
        formValidity.addSource(passwordInput, createFormValidityObserver())
    }

    private val checkEventMutable = SingleLiveEvent<CheckCarrierMailDomainEvent>()
    val checkEvents: LiveData<CheckCarrierMailDomainEvent> = checkEventMutable

    private val nextStepEventMutable = SingleLiveEvent<RegisterMailNextStep>()
    val nextStepEvents: LiveData<RegisterMailNextStep> = nextStepEventMutable

    // すべての入力欄が空白でない場合のみ有効とする
    private fun createFormValidityObserver(): Observer<String> = Observer { _ ->
        formValidity.value = sequenceOf(emailInput, passwordInput).all { !it.value.isNullOrBlank() }
    }

    fun checkCarrierDomain() {
        val email: String = emailInput.requireValue()
        // The same normalized string is sent for the domain check and used in the backup request.
        val filteredEmail = EmailUtils.normalizeEmail(email)
        // チェックをView側に依頼
        checkEventMutable.postValue(
            CheckCarrierMailDomainEvent(
                filteredEmail,
                BooleanCallbacks.Consumer { result ->
                    when (result) {
                        // The password is read only at this point, after the check succeeds, so
                        // any edit made during the check is used.
                        true -> {
                            // 領域上のエラーを全てクリアする
                            errors3.clear()
                            // バックアップリクエスト
                            val password: String = passwordInput.requireValue()
                            val param = BackupsParam(filteredEmail, password)
                            // The counter goes up before launch and down in invokeOnCompletion,
                            // which runs on success, failure or cancellation, so the count stays
                            // balanced.
                            getIdlingResource()?.increment()
                            // BACKUP is posted only after requestBackup returns; if requestBackup
                            // throws, no step is posted.
                            viewModelScope.launch(launchContext) {
                                // バックアップを要求する
                                registerModel.requestBackup(param)

                                // 結果画面を表示する
                                nextStepEventMutable.postValue(RegisterMailNextStep.BACKUP)
                            }.invokeOnCompletion {
                                getIdlingResource()?.decrement()
                            }
                        }
                        false -> {
                        }
                    }
                },
            ),
        )
    }

    fun onSkipRequested() {
        // While loading, further skip requests are ignored, so repeated "yes" taps post SKIP only
        // once.
        if (isLoading) {
            return
        }

        setLoading(true)

        // 結果画面を表示する
        nextStepEventMutable.postValue(RegisterMailNextStep.SKIP)
    }

    /**
     * One pending domain check: the normalized email, and the callback that receives the check's
     * result.
     */
    data class CheckCarrierMailDomainEvent(
        /**
         * メールアドレスの文字列.
         */
        val email: String,
        /**
         * 結果の受け取り.
         */
        val result: BooleanCallbacks.Consumer,
    )

    enum class RegisterMailNextStep {
        /**
         * バックアップ完了.
         */
        BACKUP,

        /**
         * バックアップスキップ.
         */
        SKIP,
    }
}
