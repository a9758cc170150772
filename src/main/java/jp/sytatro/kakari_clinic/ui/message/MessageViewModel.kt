/*
 * Runs a chat screen between the user and one clinic, whose shop id comes from saved state and
 * keys every ChatRepository call. Fetched messages are wrapped in MessageActions rows that call
 * back into this class as their listener, and the rows are kept in an AcceptDateState list whose
 * date dividers are recomputed after each change. A resume reload runs in a fixed order: prepend
 * an older page, apply deletions and clinic status, append new messages, then mark the chat read.
 * Row taps and results become one-shot SingleLiveEvent signals, exposed again under the screen's
 * names near the end. Mutable state (atBottom, firstLoad, operationStatus, clinicChatEnabled)
 * decides between scrolling and a draft preview, and whether load errors reach exceptionHandler.
 */
package jp.sytatro.kakari_clinic.ui.message

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import coil.imageLoader
import coil.request.ImageRequest
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.androidParameters
import com.google.firebase.dynamiclinks.dynamicLink
import com.google.firebase.dynamiclinks.dynamicLinks
import app.clinic.ui.MessageActions
import ext.createTempFile
import ext.requireValue
import image.ImageTransformation
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.enums.OpenMobileAppTypeEnum
import jp.sytatro.kakari_clinic.enums.OperationStatusTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Announcement
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.base.MessagePayment
import jp.sytatro.kakari_clinic.rest.dto.base.MessageVideoChat
import jp.sytatro.kakari_clinic.rest.dto.base.Reservation
import jp.sytatro.kakari_clinic.rest.dto.response.MessageFile
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import log.ErrorReporter
import mapper.toFavoriteClinic
import mapper.toMessage
import app.repository.AnnouncementRepository
import app.repository.ChatRepository
import app.repository.InAppReviewRepository
import app.repository.ReservationViewModel
import data.AcceptDateState
import util.SingleLiveEvent
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements MessageActions.Listener, so every row built in addMessages or loadReservationChat is
 * handed this instance and its taps land in the override methods below.
 */
