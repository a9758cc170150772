/*
 * Shows the prescription images picked so far and guides each new image through choosing a source,
 * capturing or picking it, and choosing the patient it belongs to. Four result launchers are
 * registered as fields at construction, as the Activity Result API requires before the activity
 * starts. The image-select result asks the ViewModel for the camera or the gallery. A returned URI
 * goes to requestSelectPatient, and the patient-select result is handed to addPatientImage.
 * onCreate wires ViewModel state streams to rendering, screen launches, dialogs and finishing, and
 * guards back navigation while images are selected.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.imageList

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.databinding.PrescriptionImageListBinding
import app.dialogs.AlertDialogHelper
import app.prescription.SelectedAcceptDate
import app.prescription.SelectedPharmacy
import resources.R
import jp.sytatro.kakari_clinic.enums.ImageSelectTypeEnum
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultUri
import jp.sytatro.kakari_clinic.ui.camera.CameraActivity
import jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailActivity
import jp.sytatro.kakari_clinic.ui.mireTo.imageSelect.MireToImageSelectActivity
import jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.MireToPatientSelectActivity
import jp.sytatro.kakari_clinic.ui.viewer.ImageUrlViewActivity
import views.CategoryViewBuilder

/**
 * Drives screen launches and dialogs from ViewModel streams; the ViewModel reports each result
 * back to it.
 */
class MireToImageListActivity : MireToImageListBaseActivity() {

    companion object {
        /**
         * アクティビティ起動
         * @param activity 起動元
         * @param selectedPharmacy 処方箋送信先薬局
         * @param selectedAcceptDate 希望の受け取り日
         */
        fun start(
            activity: Context,
            selectedPharmacy: SelectedPharmacy,
            selectedAcceptDate: SelectedAcceptDate
        ) {
            // putExtra only accepts these values if SelectedPharmacy and SelectedAcceptDate are
            // Serializable or Parcelable; the string keys are the contract with whatever reads
            // them.
            val intent = Intent(activity, MireToImageListActivity::class.java)
            intent.putExtra("KEY_SELECTED_PHARMACY", selectedPharmacy)
            intent.putExtra("KEY_SELECTED_ACCEPT_DATE", selectedAcceptDate)
            activity.startActivity(intent)
        }

    }

    /** バインディング */
    private lateinit var binding: PrescriptionImageListBinding

