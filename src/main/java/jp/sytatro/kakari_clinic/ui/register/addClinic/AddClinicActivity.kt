/*
 * A screen that lets the user confirm and add a clinic through AddClinicViewModel. The view model
 * emits a confirm event carrying a Clinic, which opens a dialog. Accepting the dialog calls
 * addClinic on the view model, and cancelling does nothing. When the view model reports
 * completion, the activity shows a toast, sets RESULT_OK and finishes. A caller that launched it
 * for a result therefore receives RESULT_OK only after a successful add.
 */
package jp.sytatro.kakari_clinic.ui.register.addClinic

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import addclinic.AddClinicViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import base.showMessage
import app.databinding.AppBarFormBinding
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic

class AddClinicActivity : HiltAddClinicActivity() {

    /**
     * createIntent suits launching for a result. start begins the activity directly, and any
     * result it sets is not returned to the caller.
     */
    companion object AddClinicLauncher {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, AddClinicActivity::class.java)
        }

        fun start(activity: Context) {
            val intent = Intent(activity, AddClinicActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: AppBarFormBinding
    private val viewModel: AddClinicViewModel by viewModels()

    private fun navigateBack(activity: AddClinicActivity, view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * All observers are registered here. setupAccessibility reads the binding, so this must run
     * after the binding is assigned in onCreate.
     */
    private fun observeViewModel() = with(viewModel) {
        observeWithOwner(getConfirmAddClinicEvent(), this@AddClinicActivity) {
            showAddClinicConfirm(this@AddClinicActivity, it)
        }
        observeWithOwner(getAddCompletedEvent(), this@AddClinicActivity) {
            onAddSucceeded(this@AddClinicActivity, it)
        }
        setupAccessibility()
    }

    /**
     * The message is formatted with clinic.name. Nothing is submitted until the positive button is
     * pressed, so dismissing the dialog adds nothing.
     */
    private fun showAddClinicConfirm(activity: AddClinicActivity, clinic: Clinic) {
        AlertDialogHelper.show(
            fragmentManager = activity.supportFragmentManager,
            title = "",
            message = activity.getString(R.string.add_clinic_confirm_message, clinic.name),
            positiveText = activity.getString(R.string.add),
            onPositive = {
                submitClinic(activity, clinic)
            },
            negativeText = activity.getString(R.string.cancel),
            onNegative = {
                onCancelled()
            }
        )
    }

    /**
     * Sending the request is left to the view model, and success is reported back through
     * getAddCompletedEvent.
     */
    private fun submitClinic(activity: AddClinicActivity, clinic: Clinic) {
        activity.viewModel.addClinic(clinic)
    }

    private fun onCancelled() {
    }

    /**
     * RESULT_OK is set before finish so that the result reaches the launching activity. A failed
     * add never reaches this method, so no result is set for it here.
     */
    private fun onAddSucceeded(activity: AddClinicActivity, signal: BaseViewModel.Signal) {
        Toast.makeText(activity, R.string.add_clinic_completed, Toast.LENGTH_SHORT).show()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * Returns early when accessibility is off, so the toolbar focus view and the navigation
     * observer are registered only when it is enabled at creation.
     */
    private fun setupAccessibility() {
        if (!this@AddClinicActivity.isAccessibilityEnabled()) {
            return
        }

        setAccessibilityFocusView(binding.toolbar)
        observeWithOwner(viewModel.getNavigation(), this@AddClinicActivity) {
            onAccessibilityEvent(this@AddClinicActivity, it)
        }
    }

    private fun onAccessibilityEvent(activity: AddClinicActivity, signal: BaseViewModel.Signal) {
        activity.showMessage(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns the lateinit binding. The view model is exposed to the layout as presenter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_clinic)
        binding.presenter = viewModel
        binding.lifecycleOwner = this
        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        observeViewModel()

        // Registers the form's scroll view with the base activity.
        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { view -> navigateBack(this, view) }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, and calls clearDelegateIfEnabled on the root view only when
        // getErrors3 is non-empty.
        if (!viewModel.getErrors3().isEmpty()) {
            this@AddClinicActivity.clearDelegateIfEnabled(binding.root)
        }
    }
}
