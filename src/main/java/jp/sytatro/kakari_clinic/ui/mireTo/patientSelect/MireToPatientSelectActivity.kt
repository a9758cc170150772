/*
 * Patient-selection screen that gets an image, has the ViewModel save it with its orientation,
 * lets the user choose a patient, and returns the patient and image URI to its caller. Four
 * activity-result launchers are registered as properties: the image-select screen, the camera, the
 * photo picker and add-user. Their results come back through callbacks that feed the ViewModel.
 * The ViewModel's LiveData streams decide which launcher runs, which dialog opens, and when the
 * screen finishes. Every image URI, whether from the camera, the picker or previewUri, goes
 * through handleSelectedUri. There it is measured with isLandscape and then passed to
 * saveRotatedImage.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.patientSelect

import adapters.observeWithOwner
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import app.base.ui.BaseViewModel
import app.databinding.PatientSelectBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.SingleChoiceDialogFragment
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import java.io.BufferedInputStream
import jp.sytatro.kakari_clinic.enums.ImageSelectTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultPatient
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultUri
import jp.sytatro.kakari_clinic.ui.camera.CameraActivity
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity
import jp.sytatro.kakari_clinic.ui.mireTo.imageSelect.MireToImageSelectActivity

/** 患者選択画面 */
class MireToPatientSelectActivity : PatientSelectActivityBase() {
    /**
     * Obtained through the viewModels delegate. It is bound to the layout and added as a lifecycle
     * observer in onCreate.
     */
    private val viewModel by viewModels<PatientSelectViewModel>()
    private lateinit var binding: PatientSelectBinding

