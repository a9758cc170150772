/*
 * Runs the chat-style message screen for one clinic: it binds a MessageViewModel to a
 * bottom-anchored RecyclerView and turns the view model's one-shot events into dialogs, permission
 * requests and launches of other screens. Data flows one way: the view model publishes lists,
 * titles and events, observers registered in onCreate react to them, and user choices go back
 * through view model calls such as saveImage, postVideoChatEvent or setPharmacyId. Activity
 * results come back through launchers that must be registered before the activity is started, so
 * they are created as fields or during onCreate. Starting a video chat chains a confirm dialog, a
 * permission check, a Wi-Fi check and then the video chat screen, whose result is reported back to
 * the view model.
 */
package jp.sytatro.kakari_clinic.ui.message

import adapters.clearTempDir
import adapters.isConnectedOrRetry
import adapters.isWifiConnected
import adapters.observeWithOwner
import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseViewModel
import app.databinding.MessageListBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.ConfirmDialogFragment
import app.dialogs.PharmacyDialogFragment
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum
import jp.sytatro.kakari_clinic.enums.OpenMobileAppTypeEnum
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultBoolean
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultString
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultUri
import jp.sytatro.kakari_clinic.ui.camera.CameraActivity
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm.InsuranceCardConfirmActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadActivity
import jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacySelectActivity
import jp.sytatro.kakari_clinic.ui.videoChat.VideoChatActivity
import jp.sytatro.kakari_clinic.ui.viewer.ImageUrlViewActivity
import jp.sytatro.kakari_clinic.ui.viewer.PdfUrlViewActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import app.list.ItemListAdapter
import app.list.RecyclerViewUtils
import permissions.PermissionRequirements
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task

/**
 * メッセージ画面
 */
class MessageActivity : MessageBaseActivity() {

