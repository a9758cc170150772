/*
 * Checks a typed clinic code and looks the clinic up. Edits to emailInput feed emailValid through
 * a MediatorLiveData, and searchClinic runs the repository fetch in viewModelScope only when that
 * flag is true, publishing the result through clinicResult. Loading is toggled on before the fetch
 * and back after it, and the other actions emit one-shot signals.
 */
package app.clinic.register

import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.ClinicRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val registerModel: ClinicRepository
) : BaseViewModel() {

    /**
     * クリクインコードの入力内容
     */
    val emailInput = MutableLiveData("")
    /**
     * クリクインコードが形式に則しているかを判定する
     */
    val emailValid = MediatorLiveData<Boolean>().apply {
        this.addSource(emailInput, createEmailObserver())
    }

    private fun createEmailObserver() = Observer<String> { updateEmailValid(it) }
    /**
     * Reads emailInput directly rather than the argument; a code is valid only at exactly five
     * characters, so "12345" gives true, "1234" gives false, and a null value gives false.
     */
    private fun updateEmailValid(it: String) {
        // MEMO: クリニックコードの形式に則しているかの判定のみ担う
        emailValid.value = (emailInput.value?.let { it.length == 5 }) ?: false
    }

    //eventからnext画面
    private val mutableNextEvent = SingleLiveEvent<Signal>()
    val nextEvent: SingleLiveEvent<Signal> = mutableNextEvent

    private val mutableClinicResult = SingleLiveEvent<Clinic>()
    val clinicResult: LiveData<Clinic> = mutableClinicResult

    private val mutableSearchEvent = SingleLiveEvent<Signal>()
    val searchEvent: LiveData<Signal> = mutableSearchEvent

    fun searchClinic() {
        if (!emailValid.requireValue()) {
            return
        }
        val code = emailInput.value ?: return
        errors.clear()
        toggleLoading()
        // The second toggleLoading runs only after the fetch returns, undoing the one called just
        // above.
        viewModelScope.launch(coroutineContext) {
            val clinic = registerModel.fetchClinicByCode(code)
            mutableClinicResult.value = clinic
            toggleLoading()
        }
    }

    fun onClinicNotFound() {
        mutableSearchEvent.value = Signal
    }

    fun onBack() {
        mutableNextEvent.value = Signal
    }
}
