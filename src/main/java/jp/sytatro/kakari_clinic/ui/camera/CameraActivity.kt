/*
 * Binds a CameraX preview to this activity's lifecycle and carries out the view model's events. A
 * capture request saves a shot to a new temp file and passes its Uri back to the view model. A
 * discard request deletes that file. A use request returns the Uri and finishes. The view model
 * decides when each event fires; this activity only does the camera, file and result work. Launch
 * it through createIntent or getLaunchIntent so the title and camera type extras are set.
 */
package jp.sytatro.kakari_clinic.ui.camera

import adapters.createTempFile
import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.databinding.CameraPreviewBinding
import app.firebase.FirebaseManager
import app.resources2.ResourceIdsA
import camera.CameraPreviewViewModel
import jp.sytatro.kakari_clinic.enums.CameraTypeEnum
import resources.StringIds
import java.io.File

/**
 * Takes one photo with the back camera and returns it to the caller: RESULT_OK with the photo's
 * file Uri under "RESULT" (read with ActivityResultUri). The caller asks for the camera
 * permission before starting this screen; the file lies in the app's temp directory.
 */
class CameraActivity : BaseActivity() {

    /**
     * The companion's name is what Java callers see (CameraActivity.FACTORY.createIntent); Kotlin
     * callers just write CameraActivity.createIntent.
     */
    companion object FACTORY {
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * @param title shown in the toolbar, usually the calling screen's title
         * @param insuranceCard true to show the insurance card guide over the preview
         */
        fun createIntent(context: Context, title: String, insuranceCard: Boolean): Intent =
            Intent(context, CameraActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
                // The camera type goes under CameraPreviewViewModel's own key. The enum travels as
                // a Serializable extra.
                putExtra(
                    CameraPreviewViewModel.KEY_CAMERA_TYPE,
                    if (insuranceCard) CameraTypeEnum.InsuranceCardUpload else CameraTypeEnum.Other
                )
            }

        /** A plain photo, without a guide. */
        fun getLaunchIntent(context: Context, title: String): Intent = createIntent(context, title, false)
    }

    /**
     * Scoped to the activity, so the view model and its state survive a rotation while the camera
     * controller is created again.
     */
    private val viewModel: CameraPreviewViewModel by viewModels()
    private lateinit var binding: CameraPreviewBinding
    private lateinit var cameraController: LifecycleCameraController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_camera)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Lets the view model react to this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        // orEmpty gives a blank title when the extra is missing. The title is set before
        // setSupportActionBar, which takes the activity title for the toolbar.
        title = intent.getStringExtra(KEY_TITLE).orEmpty()
        setSupportActionBar(binding.toolbar)
        // Going back leaves no result, so the caller gets RESULT_CANCELED and ActivityResultUri
        // returns null.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        cameraController = LifecycleCameraController(this)
        // Binding to the activity lifecycle lets CameraX open the camera while the activity is
        // started and release it when it stops. takePicture needs this binding.
        cameraController.bindToLifecycle(this)
        binding.previewView.controller = cameraController

        // Every capture request calls takePhoto, which writes a new file each time.
        viewModel.captureRequests.observeWithOwner(this) { takePhoto() }
        // Deletes a discarded photo by its file path. A Uri without a path is ignored, and a
        // failed delete is not reported.
        viewModel.discardRequests.observeWithOwner(this) { uri -> uri.path?.let { File(it).delete() } }
        viewModel.useRequests.observeWithOwner(this) { uri -> returnPhoto(uri) }
    }

    private fun takePhoto() {
        // A new file for every shot, so a discarded photo and the next one never share a file.
        val file = createTempFile(true)
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // The main executor runs the callbacks on the UI thread, where the view model and the
        // Toast can be used directly.
        cameraController.takePicture(options, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                viewModel.onCaptured(Uri.fromFile(file))
            }

            override fun onError(exception: ImageCaptureException) {
                // On failure the exception is reported, the empty or partial file is removed and a
                // toast is shown. No result is set, so the screen stays open for another try.
                FirebaseManager().recordException(exception)
                file.delete()
                Toast.makeText(this@CameraActivity, StringIds.MY_ERROR_HAS_OCCURRED, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun returnPhoto(uri: Uri) {
        // The Uri goes in as a Parcelable under RESULT, the key ActivityResultUri reads.
        setResult(Activity.RESULT_OK, Intent().putExtra("RESULT", uri))
        finish()
    }
}
