/*
 * Shows a pharmacy's details for a reservation. It binds the prescription_detail layout to
 * PrescriptionPharmacyDetailViewModel and turns the view model's three event streams into UI. A
 * confirm event opens a dialog whose positive button calls selectPharmacy. A navigation event
 * shows a toast and returns the reservation id with RESULT_OK. An error event shows the message
 * and then finishes with result code 2, and binding must be assigned in onCreate before the
 * observers and scroll view are set up.
 */
package jp.sytatro.kakari_clinic.ui.prescription.detail

import adapters.observeWithOwner
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.sytatro.kakari_clinic.ui.prescription.detail.PrescriptionDetailBinding
import app.dialogs.AlertDialogHelper
import app.base.ui.BaseViewModel as UiEvent
import pharmacydetail.PrescriptionPharmacyDetailViewModel
import resources.R

/**
 * 調剤薬局詳細
 */
class PrescriptionPharmacyDetailActivity : PrescriptionDetailBaseActivity() {
    companion object {
        /**
         * Packs all five values as String extras under fixed keys; the results this activity sets
         * only reach a caller that launched it for a result.
         */
        fun createIntent(
            activity: Context,
            reservationId: String,
            pharmacyId: String,
            pharmacyName: String,
            pharmacyTel: String,
            pharmacyAddress: String
        ): Intent {
            return Intent(activity, PrescriptionPharmacyDetailActivity::class.java)
                .apply {
                    putExtra("KEY_RESERVATION_ID", reservationId)
                    putExtra("KEY_PHARMACY_ID", pharmacyId)
                    putExtra("KEY_PHARMACY_NAME", pharmacyName)
                    putExtra("KEY_PHARMACY_TEL", pharmacyTel)
                    putExtra("KEY_PHARMACY_ADDRESS", pharmacyAddress)
                }
        }
    }

    private val viewModel: PrescriptionPharmacyDetailViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: PrescriptionDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.prescription_detail
        )

        binding.viewModel = viewModel
        // Without a lifecycle owner, observable values bound in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        setObserver()
        setScrollView(binding.scrollContainer)

        setSupportActionBar(binding.toolbar)
        // Routes the toolbar's up icon through the back dispatcher, so it behaves like the system
        // back key.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setObserver() {
        viewModel.selectConfirmEvents.observeWithOwner(this) { showConfirmDialog(it) }
        viewModel.navigationEvents.observeWithOwner(this) { onPrescriptionSaved(it) }
        viewModel.errorEvents.observeWithOwner(this) { showErrorDialog(it) }
    }

    private fun showConfirmDialog(signal: UiEvent.Signal) {
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(R.string.dialog_title_confirm_cancel),
            getString(R.string.message_confirm_cancel),
            positiveText = getString(R.string.button_positive),
            onPositive = { viewModel.selectPharmacy() },
            negativeText = getString(R.string.button_negative),
            onNegative = {}
        )
    }

    /**
     * The result is set before finish so that the caller receives the reservation id under
     * "RESULT".
     */
    private fun onPrescriptionSaved(reservationId: String) {
        Toast.makeText(this, R.string.message_saved, Toast.LENGTH_SHORT).show()
        val intent = Intent().apply {
            putExtra("RESULT", reservationId)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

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
     * Sets result code 2 with no data intent, so the caller sees null data.
     */
    private fun onErrorConfirmed() {
        setResult(2)
        finish()
    }
}
