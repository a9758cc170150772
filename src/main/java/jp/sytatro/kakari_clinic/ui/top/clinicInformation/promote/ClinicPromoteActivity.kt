/*
 * Shows a clinic's promotion pages as a list and turns the view model's one-shot events into
 * navigation to a web view, the weekly consultation schedule, access details or notices. Callers
 * open it through Launcher.start, which packs the clinic and its pages into the intent that the
 * view model later reads back. onCreate binds the layout, hooks the view model to the lifecycle,
 * and then subscribes to its outputs.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import adapters.isConnectedOrRetry
import adapters.observeWithOwner
import app.databinding.ClinicInformationBaseBinding
import app.views.CategoryViewBuilder
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.response.PromotionPages
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access.AccessActivity
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.consultationTime.ConsultationWeeklyActivity
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice.ClinicNoticeActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity

class ClinicPromoteActivity : BaseClinicPromoteActivity() {
    companion object Launcher {
        /**
         * The extra keys must match the ones ClinicPromoteViewModel reads from its
         * SavedStateHandle, and that view model fails with a null-pointer error if either one is
         * absent, so this is the way to open the screen.
         */
        fun start(context: Context, clinic: FavoriteClinic, promotePages: PromotionPages) {
            Intent(context, ClinicPromoteActivity::class.java).apply {
                putExtra("KEY_CLINIC", clinic)
                putExtra("KEY_PROMOTION", promotePages)
            }.let {
                context.startActivity(it)
            }
        }
    }

    private lateinit var binding: ClinicInformationBaseBinding
    private val viewModel: ClinicPromoteViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.clinicName.observeWithOwner(this) { title = it }
        // Every emitted page list rebuilds the promote list from the item layout, binding each
        // PromotePageItem to the layout's viewModel variable.
        viewModel.pagesLiveData.observeWithOwner(this) {
            CategoryViewBuilder.build(binding.promoteList, it, BR.viewModel, R.layout.item_clinic_promote)
        }
        viewModel.webViewEvent.observeWithOwner(this) {
            // When the connectivity check returns false, nothing is opened for this tap.
            if (isConnectedOrRetry()) {
                WebViewAuthActivity.start(this, it.title, it.url)
            }
        }
        viewModel.consultationWeeklyEvent.observeWithOwner(this) {
            ConsultationWeeklyActivity.start(this, it)
        }
        viewModel.accessEvent.observeWithOwner(this) {
            AccessActivity.start(this, it.clinicName, it.access)
        }
        viewModel.announcementsEvent.observeWithOwner(this) {
            ClinicNoticeActivity.start(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clinic_promote)
        binding.item = viewModel
        binding.lifecycleOwner = this
        // Adding the view model as a lifecycle observer is what calls its onCreate callback, which
        // publishes the clinic name used as the title.
        lifecycle.addObserver(viewModel)
        observeViewModel()

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
