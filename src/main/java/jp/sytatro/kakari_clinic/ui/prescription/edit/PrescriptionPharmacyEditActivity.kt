/*
 * Edits the pharmacy for a reservation, binding the prescription_edit layout to
 * PrescriptionPharmacyEditViewModel and mapping its events to UI. A back event opens a confirm
 * dialog whose positive button calls discardChanges. A saved event shows a toast and returns the
 * reservation id with RESULT_OK before finishing. An error event shows the message and finishes
 * with result code 2, and only the reservation id is passed in.
 */
package jp.sytatro.kakari_clinic.ui.prescription.edit

import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.sytatro.kakari_clinic.ui.prescription.edit.PrescriptionEditBinding
import app.dialogs.AlertDialogHelper
import app.base.ui.BaseViewModel as UiEvent
import pharmacyedit.PrescriptionPharmacyEditViewModel
import resources.R

/**
 * 調剤薬局編集
 */
class PrescriptionPharmacyEditActivity : PrescriptionEditBaseActivity() {
    companion object {
        /**
         * Carries only the reservation id; launch it for a result to receive the saved id or code
         * 2.
         */
        fun createIntent(
            activity: Context,
            reservationId: String
        ): Intent {
            return Intent(activity, PrescriptionPharmacyEditActivity::class.java)
                .apply {
                    putExtra("KEY_RESERVATION_ID", reservationId)
                }
        }
    }

    /**
     * Scoped to this activity by viewModels(), so it is kept across configuration changes.
     */
    private val viewModel: PrescriptionPharmacyEditViewModel by viewModels()
    private lateinit var binding: PrescriptionEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.prescription_edit
        )

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        lifecycle.addObserver(viewModel)
        setObserver()
        setScrollView(binding.scrollContainer)

        setSupportActionBar(binding.toolbar)
        // The up icon goes through the back dispatcher, so any registered back callback runs just
        // as it does for the system back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setObserver() {
        viewModel.backEvents.observeWithOwner(this) { showConfirmDialog(it) }
        viewModel.savedEvents.observeWithOwner(this) { onReservationSaved(it) }
        viewModel.errorEvents.observeWithOwner(this) { showErrorDialog(it) }
    }

    /**
     * The negative action does nothing, so the screen stays open.
     */
    private fun showConfirmDialog(signal: UiEvent.Signal) {
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(R.string.dialog_title_confirm_cancel),
            getString(R.string.message_confirm_cancel),
            positiveText = getString(R.string.button_positive),
            onPositive = { viewModel.discardChanges() },
            negativeText = getString(R.string.button_negative),
            onNegative = {}
        )
    }

    private fun onReservationSaved(reservationId: String) {
        Toast.makeText(this, R.string.message_saved, Toast.LENGTH_SHORT).show()
        val intent = Intent().apply {
            putExtra("RESULT", reservationId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Only a positive button is given; pressing it calls onErrorConfirmed.
     */
    private fun showErrorDialog(errorMessage: String) {
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            errorMessage,
            positiveText = getString(R.string.button_ok),
            onPositive = { onErrorConfirmed() }
        )
    }

    /**
     * Result code 2 is set without an intent, so the caller gets no data.
     */
    private fun onErrorConfirmed() {
        setResult(2)
        finish()
    }
}
