/*
 * Keeps the account behind the e-mail confirmation screen and derives its e-mail address. The
 * account starts from a saved-state entry, and onStart fetches it from the repository when that
 * entry is absent. UI requests become one-shot events. The switch request hands the view a
 * callback; answering true resends the confirmation mail to the current address and then fires the
 * send event.
 */
package app.account

import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.base.ui.BaseViewModel.Signal
import app.repository.AccountRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import kotlinx.coroutines.launch
import util.BooleanCallback

/**
 * メールアドレス認証等ビューモデル
 * @param savedState 保存状態
 * @param myPageModel マイページモデル
 */
class AccountViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository
) : BaseViewModel() {
    companion object {
        // 保存key
        private const val KEY_ACCOUNT = "KEY_ACCOUNT"
    }

    /** アカウント状態 */
    val account = MutableLiveData<Account>(savedState.get<Any>(KEY_ACCOUNT) as? Account)

    /** メールアドレス */
    val email: LiveData<String> = MediatorLiveData<String>().apply {
        // Seeding the value means email reads "" rather than null before any observer attaches; a
        // null account or e-mail also maps to "".
        value = account.value?.email ?: ""
        addSource(account) { value = it?.email ?: "" }
    }

    /** メールアドレス確認再送イベント. */
    private val resendEvent = SingleLiveEvent<Signal>()
    /** 再送イベント. */
    val resendEventLive: LiveData<Signal> = resendEvent

    /** Switch確認イベント */
    private val switchEvent = SingleLiveEvent<BooleanCallback<Boolean>>()
    /** Switch確認イベント */
    val switchEventLive: LiveData<BooleanCallback<Boolean>> = switchEvent

    /** 送信イベント. */
    private val sendEvent = SingleLiveEvent<Signal>()
    /** 送信イベント. */
    val sendEventLive: LiveData<Signal> = sendEvent

    /** リフレッシュイベント. */
    private val refreshEvent = SingleLiveEvent<Signal>()
    /** リフレッシュイベント. */
    val refreshEventLive: LiveData<Signal> = refreshEvent


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A restored or already loaded account skips the fetch, so later starts make no repository
        // call.
        if (account.value == null) {
            loadAccount()
        }
    }

    /**
     * アカウント状態取得.
     */
    private fun loadAccount() {
        viewModelScope.launch(coroutineContext) {
            account.value = myPageModel.fetchAccount()
        }
    }

    /**
     * リフレッシュ要求.
     */
    fun requestRefresh() {
        refreshEvent.value = Signal
    }


    /**
     * 再送要求.
     */
    fun requestResend() {
        resendEvent.value = Signal
    }

    /**
     * Switch確認要求. 結果を受け取るコールバックをイベント発行する.
     */
    fun requestSwitch() {
        // The view answers through this callback; false does nothing, and true runs the resend.
        switchEvent.value = BooleanCallback<Boolean> { launchIfEnabled(it) }
    }

    /**
     * 有効ならメールアドレス確認を再送し、送信イベントを発行する.
     */
    private fun launchIfEnabled(enabled: Boolean) {
        if (enabled) {
            viewModelScope.launch(coroutineContext) {
                myPageModel.resendEmail(email.requireValue)
                // This is set only after resendEmail returns, so the send event follows the
                // finished request.
                sendEvent.value = Signal
            }
        }
    }
}