    /** 画像選択画面を起動する */
    private val imageSelectLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result -> onImageSelectResult(this, result) }

    /**
     * The launchers are property initializers, so they are registered while the activity is
     * constructed. The Activity Result API requires registration before the activity reaches
     * STARTED. A null URI from this contract is ignored.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultUri()
    ) { uri -> onCameraUriResult(this, uri) }

    /**
     * The photo picker delivers null when the user leaves without choosing, and onGalleryResult
     * drops that case.
     */
    private val pickMediaLauncher = registerForActivityResult(
        PickVisualMedia()
    ) { uri -> onGalleryResult(this, uri) }

    /**
     * A non-null Patient returned by add-user goes straight to viewModel.selectPatient, and null
     * is ignored.
     */
    private val addUserLauncher =
        registerForActivityResult(ActivityResultPatient()) { result ->
            onPatientResult(
                this,
                result
            )
        }

    /** 画像の幅と高さから画像の向きを判断 */
    private fun isLandscape(uri: Uri): Boolean {
        //画像のExif情報から回転角を取得
        val inputStream = BufferedInputStream(
            this.contentResolver.openInputStream(uri)
        )
        // rotationDegrees turns the Exif orientation tag into degrees, such as 0, 90, 180 or 270.
        val exif = ExifInterface(inputStream)
        val rotation = exif.rotationDegrees
        inputStream.close()

        // The first stream has already been read by ExifInterface, so the size needs a fresh
        // stream.
        val inputStreamForSize = BufferedInputStream(
            this.contentResolver.openInputStream(uri)
        )
        // With inJustDecodeBounds, decodeStream fills only outWidth and outHeight and builds no
        // bitmap.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeStream(inputStreamForSize, null, options)
        inputStreamForSize.close()

        // The stored size is compared after allowing for rotation. A 4000×3000 image tagged 90
        // shows as 3000 wide and 4000 tall, so the check is 3000 > 4000 and the result is false. A
        // square image always gives false.
        return if (rotation == 90 || rotation == 270) {
            // 90°, 270° の場合 → 縦に出てくる画像を「横向き」と判定
            options.outHeight > options.outWidth
        } else {
            options.outWidth > options.outHeight
        }
    }

    private fun onNavigationClick(
        activity: MireToPatientSelectActivity,
        view: View
    ) {
        // Going through the dispatcher lets any registered back callback run before the default
        // finish.
        activity.onBackPressedDispatcher.onBackPressed();
    }

    // ----------------------------------------------------
    // Photo Picker Callbacks
    // ----------------------------------------------------
    /** プレビュー表示するURIを選択 */
    private fun onGalleryResult(
        activity: MireToPatientSelectActivity,
        uri: Uri?
    ) {
        uri?.also { activity.handleSelectedUri(uri) }
    }

    /** 選択URIの処理 */
    private fun handleSelectedUri(uri: Uri) {
        // Orientation is measured here, on the calling thread, before the URI and the flag go to
        // the ViewModel.
        val isLandscape = isLandscape(uri)
        viewModel.saveRotatedImage(this, uri, isLandscape)
    }

    // ----------------------------------------------------
    // ViewModel Observers
    // ----------------------------------------------------
    /** ViewModelの各 LiveData を監視し、イベントを処理する */
    private fun observeViewModel() {
        // A URI emitted by previewUri takes the same handleSelectedUri path as the camera and
        // picker results.
        observeWithOwner(owner = this, liveData = viewModel.previewUri)
        { uri ->
            onUriSelected(
                this,
                uri
            )
        }

        // The user's choice leaves the dialog as an index and returns to the ViewModel through
        // event.result.
        observeWithOwner(owner = this, liveData = viewModel.showDialog)
        { event: PatientSelectViewModel.ShowSelectPatientDialogEvent ->
            showSelectRadioDialog(
                this,
                event
            )
        }

        observeWithOwner(owner = this, liveData = viewModel.newPatientSelected)
        { signal -> launchAddUser(this, signal) }

        // The emitted Boolean becomes the isFirstPrescription extra of the image-select intent.
        observeWithOwner(owner = this, liveData = viewModel.selfPatientFlag)
        { flag -> launchImageSelect(this, flag) }

        // The camera and picker launches are triggered by these two streams. onImageSelectResult
        // calls notifyRetake or notifyCancel on the ViewModel.
        observeWithOwner(owner = this, liveData = viewModel.retakeEvents)
        { signal -> launchCamera(this, signal) }

        observeWithOwner(owner = this, liveData = viewModel.cancelEvents)
        { signal -> launchGallery(this, signal) }

        // This is the only path that finishes with RESULT_OK and data.
        observeWithOwner(
            owner = this,
            liveData = viewModel.patientSelectedEvents
        )
        { event: PatientSelectViewModel.FinishResultEvent ->
            returnSelectedPatient(
                this,
                event
            )
        }

        // After an image error, the dialog's OK finishes the screen without setting a result.
        observeWithOwner(owner = this, liveData = viewModel.imageErrorEvents)
        { signal -> showErrorDialog(this, signal) }
    }

    /** ラジオ選択ダイアログを表示 */
    private fun showSelectRadioDialog(
        activity: MireToPatientSelectActivity,
        event: PatientSelectViewModel.ShowSelectPatientDialogEvent
    ) {
        val dialog = SingleChoiceDialogFragment(
            event.selected, activity.getString(ResourceIdsD.select_patient_title), event.other
        ) { index: Int -> selectRadioItem(event, index) }
        // The tag names the fragment inside supportFragmentManager.
        dialog.show(activity.supportFragmentManager, "SelectRadioButtonDialog")
    }

    /** ラジオ選択結果をViewModelに返す */
    private fun selectRadioItem(
        event: PatientSelectViewModel.ShowSelectPatientDialogEvent,
        index: Int
    ) {
        event.result.accept(index)
    }

    /** 新規患者登録画面を起動 */
    private fun launchAddUser(
        activity: MireToPatientSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        activity.addUserLauncher.launch(AddUserActivity.createIntent(this))
    }

    /** 画像選択画面を起動する */
    private fun launchImageSelect(
        activity: MireToPatientSelectActivity,
        flag: Boolean
    ) {
        activity.imageSelectLauncher.launch(
            MireToImageSelectActivity
                .createIntent(activity, flag)
        )
    }

    /** カメラ画面を起動する */
    private fun launchCamera(
        activity: MireToPatientSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        // The intent carries this activity's current title as a string. A URI returned by the
        // camera goes to onCameraUriResult.
        activity.cameraLauncher.launch(
            CameraActivity.FACTORY.createIntent(
                this,
                getTitle().toString(),
                false
            )
        )
    }

    /** ギャラリーを起動する */
    private fun launchGallery(
        activity: MireToPatientSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        // ImageOnly limits the picker to images.
        activity.pickMediaLauncher.launch(
            PickVisualMediaRequest(PickVisualMedia.ImageOnly)
        )
    }

    /** 選択結果を Intent に詰めてセット、finish */
    private fun returnSelectedPatient(
        activity: MireToPatientSelectActivity,
        event: PatientSelectViewModel.FinishResultEvent
    ) {
        val resultIntent = Intent().apply {
            // This putExtra overload compiles only if Patient is Serializable or Parcelable.
            putExtra("KEY_RESULT_PATIENT", event.patient)
            // The URI is sent as a string, so the receiver has to parse it back.
            putExtra("KEY_RESULT_URI", event.uri.toString())
        }
        activity.setResult(RESULT_OK, resultIntent)
        activity.finish()
    }

    /** エラーダイアログを表示する */
    private fun showErrorDialog(
        activity: MireToPatientSelectActivity,
        signal: BaseViewModel.Signal
    ) {
        AlertDialogHelper.show(
            activity.supportFragmentManager,
            "",
            activity.getString(ResourceIdsD.image_error_message),
            positiveButtonText = activity.getString(ResourceIdsD.dialog_ok),
            onPositiveClick = { finishActivity(activity) }
        )
    }

    /** アクティビティを終了する */
    private fun finishActivity(activity: MireToPatientSelectActivity) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // UI初期設定
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_prescription_send_patient_select)
        binding.setPatientSelect(viewModel)
        binding.lifecycleOwner = this
        // The ViewModel receives this activity's lifecycle events, as in
        // MireToImageSelectActivity.
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view ->
            onNavigationClick(
                this,
                view
            )
        }

        observeViewModel()
    }

    companion object IntentFactory {

        fun createIntent(
            activity: Activity,
            imageCount: Int,
            stringUri: String
        ): Intent {
            return Intent(
                activity,
                MireToPatientSelectActivity::class.java
            ).also { intent ->
                intent.putExtra("KEY_IMAGE_COUNT", imageCount)
                // The image count is stored as an Int and the image URI as a string.
                intent.putExtra("KEY_IMAGE_URI", stringUri)
            }
        }
    }

    private fun onUriSelected(
        activity: MireToPatientSelectActivity,
        uri: Uri
    ) {
        activity.handleSelectedUri(uri)
    }

    private fun onCameraUriResult(
        activity: MireToPatientSelectActivity,
        uri: Uri?
    ) {
        uri?.also { activity.handleSelectedUri(uri) }
    }

    private fun onPatientResult(
        activity: MireToPatientSelectActivity,
        patient: Patient?
    ) {
        patient?.also { activity.viewModel.selectPatient(patient) }
    }

    private fun onImageSelectResult(
        activity: MireToPatientSelectActivity,
        result: ActivityResult?
    ) {
        // A cancelled or closed image-select screen ends here and changes nothing. This includes a
        // discard confirmed there and a back press with nothing unsaved.
        if (result == null || result.resultCode != RESULT_OK) return

        val intent = result.data
        // An OK result without extras is ignored as well.
        val extras = intent?.extras ?: return

        // On API 33 and above the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so a missing or wrong-typed value becomes null.
        val imageSelectType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(
                    "RESULT_IMAGE_SELECT_TYPE",
                    ImageSelectTypeEnum::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                extras.getSerializable(
                    "RESULT_IMAGE_SELECT_TYPE"
                ) as? ImageSelectTypeEnum
            }

        // CAMERA asks the ViewModel to retake and GALLERY to cancel. A null type matches else and
        // does nothing.
        when (imageSelectType) {
            ImageSelectTypeEnum.CAMERA -> activity.viewModel.notifyRetake()
            ImageSelectTypeEnum.GALLERY -> activity.viewModel.notifyCancel()
            else -> {}
        }
    }
}
