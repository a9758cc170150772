package app.account

import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.base.ui.BaseViewModel.Signal
import app.repository.AccountRepository
import app.repository.LogoutHandler
import app.repository.PromotionAlarmRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import kotlinx.coroutines.launch

/** マイページ設定ビューモデル. */
class SettingsViewModel(
    private val myPageModel: AccountRepository,
    private val logoutModel: LogoutHandler,
    private val promotionAlarmModel: PromotionAlarmRepository
) : BaseViewModel() {

    /** アカウント MutableLiveData. */
    private val accountSource = MutableLiveData<Unit>()
    /** アカウント LiveData */
    private val accountLive: LiveData<Account> = accountSource.switchMap {
        // switchMap starts a new fetch each time accountSource is set. Because onStart sets it,
        // every start refetches the account.
        liveData(context = coroutineContext) {
            // アカウント状態取得処理
            emit(myPageModel.fetchAccount())
        }
    }

    /** Email LiveData */
    val emailLive = accountLive.switchMap {
        // Throws if the fetched account has a null email.
        liveData {
            // メールアドレス取得
            emit(it.email!!)
        }
    }

    /** 遷移イベント. */
    private val navigateEvent = SingleLiveEvent<Signal>()
    /** 遷移イベント. */
    val navigateEventLive: LiveData<Signal> = navigateEvent

    /** スイッチイベント. */
    private val switchEvent = SingleLiveEvent<Unit>()
    /** スイッチイベント. */
    val switchEventLive: LiveData<Unit> = switchEvent

    /** アラートイベント. */
    private val alertEvent = SingleLiveEvent<Signal>()
    /** アラートイベント. */
    val alertEventLive: LiveData<Signal> = alertEvent

    /** 再送イベント. */
    private val resendEvent = SingleLiveEvent<Signal>()
    /** 再送イベント. */
    val resendEventLive: LiveData<Signal> = resendEvent

    /** 審査イベント. */
    private val checkEvent = SingleLiveEvent<Signal>()
    /** 審査イベント. */
    val checkEventLive: LiveData<Signal> = checkEvent


    /** 再読み込みイベント. */
    private val reloadEvent = SingleLiveEvent<List<*>>()
    /** 再読みこみイベント. */
    val loginEventLive: LiveData<List<*>> = reloadEvent

    /**
     * プロモーションアラームを取得してログアウトし、再読み込みイベントを発行する.
     */
    fun loadPromotionAlarms() {
        viewModelScope.launch(coroutineContext) {
            // プロモーションアラート（お知らせ）の取得
            val alarms = promotionAlarmModel.getAlarms(System.currentTimeMillis())

            // Alarms are fetched before sessions are deleted and logout runs. reloadEvent fires
            // only after both complete.
            myPageModel.deleteSessions()

            // ログアウト
            logoutModel.logout()
            // The event carries the alarms fetched before logout.
            reloadEvent.value = alarms
        }
    }

    /** ログインイベント. */
    private val loginEvent = SingleLiveEvent<Signal>()
    /** ログインイベント. */
    val reloadEventLive: LiveData<Signal> = loginEvent

    /** 状態イベント. */
    private val statusEvent = SingleLiveEvent<ActivationStateTypeEnum>()
    /** 状態イベント. */
    val statusEventLive: LiveData<ActivationStateTypeEnum> = statusEvent

    /**
     * アカウントの認証状態をイベント発行する.
     */
    fun publishActivationState() {
        // accountLive must already have emitted. This reads the last fetched account and does not
        // fetch one. The device-credential prompt answers on its own executor thread, so the event
        // is posted to the main thread from there.
        statusEvent.call(ActivationStateTypeEnum.getEnum(accountLive.requireValue.activationState))
    }

    /**
     * アカウント状態取得.
     */
    fun requestAccountRefresh() {
        accountSource.value = Unit
    }

    /**
     * メールアドレス確認を再送し、アラートイベントを発行する.
     */
    fun resendMail() {
        viewModelScope.launch(coroutineContext) {
            // emailLive.value is null until the first account arrives; nothing is resent then.
            myPageModel.resendEmail(emailLive.value ?: return@launch)
            alertEvent.value = Signal
        }
    }

    /**
     * ログイン.
     */
    fun requestLogin() {
        loginEvent.value = Signal
    }

    /**
     * 審査イベント発行.
     */
    fun requestCheck() {
        checkEvent.value = Signal
    }

    /**
     * 遷移イベント発行.
     */
    fun requestNavigate() {
        navigateEvent.value = Signal
    }

    /**
     * 再送イベント発行.
     */
    fun requestResend() {
        resendEvent.value = Signal
    }

    /** The e-mail address shown in the menu header. */
    val title: LiveData<String> get() = emailLive

    /** パスワード変更の本人確認イベント. */
    private val passwordAuthEvent = SingleLiveEvent<Signal>()
    /** パスワード変更の本人確認イベント. */
    val passwordAuthEventLive: LiveData<Signal> = passwordAuthEvent

    /** ログアウト確認イベント. */
    private val logoutConfirmEvent = SingleLiveEvent<Signal>()
    /** ログアウト確認イベント. */
    val logoutConfirmEventLive: LiveData<Signal> = logoutConfirmEvent

    /** Menu item 1 (the e-mail address): confirm the device credential, then change the address. */
    fun onFirstItemClick() = requestCheck()

    /** Menu item 2 (login information): confirm the device credential, then change the password. */
    fun onSecondItemClick() {
        passwordAuthEvent.value = Signal
    }

    /** Menu item 3: delete the account. */
    fun onThirdItemClick() = requestNavigate()

    /** The log out button: ask first. */
    fun onButtonClick() {
        logoutConfirmEvent.value = Signal
    }

    /** ログアウト（確認後）: アラームを取得してログアウトする. */
    fun logout() = loadPromotionAlarms()

    /** 再読み込み（確認後）: アカウントを取得し直す. */
    fun reload() = requestAccountRefresh()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Unlike AccountViewModel, this refetches on every start, even when an account is already
        // loaded.
        requestAccountRefresh()
    }
}
