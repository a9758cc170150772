/*
 * Lets the user pick a pharmacy for a reservation and passes the result back to the screen that
 * opened it. The intent carries the reservation id under the key that the view model reads from
 * its saved state. onCreate binds the layout to the view model and wires the observers. The
 * pharmacy list is drawn into a container, and each selection event opens either the detail screen
 * or the edit screen through one shared launcher. Any string those screens return goes back as
 * RESULT with RESULT_OK, except the error marker, which only closes this screen.
 */
package jp.sytatro.kakari_clinic.ui.prescription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import adapters.observeWithOwner
import app.databinding.PrescriptionPharmacySelectBinding
import resources.LayoutIds
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultString
import jp.sytatro.kakari_clinic.ui.prescription.detail.PrescriptionPharmacyDetailActivity
import jp.sytatro.kakari_clinic.ui.prescription.edit.PrescriptionPharmacyEditActivity
import views.CategoryViewBuilder

class PrescriptionPharmacySelectActivity : PrescriptionBaseActivity() {
    companion object {
        fun createIntent(activity: Context, reservationId: String): Intent {
            val intent = Intent(activity, PrescriptionPharmacySelectActivity::class.java)
            // This key must match the one PrescriptionPharmacyViewModel reads from
            // SavedStateHandle; without it, that view model's reservationId initializer throws.
            intent.putExtra("KEY_RESERVATION_ID", reservationId)
            return intent
        }

        /** The intent to open this screen for a result; the message screen calls it by this name. */
        fun start(activity: Context, reservationId: String): Intent = createIntent(activity, reservationId)
    }

    private lateinit var binding: PrescriptionPharmacySelectBinding
    private val viewModel by viewModels<PrescriptionPharmacyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.prescriptionPharmacySelect)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        observeViewModel()
        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Called from onCreate so the result launcher is registered before the activity starts, as the
     * Activity Result API requires; both event observers below share that launcher.
     */
    private fun observeViewModel() {
        // Result of the detail/edit screens is passed back to the caller; an error result just closes this screen
        val launcher = registerForActivityResult(ActivityResultString()) { result ->
            if (result != null) {
                // A null result falls through, so this screen stays open and another pharmacy can
                // be chosen.
                if (result == "ERROR_RESULT") {
                    finish()
                } else {
                    val intent = Intent()
                    intent.putExtra("RESULT", result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        // Each emission rebuilds the pharmacy container from the whole list, including the
        // trailing other-pharmacy entry.
        viewModel.pharmacies.observeWithOwner(this) { pharmacyList ->
            binding.pharmacyLayout.apply {
                CategoryViewBuilder.buildCategory(
                    this,
                    pharmacyList,
                    16,
                    LayoutIds.pharmacyItem
                )
            }
        }

        // Forwards the pharmacy's id, name, phone and address so the detail screen can show them
        // without fetching them again.
        viewModel.detailEvent.observeWithOwner(this) { event ->
            launcher.launch(PrescriptionPharmacyDetailActivity.createIntent(this, event.reservationId, event.pharmacyId, event.pharmacyName, event.pharmacyTel, event.pharmacyAddress))
        }

        viewModel.editEvent.observeWithOwner(this) { reservationId ->
            launcher.launch(PrescriptionPharmacyEditActivity.createIntent(this, reservationId))
        }
    }
}
