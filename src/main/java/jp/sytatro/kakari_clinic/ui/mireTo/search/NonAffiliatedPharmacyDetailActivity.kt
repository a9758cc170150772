/*
 * Shows one pharmacy's details on a layout bound to PharmacySearchViewModel, with the pharmacy
 * handed over as an Intent extra by Launcher.start. onCreate connects the view model to the data
 * binding and to the activity lifecycle. bindObservers then subscribes to four view-model streams:
 * call requests open a dial dialog, map requests open a map dialog, errors show a one-button
 * alert, and any signal on events closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.contact.ContactActions
import app.databinding.PrescriptionSearchBinding4
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy
import resources.R

class NonAffiliatedPharmacyDetailActivity : NonAffiliatedPharmacyDetailActivityBase() {
    
    private val viewModel: PharmacySearchViewModel by viewModels()
    private lateinit var binding: PrescriptionSearchBinding4
    
    companion object Launcher {
        fun start(activity: Context, pharmacy: SearchPharmacy) {
            with (Intent(activity, NonAffiliatedPharmacyDetailActivity::class.java)) {
                // SearchPharmacy has to be Parcelable or Serializable for this putExtra overload
                // to resolve.
                putExtra("KEY_PHARMACY", pharmacy)
                activity.startActivity(this)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.prescription_search_4)
        binding.run {
            // This is qualified with the activity name because, inside binding.run, an unqualified
            // viewModel names the binding's own variable.
            viewModel = this@NonAffiliatedPharmacyDetailActivity.viewModel
            lifecycleOwner = this@NonAffiliatedPharmacyDetailActivity
            // Here lifecycle resolves to the activity's Lifecycle, so the view model receives the
            // activity's lifecycle callbacks.
            lifecycle.addObserver(this@NonAffiliatedPharmacyDetailActivity.viewModel)
            setScrollView(scrollView)
            setSupportActionBar(toolbar)
            // Routing through onBackPressedDispatcher makes the toolbar arrow act like the system
            // back, including any registered back callbacks.
            toolbar.setNavigationOnClickListener { onBackClick(it) }
        }
        bindObservers()
    }
    
    private fun onBackClick(it: View) {
        onBackPressedDispatcher.onBackPressed()
    }
    
    private fun bindObservers() {
        viewModel.run {
            callEvent.observeWithOwner(this@NonAffiliatedPharmacyDetailActivity) {
                dialPharmacy(it)
            }
            
            mapEvent.observeWithOwner(this@NonAffiliatedPharmacyDetailActivity) {
                openMap(it)
            }
            
            errorEvent.observeWithOwner(this@NonAffiliatedPharmacyDetailActivity) {
                // The signal's content is not used, so the message is always the same, and the
                // positive button has an empty handler.
                showConfirmDialog(it)
            }
            
            events.observeWithOwner(this@NonAffiliatedPharmacyDetailActivity) {
                finishScreen(it)
            }
        }
    }
    
    private fun dialPharmacy(tel: String) {
        ContactActions().showCallDialog(this, tel)
    }
    
    private fun openMap(it: PharmacySearchViewModel.ShowMapEvent) {
        ContactActions().showMapDialog(this, latitude = it.latitude, longitude = it.longitude, title = it.name)
    }
    
    private fun showConfirmDialog(it: BaseViewModel.Signal) {
        AlertDialogHelper.show(
                supportFragmentManager,
                "",
                getString(R.string.pharmacy_detail_error_message),
                positiveText = getString(R.string.dialog_positive_button),
                onPositive = {})
    }
    
    private fun finishScreen(it: BaseViewModel.Signal) {
        finish()
    }
}
