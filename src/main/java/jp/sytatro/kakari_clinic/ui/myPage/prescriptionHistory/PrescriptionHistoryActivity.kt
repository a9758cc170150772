/*
 * Drives the prescription history screen. It first puts the localized "all" sort label into the
 * launch intent, then binds the layout to the view model and registers that view model as a
 * lifecycle observer. After that it turns three view model streams into UI work: rebuilding the
 * history list, showing a single-choice sort dialog, and opening the detail screen for a tapped
 * prescription.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.PrescriptionHistoryBinding
import app.dialogs.SingleChoiceDialogFragment
import extensions.observeWithOwner
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailActivity
import resources.Layouts
import resources.Strings
import views.CategoryViewBuilder

class PrescriptionHistoryActivity : Hilt_PrescriptionHistoryActivity() {
    private lateinit var binding: PrescriptionHistoryBinding
    private val viewModel by viewModels<PrescriptionHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the lazy view model is first used on the next statement, because
        // the view model's SavedStateHandle is seeded from the intent extras when it is created.
        intent.putExtra(
            PrescriptionHistoryViewModel.KEY_SORT_LABEL_ALL,
            getString(Strings.prescription_history_sort_label_all)
        )
        binding =
            DataBindingUtil.setContentView<PrescriptionHistoryBinding>(
                this,
                Layouts.view_prescription_history
            ).apply {
                viewModel = this@PrescriptionHistoryActivity.viewModel
                lifecycleOwner = this@PrescriptionHistoryActivity
            }
        // Registering the view model means its onStart runs with this activity's lifecycle, and
        // that is what loads prescriptions when the list is still empty.
        lifecycle.addObserver(viewModel)

        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        // Each emitted list rebuilds the whole historyList container from scratch.
        viewModel.historyList.observeWithOwner(this) {
            CategoryViewBuilder.build(
                binding.historyList,
                it,
                16,
                Layouts.divider_line
            )
        }

        // The dialog gets the preselected index, the labels and the view model's callback, which
        // receives the chosen position.
        viewModel.sortDialogEvent.observeWithOwner(this) {
            SingleChoiceDialogFragment(
                it.position,
                getString(Strings.prescription_history_sort_dialog_title),
                it.patientList,
                it.result
            ).show(supportFragmentManager, "SelectRadioButtonDialog")
        }

        viewModel.openPrescriptionEvent.observeWithOwner(this) { prescriptionSlug ->
            PrescriptionHistoryDetailActivity.start(this, prescriptionSlug)
        }
    }

    companion object {
        fun start(activity: Context) {
            val intent = Intent(activity, PrescriptionHistoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
