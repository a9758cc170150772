/*
 * Shows one reservation's history detail by binding the reservation_detail layout to
 * ReservationDetailViewModel and reacting to the events the view model emits. Each observe
 * function subscribes to one or two of the view model's flows and turns each event into a screen
 * transition, a dialog, or the video chat launch. A video chat start goes through a confirmation
 * dialog, a permission request, a Wi-Fi check and then the result launcher. A true result from
 * video chat asks the view model to check whether an in-app review is available, which can lead to
 * the Play review flow. The view model is also registered as a lifecycle observer of this
 * activity.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail

import adapters.isWifiConnected
import adapters.observeWithOwner
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import databinding.ReservationDetailBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.PharmacyDialogFragment
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultBoolean
import jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm.InsuranceCardConfirmActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadActivity
import jp.sytatro.kakari_clinic.ui.videoChat.VideoChatActivity
import permission.PermissionRequirements
import rating.RatingDialogHelper
import resources.R
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Extends BaseReservationActivity, which supplies requestPermissionsWithConsumer used in the video
 * chat path.
 */
class ReservationHistoryDetailActivity :
    BaseReservationActivity() {
    companion object {
        /**
         * Passes the reservation id and the payment-detail flag as intent extras; callers that
         * omit the flag send false.
         */
        fun start(
            activity: Activity,
            id: String,
            fromPaymentDetail: Boolean = false
        ) {
            val intent = Intent(activity, ReservationHistoryDetailActivity::class.java)
            intent.putExtra("KEY_HISTORY_id", id)
            intent.putExtra("KEY_FROM_PAYMENT_DETAIL", fromPaymentDetail)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate, so any use before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReservationDetailBinding
    private val viewModel: ReservationDetailViewModel by viewModels()

    /**
     * Lazy, so the ReviewManager is built from this activity only on the first in-app review
     * event, after onCreate has run.
     */
    private val reviewManager by lazy {
        createReviewManager()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. A null or false result from video chat is ignored.
     */
    private val launcher =
        registerForActivityResult(ActivityResultBoolean()
        ) { returnStatus: Boolean? ->
            if (returnStatus != null && returnStatus) {
                viewModel.checkInAppReviewAvailable()
            }
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ReservationDetailBinding>(
            this@ReservationHistoryDetailActivity,
            R.layout.reservation_detail
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this@ReservationHistoryDetailActivity

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        // Subscribes every flow in onCreate so that events are handled for the whole lifetime of
        // the screen.
        observeViewModel()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }
    }

    private fun observeViewModel() {
        observeCancelConfirm()
        observePromotionAlarm()
        observeVideoChat()
        observePaymentDetail()
        observeReservationDetail()
        observePharmacy()
        observeInAppReview()
        observeMedicalInterview()
    }

    /**
     * Uses the back dispatcher rather than finish() so that any registered back callbacks still
     * run.
     */
    private fun onBackClicked() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeCancelConfirm() {
        viewModel.cancelConfirmFlow.observeWithOwner(this) {
            // The cancel button cancels the reservation and loads the promotion alarm count, which
            // leads to observePromotionAlarm finishing this screen. The neutral button only dismisses the
            // dialog, so the screen stays open.
            AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(getString(R.string.reservation_view_rating_success))
                .setPositiveButton(getString(R.string.common_view_close)) { dialog, which ->
                    viewModel.cancelReservation()
                }
                .setNeutralButton(getString(R.string.reservation_view_rating_neutral)) { dialog, which ->
                }
                .show()
        }
    }

    private fun observePharmacy() {
        viewModel.pharmacyFlow.observeWithOwner(this) { prescriptionPharmacy ->
            PharmacyDialogFragment.newInstance(prescriptionPharmacy.name, prescriptionPharmacy.tel, prescriptionPharmacy.address).show(
                supportFragmentManager,
                "PrescriptionPharmacyDialog")
        }
    }

    /**
     * Always finishes the screen. A non-null count first shows the rating dialog, while a null
     * count, for example, skips the dialog and closes at once.
     */
    private fun observePromotionAlarm() {
        viewModel.promotionAlarmFlow.observeWithOwner(this) { promotionAlarmCount ->
            promotionAlarmCount?.let {
                RatingDialogHelper(this).show(it)
            }
            finish()
        }
    }

    /**
     * Each event starts a new Play review request. If the request fails, nothing is shown and the
     * review status is not refreshed.
     */
    private fun observeInAppReview() {
        viewModel.inAppReviewFlow.observeWithOwner(this) {
            // In-App review 起動
            val manager = reviewManager
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    // Runs when the review flow completes, whatever the user did, so the view
                    // model is refreshed once per shown flow.
                    flow.addOnCompleteListener {
                        viewModel.refreshInAppReviewStatus()
                    }
                }
            }
        }
    }

    /**
     * Handles two separate events: one with only a reservation id, which opens the upload screen,
     * and one that also carries a health insurance card id, which opens the confirm screen.
     */
    private fun observeReservationDetail() {
        viewModel.reservationDetailFlow.observeWithOwner(this) { reservationId ->
            // 保険証アップロード画面に遷移する
            InsuranceCardUploadActivity.start(this, reservationId)
        }
        viewModel.insuranceCardFlow.observeWithOwner(this) { event ->
            // 保険証確認画面に遷移する
            InsuranceCardConfirmActivity.start(this, event.reservationId, event.healthInsuranceCardId)
        }
    }

    /**
     * The start event only shows a confirmation dialog. Nothing is launched until OK forwards the
     * event to onVideoChatRequested, while Cancel does nothing.
     */
    private fun observeVideoChat() {
        viewModel.startVideoChatFlow.observeWithOwner(this) { event ->
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.videochat_send_staff),
                getString(R.string.videochat_view_start_message),
                positiveText = getString(R.string.common_view_ok),
                onPositive = {
                    viewModel.onVideoChatRequested(event)
                },
                negativeText = getString(R.string.common_view_cancel),
                onNegative = {},
                tag = "DialogTagStartVideoChat"
            )
        }
        // The permission list comes from PermissionRequirements. Video chat proceeds only when all
        // of them are granted, and otherwise the rationale dialog names the missing ones.
        viewModel.videoChatRequestFlow.observeWithOwner(this) { event ->
            val permissions = PermissionRequirements.requiredPermissions()
            requestPermissionsWithConsumer(permissions) { allGranted ->
                if (allGranted) {
                    launchVideoChatWithEvent(event)
                } else {
                    showPermissionRationale(permissions, event)
                }
            }
        }
    }

    /**
     * Off Wi-Fi, the user is warned but may still continue with OK, which launches the same event.
     * Cancel drops it.
     */
    private fun launchVideoChatWithEvent(event: ReservationDetailViewModel.StartVideoChatEvent) {
        if (isWifiConnected(this)) {
            launchVideoChat(event)
        } else {
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.videochat_send_staff),
                getString(R.string.videochat_view_wifi_err_message),
                positiveText = getString(R.string.common_view_ok),
                onPositive = {
                    launchVideoChat(event)
                },
                negativeText = getString(R.string.common_view_cancel),
                onNegative = {},
                tag = "DialogTagWifiOff"
            )
        }
    }

    /**
     * VideoChatActivity.start only builds the intent here. Launching it through the launcher is
     * what delivers its Boolean result back to this screen.
     */
    private fun launchVideoChat(event: ReservationDetailViewModel.StartVideoChatEvent) {
        val intent = VideoChatActivity.start(
            this,
            event.videoChatId,
            event.clinicName,
            event.sessionId,
            event.token,
            event.isInAppReviewAvailable,
            event.inAppReviewRequestableMinDuration
        )
        launcher.launch(intent)
    }

    /**
     * Rechecks each permission at dialog time. If CAMERA and RECORD_AUDIO are still denied, for
     * example, the message lists the camera label and the audio label joined by the special
     * separator string. Permit repeats the onVideoChatRequested call that the start dialog makes.
     */
    private fun showPermissionRationale(permissions: Array<String>, event: ReservationDetailViewModel.StartVideoChatEvent) {
        val missingNames = permissions
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
            .map { permissionLabel(it) }
        val names = missingNames.joinToString(getString(R.string.videochat_view_permission_name_special_separator)) { it }
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            getString(R.string.videochat_view_permission_msg, names),
            positiveText = getString(R.string.common_view_permit),
            onPositive = {
                viewModel.onVideoChatRequested(event)
            },
            negativeText = getString(R.string.common_view_cancel),
            onNegative = {},
            tag = "DialogTagRequestPermission"
        )
    }

    /**
     * Maps camera, audio and internet to their own labels. Every other permission string gets the
     * storage label.
     */
    private fun permissionLabel(permission: String): CharSequence {
        return when (permission) {
            Manifest.permission.CAMERA ->
                getString(R.string.videochat_view_permission_name_camera)
            Manifest.permission.RECORD_AUDIO ->
                getString(R.string.videochat_view_permission_name_audio)
            Manifest.permission.INTERNET ->
                getString(R.string.videochat_view_permission_name_network)
            else ->
                getString(R.string.videochat_view_permission_name_storage)
        }
    }

    /**
     * Opens payment detail with the third argument set to true. A separate back event closes this
     * screen through the back dispatcher.
     */
    private fun observePaymentDetail() {
        viewModel.paymentDetailFlow.observeWithOwner(this) { paymentId ->
            PaymentHistoryDetailActivity.start(this, paymentId, true)
        }
        viewModel.paymentBackFlow.observeWithOwner(this) {
            // 自身の画面を閉じる
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeMedicalInterview() {
        viewModel.webViewFlow.observeWithOwner(this) { medicalInterview ->
            WebViewMedicalInterviewActivity.start(this, medicalInterview)
        }
    }

    /**
     * Only called through the lazy reviewManager property.
     */
    private fun createReviewManager(): ReviewManager {
        return ReviewManagerFactory.create(this)
    }

}
