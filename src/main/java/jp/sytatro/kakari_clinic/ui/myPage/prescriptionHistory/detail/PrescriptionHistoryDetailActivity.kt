/*
 * Shows one prescription history's detail. onCreate binds the layout to the view model and
 * registers it as a lifecycle observer, which makes it load the detail on each start.
 * observeViewModel turns the view model's one-shot events into UI work: patient rows, the refresh
 * spinner, navigation, call and map dialogs, a web view or an alert. Open it only through start,
 * so the slug the view model requires is in the intent.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import category.CategoryViewBuilder
import app.contact.ContactActions
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PrescriptionHistoryDetailBindingBase
import app.dialogs.AlertDialogHelper
import app.resources2.ColorIds
import jp.sytatro.kakari_clinic.BR
import resources.LayoutIds
import resources.StringIds
import adapters.observeWithOwner
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity

@AndroidEntryPoint
class PrescriptionHistoryDetailActivity : BasePrescriptionHistoryDetailActivity() {

    /**
     * Hilt fills this view model's SavedStateHandle from the intent extras, which is where the
     * slug put in by start is read.
     */
    private val viewModel: PrescriptionHistoryDetailViewModel by viewModels()
    private lateinit var binding: PrescriptionHistoryDetailBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityPrescriptionHistoryDetail)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // This registration triggers the view model's onStart fetch, so the detail reloads every
        // time this screen returns to the foreground.
        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setupTitle()
        observeViewModel()
    }

    private fun setupTitle() {
        val title = getString(StringIds.prescriptionPrefix)
        val highlight = getString(StringIds.prescriptionHighlight)
        binding.titleText.text = highlightText(title, highlight)
    }

    private fun highlightText(text: String, highlightText: String): SpannableStringBuilder {
        // text中のhighlightText部分を強調する
        val startIndex = text.indexOf(highlightText)
        // Both spans cover only the first occurrence. With the highlight at index 3 and length 2,
        // the range is 3 to 5, end exclusive. The highlight must appear in the title for this
        // range to be valid.
        val stopIndex = startIndex + highlightText.length
        return SpannableStringBuilder(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PrescriptionHistoryDetailActivity, ColorIds.colorAccent)), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun observeViewModel() {
        // Each emitted list replaces the rows of sendPrescriptionList with patientItem views bound
        // through the viewModel variable.
        viewModel.patients.observeWithOwner(this) { list ->
            CategoryViewBuilder.build(binding.sendPrescriptionList, list, BR.viewModel, LayoutIds.patientItem)
        }
        viewModel.refreshEvents.observeWithOwner(this) {
            // The view model fires this just before reloading, so the spinner clears at once, not
            // when the new detail arrives.
            binding.swipeRefresh.isRefreshing = false
        }
        viewModel.toTopEvents.observeWithOwner(this) {
            TopActivity.start(this)
        }
        viewModel.callEvents.observeWithOwner(this) {
            ContactActions().showCallDialog(this, it)
        }
        viewModel.mapEvents.observeWithOwner(this) { event ->
            ContactActions().showMapDialog(this, event.latitude, event.longitude, event.name)
        }
        viewModel.pharmacyEvents.observeWithOwner(this) {
            TopActivity.startWithMenu(this, AnnouncementTypeEnum.Pharmacy)
        }
        viewModel.webUrlEvents.observeWithOwner(this) {
            // ベースURLからパスを取り除き、相対URLを連結する
            val path = Uri.parse("https://mobile-patient-api.example/service/mobile/").path!!
            val baseUrl = "https://mobile-patient-api.example/service/mobile/".replace(path, "")
            WebViewAuthActivity.start(this, getString(StringIds.webViewTitle), baseUrl + it, true)
        }
        viewModel.dialogEvents.observeWithOwner(this) {
            val message = getString(StringIds.pharmacyDialogMessage)
            val buttonText = getString(StringIds.dialogButton)
            // The button callback is empty, so no action follows the dialog.
            AlertDialogHelper.show(supportFragmentManager, "", message, false, buttonText, { })
        }
    }

    companion object {

        /**
         * Stores the slug under the key the view model reads with a non-null assertion, so that
         * read depends on this entry point.
         */
        fun start(activity: Context, prescriptionSlug: String) {
            activity.startActivity(Intent(activity, PrescriptionHistoryDetailActivity::class.java).apply {
                putExtra(PrescriptionHistoryDetailViewModel.KEY_PRESCRIPTION_SLUG, prescriptionSlug)
            })
        }
    }
}
