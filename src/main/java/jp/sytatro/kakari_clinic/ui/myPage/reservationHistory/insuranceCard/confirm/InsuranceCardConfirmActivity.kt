/*
 * Shows a stored insurance card image and lets the user go back to the upload screen to retake the
 * photo. The view model drives the screen through two LiveData streams. Each URL from imageUrl is
 * loaded into the image view while a progress bar shows. Each reservation id from retakeEvent
 * opens the upload screen and closes this one. Callers start the screen through Launcher.start,
 * which puts the reservation id and card id into the intent as extras.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm

import adapters.observeWithOwner
import adapters.setGone
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import databinding.InsuranceCardConfirmBinding
import insurancecard.InsuranceCardConfirmViewModel
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadActivity
import resources.R

class InsuranceCardConfirmActivity : BaseConfirmActivity() {


    private lateinit var binding: InsuranceCardConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before observeViewModel runs, because the observer callbacks use
        // binding.progressBar and binding.imageView and would fail on an uninitialised lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_card_confirm)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // addObserver only accepts a LifecycleObserver, so the view model gets this activity's
        // lifecycle events, such as start and stop.
        lifecycle.addObserver(viewModel)

        observeViewModel()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(v: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /////////////////////////////////////////////////
    // ContractClient
    /////////////////////////////////////////////////
    private val viewModel: InsuranceCardConfirmViewModel by viewModels()

    /////////////////////////////////////////////////
    // observe, bind
    /////////////////////////////////////////////////

    private fun observeViewModel() {
        observeWithOwner(viewModel.imageUrl, this) { showInsuranceCard(it) }
        observeWithOwner(viewModel.retakeEvent, this) { navigateToUpload(it) }
    }

    private fun showInsuranceCard(url: String) {
        // Every new URL shows the progress bar again, even if an earlier image was already on
        // screen.
        setGone(binding.progressBar, false)
        // The progress bar is hidden once the image has loaded
        binding.imageView.load(url) {
            listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    setGone(binding.progressBar, true)
                }
            })
        }
    }

    /////////////////////////////////////////////////
    // 写真再取得
    /////////////////////////////////////////////////
    private fun navigateToUpload(reservationId: String) {
        InsuranceCardUploadActivity.Launcher.start(this, reservationId)
        // Finishing here keeps the confirm screen from staying on the back stack under the upload
        // screen.
        finish()
    }

    /////////////////////////////////////////////////
    // Launcher
    /////////////////////////////////////////////////
    companion object Launcher {
        fun start(activity: Context, reservationId: String, healthInsuranceCardId: String) {
            val intent = Intent(activity, InsuranceCardConfirmActivity::class.java)
            // The extra keys are plain string literals, so any code that reads them must use
            // exactly the same spelling.
            intent.putExtra("KEY_RESERVATION_ID", reservationId)
            intent.putExtra("KEY_HEALTH_INSURANCE_CARD_ID", healthInsuranceCardId)
            activity.startActivity(intent)
        }
    }

}