@Suppress("PrivatePropertyName")
class MessageViewModel(
    savedState: SavedStateHandle,
    private val messageModel: ChatRepository,
    private val reservationHistoryModel: ReservationViewModel,
    private val inAppReviewModel: InAppReviewRepository,
    private val announcementModel: AnnouncementRepository,
) : BaseViewModel(), MessageActions.Listener {

    /** 自機関のid */
    private val shopId = savedState.get<String>("KEY_SHOP_ID")!!
    /** The open chat room: the clinic (shop) whose messages this screen shows. */
    val roomId get() = shopId

    /** Reloads the open room in place, as a push for it arrives. */
    fun reloadMessages() = reloadMessages(false)

    /** 自機関のクリニックコード */
    var clinicCode: Int? = null

    /** 自機関のクリニック名 */
    private val clinicName = MutableLiveData("")

    /** 自機関の機能: チャット機能可否 */
    private val chatEnabled = ObservableField(false)

    /** 自機関の機能: オペレーションステータス */
    private var operationStatus: OperationStatusTypeEnum = OperationStatusTypeEnum.OPEN

    /** 自機関：メッセージ入力テキスト */
    val messageInput = MutableLiveData("")

    /**
     * 最下部にいない間に追加された最新メッセージの本文
     */
    val draftText = MutableLiveData("")

    /** 自機関：メッセージリスト */
    private val messageModelList = AcceptDateState<MessageActions>()

    /** 初回のスクロールかどうかのフラグ */
    private var firstLoad = true

    /** 自機関：最下部にいるかどうかのフラグ */
    private var atBottom = true

    /**
     * 自機関のクリニック情報のチャット機能可否
     * 営業時間外の通知を行うかの判定に使用する
     */
    private var clinicChatEnabled = true

    /**
     * Built by openVideoChat from the requestVideoChat result plus the current clinic name. The
     * screen can hand it back through postVideoChatEvent; inAppReviewRequestableMinDuration is
     * copied from reviewRequestableSeconds.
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
     * Posted by openPrescription when no pharmacy is chosen yet; clinicId is always this screen's
     * shopId.
     */
    data class MoveToPrescriptionPharmacySelectEvent(
        val clinicId: String,
        val reservationId: String,
    )

    /**
     * Posted by openReservation only when the fetched reservation detail carries a health
     * insurance card id.
     */
    data class MoveToInsuranceCardConfirmEvent(
        val reservationId: String,
        val healthInsuranceCardId: String,
    )

    /** 薬局アプリの存在確認イベント */
    data class CheckExistsPharmacyMobileAppEvent(
        val token: String?,
        val pharmacyAppType: OpenMobileAppTypeEnum,
    ) {
        /** The screen's names: the connection token travels as the link's url. */
        val url get() = token
        /**
         * The screen's name for pharmacyAppType.
         */
        val appType get() = pharmacyAppType
    }

    /** ファイル名とURL */
    data class TerminalFile(
        val fileName: String,
        val url: String,
    )

    /**
     * Built only by openPharmacyMobileApp, which derives uri and openConfirm from the token and
     * the install check.
     */
    data class OpenPharmacyMobileAppEvent(
        val uri: Uri,
        val existsRelatedMobileApp: Boolean,
        val openConfirm: Boolean,
        val pharmacyAppType: OpenMobileAppTypeEnum,
    ) {
        /** The screen's names. */
        val showDialog get() = openConfirm
        val appType get() = pharmacyAppType
        val isInstalled get() = existsRelatedMobileApp
    }

    /**
     * 自機関の情報の監視を開始する
     */
    init {
        // The flow collected by loadClinicInfo does not complete while the scope lives, so it runs
        // in its own coroutine and init returns at once. Initializers run in declaration order,
        // and the signal fields below are not yet set here; loadClinicInfo only touches fields
        // declared above.
        viewModelScope.launch(exceptionHandler) {
            loadClinicInfo()
        }
    }

    /** リセット：初回ロード時用のシグナル */
    private val initialScrollSignal = SingleLiveEvent<Int>()
    /**
     * Each signal below is a private SingleLiveEvent exposed only as LiveData, so the screen
     * observes but cannot post. This one fires once, on the first scrollToBottom after creation.
     */
    val initialScrollEvents: LiveData<Int> = initialScrollSignal

    /** リセット：一番下または指定位置までスクロールを行うためのシグナル */
    private val scrollToPositionSignal = SingleLiveEvent<Int>()
    /**
     * Receives every scrollToBottom call after the first.
     */
    val scrollToPositionEvents: LiveData<Int> = scrollToPositionSignal

    /** アクション：クリックを通知するためのシグナル */
    private val clickActionSignal = SingleLiveEvent<BaseViewModel.Signal>()
    val clickActionEvents: LiveData<BaseViewModel.Signal> = clickActionSignal

    /** アクション：ファイルを開くためのシグナル */
    private val terminalFileSignal = SingleLiveEvent<TerminalFile>()
    val terminalFileEvents: LiveData<TerminalFile> = terminalFileSignal

    /** アクション：営業時間外を通知するためのシグナル */
    private val clinicClosedSignal = SingleLiveEvent<BaseViewModel.Signal>()
    val clinicClosedEvents: LiveData<BaseViewModel.Signal> = clinicClosedSignal

    /** アクション：画像ファイルを開くためのシグナル */
    private val imageFileSignal = SingleLiveEvent<TerminalFile>()
    val imageFileEvents: LiveData<TerminalFile> = imageFileSignal

    /** アクション：予約詳細を開くためのシグナル */
    private val reservationDetailSignal = SingleLiveEvent<String>()
    val reservationDetailEvents: LiveData<String> = reservationDetailSignal

    /** アクション：お知らせを開くためのシグナル */
    private val announcementSignal = SingleLiveEvent<Announcement>()
    val announcementEvents: LiveData<Announcement> = announcementSignal

    /** アクション：メッセージを開くためのシグナル */
    private val openMessageSignal = SingleLiveEvent<String>()
    val openMessageEvents: LiveData<String> = openMessageSignal

    /** アクション：ビデオチャットを開始するためのシグナル */
    private val startVideoChatSignal = SingleLiveEvent<StartVideoChatEvent>()
    val startVideoChatEvents: LiveData<StartVideoChatEvent> = startVideoChatSignal

    /** アクション：ビデオチャットのイベントを通知するためのシグナル */
    private val videoChatSignal = SingleLiveEvent<StartVideoChatEvent>()
    val videoChatEvents: LiveData<StartVideoChatEvent> = videoChatSignal

    /** アクション：決済を開くためのシグナル */
    private val paymentSignal = SingleLiveEvent<String>()
    val paymentEvents: LiveData<String> = paymentSignal

    /** アクション：保険証が未登録の予約を開くためのシグナル */
    private val reservationSignal = SingleLiveEvent<String>()
    val reservationEvents: LiveData<String> = reservationSignal

    /** アクション：保険証確認画面へ遷移するためのシグナル */
    private val insuranceCardConfirmSignal = SingleLiveEvent<MoveToInsuranceCardConfirmEvent>()
    val insuranceCardConfirmEvents: LiveData<MoveToInsuranceCardConfirmEvent> = insuranceCardConfirmSignal

    /** アクション：処方箋送付先の薬局選択へ遷移するためのシグナル */
    private val pharmacySelectSignal = SingleLiveEvent<MoveToPrescriptionPharmacySelectEvent>()
    val pharmacySelectEvents: LiveData<MoveToPrescriptionPharmacySelectEvent> = pharmacySelectSignal

    /** アクション：選択済みの処方箋送付先の薬局を開くためのシグナル */
    private val prescriptionPharmacySignal = SingleLiveEvent<PrescriptionPharmacy>()
    val prescriptionPharmacyEvents: LiveData<PrescriptionPharmacy> = prescriptionPharmacySignal

    /** アクション：薬局アプリの存在を確認するためのシグナル */
    private val checkExistsPharmacyAppSignal = SingleLiveEvent<CheckExistsPharmacyMobileAppEvent>()
    val checkExistsPharmacyAppEvents: LiveData<CheckExistsPharmacyMobileAppEvent> = checkExistsPharmacyAppSignal

    /** アクション：薬局アプリを開くためのシグナル */
    private val openPharmacyAppSignal = SingleLiveEvent<OpenPharmacyMobileAppEvent>()
    val openPharmacyAppEvents: LiveData<OpenPharmacyMobileAppEvent> = openPharmacyAppSignal

    /** アクション：アプリ内レビューを通知するためのシグナル */
    private val inAppReviewSignal = SingleLiveEvent<BaseViewModel.Signal>()
    val inAppReviewEvents: LiveData<BaseViewModel.Signal> = inAppReviewSignal

    /** アクション：決済ステータスを通知するためのシグナル */
    private val paymentStatusSignal = SingleLiveEvent<BaseViewModel.Signal>()
    val paymentStatusEvents: LiveData<BaseViewModel.Signal> = paymentStatusSignal

    /** 例外アクション：画像取得に失敗したことを通知するためのシグナル */
    private val saveImageErrorSignal = SingleLiveEvent<BaseViewModel.Signal>()
    /**
     * Posted by saveImage when decoding yields no bitmap or writing the file throws IOException.
     */
    val saveImageErrorEvents: SingleLiveEvent<BaseViewModel.Signal> = saveImageErrorSignal

    /** チャット画面のアクティブ状態 */
    private var started = false

    /**
     * チャットの状態を取得し、削除されたメッセージとチャット機能可否を反映する
     */
    private suspend fun refreshChatStatus() {
        // syncChat returns ids deleted on the server. Each matching row is cleared in place with
        // deleteContent rather than removed, so the row count that loadChatHistory uses as its
        // paging offset stays the same. Ids with no loaded row are skipped.
        val result = messageModel.syncChat(shopId)
        // 削除されたメッセージを適用
        result.deletedMessageIds.forEach { deletedId ->
            messageModelList.firstOrNull { messageAction ->
                messageAction.message.id == deletedId
            }?.deleteContent()
        }
        // 営業時間外の通知
        if (!result.clinicOpen && clinicChatEnabled) {
            // Posted only when the sync reports the clinic closed and the last clinic info still
            // allows chat. clinicChatEnabled stays true until loadClinicInfo delivers, so an early
            // closed sync still notifies.
            clinicClosedSignal.postValue(BaseViewModel.Signal)
        }
        // 自機関の機能の更新
        chatEnabled.set(result.enableChat)
    }

    /**
     * ヘッダ（日付を表示するためのTextContent）の出力/非出力を切り替える
     */
    private fun updateDateDividers() {
        // The first row is compared against null, so it normally gets a divider.
        var previousDate: String? = null
        for (messageAction in messageModelList.toList()) {
            // For rows dated A, A, B, the checked flags come out true, false, true: a divider
            // marks the first row of each day.
            messageAction.setChecked(messageAction.message.createdDay != previousDate)
            previousDate = messageAction.message.createdDay
        }
    }

    /** 最下部までスクロールを行うシグナル */
    private fun scrollToBottom() {
        // Targets the last row index, floored at 0. Five rows give 4, and an empty list gives 0
        // rather than -1.
        val scrollPosition = (messageModelList.size - 1).coerceAtLeast(0)
        // The first call after creation uses the initial-scroll signal (the screen's
        // scrollPosition) and clears firstLoad. Every later call uses smoothScrollPosition's
        // signal.
        when (firstLoad) {
            true -> {
                firstLoad = false
                initialScrollSignal.postValue(scrollPosition)
            }

            false -> {
                scrollToPositionSignal.postValue(scrollPosition)
            }
        }
    }

    /**
     * チャット履歴をMessageActionに展開する。
     * @param messageList 展開するメッセージ
     * @param atTop 最上部に展開するかのフラグ
     */
    private suspend fun addMessages(messageList: List<Message>, atTop: Boolean = false) {
        // サービスを呼び出し、メッセージに対応するファイルを取得
        val messageFiles: List<MessageFile> = try {
            // Only IMAGE and PDF messages need file URLs, and their ids are sent in one batched
            // request; text-only batches skip the network call.
            val imageOrPdfMessageIds = messageList.filter {
                val messageType = MessageTypeEnum.getEnum(it.contentTypeCode)
                messageType == MessageTypeEnum.IMAGE || messageType == MessageTypeEnum.PDF
            }.map { it.id }

            if (imageOrPdfMessageIds.isNotEmpty()) {
                val response = messageModel.fetchMessageFileUrls(shopId, imageOrPdfMessageIds)
                response.files
            } else {
                listOf()
            }
        } catch (e: Exception) {
            // A failed URL fetch is swallowed, so the messages are still shown, with a null file
            // on every row.
            listOf()
        }

        // MessageをMessageActionに
        val messageActionList: List<MessageActions> = messageList.map { message ->
            val messageFile = messageFiles.find { messageFile ->
                message.id == messageFile.messageId
            }
            // find returns null when no file matched the message id, as for every non-file
            // message.
            MessageActions(this, message, messageFile)
        }

        // リストに追加
        when (atTop) {
            true -> {
                // Older pages are prepended without scrolling or touching draftText, so the user's
                // view position is left to the list.
                messageModelList.addAll(0, messageActionList)
            }

            false -> {
                messageModelList.addAll(messageActionList)

                // At the bottom the list follows new messages. Otherwise the newest message's
                // content, which is last() after the append, is shown as a draftText preview.
                when (atBottom) {
                    true -> {
                        scrollToBottom()
                    }

                    false -> {
                        draftText.postValue(messageModelList.last().message.content)
                    }
                }
            }
        }

        // Run over the whole list after each insert, because a prepend can change which row starts
        // a day. An old first row dated B loses its divider when another B row is placed above it.
        updateDateDividers()
    }

    /**
     * 現在の件数をオフセットとして過去のメッセージを取得し、先頭に追加する
     */
    private suspend fun loadChatHistory() {
        // The current row count is the offset: with 40 rows loaded, the page requested starts at
        // 40. Rows cleared by deleteContent still count.
        val messages = messageModel.getMessagesPage(shopId, messageModelList.size)
        addMessages(messages, true)
    }

    /** 新しいメッセージを取得して末尾に追加する */
    private suspend fun loadMoreMessages() {
        try {
            // Called with a fresh empty list; the repository's result alone decides what gets
            // appended.
            val newMessages = messageModel.loadMessagePages(shopId, ArrayList())
            // 新規メッセージがない場合は何もしない
            if (newMessages.isEmpty()) {
                return
            }
            addMessages(newMessages)
        } catch (e: Throwable) {
            // Loading is cleared before the error is judged. When operationStatus is OPEN, the
            // error is swallowed and the function returns normally, so reloadMessages goes on to
            // markChatRead.
            setLoading(false)
            // 営業中の場合のエラーは無視
            if (operationStatus != OperationStatusTypeEnum.OPEN) {
                // Rethrown errors reach reloadMessages, which catches only Exception; any other
                // Throwable passes on to exceptionHandler.
                throw e
            }
        }
    }

    /**
     * 薬局アプリの起動をする上で使うリンク
     * - インストールされていない場合、ストアのダウンロード先を返す
     * - インストールされている場合、アプリのURL(ディープリンク)を返す
     */
    private fun getPharmacyAppUri(
        existsMobileApp: Boolean,
        pharmacyAppType: OpenMobileAppTypeEnum,
    ): Uri {
        // As a when expression over the enum it must be exhaustive, so adding a constant to
        // OpenMobileAppTypeEnum breaks compilation until a branch is added here.
        return when (pharmacyAppType) {
            OpenMobileAppTypeEnum.KAKARI -> getMainAppUri(existsMobileApp)
            OpenMobileAppTypeEnum.SUGI -> getPartnerAppUri(existsMobileApp)
        }
    }

    /**
     * KAKARIタイプのアプリのリンク
     */
    private fun getMainAppUri(existsMobileApp: Boolean): Uri {
        // Installed: the app's own scheme link. Not installed: the store listing link.
        return if (existsMobileApp) {
            Uri.parse("pharmacyapp://home")
        } else {
            Uri.parse("market://details?id=com.example.pharmacyapp")
        }
    }

    /**
     * SUGIタイプのアプリのリンク
     */
    private fun getPartnerAppUri(existsMobileApp: Boolean): Uri {
        // Same installed/store choice as getMainAppUri, for the SUGI app.
        return if (existsMobileApp) {
            Uri.parse("drugstoreapp://home")
        } else {
            Uri.parse("market://details?id=com.example.drugstoreapp")
        }
    }

    /**
     * ダイナミックリンク生成処理
     */
    private fun createDynamicLink(token: String): DynamicLink {
        // The token is placed raw into the link's query string. dynamicLink builds the link
        // locally, and openPharmacyMobileApp reads only its uri.
        val url = "https://app.example/?token=$token"
        return Firebase.dynamicLinks.dynamicLink {
            link = Uri.parse(url)
            domainUriPrefix = "https://links.example"
            androidParameters("com.example.pharmacyapp") {
                // The minimum app version the link asks for on Android.
                minimumVersion = 94
            }
        }
    }

    /** 補助：画像を送信して新しいメッセージを追加する */
    private suspend fun saveImageAndSend(uri: Uri) {
        // The upload runs in a separate viewModelScope coroutine with exceptionHandler, so its
        // failures go there and not to saveImage's IOException catch.
        hideKeyboard()
        viewModelScope.launch(exceptionHandler) {
            // addMessages already scrolls when at the bottom; the scrollToBottom below scrolls
            // even when the user had left the bottom.
            val newMessages = messageModel.postImageMessage(shopId, uri)
            addMessages(newMessages)
            // 入力欄をクリアする
            messageInput.postValue("")
            // ラストメッセージを見せる
            scrollToBottom()
        }
    }

    /**
     * 自機関の情報をリッスンする
     *
     * 変更があった場合は自機関の情報を適用する。
     */
    private suspend fun loadClinicInfo() {
        // filterNotNull drops emissions with no clinic row. Every non-null emission overwrites all
        // four clinic fields.
        messageModel.observeClinic(shopId).filterNotNull().collect { entity ->
            val clinic = entity.toFavoriteClinic()
            clinicChatEnabled = clinic.enableChat
            clinicName.postValue(clinic.clinicName)
            // operationStatus is later read by loadMoreMessages to decide whether a load error is
            // rethrown.
            operationStatus = OperationStatusTypeEnum.getEnum(clinic.operationStatus)
            // Every "c-" is removed before parsing: "c-12" gives 12, and a code that is still not
            // an integer gives null.
            clinicCode = clinic.code.replace("c-", "").toIntOrNull()
        }
    }

    /** 既読リクエスト */
    private suspend fun markChatRead() {
        // Called last in reloadMessages, after new messages are appended.
        messageModel.markChatRead(shopId)
    }

    /**
     * 決済ステータスを確認し、必要な場合に通知する
     */
    fun checkPaymentStatus() {
        viewModelScope.launch(exceptionHandler) {
            // The signal fires only when the repository reports true; false posts nothing.
            if (messageModel.loadPaymentStatus()) {
                paymentStatusSignal.postValue(BaseViewModel.Signal)
            }
        }
    }

    /**
     * アプリ内レビューの状態を確認する
     */
    fun checkInAppReview() {
        viewModelScope.launch(exceptionHandler) {
            // The screen's reviewEvent fires only when the repository says a review is available.
            if (inAppReviewModel.isInAppReviewAvailable()) {
                inAppReviewSignal.postValue(BaseViewModel.Signal)
            }
        }
    }

    /**
     * アプリ内レビューの状態を更新する
     */
    fun updateInAppReviewShown() {
        viewModelScope.launch(exceptionHandler) {
            // Reached from the screen through startPolling.
            inAppReviewModel.clearInAppReviewPrompt()
        }
    }

    /** 保存済みの設定をクリアする */
    fun clearPreferences() {
        viewModelScope.launch(exceptionHandler) {
            messageModel.clearPreferences()
        }
    }

    /**
     * チャットの再取得
     */
    fun reloadIfNeeded() {
        // 最下部以外ならスクロール先をリクエスト
        if (!atBottom) {
            // The scroll is requested before the reload. atBottom is unchanged until the screen
            // reports it through setAtBottom.
            scrollToBottom()
        }
        reloadMessages(loadHistory = false)
    }

    /**
     * チャットの再取得
     */
    fun reload() {
        reloadMessages(loadHistory = false)
    }

    /**
     * History is loaded only on resume. Status runs next, so deletions apply to the rows already
     * present, and reading is marked last. setLoading(true) runs at once on the caller's thread.
     */
    private fun reloadMessages(loadHistory: Boolean) {
        setLoading(true)
        viewModelScope.launch(exceptionHandler) {
            try {
                if (loadHistory) {
                    loadChatHistory()
                }
                refreshChatStatus()
                loadMoreMessages()
                // Skipped when any earlier step throws; loadMoreMessages' swallowed errors while
                // OPEN still reach it.
                markChatRead()
            } catch (e: Exception) {
                // 取得に失敗した場合もローディングを終了する
            }
            // Reached after any Exception, so the loading indicator is always cleared.
            setLoading(false)
        }
    }

    /** 指定した予約IDのメッセージを取得し、一覧に反映する */
    fun loadReservationChat(reservationId: String) {
        viewModelScope.launch(exceptionHandler) {
            setLoading(true)
            // A null result ends the coroutine with no change.
            val updatedMessages = messageModel.getMessages(reservationId) ?: return@launch
            // Matched rows are rebuilt around the updated message and keep their existing
            // messageFile; unmatched rows are reused as they are, so order and count stay the
            // same.
            val messageActionList = messageModelList.toList().map { messageAction ->
                val updatedMessage = updatedMessages.firstOrNull { it.id == messageAction.message.id }
                if (updatedMessage != null) {
                    MessageActions(this@MessageViewModel, updatedMessage.toMessage(), messageAction.messageFile)
                } else {
                    messageAction
                }
            }
            // Replaces the whole list, then dividers are recomputed because createdDay may have
            // changed.
            messageModelList.setItems(messageActionList)
            updateDateDividers()
        }
        setLoading(false)
    }

    /**
     * メッセージを削除する
     *
     * メッセージの削除 -> 対応するMessageActionの本文を削除
     *
     * @param id メッセージID
     */
    fun removeMessage(id: String) {
        viewModelScope.launch(exceptionHandler) {
            messageModel.deleteMessages(id)
            // The row stays in the list with its content cleared, matching how refreshChatStatus
            // applies server deletions.
            messageModelList.first { it.message.id == id }.deleteContent()
        }
    }

    /** 最下部へスクロールし、最新メッセージの表示をクリアする */
    fun clearInput() {
        scrollToBottom()
        // Clears the new-message preview that addMessages posts while away from the bottom.
        draftText.postValue("")
    }

    /** クリックを通知する */
    fun onClickAction() {
        clickActionSignal.postValue(BaseViewModel.Signal)
    }

    /** データバインディング用：自機関のshopId */
    fun getShopId() = shopId

    /** データバインディング用：自機関のクリニック名 */
    fun getClinicName() = clinicName

    /** データバインディング用：自機関の機能：チャット機能可否 */
    fun getChatEnabled() = chatEnabled

    /** データバインディング用：自機関のメッセージリスト */
    val messages: AcceptDateState<MessageActions> get() = messageModelList

    /**
     * 最下部にいるかどうかを設定する
     * 最下部に戻った場合は最新メッセージの表示をクリアする
     */
    fun setAtBottom(atBottom: Boolean) {
        // Acts only on a change. Returning to the bottom clears the preview; leaving it posts
        // nothing, so the preview appears only with the next appended message.
        if (this.atBottom != atBottom) {
            this.atBottom = atBottom
            if (atBottom) {
                draftText.postValue("")
            }
        }
    }

    /**
     * チャット画面のアクティブ状態を設定する
     */
    fun setChatActive(active: Boolean) {
        // 状態が変化した場合のみ処理する
        if (active == started) {
            // Repeated calls with the same state are ignored, so history loads once per
            // inactive-to-active change.
            return
        }
        started = active
        // アクティブになった場合は過去のメッセージを取得する
        if (active) {
            // Each activation prepends one older page, on top of the page onResume loads.
            viewModelScope.launch(exceptionHandler) { loadChatHistory() }
        }
    }

    override fun openMessage(id: String) {
        // Only forwards the id; the screen decides what to open (its name for this is
        // cancelReservationConfirmEvent).
        openMessageSignal.postValue(id)
    }

    /**
     * 画像メッセージのファイルURLを取得する
     *
     * @param messageId メッセージID
     * @param name ファイル名
     */
    override fun fetchImageUrl(messageId: String, name: String) {
        viewModelScope.launch(exceptionHandler) {
            // The URL is fetched per tap rather than read from the row's messageFile; a null
            // result posts nothing.
            val messageFile = messageModel.getMessageFileUrl(shopId, messageId) ?: return@launch
            imageFileSignal.postValue(TerminalFile(name, messageFile.url))
        }
    }

    /** ファイルメッセージのファイルURLを取得する */
    override fun fetchTerminalFileUrl(messageId: String, fileName: String) {
        viewModelScope.launch(exceptionHandler) {
            // Same fetch as fetchImageUrl, but the result goes to the PDF/file signal under the
            // given file name.
            val messageFile = messageModel.getMessageFileUrl(shopId, messageId) ?: return@launch
            terminalFileSignal.postValue(TerminalFile(fileName, messageFile.url))
        }
    }

    /**
     * テキストメッセージを送信する
     */
    fun sendMessage() {
        val content = messageInput.value
        // Null, empty and whitespace-only input are ignored, without hiding the keyboard.
        if (content.isNullOrBlank()) {
            return
        }
        hideKeyboard()
        viewModelScope.launch(exceptionHandler) {
            // requireValue reads the input again when the coroutine runs, not the content checked
            // above.
            val newMessages = messageModel.postTextMessage(shopId, messageInput.requireValue())
            addMessages(newMessages)
            // The input is cleared only after the post succeeds, so a failed send leaves the text
            // in place.
            messageInput.postValue("")
            scrollToBottom()
        }
    }

    /**
     * 薬局アプリの存在確認を要求する
     */
    override fun openPharmacyApp(pharmacyId: String, pharmacyAppType: OpenMobileAppTypeEnum) {
        viewModelScope.launch(exceptionHandler) {
            // Only KAKARI requests a token. A failed request leaves it null, and the event is
            // still posted, so the screen can check the app install and answer through
            // onPharmacyAppChecked.
            var token: String? = null
            try {
                // KAKARI のみ接続トークンを発行する
                if (pharmacyAppType == OpenMobileAppTypeEnum.KAKARI) {
                    token = messageModel.getConnectionToken(shopId, pharmacyId).token
                }
            } catch (e: Exception) {
                // 発行に失敗した場合はトークンなしで通知する
            }
            checkExistsPharmacyAppSignal.postValue(
                CheckExistsPharmacyMobileAppEvent(
                    token = token,
                    pharmacyAppType = pharmacyAppType,
                )
            )
        }
    }

    /**
     * 外部アプリで薬局情報を開く
     * トークンがある場合はダイナミックリンクを使用する
     */
    fun openPharmacyMobileApp(
        token: String?,
        existsRelatedMobileApp: Boolean,
        pharmacyAppType: OpenMobileAppTypeEnum,
    ) {
        // Any token wins: the dynamic link is used whether or not the app is installed. Without a
        // token, the install flag picks between the app link and the store link.
        val uri = token?.let { createDynamicLink(it).uri }
            ?: getPharmacyAppUri(existsRelatedMobileApp, pharmacyAppType)
        // Token present gives true; no token with the app installed gives true; no token and not
        // installed gives false.
        val openConfirm = token != null || existsRelatedMobileApp
        openPharmacyAppSignal.postValue(
            OpenPharmacyMobileAppEvent(
                uri,
                existsRelatedMobileApp,
                openConfirm,
                pharmacyAppType
            )
        )
    }

    /**
     * 処方箋の送付先薬局を開く
     */
    override fun openPrescription(reservationId: String, prescriptionPharmacy: PrescriptionPharmacy?) {
        // A pharmacy that is already chosen is shown directly; otherwise the pharmacy selection
        // screen is requested for this reservation.
        if (prescriptionPharmacy != null) {
            prescriptionPharmacySignal.postValue(prescriptionPharmacy)
        } else {
            pharmacySelectSignal.postValue(
                MoveToPrescriptionPharmacySelectEvent(this.shopId, reservationId)
            )
        }
    }

    /**
     * MessagePaymentをタップしたときに呼ばれる
     */
    override fun openPayment(messagePayment: MessagePayment) {
        // Posts the payment id to the payment-detail signal.
        paymentSignal.postValue(messagePayment.id)
    }

    /**
     * 決済の領収書を開く
     */
    override fun openPaymentReceipt(messagePayment: MessagePayment) {
        // Posts the same id on the same signal as openPayment, so the screen sees both taps alike.
        paymentSignal.postValue(messagePayment.id)
    }

    /**
     * MessageReservation ViewHolderをタップしたときに呼ばれる
     */
    override fun openReservation(reservation: Reservation) {
        viewModelScope.launch(exceptionHandler) {
            // 保険証が登録済みの場合、確認画面を表示する
            val reservationDetail = reservationHistoryModel.fetchAndSaveDetail(reservation.id)
            val healthInsuranceCardId = reservationDetail.healthInsuranceCardId
            // A registered card leads to card confirmation; without one, the reservation id goes
            // to the card upload signal.
            if (healthInsuranceCardId != null) {
                insuranceCardConfirmSignal.postValue(
                    MoveToInsuranceCardConfirmEvent(reservation.id, healthInsuranceCardId)
                )
            } else {
                reservationSignal.postValue(reservation.id)
            }
        }
    }

    /**
     * 予約詳細を開く
     */
    override fun openReservationDetail(reservation: Reservation) {
        reservationDetailSignal.postValue(reservation.id)
    }

    /**
     * お知らせを既読にしてから開く
     */
    override fun openAnnouncement(announcement: Announcement) {
        viewModelScope.launch(exceptionHandler) {
            // Reading is marked first, so if the request throws, the announcement is not opened.
            announcementModel.markPromoteAnnouncementsRead(announcement.id)
            announcementSignal.postValue(announcement)
        }
    }

    /**
     * MessageVideoChat ViewHolderをクリックしたときに呼び出される
     */
    override fun openVideoChat(messageVideoChat: MessageVideoChat) {
        // Opentok関連情報を受け取る
        viewModelScope.launch(exceptionHandler) {
            // Session data is requested on each tap, and a failure opens nothing.
            val videoChat = messageModel.requestVideoChat(messageVideoChat.id)
            // The clinic name becomes empty if clinic info has not arrived yet.
            startVideoChatSignal.postValue(
                StartVideoChatEvent(
                    videoChatId = messageVideoChat.id,
                    clinicName = clinicName.value.orEmpty(),
                    token = videoChat.token,
                    sessionId = videoChat.sessionId,
                    isInAppReviewAvailable = videoChat.inAppReviewAvailable,
                    inAppReviewRequestableMinDuration = videoChat.reviewRequestableSeconds,
                )
            )
        }
    }

    /** 補助：画像を取得してメッセージとして送信する */
    fun saveImage(
        context: Context,
        uri: Uri,
    ) {
        hideKeyboard()
        // Decoding, compressing and file writing run on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                .data(uri)
                .transformations(ImageTransformation())
                .build()
            val result = context.imageLoader.execute(request)
            // A result with no drawable gives a null bitmap and the error signal, and no file is
            // created.
            val bitmap = result.drawable?.toBitmap()
            if (bitmap == null) {
                saveImageErrorSignal.postValue(BaseViewModel.Signal)
                return@launch
            }
            // The JPEG is written to a temp file and then uploaded through its file Uri.
            val imageFile = createTempFile(context, true)
            val fos = FileOutputStream(imageFile)
            try {
                // Quality 100 is the top of compress's 0 to 100 range. The bitmap is recycled as
                // soon as it has been written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                bitmap.recycle()
                saveImageAndSend(Uri.fromFile(imageFile))
            } catch (e: IOException) {
                // Only IOException is caught here; the error is reported and then signalled to the
                // screen.
                ErrorReporter().report(e)
                saveImageErrorSignal.postValue(BaseViewModel.Signal)
            } finally {
                // The stream is closed on every path. A bitmap that was not yet recycled because
                // compress threw is recycled here.
                fos.close()
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    /** resume時に過去のメッセージを含めてチャットを再取得する */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume reloads with history, so each resume prepends one older page before
        // syncing.
        reloadMessages(loadHistory = true)
    }

    /**
     * ビデオチャットのイベントを通知する
     */
    fun postVideoChatEvent(startVideoChatEvent: StartVideoChatEvent) {
        // Reposts the event on the signal the screen knows as requestVideoChatPermissionEvent.
        videoChatSignal.postValue(startVideoChatEvent)
    }

    // The names the message screen and its layout use for the members above.
    val title: LiveData<String> get() = clinicName
    /**
     * Same LiveData as title, so one postValue in loadClinicInfo updates both.
     */
    val name: LiveData<String> get() = clinicName
    val alertEvent get() = clinicClosedEvents
    val scrollPosition get() = initialScrollEvents
    val smoothScrollPosition get() = scrollToPositionEvents
    val selectImageEvent get() = clickActionEvents
    val openImageEvent get() = imageFileEvents
    val openPdfEvent get() = terminalFileEvents
    val sessionErrorEvent get() = saveImageErrorEvents
    val moveToReservationDetailEvent get() = reservationDetailEvents
    val openAnnouncementEvent get() = announcementEvents
    /**
     * Exposes openMessageEvents, the ids posted by openMessage.
     */
    val cancelReservationConfirmEvent get() = openMessageEvents
    val startVideoChatConfirmEvent get() = startVideoChatEvents
    /**
     * Carries only what postVideoChatEvent posts, not what openVideoChat posts.
     */
    val requestVideoChatPermissionEvent get() = videoChatEvents
    val moveToPaymentDetailEvent get() = paymentEvents
    val moveToInsuranceCardUploadEvent get() = reservationEvents
    val moveToInsuranceCardConfirmEvent get() = insuranceCardConfirmEvents
    val moveToPharmacySelectEvent get() = pharmacySelectEvents
    val pharmacyInfo get() = prescriptionPharmacyEvents
    val pharmacyAppEvents get() = checkExistsPharmacyAppEvents
    val openPharmacyAppEvent get() = openPharmacyAppEvents
    val reviewEvent get() = inAppReviewEvents
    /**
     * Fires from checkPaymentStatus when the repository reports a payment status to show.
     */
    val refreshEvent get() = paymentStatusEvents

    fun onSendClick() = sendMessage()
    /**
     * onAttachClick and onMenuClicked post the same signal, so the screen gets no cue telling them
     * apart.
     */
    fun onAttachClick() = onClickAction()
    fun onMenuClicked() = onClickAction()
    fun onClearClick() = clearInput()
    fun deleteMessage(id: String) = removeMessage(id)
    /** The selection screens hand back the reservation whose prescription pharmacy was set. */
    fun setPharmacyId(reservationId: String) = loadReservationChat(reservationId)
    /**
     * The screen's answer to a pharmacyAppEvents request, carrying the token back with its install
     * check result.
     */
    fun onPharmacyAppChecked(token: String?, existsRelatedMobileApp: Boolean, pharmacyAppType: OpenMobileAppTypeEnum) =
        openPharmacyMobileApp(token, existsRelatedMobileApp, pharmacyAppType)
    /**
     * After a video chat, the review check may fire reviewEvent.
     */
    fun onVideoChatFinished() = checkInAppReview()
    /**
     * Forwards to updateInAppReviewShown, which clears the review prompt.
     */
    fun startPolling() = updateInAppReviewShown()
    /**
     * Forwards to reload, a chat reload without history; it does not call checkPaymentStatus.
     */
    fun loadPaymentStatus() = reload()
}
