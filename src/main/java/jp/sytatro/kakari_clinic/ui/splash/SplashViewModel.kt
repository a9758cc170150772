/*
 * Decides which screen follows the splash and publishes that choice as one-shot LiveData events.
 * onCreate launches a coroutine that reads the saved setup type, and onStart launches a separate
 * coroutine that decides the destination. Nothing here makes the destination decision wait for the
 * setup-type load. The decision uses the tutorial state, the notification type read from
 * SavedStateHandle, and whether a favorite clinic exists. A prescription-send-promotion
 * notification emits a Boolean on messages instead of a destination.
 */
package jp.sytatro.kakari_clinic.ui.splash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AppRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.AppSetupTypeEnum
import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * スプラッシュ画面の表示を制御するViewModel
 */
class SplashViewModel(
    savedState: SavedStateHandle,
    private val splashModel: AppRepository
) : BaseViewModel() {
    /**
     * 画面遷移先を表すenum
     */
    enum class Destination {
        TUTORIAL,
        TOP,
        MESSAGE,
        PRESCRIPTION_SEND,
        INFO,
        PHARMACY_MESSAGE,
    }
    
    /**
     * プッシュ通知からのアクセス種別を識別
     * SavedStateHandleから読み出し
     */
    private val notificationType =
        savedState.get<NotificationTypeEnum>("KEY_NOTIFICATION_TYPE") ?: NotificationTypeEnum.NONE

    /**
     * アプリの設定の種別
     */
    private var appSetupType: AppSetupTypeEnum = AppSetupTypeEnum.Normal

    /**
     * 遷移先情報
     */
    private val mutableDestination = SingleLiveEvent<Destination>()
    /**
     * Read-only view of mutableDestination, so only this class can emit destinations.
     */
    val destination: LiveData<Destination>
        get() = mutableDestination
    
    /**
     * メッセージ
     */
    private val mutableMessages = SingleLiveEvent<Boolean>()
    /**
     * Carries the hasFavoriteClinic result, and is set only on the PRESCRIPTION_SEND_PROMOTION
     * path.
     */
    val messages: LiveData<Boolean>
        get() = mutableMessages

    /**
     * ライフサイクルメソッド:ONCREATE
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        loadAppSetupType()
    }

    /**
     * ライフサイクルメソッド:ONSTART
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Every onStart launches a new delayed decision, so each start of the screen can emit
        // another destination.
        scheduleTutorialNavigation()
    }

    /**
     * かかりつけ医有りの場合 トップ画面、無しの場合 処方箋送信画面へ遷移
     */
    private suspend fun checkPrescriptionAndNavigate() {
        // For example, true emits TOP and false emits PRESCRIPTION_SEND.
        if (splashModel.hasFavoriteClinic()) {
            mutableDestination.value = Destination.TOP
        } else {
            mutableDestination.value = Destination.PRESCRIPTION_SEND
        }
    }

    /**
     * かかりつけ医の有無をメッセージとして通知する
     */
    private suspend fun fetchMessages() {
        mutableMessages.value = splashModel.hasFavoriteClinic()
    }
    
    /**
     * 遷移先を判定する
     */
    private fun scheduleTutorialNavigation() {
        // After the one-second wait, tutorial state is checked before the notification type, so an
        // unfinished tutorial overrides any notification.
        viewModelScope.launch(coroutineContext) {
            // 1秒待つ
            delay(1000)

            // チュートリアル未完了の場合 チュートリアル画面へ遷移
            if (!splashModel.isEnabled()) {
                // The refresh is awaited before TUTORIAL is emitted.
                splashModel.refreshData()
                mutableDestination.value = Destination.TUTORIAL
            } else {
                // チュートリアル完了の場合
                when (notificationType) {
                    NotificationTypeEnum.MESSAGE -> {
                        // メッセージ画面へ遷移
                        mutableDestination.value = Destination.MESSAGE
                    }
                    NotificationTypeEnum.INFO -> {
                        mutableDestination.value = Destination.INFO
                    }
                    NotificationTypeEnum.PHARMACY_MESSAGES -> {
                        // 薬局からのお知らせ画面へ遷移
                        mutableDestination.value = Destination.PHARMACY_MESSAGE
                    }
                    // This branch sets no destination, so the observer of messages must handle
                    // navigation.
                    NotificationTypeEnum.PRESCRIPTION_SEND_PROMOTION -> {
                        fetchMessages()
                    }
                    else -> {
                        // NONE, which is also used when the saved state has no type, and every
                        // unlisted type fall back to the favorite-clinic check.
                        checkPrescriptionAndNavigate()
                    }
                }
            }
        }
    }

    /**
     * アプリの設定の種別読み込み
     */
    private fun loadAppSetupType() {
        viewModelScope.launch(coroutineContext) {
            // The clear runs inside also, so appSetupType is assigned only after any non-Normal
            // data store has been cleared.
            appSetupType = AppSetupTypeEnum.getEnum(splashModel.loadSavedData()).also {
                // 通常以外の設定種別の場合は保存データを消去する
                if (it != AppSetupTypeEnum.Normal)
                    splashModel.clearDataStore()
            }
        }
    }
}
