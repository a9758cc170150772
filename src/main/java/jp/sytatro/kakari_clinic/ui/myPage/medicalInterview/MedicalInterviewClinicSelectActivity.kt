/*
 * Shows the clinics held by MedicalInterviewClinicSelectViewModel and turns that view model's
 * observable requests into UI actions. Whenever the clinic list changes, CategoryViewBuilder fills
 * binding.clinicList from it, binding each entry to the item_clinic layout. When the view model
 * emits a caution request, a confirm dialog opens, and the user's answer goes back through the
 * BooleanConsumer that came with the request. An emission of medicalInterviewParams opens
 * WebViewMedicalInterviewActivity with those parameters, and an events signal closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.medicalInterview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import callback.BooleanConsumer
import app.databinding.ToolbarScrollBinding2
import app.dialogs.ConfirmDialogFragment2
import app.base.ui.BaseViewModel.Signal
import interview.MedicalInterviewClinicSelectViewModel
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity
import app.interview.model.MedicalInterviewParams
import app.resources2.ResourceIdsA
import util.observeWithOwner
import widget.CategoryViewBuilder

class MedicalInterviewClinicSelectActivity : HiltMedicalInterviewClinicSelectActivity() {
    companion object Launcher {
        fun start(activity: Context) {
            with(activity) {
                startActivity(Intent(activity, MedicalInterviewClinicSelectActivity::class.java))
            }
        }
    }

    // view binding
    private lateinit var binding: ToolbarScrollBinding2

    // view model
    private val viewModel: MedicalInterviewClinicSelectViewModel by viewModels()

    /* lifecycle methods
    ========================================================================================== */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind to layout
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_medical_interview_clinic_select)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        // Here the observers are attached before the toolbar is set up; none of the handlers use
        // the toolbar.
        observeViewModel()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    /* listeners
    ========================================================================================== */
    /* toolbar
    --------------------------------------------------------------------------- */
    private fun onNavigationClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.clinics.observeWithOwner(this) { onClinicUpdated(it) }
        viewModel.cautionRequest.observeWithOwner(this) { onCautionRequest(it) }
        viewModel.medicalInterviewParams.observeWithOwner(this) { onMedicalInterviewParamsRequest(it) }
        viewModel.events.observeWithOwner(this) { onFinishRequest(it) }
    }

    /* functions
    ========================================================================================== */
    /* clinic list
    --------------------------------------------------------------------------- */
    private fun onClinicUpdated(list: List<*>) {
        // Every update passes the whole list again together with the item_clinic layout and the
        // BR.viewModel variable id, so each item layout must declare a variable with that name.
        CategoryViewBuilder.build(
            binding.clinicList,
            list, BR.viewModel, ResourceIdsA.item_clinic
        )
    }

    /* caution dialog
    --------------------------------------------------------------------------- */
    private fun onCautionRequest(result: BooleanConsumer) {
        // The dialog callback carries the user's Boolean, which is paired with the consumer from
        // this request. The tag identifies the dialog in supportFragmentManager.
        ConfirmDialogFragment2 { onCautionResult(result, it) }.show(
            supportFragmentManager,
            "MedicalInterviewCautionDialog"
        )
    }

    private fun onCautionResult(result: BooleanConsumer, ok: Boolean) {
        // The answer is handed back to the view model through its own consumer, so the view model
        // decides what happens after the caution.
        result.accept(ok)
    }

    /* navigation
    --------------------------------------------------------------------------- */
    private fun onMedicalInterviewParamsRequest(medicalInterview: MedicalInterviewParams) {
        // Each emitted parameter object starts WebViewMedicalInterviewActivity with that value.
        WebViewMedicalInterviewActivity.Launcher.start(this, medicalInterview)
    }

    private fun onFinishRequest(signal: Signal) {
        // The signal's payload is ignored; any events emission finishes the activity.
        finish()
    }

}
