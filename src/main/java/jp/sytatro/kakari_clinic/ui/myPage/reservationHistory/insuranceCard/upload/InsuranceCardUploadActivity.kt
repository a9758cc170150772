/*
 * Lets the user take or pick an insurance card photo and passes it to the register screen for a
 * reservation. The flow starts when the view model's navigationLiveData fires and the activity
 * shows a camera-or-gallery chooser. The camera path first asks for permission and then launches
 * CameraActivity. The gallery path opens the system photo picker. Either path returns a Uri to
 * viewModel.requestImage, which sends back a MoveToRegisterEvent, and this screen then starts
 * InsuranceCardRegisterActivity for a result. A RESULT_OK from the register screen finishes this
 * screen. All result launchers are property initialisers, because the AndroidX rules require
 * registerForActivityResult to be called before the activity reaches STARTED.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload

import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel
import app.databinding.InsuranceCardUploadBinding
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultUri
import jp.sytatro.kakari_clinic.ui.camera.CameraActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardRegisterActivity
import resources.R

class InsuranceCardUploadActivity : BaseActivity() {


    private lateinit var binding: InsuranceCardUploadBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_card_upload)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Passes this activity's lifecycle events to the view model, which must be a
        // LifecycleObserver for this call to compile.
        lifecycle.addObserver(viewModel)

        observeViewModel()

        binding.scrollView.let { setScrollView(it) }
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onNavigationClick(v: View?) {
        onBackPressedDispatcher.onBackPressed()
    }

    /////////////////////////////////////////////////
    // ContractClient
    /////////////////////////////////////////////////

    private val viewModel: InsuranceCardUploadViewModel by viewModels()


    /////////////////////////////////////////////////
    // ActivityResultLauncher
    /////////////////////////////////////////////////

    private val imagePickLauncher =
        registerForActivityResult(ActivityResultUri()) { onCameraImagePicked(it) }

    /**
     * PickVisualMedia gives back a null Uri when the user closes the picker without choosing.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { onGalleryImagePicked(it) }

    private fun onGalleryImagePicked(uri: Uri?) {
        // A cancelled pick is dropped without sending anything to the view model.
        uri ?: return
        viewModel.requestImage(uri, ImageGetTypeEnum.GALLERY)
    }

    /////////////////////////////////////////////////
    // ActivityResultContracts
    /////////////////////////////////////////////////

    private val registerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onRegisterResult(it) }

    private fun onRegisterResult(result: ActivityResult?) {
        result ?: return
        // Only RESULT_OK closes this screen. Any other code, such as a cancel, keeps the user here
        // to choose another image.
        when (result.resultCode) {
            Activity.RESULT_OK -> finish()
        }
    }

    /////////////////////////////////////////////////
    // action
    /////////////////////////////////////////////////

    private fun openCamera() {
        // The camera opens only from the permission callback, so no intent is launched before
        // permission is known.
        requestCameraPermission { granted -> onCameraPermissionResult(granted) }
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // A denied permission ends silently, and the user can pick the gallery on the next
        // attempt.
        if (!granted) return
        // The camera screen's result comes back through imagePickLauncher into
        // onCameraImagePicked.
        imagePickLauncher.launch(CameraActivity.FACTORY.createIntent(this, title.toString(), true))
    }

    private fun openGallery() = launchPhotoPicker(galleryLauncher)


    /////////////////////////////////////////////////
    // observe, bind
    /////////////////////////////////////////////////

    private fun observeViewModel() = viewModel.run {
        observeWithOwner(navigationLiveData, this@InsuranceCardUploadActivity) { onUploadEvent(it) }
        observeWithOwner(imageRequestLiveData, this@InsuranceCardUploadActivity) { onRegisterEvent(it) }
    }

    /**
     * The Signal carries no data, so every event just shows the image-source chooser.
     */
    private fun onUploadEvent(signal: BaseViewModel.Signal) {
        showImagePicker { onImagePicker(it) }
    }

    private fun onImagePicker(imageGetType: ImageGetTypeEnum) {
        // Enum values other than CAMERA and GALLERY do nothing.
        when (imageGetType) {
            ImageGetTypeEnum.CAMERA -> openCamera()
            ImageGetTypeEnum.GALLERY -> openGallery()
            else -> return
        }
    }

    /**
     * The Uri is passed as a string. The screen is launched for a result so that onRegisterResult
     * can close this screen once registration succeeds.
     */
    private fun onRegisterEvent(event: InsuranceCardUploadViewModel.MoveToRegisterEvent) {
        val intent = InsuranceCardRegisterActivity.IntentFactory.createIntent(
            this,
            event.reservationId,
            event.imageUri.toString(),
            event.imageGetType
        )
        registerLauncher.launch(intent)
    }

    private fun onCameraImagePicked(uri: Uri?) {
        // A null Uri from the camera screen means no image, so nothing is posted.
        uri ?: return
        viewModel.requestImage(uri, ImageGetTypeEnum.CAMERA)
    }

    /////////////////////////////////////////////////
    // Launcher
    /////////////////////////////////////////////////

    companion object Launcher {
        fun start(activity: Context, reservationId: String) {
            val intent = Intent(activity, InsuranceCardUploadActivity::class.java)
            intent.putExtra("KEY_RESERVATION_ID", reservationId)
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this
            // screen in the task, so returning from the confirm screen does not stack a second
            // upload screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
        }
    }
}
