/*
 * Full-screen viewer for an image at a URL passed in the launch intent. Launcher.start packs the
 * file name, URL, viewer type and optional reacquire id into extras. onCreate reads the name and
 * URL back, sets the title, and loads the image into the photo view with Coil, holding the loading
 * flag on for the duration of the request. A download can start from the options menu item or from
 * a confirmed long press; both go through the storage permission request to
 * ViewerViewModel.dispatchLoad. The view model's downloadRequest event then triggers the actual
 * file download.
 */
package jp.sytatro.kakari_clinic.ui.viewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.databinding.ImageUrlViewBinding
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import util.downloadFile
import util.observeWithOwner

class ImageUrlViewActivity : BaseImageUrlViewActivity() {

    companion object Launcher {

        /**
         * onCreate reads the name and URL back with `!!`, so neither may be missing from the
         * intent.
         */
        fun start(activity: Activity, fileName: String, fileUrl: String, viewerType: ViewerTypeEnum, reacquireId: String? = null) {
            val intent = Intent(activity, ImageUrlViewActivity::class.java)
            intent.putExtra("KEY_FILE_NAME", fileName)
            intent.putExtra("KEY_FILE_URL", fileUrl)
            intent.putExtra("KEY_VIEWER_TYPE", viewerType)
            intent.putExtra("KEY_REACQUIRE_ID", reacquireId)
            activity.startActivity(intent)
        }

    }

    private val viewModel by viewModels<ViewerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ImageUrlViewBinding = DataBindingUtil.setContentView(this, R.layout.image_url_view)
        binding.lifecycleOwner = this
        // The view model is added as a lifecycle observer so that it receives this screen's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // Observing starts before the image load begins, so no download event is missed.
        observeResults()
        val fileName = intent.extras!!.getString("KEY_FILE_NAME")!!
        val fileUrl = intent.extras!!.getString("KEY_FILE_URL")!!
        title = fileName

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)

        binding.photoView.setOnLongClickListener(this::onPhotoLongClick)

        // Both Coil callbacks clear this flag again, whether the load fails or succeeds.
        loading.set(true)
        binding.photoView.apply {
            context.imageLoader.enqueue(ImageRequest.Builder(context).data(fileUrl).target(binding.photoView).listener(object : ImageRequest.Listener {

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    loading.set(false)
                    // If the load fails, the screen closes once the user presses OK in the dialog.
                    AlertDialogHelper.show(supportFragmentManager, "", getString(R.string.viewer_message_load_error), positiveText = getString(R.string.cmd_ok),
                            onPositive = this@ImageUrlViewActivity::finish)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    loading.set(false)
                }
            }).build())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only when canDownload is true, so otherwise the download item never
        // appears.
        if (viewModel.canDownload()) {
            menuInflater.inflate(R.menu.viewer_options_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.viewerMenuItemDownload) {
            startDownload()
            return true
        }
        return false
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        finish()
    }

    private fun onPhotoLongClick(@Suppress("UNUSED_PARAMETER") view: View): Boolean {
        // launch download confirm dialog
        AlertDialogHelper.show(supportFragmentManager, "", getString(R.string.viewer_message_confirm_download_image), positiveText = getString(R.string.cmd_ok),
                onPositive = this::onDownloadConfirmed, negativeText = getString(R.string.label_cancel), onNegative = this::onDialogCancelled)
        // Returning false tells Android that the long click was not consumed.
        return false
    }

    private fun onDownloadConfirmed() {
        startDownload()
    }

    private fun onDialogCancelled() {
    }


    private fun startDownload() {
        // The result arrives asynchronously as a boolean once the user answers the permission
        // request.
        requestStoragePermission { success -> onPermissionResult(success) }
    }

    private fun onPermissionResult(accessGranted: Boolean) {
        if (accessGranted) {
            // If permission is denied, nothing happens and no message is shown.
            viewModel.dispatchLoad()
        }
    }


    private fun observeResults() {
        with(viewModel) {
            downloadRequest.observeWithOwner(this@ImageUrlViewActivity) { request ->
                showError(request)
            }
        }
    }

    /**
     * Shows a short toast with the SDK image error text, then hands the event's URL and file name
     * to downloadFile.
     */
    private fun showError(request: ViewerViewModel.SelectDownloadEvent) {
        Toast.makeText(this, R.string.error_load_image_via_sdk, Toast.LENGTH_SHORT).show()
        downloadFile(this, request.fileUrl, request.fileName)
    }


}