    /**
     * Both entry points build the same intent; launch only forwards to start.
     */
    companion object {
        fun launch(context: Context, id: String) = start(context, id)

        fun start(context: Context, id: String) {
            val intent = Intent(context, MessageActivity::class.java).apply {
                putExtra("KEY_SHOP_ID", id)
                // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not
                // an activity; the id travels under the KEY_SHOP_ID extra.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; because the property is lateinit, any access before that throws.
     */
    private lateinit var binding: MessageListBinding

    val viewModel by viewModels<MessageViewModel>()

    /**
     * Created on first use by requestReviewFlow and reused by onReviewInfoReceived, so both steps
     * of the review flow talk to the same manager instance.
     */
    private val reviewManager by lazy { createReviewManager() }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the result API requires; the callback gets a null uri when the picker returns without a
     * selection.
     */
    private val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri -> showPickedImageConfirm(uri) }

    /**
     * Receives the uri produced by the camera screen, or null, which showCameraImageDialog
     * ignores.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultUri()
    ) { uri -> showCameraImageDialog(uri) }

    /**
     * The video chat screen reports a Boolean that is passed on to onVideoChatResult.
     */
    private val videoChatLauncher = registerForActivityResult(
        ActivityResultBoolean()
    ) { b -> onVideoChatResult(b) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding inflates the layout and returns the binding; setting the view model and
        // lifecycle owner lets LiveData expressions in the layout update while this activity is
        // active.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Adding the view model as a lifecycle observer lets it react to this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
        setUpMessageList()
        // Every observer, and the pharmacy selection launcher created inside
        // observePrescriptionPharmacy, is registered here during onCreate; registering that
        // launcher once the activity has started would throw.
        observeViewModel()
        // Layout passes that throw IndexOutOfBoundsException are swallowed, so that pass is
        // skipped instead of crashing the screen.
        val manager = object : LinearLayoutManager(this) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: IndexOutOfBoundsException) {
                    // レイアウト中のインデックス不整合は無視する
                }
            }
        }
        // Anchors the content to the bottom so the newest messages at the end of the list are
        // shown first, as in a chat.
        manager.stackFromEnd = true
        binding.messageList.layoutManager = manager
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { navigateBack(it) }
        // Runs on every creation, including recreation after a configuration change, but returns
        // early once notification permission is granted.
        showPushNotificationDialogIfNeeded()
    }

    override fun onDestroy() {
        // Clears the temporary directory before super.onDestroy, while this activity can still
        // serve as the Context.
        clearTempDir(this)
        super.onDestroy()
    }

    /** 写真の選択時の確認ダイアログOKボタン押下時処理 */
    private fun sendPickedImageConfirmed(uri: Uri, dialogInterface: DialogInterface?, i: Int) {
        // Hands the picked uri to the view model together with this activity as Context; the
        // dialog arguments are not used.
        viewModel.saveImage(this, uri)
    }

    /** 写真の選択時の確認ダイアログキャンセルボタン押下時処理 */
    private fun onPickedImageDialogNegative(dialogInterface: DialogInterface?, i: Int) {
        // Answering no does not just close the dialog; it reopens the photo picker so another
        // image can be chosen.
        openGallery()
    }

    /** カメラ撮影時の確認ダイアログOKボタン押下時処理 */
    private fun sendCameraImage(uri: Uri, dialogInterface: DialogInterface?, i: Int) {
        viewModel.saveImage(this, uri)
    }

    /** カメラ撮影時の確認ダイアログキャンセルボタン押下時処理 */
    private fun onCameraImageDialogNegative(dialogInterface: DialogInterface?, i: Int) {
        // Declining a camera shot also opens the photo picker rather than the camera again.
        openGallery()
    }

    private fun onCancelDialogConfirmed() {
        // 処理なし
    }

    /** ViewModelを観監視する */
    private fun observeViewModel() {
        observeTitle()
        observeMessageList()

        observeScrollPositions()
        observeImageGetTypeRequest()
        observeImageViewer()
        observePdfViewer()

        observeSessionError()
        observeReservationDetail()
        observeAnnouncements()
        observeCancelDialog()
        observeVideoChatRequests()
        observePaymentDetail()
        observeInsuranceCard()
        observePrescriptionPharmacy()

        observeMobileAppOpen()
        observeReviewPrompt()
        observeRefreshRequests()

        observeAlertDialog()
    }

    /** タイトルの監視 */
    private fun observeTitle() {
        viewModel.title.observe(this) { title ->
            setTitleFromViewModel(title)
        }
    }

    /** お知らせをWebViewActivityで開く */
    private fun observeAnnouncements() {
        viewModel.openAnnouncementEvent.observe(this) { article ->
            WebViewActivity.start(this, article.title, article.url)
        }
    }

    /** アラートダイアログの監視 */
    private fun observeAlertDialog() {
        viewModel.alertEvent.observeWithOwner(this) { event ->
            showAlertDialog(event)
        }
    }

    /** メッセージリスト監視 */
    private fun observeMessageList() {
        viewModel.messages.observeWithOwner(this) { messages ->
            updateMessageList(messages)
        }
    }

    /** スクロール位置の監視 */
    private fun observeScrollPositions() {
        // Two separate streams: scrollPosition jumps at once, smoothScrollPosition animates to the
        // position.
        viewModel.scrollPosition.observeWithOwner(this) { position ->
            scrollToPosition(position)
        }
        viewModel.smoothScrollPosition.observeWithOwner(this) { position ->
            smoothScrollToPosition(position)
        }
    }

    /** 写真を選択する処理を起動する */
    private fun observeImageGetTypeRequest() {
        viewModel.selectImageEvent.observeWithOwner(this) { type ->
            onImageGetTypeRequested(type)
        }
    }

    /** 写真ビューワの監視 */
    private fun observeImageViewer() {
        viewModel.openImageEvent.observeWithOwner(this) { imageFile ->
            openImageViewer(imageFile)
        }
    }

    /** 保険証の監視 */
    private fun observeInsuranceCard() {
        // Upload and confirm are separate events; the confirm screen needs both the reservation id
        // and the insurance card id.
        viewModel.moveToInsuranceCardUploadEvent.observeWithOwner(this) { id ->
            openInsuranceCardUpload(id)
        }
        viewModel.moveToInsuranceCardConfirmEvent.observeWithOwner(this) { event ->
            openInsuranceCardConfirm(event)
        }
    }

    /** PDFビューワの監視 */
    private fun observePdfViewer() {
        viewModel.openPdfEvent.observeWithOwner(this) { file ->
            openPdfViewer(file)
        }
    }

    /** セッションエラーの監視 */
    private fun observeSessionError() {
        viewModel.sessionErrorEvent.observeWithOwner(this) {
            showSessionErrorDialog()
        }
    }

    /** 予約詳細画面遷移の監視 */
    private fun observeReservationDetail() {
        viewModel.moveToReservationDetailEvent.observeWithOwner(this) {
            openReservationDetail(it)
        }
    }

    /** 予約のキャンセル確認ダイアログの監視 */
    private fun observeCancelDialog() {
        // The event carries the reservation id; in the dialog the negative button, labelled
        // cancel_reservation, is the one that cancels, while the positive button only closes it.
        viewModel.cancelReservationConfirmEvent.observeWithOwner(this) {
            showCancelReservationDialog(it)
        }
    }

    /** 決済詳細画面遷移の監視 */
    private fun observePaymentDetail() {
        viewModel.moveToPaymentDetailEvent.observeWithOwner(this) {
            openPaymentDetail(it)
        }
    }

    /** 処方箋による薬局選択の監視 */
    private fun observePrescriptionPharmacy() {
        // 薬局選択画面の結果を受け取る
        val launcher = registerForActivityResult(ActivityResultString()) {
            onPharmacySelected(it)
        }
        // The launcher above is created inside this method, which only works because it runs from
        // onCreate; each pharmacy select event reuses it, and its result string goes to
        // onPharmacySelected.
        viewModel.moveToPharmacySelectEvent.observeWithOwner(this) {
            launchPharmacySelect(launcher, it)
        }
        // 選択後、薬局情報を取得した場合
        viewModel.pharmacyInfo.observeWithOwner(this) { pharmacy ->
            showPharmacyDialog(pharmacy)
        }
    }

    /** ビデオチャット起動の監視 */
    private fun observeVideoChatRequests() {
        // 開始確認ダイアログを表示する場合
        viewModel.startVideoChatConfirmEvent.observeWithOwner(this) { event ->
            showVideoChatDialog(event)
        }
        // 権限を確認する場合
        viewModel.requestVideoChatPermissionEvent.observeWithOwner(this) { event ->
            requestVideoChatPermissions(event)
        }
    }

    /** モバイルアプリ起動の監視 */
    private fun observeMobileAppOpen() {
        // モバイルアプリのインストール状況を確認する
        viewModel.pharmacyAppEvents.observeWithOwner(this) { event ->
            checkMobileAppInstalled(event)
        }
        // モバイルアプリを開く場合
        viewModel.openPharmacyAppEvent.observeWithOwner(this) { event ->
            openMobileApp(event)
        }
    }

    /** アプリ内レビューの監視 */
    private fun observeReviewPrompt() {
        // Each review event starts a new request through the shared review manager.
        viewModel.reviewEvent.observeWithOwner(this) {
            requestReviewFlow(it)
        }
    }

    private fun observeRefreshRequests() {
        viewModel.refreshEvent.observeWithOwner(this) {
            handleRefresh(it)
        }
    }

    /** 予約のキャンセル */
    private fun cancelReservation(id: String) {
        // Cancelling a reservation is carried out as a message deletion in the view model, keyed
        // by the id the dialog was shown for.
        viewModel.deleteMessage(id)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.message_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the Main item is handled and consumed; other items return false so default
            // handling can run.
            R.id.Main -> {
                viewModel.onMenuClicked()
                return true
            }
            else -> false
        }
    }

    /** カメラ撮影後処理 */
    private fun showCameraImageDialog(uri: Uri?) {
        // A null uri means no photo came back, so no dialog is shown.
        if (uri == null) return
        AlertDialog.Builder(this)
            .setMessage(R.string.message_image_confirm)
            .setPositiveButton(R.string.yes) { dialogInterface, which ->
                sendCameraImage(uri, dialogInterface, which)
            }
            .setNegativeButton(R.string.no) { dialogInterface, which ->
                onCameraImageDialogNegative(dialogInterface, which)
            }
            .show()
    }

    /** カメラ撮影前処理 */
    private fun requestCameraImage() {
        // The camera screen is launched only when the permission callback reports true; the
        // current screen title is passed to it.
        requestCameraPermission {
            if (it) {
                cameraLauncher.launch(CameraActivity.getLaunchIntent(this, title.toString()))
            }
        }
    }

    /** ビデオチャット画面の起動に遷移 */
    private fun launchVideoChat(event: MessageViewModel.StartVideoChatEvent) {
        // Every value the video chat screen needs, including the in-app review flag and the
        // minimum duration before a review may be requested, is copied from the event into the
        // intent.
        val launchIntent = VideoChatActivity.createIntent(
            this,
            event.videoChatId,
            event.clinicName,
            event.sessionId,
            event.token,
            event.isInAppReviewAvailable,
            event.inAppReviewRequestableMinDuration,
        )
        videoChatLauncher.launch(launchIntent)
    }

    /** ビデオチャット画面からの戻り */
    private fun onVideoChatResult(result: Boolean?) {
        // Comparing with true treats both false and a null result alike: the view model is not
        // told that the chat finished.
        if (result == true) {
            viewModel.onVideoChatFinished()
        }
    }

    /** 写真の選択前処理 */
    private fun openGallery() {
        // The GALLERY choice and the negative buttons of both image confirm dialogs all end up
        // here.
        launchPhotoPicker(pickMediaLauncher)
    }

    /**
     * Mirrors showCameraImageDialog, but its buttons go to the picked-image handlers; a null uri
     * means the picker closed without a selection.
     */
    private fun showPickedImageConfirm(uri: Uri?) {
        if (uri == null) return
        AlertDialog.Builder(this)
            .setMessage(R.string.message_image_confirm)
            .setPositiveButton(R.string.yes) { dialogInterface, which ->
                sendPickedImageConfirmed(uri, dialogInterface, which)
            }
            .setNegativeButton(R.string.no) { dialogInterface, which ->
                onPickedImageDialogNegative(dialogInterface, which)
            }
            .show()
    }

    private fun requestNotificationPermission() {
        // The rationale flag is read before the request so it can be compared with its value after
        // the user answers.
        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this, Manifest.permission.POST_NOTIFICATIONS
        )
        requestPermissionsWithConsumer(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) {
            onNotificationPermissionResult(
                permission = Manifest.permission.POST_NOTIFICATIONS,
                shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale,
                granted = it,
            )
        }
    }

    private fun onNotificationPermissionResult(permission: String, shouldShowRequestPermissionRationale: Boolean, granted: Boolean) {
        val shown = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        // Worked case: rationale showable before (true) and no longer showable after the answer
        // (false) runs checkPaymentStatus first; loadPaymentStatus runs in every case.
        if (shouldShowRequestPermissionRationale && !shown) {
            viewModel.checkPaymentStatus()
        }
        viewModel.loadPaymentStatus()
    }

    /** 写真をクリックした時の処理（カメラかギャラリーを選択） */
    private fun onImageGetTypeRequested(type: BaseViewModel.Signal) {
        // The signal's content is not used; the picker's answer decides between camera and
        // gallery.
        showImagePicker { dispatchImageGetType(it) }
    }

    /** 写真選択後の処理 */
    private fun dispatchImageGetType(type: ImageGetTypeEnum) = when (type) {
        // Any value other than CAMERA or GALLERY falls to the empty else branch and does nothing.
        ImageGetTypeEnum.CAMERA -> requestCameraImage()
        ImageGetTypeEnum.GALLERY -> openGallery()
        else -> { }
    }

    /** 写真表示の処理 */
    private fun openImageViewer(imageFile: MessageViewModel.TerminalFile) {
        // Image and PDF viewers both receive the file name, its URL and the MESSAGE viewer type.
        ImageUrlViewActivity.start(this, imageFile.fileName, imageFile.url, ViewerTypeEnum.MESSAGE)
    }

    /** 保険証画像のアップロード画面 */
    private fun openInsuranceCardUpload(id: String) {
        InsuranceCardUploadActivity.start(this, id)
    }

    /** 保険証画像の確認画面 */
    private fun openInsuranceCardConfirm(event: MessageViewModel.MoveToInsuranceCardConfirmEvent) {
        InsuranceCardConfirmActivity.start(this, event.reservationId, event.healthInsuranceCardId)
    }

    /** 予約詳細画面の起動 */
    private fun openReservationDetail(id: String) {
        ReservationHistoryDetailActivity.start(this, id)
    }

    /** 決済詳細画面の起動 */
    private fun openPaymentDetail(id: String) {
        // When isConnectedOrRetry returns false, the detail screen is not opened.
        if (!isConnectedOrRetry(this)) return
        PaymentHistoryDetailActivity.start(this, id)
    }

    /** PDF表示の処理 */
    private fun openPdfViewer(file: MessageViewModel.TerminalFile) {
        PdfUrlViewActivity.start(this, file.fileName, file.url, ViewerTypeEnum.MESSAGE)
    }

    /** 処方箋による薬局選択画面へ遷移 */
    private fun launchPharmacySelect(
        launcher: ActivityResultLauncher<Intent>,
        event: MessageViewModel.MoveToPrescriptionPharmacySelectEvent,
    ) = launcher.launch(PrescriptionPharmacySelectActivity.start(this, event.reservationId))

    /** 選択後、薬局情報を取得した場合 */
    private fun showPharmacyDialog(pharmacy: PrescriptionPharmacy) {
        // The dialog shows the name, tel and address of the pharmacy info published after a
        // selection.
        PharmacyDialogFragment.newInstance(pharmacy.name, pharmacy.tel, pharmacy.address)
            .show(supportFragmentManager, "PrescriptionPharmacyDialog")
    }

    /** 薬局選択後 */
    private fun onPharmacySelected(pharmacyId: String?) {
        // A null result stores nothing in the view model.
        if (pharmacyId != null) {
            viewModel.setPharmacyId(pharmacyId)
        }
    }

    /** ビデオチャットポップアップの表示 */
    private fun showVideoChatDialog(event: MessageViewModel.StartVideoChatEvent) = AlertDialogHelper.show(
        manager = supportFragmentManager,
        title = getString(R.string.dialog_video_chat_start_title),
        message = getString(R.string.dialog_video_chat_message),
        positiveButton = getString(R.string.dialog_video_chat_start_button),
        onClickPositiveButton = { startVideoChatConfirmed(event) },
        negativeButton = getString(R.string.cancel),
        onClickNegativeButton = { onVideoChatDialogDismissed() },
        tag = "DialogTagStartVideoChat"
    )

    private fun requestVideoChatPermissions(event: MessageViewModel.StartVideoChatEvent) {
        // The same permission array is passed to the result handler so it can find which ones are
        // still missing.
        val permissions = PermissionRequirements.videoChatPermissions()
        requestPermissionsWithConsumer(permissions) {
            onVideoChatPermissionResult(event, permissions, it)
        }
    }

    private fun onVideoChatPermissionResult(
        event: MessageViewModel.StartVideoChatEvent,
        permissions: Array<String>,
        allGranted: Boolean
    ) {
        // If any permission is still missing, the rationale dialog is shown instead of starting
        // the chat.
        if (!allGranted) {
            requestPermissionsWithRationale(permissions, event)
            return
        }
        checkWifiThenStartVideoChat(event)
    }

    private fun checkWifiThenStartVideoChat(event: MessageViewModel.StartVideoChatEvent) {
        // On Wi-Fi the chat starts at once; otherwise the user must confirm in a second dialog
        // that warns Wi-Fi is off.
        if (isWifiConnected(this)) {
            launchVideoChat(event)
            return
        }
        val title = getString(R.string.dialog_video_chat_start_title)
        val message = getString(R.string.dialog_video_chat_wifi_off_message)
        val positiveButton = getString(R.string.dialog_video_chat_start_button)
        AlertDialogHelper.show(
            manager = supportFragmentManager,
            title = title,
            message = message,
            positiveButton = positiveButton,
            onClickPositiveButton = { startVideoChatOnWifiOff(event) },
            negativeButton = getString(R.string.cancel),
            onClickNegativeButton = { onWifiDialogDismissed() },
            tag = "DialogTagWifiOff",
        )
    }

    private fun startVideoChatConfirmed(event: MessageViewModel.StartVideoChatEvent) {
        // The confirm dialog's positive button launches nothing itself; it hands the event back to
        // the view model, which drives the next step.
        viewModel.postVideoChatEvent(event)
    }

    private fun requestPermissionsWithRationale(permissions: Array<String>, event: MessageViewModel.StartVideoChatEvent) {
        // Only permissions not yet granted are listed. Example: with CAMERA granted and
        // RECORD_AUDIO denied, the message holds only the audio guide; with both denied, the two
        // guides are joined with the comma resource.
        val permission = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }.joinToString(getString(R.string.comma)) {
            getPermissionGuide(it)
        }
        val message = getString(R.string.dialog_permission_required, permission)
        val ok = getString(R.string.permission_dialog_positive)
        // Accepting posts the same event to the view model again, so the flow is retried from
        // there; the dialog has an empty title.
        AlertDialogHelper.show(
            manager = supportFragmentManager,
            title = "",
            message = message,
            positiveButton = ok,
            onClickPositiveButton = { startVideoChatFromPermission(event) },
            negativeButton = getString(R.string.cancel),
            onClickNegativeButton = { onPermissionDialogDismissed() },
            tag = "DialogTagRequestPermission",
        )
    }

    /**
     * Permissions without a dedicated guide string fall back to a generic one.
     */
    private fun getPermissionGuide(permission: String) = when(permission) {
        Manifest.permission.RECORD_AUDIO -> getString(R.string.permission_guide_audio)
        Manifest.permission.CAMERA -> getString(R.string.permission_guide_camera)
        Manifest.permission.INTERNET -> getString(R.string.permission_guide_internet)
        else -> getString(R.string.permission_permission)
    }

    private fun startVideoChatOnWifiOff(event: MessageViewModel.StartVideoChatEvent) {
        // Reached only after the user accepts the Wi-Fi warning; no further checks run before
        // launch.
        launchVideoChat(event)
    }

    private fun startVideoChatFromPermission(event: MessageViewModel.StartVideoChatEvent) {
        // Same hand-off as startVideoChatConfirmed, used from the permission dialog.
        viewModel.postVideoChatEvent(event)
    }

    private fun onVideoChatDialogDismissed() {
        // 処理なし
    }

    private fun onWifiDialogDismissed() {
        // 処理なし
    }

    private fun onPermissionDialogDismissed() {
        // 処理なし
    }

    /** 予約のキャンセル確認ダイアログの表示 */
    private fun showCancelReservationDialog(id: String) = AlertDialogHelper.show(
        manager = supportFragmentManager,
        title = getString(R.string.message_reservation_cancel_title),
        message = getString(R.string.message_reservation_cancel_message),
        positiveButton = getString(R.string.cancel),
        onClickPositiveButton = { onCancelDialogConfirmed() },
        negativeButton = getString(R.string.cancel_reservation),
        onClickNegativeButton = { cancelReservation(id) }
    )

    /** セッションエラーのダイアログ表示 */
    private fun showSessionErrorDialog() = AlertDialogHelper.show(
        manager = supportFragmentManager,
        title = getString(R.string.message_session_error_title),
        message = getString(R.string.message_session_error_message),
        positiveButton = getString(R.string.ok),
        onClickPositiveButton = { onLeaveDialogDismissed() }
    )

    private fun onLeaveDialogDismissed() {
        // 処理なし
    }

    /** アラートダイアログの表示 */
    private fun showAlertDialog(event: BaseViewModel.Signal) = AlertDialogHelper.show(
        manager = supportFragmentManager,
        title = "",
        message = getString(R.string.message_alert),
        positiveButton = getString(R.string.ok),
        onClickPositiveButton = { onAlertDialogConfirmed() }
    )

    private fun onAlertDialogConfirmed() {
        // 処理なし
    }

    /** メッセージリストの初期化 */
    private fun setUpMessageList() {
        // The adapter is bound to the same messages data the observer watches; each row binds
        // through the BR.viewModel variable of item_message_list.
        binding.messageList.setAdapter(ItemListAdapter(this, viewModel.messages, BR.viewModel, R.layout.item_message_list))
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // canScrollVertically(1) is false only when the list cannot move further down,
                // meaning the bottom has been reached.
                val canScrollVertically = recyclerView.canScrollVertically(1)
                viewModel.setAtBottom(!canScrollVertically)
                // While scrolling up (negative dy) the method reports whether the first visible
                // item is among the top five and then returns through also, so the notification
                // cancel below is skipped. Example: first visible position 3 gives true, 7 gives
                // false.
                if (dy < 0) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    viewModel.setChatActive(lm.findFirstVisibleItemPosition() < 5).also { return }
                }
                if (!canScrollVertically) {
                    // Reaching the bottom clears the system notification whose id is the clinic
                    // code; nothing happens when clinicCode is null.
                    viewModel.clinicCode?.run(::cancelNotification)
                }
            }
        })
    }

    private fun scrollToPosition(position: Int) {
        binding.messageList.scrollToPosition(position)
    }

    private fun smoothScrollToPosition(position: Int) {
        binding.messageList.smoothScrollToPosition(position)
    }

    private fun cancelNotification(clinicCode: Int) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The clinic code serves directly as the notification id.
        notificationManager.cancel(clinicCode)
    }

    private fun showPushNotificationDialogIfNeeded() {
        if (isNotificationPermissionGranted()) return
        // The in-app confirm dialog comes first; the system permission request follows only if the
        // user agrees.
        ConfirmDialogFragment { granted ->
            onPushPermissionResult(granted)
        }.show(supportFragmentManager, "AcceptPushNotificationDialog")
    }

    private fun onPushPermissionResult(allow: Boolean) {
        if (allow) requestNotificationPermission()
    }

    /** メッセージリストの更新 */
    private fun updateMessageList(messages: List<*>) {
        RecyclerViewUtils.setItems(binding.messageList, messages)
    }

    /**
     * The !! turns a null manager into an exception on first use of reviewManager.
     */
    private fun createReviewManager() = ReviewManagerFactory.create(this)!!

    private fun requestReviewFlow(event: BaseViewModel.Signal) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            onReviewInfoReceived(task)
        }
    }

    private fun onReviewInfoReceived(task: Task<ReviewInfo>) {
        // If the review info request fails, the flow stops here and startPolling is not called.
        if (task.isSuccessful) {
            reviewManager.launchReviewFlow(this, task.result).addOnCompleteListener {
                onReviewFlowFinished(it)
            }
        }
    }

    private fun onReviewFlowFinished(task: Task<Void?>) {
        // Runs once the launch task completes, whether it succeeded or not, so polling resumes
        // either way.
        viewModel.startPolling()
    }

    private fun handleRefresh(event: BaseViewModel.Signal) {
        // A refresh event only triggers the inherited notification rationale; the event itself is
        // ignored.
        showNotificationRationale()
    }

    /** 画面タイトルのセット */
    private fun setTitleFromViewModel(title: String) {
        setTitle(title)
    }

    /** 戻るボタンの処理 */
    private fun navigateBack(view: View) {
        // Going through the dispatcher lets any registered back callbacks run before default back
        // handling.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun getMobileAppMessageId(type: OpenMobileAppTypeEnum, installed: Boolean) = when (type) {
        // For KAKARI the message depends on whether the app is installed; SUGI always gets its
        // single message.
        OpenMobileAppTypeEnum.KAKARI -> if (installed) R.string.open_mobile_app_skip_download_message
        else R.string.open_mobile_app_message_kakari
        OpenMobileAppTypeEnum.SUGI -> R.string.open_mobile_app_message_sugi
    }

    private fun getMobileAppPackage(type: OpenMobileAppTypeEnum) = when (type) {
        // Package names that checkMobileAppInstalled looks up, one per app type.
        OpenMobileAppTypeEnum.KAKARI -> "jp.sytatro.kakari"
        OpenMobileAppTypeEnum.SUGI -> "jp.sugi_drug.smao"
    }

    private fun checkMobileAppInstalled(event: MessageViewModel.CheckExistsPharmacyMobileAppEvent) {
        val exist = try {
            // API 33 and above use the PackageInfoFlags overload; older versions use the int flags
            // overload.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(getMobileAppPackage(event.appType), PackageManager.PackageInfoFlags.of(0L))
            } else {
                packageManager.getPackageInfo(getMobileAppPackage(event.appType), 0)
            }
            info != null
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that is not installed throws NameNotFoundException, which maps to false.
            false
        }
        // The result goes back to the view model together with the event's url and app type.
        viewModel.onPharmacyAppChecked(event.url, exist, event.appType)
    }

    private fun openUrlInBrowser(event: MessageViewModel.OpenPharmacyMobileAppEvent) {
        // If no activity can handle the uri, the exception is caught and nothing else happens.
        try {
            val appIntent = Intent(Intent.ACTION_VIEW, event.uri)
            startActivity(appIntent)
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: ActivityNotFoundException) {
        }
    }

    private fun onMobileAppDialogDismissed() {
        // 処理なし
    }

    private fun openMobileApp(event: MessageViewModel.OpenPharmacyMobileAppEvent) {
        // Without a dialog the uri is opened directly; with one, the user must confirm first.
        if (!event.showDialog) {
            val intent = Intent(Intent.ACTION_VIEW, event.uri)
            startActivity(intent)
            return
        }
        val message = getString(getMobileAppMessageId(event.appType, event.isInstalled))
        // Installed apps get an OK button; otherwise the button offers a download.
        val buttonLabel = if (event.isInstalled) {
            R.string.ok
        } else {
            R.string.download
        }
        AlertDialogHelper.show(
            manager = supportFragmentManager,
            title = "",
            message = message,
            positiveButton = getString(buttonLabel),
            onClickPositiveButton = { openUrlInBrowser(event) },
            negativeButton = getString(R.string.cancel),
            onClickNegativeButton = { onMobileAppDialogDismissed() },
        )
    }
}
