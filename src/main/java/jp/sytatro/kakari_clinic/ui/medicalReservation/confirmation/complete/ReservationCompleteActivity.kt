/*
 * Shows the reservation-complete screen and decides where the user goes when it is closed. The
 * start function packs five extras into the intent, but onCreate reads only the in-app review flag
 * back. Both the toolbar's navigation button and the system back button end in the view model's
 * onBackRequested rather than finishing the activity. When the view model emits a close event, the
 * screen either runs the Play in-app review flow and then opens the top screen, or opens the top
 * screen straight away.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.complete

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.reservation.complete.ReservationCompleteViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.databinding.ActivityReservationCompleteBinding
import jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class ReservationCompleteActivity : ReservationCompleteBaseActivity() {

    companion object {

        private const val KEY_IN_APP_REVIEW_AVAILABLE = "KEY_IN_APP_REVIEW_AVAILABLE"

        private const val KEY_CLINIC_ID = "KEY_CLINIC_ID"
        private const val KEY_CLINIC_NAME = "KEY_CLINIC_NAME"
        private const val KEY_RESERVATION_ID = "KEY_RESERVATION_ID"
        private const val KEY_MEDICAL_INTERVIEW_EXISTS = "KEY_MEDICAL_INTERVIEW_EXISTS"

        /**
         * The keys are private, so only this class can read the extras back. Of the five values,
         * only the review flag is read here; the other four stay in the intent.
         */
        fun start(activity: Context,
                  inAppReviewAvailable: Boolean,
                  clinicId: String,
                  clinicName: String,
                  reservationId: String,
                  medicalInterviewExists: Boolean) {
            val intent = Intent(
                activity, ReservationCompleteActivity::class.java
            )
            intent.putExtra(KEY_IN_APP_REVIEW_AVAILABLE, inAppReviewAvailable)
            intent.putExtra(KEY_CLINIC_ID, clinicId)
            intent.putExtra(KEY_CLINIC_NAME, clinicName)
            intent.putExtra(KEY_RESERVATION_ID, reservationId)
            intent.putExtra(KEY_MEDICAL_INTERVIEW_EXISTS, medicalInterviewExists)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ReservationCompleteViewModel>()

    /**
     * The review manager is lazy, so it is created only on the first requestReview call, once the
     * activity exists to serve as its context.
     */
    private val reviewManager by lazy { ReviewManagerFactory.create(this) }

    /**
     * This is false by default, so a launch without the extra skips the review and goes straight
     * to the top screen.
     */
    private var inAppReviewAvailable: Boolean = false

    private lateinit var binding: ActivityReservationCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inAppReviewAvailable = intent.getBooleanExtra(KEY_IN_APP_REVIEW_AVAILABLE, false)

        binding = DataBindingUtil.setContentView(this@ReservationCompleteActivity, R.layout.activity_reservation_complete)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.toolbar)

        // This routes through the dispatcher, so the toolbar button takes the same path as system
        // back: the callback below, then onBackRequested.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Back presses are handed to the view model instead of finishing directly
        onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackRequested()
        }

        setupEvent()
    }

    private fun setupEvent() {
        // Each medical interview event opens the web interview screen, passing the event's value
        // on as it is.
        viewModel.medicalInterviewEvents.observeWithOwner(this) {
            WebViewMedicalInterviewActivity.start(
                this,
                it
            )
        }

        viewModel.closeEvents.observeWithOwner(this) {
            // A true flag defers leaving until the review flow reports back. A false flag opens
            // the top screen at once.
            when {
                inAppReviewAvailable -> {
                    requestReview()
                }
                else -> {
                    TopActivity.start(this@ReservationCompleteActivity)
                }
            }
        }
    }

    // Shows the in-app review, then returns to the top screen whatever the outcome
    private fun requestReview() {
        // The review has two asynchronous steps. The first, requestReviewFlow, obtains the review
        // info. The second, launchReviewFlow, runs only when that first step succeeded.
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = reviewManager.launchReviewFlow(this, task.result)
                // This listener fires when the launched flow completes, whether or not a review
                // was actually left.
                flow.addOnCompleteListener {
                    TopActivity.start(this)
                }
            } else {
                // If fetching the review info fails, the code falls back to the top screen, so a
                // close request still leaves this screen.
                TopActivity.start(this@ReservationCompleteActivity)
            }
        }
    }
}
