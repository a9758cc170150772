/*
 * Runs the screen that registers an insurance card image for a reservation. The caller supplies
 * the reservation id, the image URI string and how the image was obtained as extras, and
 * InsuranceCardViewModel reads them from its saved state. The activity observes four one-shot
 * events from the view model. A preview request is answered by calling loadPreview with this
 * activity as the context. A chooser request opens the camera or gallery, and their results go
 * back into loadPreview. Upload completion clears the temp directory, returns RESULT_OK and
 * finishes, while an error shows a dialog that closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register

import adapters.clearTempDir
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.AppBarProgressBinding
import app.dialogs.AlertDialogHelper
import app.resources2.R
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultUri
import jp.sytatro.kakari_clinic.ui.camera.CameraActivity

class InsuranceCardRegisterActivity : BaseInsuranceCardActivity() {

    companion object IntentFactory {
        /**
         * The extra keys are the view model's constants because its SavedStateHandle reads them.
         * The reservation id must be present, since the view model dereferences it with !!. The
         * URI travels as a string and is parsed back in the view model's onStart.
         */
        fun createIntent(activity: Context, reservationId: String, stringUri: String, imageGetType: ImageGetTypeEnum): Intent {
            val intent = Intent(activity, InsuranceCardRegisterActivity::class.java)
            intent.putExtra(InsuranceCardViewModel.KEY_RESERVATION_ID, reservationId)
            intent.putExtra(InsuranceCardViewModel.KEY_IMAGE_URI, stringUri)
            intent.putExtra(InsuranceCardViewModel.KEY_IMAGE_GET_TYPE, imageGetType)
            return intent
        }
    }

    private lateinit var binding: AppBarProgressBinding
    private val viewModel by viewModels<InsuranceCardViewModel>()

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultUri()) { onCameraResult(it) }
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { onGalleryResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_progress)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // This makes the view model's onStart run on every activity start, which is where the
        // first preview event is emitted.
        lifecycle.addObserver(viewModel)
        observe()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Both system back and toolbar navigation end up here, so every back exit clears the temp
        // directory.
        onBackPressedDispatcher.addCallback(this) { onBackPressed(this) }
    }

    private fun observe() {
        // The view model holds no Context, so the preview event comes back here to supply one.
        viewModel.previewEvent.observeWithOwner(this) { viewModel.loadPreview(this, it.uri, it.imageGetTypeEnum) }
        viewModel.uploadCompleted.observeWithOwner(this) { onUploadFinished(it) }
        viewModel.chooserRequested.observeWithOwner(this) { onChooserRequested(it) }
        viewModel.errorEvent.observeWithOwner(this) { onErrorShown(it) }
    }

    /**
     * Clearing the temp directory removes the JPEG files written by loadPreview before the screen
     * goes away.
     */
    private fun onUploadFinished(it: BaseViewModel.Signal) {
        this@InsuranceCardRegisterActivity.clearTempDir()
        Toast.makeText(this@InsuranceCardRegisterActivity, R.string.insurance_card_registered, Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK)
        finish()
    }

    private fun onChooserRequested(it: BaseViewModel.Signal) {
        // The type handed to the callback picks the camera or the gallery, and any other value is
        // ignored.
        showImagePicker { openImageGetApp(it) }
    }

    private fun openImageGetApp(imageGetTypeEnum: ImageGetTypeEnum) {
        when (imageGetTypeEnum) {
            ImageGetTypeEnum.CAMERA -> openCamera()
            ImageGetTypeEnum.GALLERY -> openGallery()
            else -> {}
        }
    }

    /**
     * The error comes from loadPreview when an image cannot be decoded or written. The dialog's
     * only button finishes the screen.
     */
    private fun onErrorShown(it: BaseViewModel.Signal) {
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            message = getString(R.string.image_load_error),
            positiveText = getString(R.string.close),
            onPositive = { closeScreen() }
        )
    }

    private fun closeScreen() {
        finish()
    }

    // region photo picker
    private fun openCamera() {
        // When permission is denied, nothing is launched and the current preview stays.
        requestCameraPermission { granted ->
            if (granted) cameraLauncher.launch(CameraActivity.createIntent(this, title.toString(), false))
        }
    }

    private fun onCameraResult(uri: Uri?) {
        // A null URI means no image came back, so the existing preview is kept.
        if (uri == null) return
        viewModel.loadPreview(this, uri, ImageGetTypeEnum.CAMERA)
    }

    private fun openGallery() {
        launchPhotoPicker(galleryLauncher)
    }

    private fun onGalleryResult(uri: Uri?) {
        if (uri == null) return
        viewModel.loadPreview(this, uri, ImageGetTypeEnum.GALLERY)
    }
    // endregion

    private fun onNavigationClick(view: View?) {
        // The click is routed through the dispatcher so the toolbar reuses the back callback
        // registered in onCreate.
        this@InsuranceCardRegisterActivity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * No result is set here, so the caller receives the default RESULT_CANCELED.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {
        this@InsuranceCardRegisterActivity.clearTempDir()
        finish()
    }

}