    /** 画像選択画面 結果ランチャー */
    private val imageSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result != null && result.resultCode == RESULT_OK) {
                // Resolves to null when the result has no intent, no extras, or no
                // ImageSelectTypeEnum under the key; null reaches the empty else branch, so
                // nothing happens.
                val type = result.data?.extras?.let { extras ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and later use the typed getSerializable; older versions fall back
                        // to the deprecated untyped call with a safe cast.
                        extras.getSerializable("RESULT_IMAGE_SELECT_TYPE", ImageSelectTypeEnum::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getSerializable("RESULT_IMAGE_SELECT_TYPE") as? ImageSelectTypeEnum
                    }
                }
                when (type) {
                    // カメラ
                    ImageSelectTypeEnum.CAMERA -> {
                        viewModel.launchCamera()
                    }

                    // ギャラリー
                    ImageSelectTypeEnum.GALLERY -> {
                        viewModel.requestPickImage()
                    }

                    else -> {}
                }
            } else {
                // Any non-OK result from the image-select screen, such as the user backing out of
                // it, is reported to the ViewModel as a back navigation.
                viewModel.navigateBack()
            }
        }

    /** 画像一覧 ViewModel */
    private val viewModel: MireToImageListViewModel by viewModels()

    /** カメラ起動 結果ランチャー */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultUri()) { uri: Uri? ->
            uri?.let {
                // A null URI from the camera screen is dropped, so nothing further is requested.
                viewModel.requestSelectPatient(it)
            }
        }

    /** ギャラリー選択 結果ランチャー */
    private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri ->
            if (uri == null) return@registerForActivityResult
            // Same flow as the camera: a picked image URI goes on to patient selection, and a
            // cancelled picker returns null and is ignored.
            viewModel.requestSelectPatient(uri)
        }


    /** 患者選択画面 結果ランチャー */
    private val patientSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result != null && result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // The !! below makes a missing patient or URI extra throw NullPointerException
                    // instead of skipping the result. The version split mirrors the image-select
                    // launcher.
                    val patient: Patient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("KEY_RESULT_PATIENT", Patient::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra("KEY_RESULT_PATIENT") as? Patient
                    }!!
                    val uriString = data.getStringExtra("KEY_RESULT_URI")!!
                    // The image is passed on as the URI string returned by the patient screen, not
                    // the Uri object the camera or gallery produced.
                    viewModel.addPatientImage(patient, uriString)
                }
            }
        }

    /** 画面作成時に呼び出されます */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // バインディングの生成
        binding = DataBindingUtil.setContentView(this, R.layout.prescription_image_list)

        // ViewModelの設定
        binding.imageListViewModel = viewModel

        // ライフサイクルオーナーの設定
        binding.lifecycleOwner = this

        // ライフサイクルの登録
        lifecycle.addObserver(viewModel)
        // captureEnabled is set only on a fresh start with no images. A recreated activity
        // (savedInstanceState non-null) keeps whatever the surviving ViewModel holds.
        if (savedInstanceState == null && viewModel.selectedImages.isEmpty()) {
            viewModel.captureEnabled = true
        }

        // Toolbarの設定
        setSupportActionBar(binding.toolbar)
        // Routing the toolbar arrow through the dispatcher makes it hit the same discard check as
        // the system back gesture.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this) {

            // With images selected, OK finishes and discards them; Cancel closes the dialog and
            // keeps the screen. With none, the screen closes at once.
            if (viewModel.hasSelectedImages()) {
                val supportFragmentManager: FragmentManager = supportFragmentManager
                AlertDialogHelper.show(
                    supportFragmentManager,
                    getString(R.string.prescription_send_discard_title),
                    getString(R.string.prescription_send_discard_message),
                    positiveButtonText = getString(R.string.ok),
                    onPositiveClick = { finish() },
                    negativeButtonText = getString(R.string.cancel),
                )
            } else {
                finish()
            }
        }

        // LiveDataの設定
        observeViewModel()
        observeEvents()

    }

    /** ViewModelのLiveDataを監視します */
    private fun observeViewModel() {
        // Each emitted list rebuilds bodyLayout from the item layout, with 16 passed as given, so
        // the view always mirrors the latest list.
        viewModel.selectedImages.observeWithOwner(this) { imageList ->
            CategoryViewBuilder.buildInto(
                binding.bodyLayout,
                imageList,
                16,
                R.layout.prescription_image_list_item
            )
        }

        //UseCase:カメラ起動
        viewModel.launchCameraState.observeWithOwner(this) {
            // The activity title and the ViewModel's cameraMode go to the camera screen; its URI
            // comes back through cameraLauncher.
            cameraLauncher.launch(CameraActivity.createIntent(this, title.toString(), viewModel.cameraMode))
        }

        //UseCase:ギャラリー選択
        viewModel.pickImageState.observeWithOwner(this) {
            // ImageOnly limits the system picker to images; the choice returns through
            // galleryLauncher.
            galleryLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
        }

        //UseCase:画像削除確認ダイアログ表示
        viewModel.deleteConfirmState.observeWithOwner(this) { result ->
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.image_delete_confirm_title),
                getString(R.string.image_delete_confirm_message),
                positiveButtonText = getString(R.string.ok),
                onPositiveClick = { result.accept(true) },
                negativeButtonText = getString(R.string.cancel),
                onNegativeClick = { result.accept(false) },
            )
        }

    }

    /**
     * イベントの監視
     */
    private fun observeEvents() {
        // Each confirmation event opens the detail screen with the pharmacy, accept date and
        // patient prescriptions the event carries.
        viewModel.confirmationEventsLive.observeWithOwner(this) { event ->
            MireToDetailActivity.start(
                this,
                event.selectedPharmacy,
                event.selectedAcceptDate,
                event.patientPrescriptions
            )
        }

        //UseCase:画像撮影画面表示
        viewModel.emptyState.observeWithOwner(this) {
            // The emitted value is passed straight into the select screen's intent, and its answer
            // is handled by imageSelectLauncher above.
            imageSelectLauncher.launch(MireToImageSelectActivity.createIntent(this, it))
        }

        //UseCase:患者選択
        viewModel.selectPatientState.observeWithOwner(this) { event ->
            patientSelectLauncher.launch(
                MireToPatientSelectActivity.createIntent(
                    this,
                    event.imageCount,
                    event.stringUri
                )
            )
        }

        //UseCase:画像詳細画面表示
        viewModel.imageUriState.observeWithOwner(this) { uri ->
            ImageUrlViewActivity.start(
                this,
                getString(R.string.prescription_image_title),
                uri.toString(),
                ViewerTypeEnum.PRESCRIPTION_SEND
            )
        }

        //UseCase:画面閉じる
        viewModel.events.observeWithOwner(this) {
            // Any emission on events closes the screen without the discard dialog, since finish
            // bypasses the back callback.
            finish()
        }
    }

}
