/*
 * Shows a screen where the user picks camera or gallery, then hands that choice back to the caller
 * as an ImageSelectTypeEnum result and closes. onCreate binds the layout to the ClickHandlers
 * ViewModel, wires the toolbar and back handling, and starts observing the ViewModel's camera and
 * gallery request streams. A camera request first asks for the CAMERA permission and returns
 * CAMERA only if it is granted. A gallery request returns GALLERY at once. Every back press,
 * including the toolbar's navigation icon, goes through one callback that may ask the user to
 * confirm discarding before closing.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.imageSelect

import adapters.observeWithOwner
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.ToolbarBinding2
import app.dialogs.AlertDialogHelper
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import app.viewmodels.ClickHandlers
import jp.sytatro.kakari_clinic.enums.ImageSelectTypeEnum

class MireToImageSelectActivity : ImageSelectActivityBase() {
    /**
     * Obtained through the viewModels delegate, so it outlives configuration changes. onCreate
     * binds it to the layout and registers it as a lifecycle observer.
     */
    private val viewModel by viewModels<ClickHandlers>()
    /**
     * Assigned in onCreate before any listener or observer can touch it.
     */
    private lateinit var binding: ToolbarBinding2

    private fun onNavigationClick(
        activity: MireToImageSelectActivity,
        view: View
    ) {
        // This goes through the dispatcher instead of calling finish so the callback registered in
        // onCreate runs and can ask for discard confirmation.
        activity.onBackPressedDispatcher.onBackPressed();
    }

    private fun onBackPressedCallback(
        activity: MireToImageSelectActivity,
        addCallback: OnBackPressedCallback
    ) {
        // If this is true, OK closes the screen and Cancel leaves it open. Either way it closes
        // without setResult, so the caller sees a non-OK result and ignores it.
        if (activity.viewModel.hasUnsavedChanges()) {
            AlertDialogHelper.show(
                activity.supportFragmentManager,
                activity.getString(ResourceIdsD.discard_confirm_title),
                activity.getString(ResourceIdsD.discard_confirm_message),
                positiveButtonText = activity.getString(ResourceIdsD.dialog_ok),
                onPositiveClick = { finishActivity(activity) },
                negativeButtonText = activity.getString(ResourceIdsD.dialog_cancel)
            )
        } else {
            activity.finish()
        }
    }

    /** アクティビティを終了する */
    private fun finishActivity(activity: MireToImageSelectActivity) {
        activity.finish()
    }

    /** 画像選択結果を返却してアクティビティを終了する */
    private fun setResultAndFinish(imageSelectType: ImageSelectTypeEnum) {
        // The key must match the one MireToPatientSelectActivity reads. The enum is
        // stored as a Serializable.
        val resultIntent = Intent().apply {
            putExtra(
                "RESULT_IMAGE_SELECT_TYPE", imageSelectType
            )
        }
        // RESULT_OK is required, because MireToPatientSelectActivity.onImageSelectResult drops any
        // other result code.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    // ----------------------------------------------------
    // ViewModel Observers
    // ----------------------------------------------------
    /** ViewModelの各 LiveData を監視し、イベントを処理する */
    private fun observeViewModel() {
        // observeWithOwner is given this activity as owner, so both observers follow its
        // lifecycle.
        observeWithOwner(viewModel.cameraRequests, owner = this)
        { requestCameraPermission(this, it) }

        observeWithOwner(viewModel.galleryRequests, owner = this)
        { onGalleryRequested(this, it) }
    }

    /** カメラ撮影指示 → カメラ権限リクエスト  */
    private fun requestCameraPermission(
        activity: MireToImageSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        // The consumer gets one Boolean for the whole permission array, and here that covers only
        // CAMERA.
        activity.requestPermissionsWithConsumer(
            arrayOf(Manifest.permission.CAMERA)
        ) { granted: Boolean ->
            onCameraPermissionResult(
                activity,
                granted
            )
        }
    }

    /** カメラ権限リクエストの結果処理 */
    private fun onCameraPermissionResult(
        activity: MireToImageSelectActivity,
        granted: Boolean
    ) {
        // 権限が許可されれば、カメラで写真選択の結果で返却してアクティビティ終了
        if (!granted) {
            // On denial, no result is set and the screen stays open, so the user can choose again.
            return
        }
        activity.setResultAndFinish(ImageSelectTypeEnum.CAMERA)
    }

    /** アルバム選択指示 → アルバムで写真選択の結果で返却してアクティビティ終了  */
    private fun onGalleryRequested(
        activity: MireToImageSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        activity.setResultAndFinish(ImageSelectTypeEnum.GALLERY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // UI初期設定
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_prescription_send_image_select)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // This only compiles if ClickHandlers is a lifecycle observer. It then gets this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.mToolbar)
        binding.mToolbar.setNavigationOnClickListener { view ->
            onNavigationClick(
                this,
                view
            )
        }
        // The callback is tied to this activity as lifecycle owner and is enabled from the start.
        // It therefore takes every back press while the activity is started, and the activity only
        // closes through onBackPressedCallback.
        this.onBackPressedDispatcher.addCallback(
            this
        ) { onBackPressedCallback(this@MireToImageSelectActivity, this) }

        observeViewModel()
    }


    companion object IntentFactory {

        fun createIntent(
            activity: Activity,
            isFirstPrescription: Boolean
        ): Intent {
            // The first-prescription flag is stored under "KEY_IS_FIRST_PRESCRIPTION". Nothing in
            // this class reads it back.
            return Intent(activity, MireToImageSelectActivity::class.java).also { intent ->
                intent.putExtra("KEY_IS_FIRST_PRESCRIPTION", isFirstPrescription)
            }
        }
    }
}
