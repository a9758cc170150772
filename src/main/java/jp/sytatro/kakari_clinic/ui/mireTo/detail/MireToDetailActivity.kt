/*
 * Shows the prescription-request detail screen and turns view-model events into navigation and
 * dialogs. The activity binds the layout to MireToDetailViewModel, registers that view model as a
 * lifecycle observer, and then subscribes to its LiveData streams, each opening a dialog, another
 * screen or a web page. Dialog answers go back to the view model through each event's result
 * consumer, and an accept date picked on the date screen comes back through the activity-result
 * launcher. Back presses always ask for confirmation before finishing.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.detail

import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.PrescriptionDetailBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.InfoDialogFragment
import app.dialogs.PhoneInputDialog
import app.dialogs.SingleChoiceDialogFragment
import app.dialogs.WeightInputLauncher
import app.prescription.PatientPrescriptions
import app.prescription.SelectedAcceptDate
import app.prescription.SelectedPharmacy
import views.CategoryViewBuilder
import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateSelectActivity
import jp.sytatro.kakari_clinic.ui.mireTo.complete.MireToCompleteActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity

class MireToDetailActivity : MireToDetailBaseActivity() {

    companion object {
        /**
         * Packs the three selections as extras under fixed string keys, so whatever reads them on
         * the new screen must use exactly these keys.
         */
        fun start(
            activity: Context,
            selectedPharmacy: SelectedPharmacy,
            selectedAcceptDate: SelectedAcceptDate,
            patientPrescriptions: PatientPrescriptions
        ) {
            val intent =
                Intent(activity, MireToDetailActivity::class.java).apply {
                    putExtra("KEY_SELECTED_PHARMACY", selectedPharmacy)
                    putExtra("KEY_SELECTED_ACCEPT_DATE", selectedAcceptDate)
                    putExtra("KEY_PATIENT_PRESCRIPTIONS", patientPrescriptions)
                }
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: PrescriptionDetailBinding
    private val viewModel by viewModels<MireToDetailViewModel>()

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires. The view model changes only on RESULT_OK with a
     * non-null intent holding a SelectedAcceptDate extra; a cancelled or empty result leaves the
     * current date as it was.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult?.resultCode == Activity.RESULT_OK) {
            val intent = activityResult.data
            if (intent != null) {
                // API 33 and later use the typed getter; older versions use the deprecated untyped
                // getter with a safe cast, so an extra of the wrong type becomes null and is
                // ignored.
                val selectedAcceptDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("RESULT_SELECTED_ACCEPT_DATE", SelectedAcceptDate::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("RESULT_SELECTED_ACCEPT_DATE") as? SelectedAcceptDate
                }
                selectedAcceptDate?.let {
                    viewModel.setSelectedAcceptDate(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets binding expressions follow LiveData changes, and addObserver
        // forwards this activity's lifecycle events to the view model.
        binding = DataBindingUtil.setContentView<PrescriptionDetailBinding>(
            this@MireToDetailActivity,
            R.layout.prescription_detail
        ).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this

            lifecycle.addObserver(viewModel)
        }

        setSupportActionBar(binding.toolbar)
        // Sends toolbar navigation through the dispatcher, so it reaches the same confirmation
        // callback as the system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This callback stays enabled, so back never finishes the screen directly; only the OK
        // button of the dialog calls finish, and cancel keeps the user here.
        onBackPressedDispatcher.addCallback(this) {
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.back_confirm_title),
                getString(R.string.back_confirm_message),
                positiveButtonText = getString(R.string.dialog_ok),
                onPositiveClick = { finish() },
                negativeButtonText = getString(R.string.dialog_cancel)
            )
        }

        // Runs after binding is assigned, because several observers read binding when they fire.
        observeAll()
        setScrollView(binding.scrollView)

        // Keep the scrolling parent from stealing touches while the comment field is being used
        binding.commentEdit.setOnTouchListener { view, event ->
            if (view.id == R.id.comment_edit) {
                // Stops the scroll view from taking the gesture while the finger is on the comment
                // field, so the field can scroll its own text.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK removes pointer-index bits from the action; when the finger lifts,
                // interception is allowed again. Returning false leaves the event to the
                // EditText's own handling.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    view.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    // 画面内のすべて LiveData の監視初期化処理
    private fun observeAll() {
        observePrescriptions()
        observeAcceptDateSelect()
        observeDialogs()
        observePharmacyName()
        observeConfirm()
        observeTerms()
    }

    // 処方情報の監視
    private fun observePrescriptions() {
        // Each emission rebuilds captureList from the new patient data, using item_capture for
        // every entry.
        viewModel.patients.observeWithOwner(this) {
            CategoryViewBuilder.build(
                binding.captureList,
                it,
                16,
                R.layout.item_capture
            )
        }
    }

    // 受取日選択処理の監視
    private fun observeAcceptDateSelect() {
        viewModel.moveToAcceptDateSelectLiveData.observeWithOwner(this) {
            // Launches through resultLauncher so the date picked on the next screen comes back to
            // the callback above.
            resultLauncher.launch(
                AcceptDateSelectActivity.createIntent(
                    this,
                    it.pharmacySlug,
                    it.selectedAcceptDate,
                    it.selectedAcceptTime
                )
            )
        }
    }

    // ダイアログ系の監視
    private fun observeDialogs() {
        // 電話番号レダイアログの監視
        viewModel.showTelNumberEditDialogLiveData.observeWithOwner(this) {
            // Passes the entered number on confirm and null on cancel, so the view model gets an
            // answer either way.
            PhoneInputDialog.show(this, it.tel, { result -> it.result.accept(result) }, { it.result.accept(null) })
        }

        // ジェネリックダイアログの監視
        viewModel.showGenericChemicalsDialogLiveData.observeWithOwner(this) {
            // A new fragment is created for each emission, preselecting selectedPosition; the
            // chosen item goes straight back through the event's consumer.
            SingleChoiceDialogFragment(
                it.selectedPosition,
                getString(R.string.generic_chemicals_dialog_title),
                it.list
            ) { selectedItem ->
                it.result.accept(selectedItem)
            }.show(supportFragmentManager, "SelectRadioButtonDialog")
        }

        // 受付日選択ダイアログの監視
        viewModel.showAcceptDateSelectLiveData.observeWithOwner(this) {
            // The OK handler is empty, so this dialog only informs and changes no state.
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.accept_date_alert_title),
                getString(R.string.accept_date_alert_message),
                positiveButtonText = getString(R.string.dialog_ok),
                onPositiveClick = {})
        }

        // 受付日選択ダイアログ表示の監視
        viewModel.clearAcceptDateLiveData.observeWithOwner(this) {
            // Shown under a fixed tag when the view model clears the accept date.
            InfoDialogFragment().show(
                supportFragmentManager,
                "MireToInvalidAcceptDateDialog"
            )
        }
    }

    // 処方依頼送信の監視
    private fun observePharmacyName() {
        // Opens the completion screen with the pharmacy name emitted after a successful send.
        viewModel.sendSuccessLiveData.observeWithOwner(this) { pharmacyName ->
            MireToCompleteActivity.start(this, pharmacyName)
        }
    }

    private fun observeConfirm() {
        // 体重入力ダイアログの監視
        viewModel.showBodyWeightEditDialogLiveData.observeWithOwner(this) {
            // Reports the entered weight, or null when the input is cancelled.
            WeightInputLauncher.showWeightInput(
                this,
                it.weight,
                { weight -> it.result.accept(weight) },
                { it.result.accept(null) })
        }
    }

    // 利用規約の監視
    private fun observeTerms() {
        viewModel.showCompletedLiveData.observeWithOwner(this) {
            // Opens the fixed patient terms page in the in-app web view screen whenever
            // showCompletedLiveData emits.
            WebViewActivity.start(
                this,
                getString(R.string.terms_title),
                "https://pharmacy-app.example/webview/terms/patient.html"
            )
        }
    }
}
