/*
 * Runs the pharmacy search screen, which is started with coordinates and an optional place name,
 * and renders results from PharmacySearchViewModel2. onCreate binds the view model and registers
 * it with the activity lifecycle. Three observer groups then connect its streams to the UI. Two
 * pharmacy lists fill separate RecyclerViews. Navigation events open the phone, map and detail
 * screens and an electronic-prescription dialog. Dialog events carry Consumer payloads that
 * receive the user's answer. A pharmacy slug clears the temp directory and opens date selection,
 * and API errors also reset the loading flag.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import adapters.clearTempDir
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import callbacks.Consumer
import app.clinic.ui.PharmacyItem
import app.contact.ContactActions
import app.databinding.PrescriptionSearchBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.CheckboxDialogFragment
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.enums.ApiErrorEventTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy
import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateSelectActivity
import app.list.RecyclerViewBinder
import resources.R

class PharmacySearchActivity : PharmacySearchActivityBase() {
    
    private val viewModel: PharmacySearchViewModel2 by viewModels()
    private lateinit var binding: PrescriptionSearchBinding
    
    companion object Launcher {
        /**
         * The coordinates travel as strings, and place defaults to null, which is still written as
         * an extra.
         */
        fun start(activity: Context, latitude: String, longitude: String, place: String? = null) {
            with (Intent(activity, PharmacySearchActivity::class.java)) {
                putExtra("KEY_LATITUDE", latitude)
                putExtra("KEY_LONGITUDE", longitude)
                putExtra("KEY_PLACE", place)
                activity.startActivity(this)
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.prescription_search)
        binding.run {
            searchViewModel = viewModel
            lifecycleOwner = this@PharmacySearchActivity
            // Here lifecycle is the activity's Lifecycle, so the view model receives its lifecycle
            // callbacks.
            lifecycle.addObserver(viewModel)
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackClick(it) }
        }
        observePharmacyLists()
        observeNavigation()
        observeDialogs()
    }
    
    private fun observePharmacyLists() {
        viewModel.run {
            // Each emission hands the whole list to the matching show method, which rebinds that
            // RecyclerView with it.
            allPharmacies.observeWithOwner(this@PharmacySearchActivity, ::showAllPharmacies)
            yakubatoPharmacies.observeWithOwner(this@PharmacySearchActivity, ::showYakubatoPharmacies)
        }
    }
    
    private fun showAllPharmacies(pharmacies: List<PharmacyItem>) {
        // BR.viewModel is the variable in pharmacy_list_item that receives each PharmacyItem, and
        // both lists use this same item layout.
        RecyclerViewBinder.bind(binding.allPharmacyList, pharmacies, BR.viewModel, R.layout.pharmacy_list_item)
    }
    
    private fun showYakubatoPharmacies(pharmacies: List<PharmacyItem>) {
        RecyclerViewBinder.bind(binding.yakubatoPharmacyList, pharmacies, BR.viewModel, R.layout.pharmacy_list_item)
    }
    
    private fun observeNavigation() {
        viewModel.run {
            pharmacyDetailEvent.observeWithOwner(this@PharmacySearchActivity, ::showElectronicPrescriptionDialog)
            dialPhoneEvent.observeWithOwner(this@PharmacySearchActivity, ::dialPharmacy)
            showMapEvent.observeWithOwner(this@PharmacySearchActivity, ::openMap)
            pharmacySelectedEvent.observeWithOwner(this@PharmacySearchActivity, ::openPharmacyDetail)
        }
    }
    
    private fun showElectronicPrescriptionDialog(it: BaseViewModel.Signal) {
        // This dialog is shown with false and no result callback, unlike showPrescriptionDialog,
        // but under the same fragment tag.
        CheckboxDialogFragment(false).show(supportFragmentManager, "SupportElectronicPrescriptionDialog")
    }
    
    private fun dialPharmacy(tel: String) {
        ContactActions().showCallDialog(this, tel)
    }
    
    private fun openMap(it: PharmacySearchViewModel2.ShowMapEvent) {
        ContactActions().showMapDialog(this, latitude = it.latitude, longitude = it.longitude, title = it.name)
    }
    
    private fun openPharmacyDetail(pharmacy: SearchPharmacy) {
        // The whole SearchPharmacy object is forwarded to the detail screen as an Intent extra.
        NonAffiliatedPharmacyDetailActivity.start(this, pharmacy)
    }
    
    private fun observeDialogs() {
        viewModel.run {
            // confirmDialogEvent and preferredTimeDialogEvent carry a Consumer<Boolean>, so the
            // user's choice is reported back through that consumer.
            confirmDialogEvent.observeWithOwner(this@PharmacySearchActivity, ::showPrescriptionDialog)
            noAvailableDatesEvent.observeWithOwner(this@PharmacySearchActivity, ::showAlertDialog)
            preferredTimeDialogEvent.observeWithOwner(this@PharmacySearchActivity, ::showYesNoDialog)
            slugNavigationEvent.observeWithOwner(this@PharmacySearchActivity, ::openAcceptDate)
        }
    }
    
    private fun showAlertDialog(it: BaseViewModel.Signal) {
        AlertDialogHelper.show(
                supportFragmentManager,
                getString(R.string.no_available_dates_title),
                getString(R.string.no_available_dates_message),
                positiveText = getString(R.string.dialog_positive_button),
                onPositive = {})
    }
    
    /**
     * A tap on the positive button calls accept(true), and a tap on the negative button calls
     * accept(false).
     */
    private fun showYesNoDialog(consumer: Consumer<Boolean>) {
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(R.string.preferred_time_dialog_title),
            getString(R.string.preferred_time_dialog_message),
            positiveText = getString(R.string.dialog_positive_button),
            onPositive = { consumer.accept(true) },
            negativeText = getString(R.string.dialog_negative_button),
            onNegative = { consumer.accept(false) }
        )
    }
    
    private fun openAcceptDate(pharmacySlug: String) {
        // Clearing runs before the next screen is launched, so that screen starts after the temp
        // directory has been emptied.
        clearTempDir(this)
        AcceptDateSelectActivity.start(this, pharmacySlug = pharmacySlug)
    }
    
    // 電子処方箋同意ダイアログを表示した後にコールバックを実行させる
    private fun showPrescriptionDialog(result: Consumer<Boolean>) {
        // The dialog's Boolean result is passed unchanged to the consumer from confirmDialogEvent.
        CheckboxDialogFragment(true, { result.accept(it) }).show(supportFragmentManager, "SupportElectronicPrescriptionDialog")
    }
    
    private fun onBackClick(it: View) {
        onBackPressedDispatcher.onBackPressed()
    }
    
    override fun onApiError(errorEventType: ApiErrorEventTypeEnum) {
        super.onApiError(errorEventType)
        viewModel.run {
            // This reset runs after the base handler, so a failed request does not leave the
            // loading flag true.
            loading.setValue(false)
        }
    }
}
