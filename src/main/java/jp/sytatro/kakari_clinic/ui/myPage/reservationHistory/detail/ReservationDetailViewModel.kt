/*
 * Shows one reservation's details and turns the user's taps on that screen into navigation events.
 * Each onStart tries to refresh the reservation from the server through reservationHistoryModel,
 * then always reloads the stored copy into reservationDetailData. Every display LiveData is
 * derived from that single source through switchMap, so a new detail value updates them all
 * together. Actions publish one-shot SingleLiveEvent values, some only after a repository call in
 * viewModelScope. Most click handlers read reservationDetailData through requireValue or !!-backed
 * loading, so they depend on onStart having loaded a detail first.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail

import adapters.CalendarFormatter
import adapters.TextFormatter
import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.interview.model.MedicalInterviewParams
import app.repository.InAppReviewRepository
import app.repository.PromotionAlarmRepository
import app.repository.ReservationViewModel
import app.repository.WebViewAuthRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.BillingTypeCodeEnum
import jp.sytatro.kakari_clinic.enums.MedicalInterviewDisplayTypeEnum
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import jp.sytatro.kakari_clinic.enums.ReservationStatusTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import kotlinx.coroutines.launch
import mapper.toReservationDetail

/**
 *予約詳細画面用
 */
class ReservationDetailViewModel(
    savedState: SavedStateHandle,
    private val reservationHistoryModel: ReservationViewModel,
    private val inAppReviewModel: InAppReviewRepository,
    private val promotionAlarmModel: PromotionAlarmRepository,
    private val webViewUserAuthModel: WebViewAuthRepository
) : BaseViewModel() {

    /**
     * The history id is required: the !! throws if the saved state has no value under this key.
     * The same id drives the fetch, the stored-detail load, the cancellation and the alarm-count
     * lookup.
     */
    private val historyId: String = savedState["KEY_HISTORY_id"]!!

    /**
     * 支払い詳細からの予約詳細かどうか
     */
    private val fromPaymentDetail: Boolean = savedState["KEY_FROM_PAYMENT_DETAIL"] ?: false

    /**
     * 予約履歴情報
     */
    val reservationDetailData = MutableLiveData<ReservationDetail>()

    /**
     * 変更可能な予約ステータス
     */
    val reservationStatus: LiveData<ReservationStatusTypeEnum?> =
        reservationDetailData.switchMap {
            // switchMap drops the previous inner liveData on each new detail, so only the latest
            // reservation's status is emitted. The declared type lets getEnum yield null for a
            // code it does not map.
            liveData {
                emit(ReservationStatusTypeEnum.getEnum(it.changeableStatusCode))
            }
        }

    /**
     * 患者名
     */
    val patientName: LiveData<String> =
        reservationDetailData.switchMap {
            liveData {
                emit(it.patientName)
            }
        }

    /**
     * クリニック名
     */
    val clinicName: LiveData<String> = reservationDetailData.switchMap {
        liveData {
            emit(it.clinicName)
        }
    }

    /**
     * 電話番号
     */
    val tel: LiveData<String> = reservationDetailData.switchMap {
        liveData {
            // The phone number is formatted before emission, so observers of tel, and of its alias
            // amountText, never receive the raw value.
            emit(TextFormatter.formatPhoneNumber(it.tel))
        }
    }

    /**
     * 診察室
     */
    val consultationRoomName = reservationDetailData.switchMap {
        liveData {
            emit(it.consultationRoomName)
        }
    }

    /**
     * 医師
     */
    val doctorName = reservationDetailData.switchMap {
        liveData {
            emit(it.doctorName)
        }
    }

    /**
     * 診療科
     */
    val categoryName = reservationDetailData.switchMap {
        liveData {
            emit(it.categoryName)
        }
    }

    /**
     * 予約日時の日
     */
    val reservationDayText = reservationDetailData.switchMap {
        // Formatting runs in the switchMap lambda itself, once per new detail, and the inner
        // liveData only emits the prepared string. Both patterns are passed to
        // CalendarFormatter.format.
        val reservationDay = CalendarFormatter.format(
            it.reservationDay,
            "yyyy年M月d日",
            "yyyy年M月d日（E）",
        )
        liveData {
            emit(reservationDay)
        }
    }

    /**
     * 予約日時の時間
     */
    val reservationTimeText = reservationDetailData.switchMap {
        // The time text is built the same way as the day text, using this pair of time patterns.
        val reservationTime = CalendarFormatter.format(
            it.reservationTime,
            "H:mm〜",
            "H時mm分〜",
        )
        liveData {
            emit(reservationTime)
        }
    }

    /**
     * 記載のある症状
     */
    val message: LiveData<String> =
        reservationDetailData.switchMap {
            liveData {
                // An empty symptom message is shown as "記載なし". For example, "" becomes "記載なし",
                // while "頭痛" passes through unchanged.
                emit(it.message.ifEmpty { "記載なし" })
            }
        }

    /**
     * ビデオチャットID
     */
    val videoChatId: LiveData<String?> =
        reservationDetailData.switchMap {
            liveData {
                emit(it.videoChatId)
            }
        }

    /**
     * ビデオチャットが期限切れかどうか
     */
    val videoChatExpired: LiveData<Boolean?> =
        reservationDetailData.switchMap {
            liveData {
                emit(it.videoChatExpired)
            }
        }

    /**
     * 会計画面へのボタン
     */
    val billingType: LiveData<BillingTypeCodeEnum?> =
        reservationDetailData.switchMap {
            liveData {
                emit(
                    BillingTypeCodeEnum.getEnum(
                        it.billingTypeCode,
                    ),
                )
            }
        }

    /**
     * 保険証ボタン
     */
    val healthInsuranceCardId2: LiveData<String?> =
        reservationDetailData.switchMap {
            // This emits null when the reservation has no insurance card id.
            // onInsuranceCardClicked checks the same field before sending its event.
            liveData {
                emit(it.healthInsuranceCardId)
            }
        }

    /**
     * 処方箋送付先薬局情報
     */
    val prescriptionPharmacy: LiveData<PrescriptionPharmacy?> =
        reservationDetailData.switchMap {
            liveData {
                emit(it.prescriptionPharmacy)
            }
        }

    /**
     * 問診表示情報
     */
    val medicalInterviewDisplayType: LiveData<MedicalInterviewDisplayTypeEnum?> =
        reservationDetailData.switchMap {
            liveData {
                emit(it.medicalInterviewDisplayType)
            }
        }

    // region Signal
    private val cancelConfirmEvent = SingleLiveEvent<Signal>()

    /**
     * キャンセル確認
     */
    val cancelConfirmFlow: LiveData<Signal> = cancelConfirmEvent
    // endregion
    // region StartVideoChatEvent
    private val startVideoChatEvent = SingleLiveEvent<StartVideoChatEvent>()

    /**
     * ビデオチャットへ
     */
    val startVideoChatFlow: LiveData<StartVideoChatEvent> = startVideoChatEvent

    /**
     * Only onVideoChatRequested fills this event. It re-emits an event object the caller already
     * built.
     */
    private val videoChatRequestEvent = SingleLiveEvent<StartVideoChatEvent>()

    /**
     * ビデオチャットリクエストへ
     */
    val videoChatRequestFlow: LiveData<StartVideoChatEvent> = videoChatRequestEvent

    // endregion
    // region String
    private val paymentDetailEvent = SingleLiveEvent<String>()

    /**
     * 会計へ
     */
    val paymentDetailFlow: LiveData<String> = paymentDetailEvent

    // endregion

    // region Signal
    private val paymentBackEvent = SingleLiveEvent<Signal>()
    /**
     * Fires in place of paymentDetailFlow when this screen was opened from payment detail (see
     * onPaymentDetailClicked).
     */
    val paymentBackFlow: LiveData<Signal> = paymentBackEvent
    // endregion

    // region Int
    private val promotionAlarmEvent = SingleLiveEvent<Int?>()

    /**
     * プロモーションアラーム件数
     */
    val promotionAlarmFlow: LiveData<Int?> = promotionAlarmEvent
    // endregion

    // region String
    private val reservationDetailEvent = SingleLiveEvent<String>()

    /**
     * 予約詳細へ
     */
    val reservationDetailFlow: LiveData<String> = reservationDetailEvent
    // endregion

    // region MoveToInsuranceCardConfirmEvent
    private val insuranceCardEvent = SingleLiveEvent<MoveToInsuranceCardConfirmEvent>()

    /**
     * 保険証画面へ
     */
    val insuranceCardFlow: LiveData<MoveToInsuranceCardConfirmEvent> = insuranceCardEvent
    // endregion

    // region PrescriptionPharmacy
    private val pharmacyEvent = SingleLiveEvent<PrescriptionPharmacy>()

    /**
     * 選択した薬局情報
     */
    val pharmacyFlow: LiveData<PrescriptionPharmacy> = pharmacyEvent
    // endregion

    // region Signal
    private val inAppReviewEvent = SingleLiveEvent<Signal>()

    /**
     * インアプリレビュー起動
     */
    val inAppReviewFlow: LiveData<Signal> = inAppReviewEvent
    // endregion

    // region MedicalInterviewParams
    private val webViewEvent = SingleLiveEvent<MedicalInterviewParams>()

    /**
     * WebViewへ
     */
    val webViewFlow: LiveData<MedicalInterviewParams> = webViewEvent
    // endregion

    override fun onStart(owner: LifecycleOwner) {
        // The base class handles onStart first, and then the reload is launched.
        super.onStart(owner)
        // This runs on every onStart, so returning to the screen refreshes the detail again.
        viewModelScope.launch(coroutineContext) {
            try {
                // A failed fetch is swallowed here, and any previously saved detail is shown
                // instead.
                reservationHistoryModel.fetchAndSaveDetail(historyId)
            } catch (e: Exception) {
                // 取得に失敗しても finally で読み込んだ予約詳細を表示する
            } finally {
                // finally runs after both success and failure, so the screen always shows the
                // stored copy. If nothing is stored for historyId, for example when the first
                // fetch failed, the !! throws.
                reservationDetailData.value =
                    reservationHistoryModel.loadReservationDetail(historyId)!!.toReservationDetail()
            }
        }
    }

    /**
     * キャンセルボタンの処理
     */
    fun onCancelClicked() {
        // This only asks the screen to confirm. The server cancellation happens later in
        // cancelReservation.
        cancelConfirmEvent.value = Signal
    }

    /**
     * 予約をキャンセルし、プロモーションアラーム件数を取得する
     */
    fun cancelReservation() {
        viewModelScope.launch(coroutineContext) {
            // The steps run in order: the alarm count is requested only after the cancel call
            // returns. If cancelling throws, no count is fetched and no event fires.
            reservationHistoryModel.cancelReservation(historyId)
            val result = promotionAlarmModel.getAlarmCount(historyId)
            promotionAlarmEvent.value = result
        }
    }

    /**
     * ビデオチャットIDを使用してビデオチャットを開始
     */
    fun startVideoChat() {
        // Uses the chat id currently held by the derived LiveData. If the detail is not loaded
        // yet, or the reservation has no chat id, nothing is launched.
        videoChatId.value?.let { videoChatId ->
            viewModelScope.launch(coroutineContext) {
                // ビデオチャット開始に必要なセッション情報を取得
                val videoChatInfo =
                    reservationHistoryModel.requestVideoChat(videoChatId)

                // クリニック名の取得
                val clinicName = this@ReservationDetailViewModel.clinicName.value ?: ""

                // The session token, the session id and the review settings all come from the
                // requestVideoChat response. reviewRequestableSeconds is passed on as
                // inAppReviewRequestableMinDuration.
                startVideoChatEvent.value =
                    StartVideoChatEvent(
                        videoChatId,
                        clinicName,
                        videoChatInfo.token,
                        videoChatInfo.sessionId,
                        videoChatInfo.inAppReviewAvailable,
                        videoChatInfo.reviewRequestableSeconds,
                    )
            }
        }
    }

    /**
     * ビデオチャット開始イベント
     */
    data class StartVideoChatEvent(
        val videoChatId: String,
        val clinicName: String,
        val token: String,
        val sessionId: String,
        val isInAppReviewAvailable: Boolean,
        val inAppReviewRequestableMinDuration: Int,
    )

    /**
     * 保険証クリックイベント
     */
    fun onInsuranceCardClicked() {
        /**
         * No event is sent when the reservation has no insurance card id. Otherwise the
         * reservation id and the card id are sent together.
         */
        reservationDetailData.requireValue().healthInsuranceCardId?.let {
            insuranceCardEvent.value = MoveToInsuranceCardConfirmEvent(
                reservationDetailData.requireValue().id,
                it,
            )
        }
    }

    /**
     * 保険証画面へ遷移するイベント
     */
    data class MoveToInsuranceCardConfirmEvent(
        val reservationId: String,
        val healthInsuranceCardId: String,
    )

    /**
     * 予約詳細クリックイベント
     */
    fun onReservationDetailClicked() {
        /**
         * Sends the loaded reservation's id, not historyId, as the navigation argument.
         */
        reservationDetailEvent.value = reservationDetailData.requireValue().id
    }

    /**
     * WebView起動用のイベントを遷移
     */
    fun openWebView() {
        viewModelScope.launch(coroutineContext) {
            // The web view token is fetched first. The detail is read after that suspension, so
            // the parameters use whatever detail is current at that moment.
            val auth = webViewUserAuthModel.fetchWebViewUserAuth()
            val data = reservationDetailData.requireValue()
            // The mode is fixed to ReservationDetail. The clinic, reservation and patient ids all
            // come from the same loaded detail.
            val param = MedicalInterviewParams(
                clinicId = data.clinicId,
                clinicName = data.clinicName,
                webViewToken = auth.token,
                medicalInterviewMode = MedicalInterviewModeEnum.ReservationDetail,
                reservationId = data.id,
                patientId = data.patientId,
            )
            webViewEvent.value = param
        }
    }

    /**
     * 会計画面へBtnクリック
     */
    fun onPaymentDetailClicked() {
        // When the screen was reached from payment detail, a back signal is sent instead of
        // opening payment detail again with paymentId.
        if (fromPaymentDetail) {
            paymentBackEvent.value = Signal
        } else {
            paymentDetailEvent.value =
                reservationDetailData.requireValue().paymentId
        }
    }

    /**
     * 処方箋送付先薬局のクリック
     */
    fun onPharmacyClicked() {
        // Returns without an event when no pharmacy is set or the detail has not loaded.
        val pharmacy = prescriptionPharmacy.value ?: return
        pharmacyEvent.value = pharmacy
    }

    /**
     * ビデオチャットリクエスト
     */
    fun onVideoChatRequested(startVideoChatEvent: StartVideoChatEvent) {
        // This relays the caller's event unchanged to videoChatRequestFlow.
        videoChatRequestEvent.value = startVideoChatEvent
    }

    /**
     * インアプリレビュー表示フラグを更新
     */
    fun refreshInAppReviewStatus() {
        viewModelScope.launch(coroutineContext) {
            // Clears the stored review prompt flag without emitting any event.
            inAppReviewModel.clearInAppReviewPrompt()
        }
    }

    /**
     * インアプリレビュー表示判定処理
     */
    fun checkInAppReviewAvailable() {
        viewModelScope.launch(coroutineContext) {
            // The review signal fires only when the repository reports that the in-app review has
            // not been shown yet.
            if (!inAppReviewModel.fetchInAppReviewShown()) {
                inAppReviewEvent.value = Signal
            }
        }
    }

    // The names the reservation detail layout reads.
    val reservationDetail: LiveData<ReservationDetail> get() = reservationDetailData
    /**
     * Each alias returns the very same LiveData instance as its source, so observing either name
     * yields identical values. The alias names do not describe their content; for example, date
     * carries doctorName and amountText carries the formatted tel.
     */
    val status get() = reservationStatus
    val hospitalName get() = clinicName
    val displayName get() = patientName
    val detailText get() = reservationDayText
    val subtitle get() = reservationTimeText
    val date get() = doctorName
    val title get() = consultationRoomName
    val labelText get() = categoryName
    val secondaryText get() = message
    val amountText get() = tel
    val noteText get() = videoChatId
    val remarks get() = healthInsuranceCardId2
    val paymentFlag get() = videoChatExpired
    val pharmacy get() = prescriptionPharmacy
    val medicalInterviewType get() = medicalInterviewDisplayType
}
