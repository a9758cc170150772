/*
 * Shows one pharmacy message through data binding, using PharmacyMessageViewModel both as the
 * binding variable and as a lifecycle observer. The call menu item passes the view model's phone
 * number to a call dialog. Observers registered in onCreate set the title and, on a
 * prescription-slug event, replace this screen with the prescription detail. The companion's start
 * and launch put the message slug and pharmacy name into the intent extras.
 */
package jp.sytatro.kakari_clinic.ui.announcement

import announcement.PharmacyMessageViewModel
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.contact.ContactActions
import jp.sytatro.kakari_clinic.R
import app.databinding.MessageBaseBinding
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail.PrescriptionHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class PharmacyAnnouncementDetailActivity : BaseAnnouncementActivity() {
    private lateinit var binding: MessageBaseBinding

    private val viewModel: PharmacyMessageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pharmacy_announcement_detail)
        binding.setMessageViewModel(viewModel)
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events. Setting lifecycleOwner on the line before lets LiveData bound in the
        // layout update while the activity is active.
        lifecycle.addObserver(viewModel)

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_call_pharmacy, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the call item is consumed here; any other item returns false, so it is not reported
        // as handled.
        return when (item.itemId) {
            R.id.call -> {
                openExternalLink()
                true
            }
            else -> false
        }
    }

    private fun openExternalLink() {
        // When the phone number is null, the call item does nothing.
        viewModel.phoneNumber?.let { phoneNumber ->
            ContactActions().showCallDialog(this, phoneNumber)
        }
    }

    private fun observeViewModel() {
        viewModel.title.observeWithOwner(this) { title ->
            title?.let {
                setTitle(it)
            }
        }

        // Puts the top screen underneath before opening the prescription detail.
        viewModel.prescriptionSlugEvent.observeWithOwner(this) { prescriptionSlug ->
            TopActivity.startBehind(this)
            PrescriptionHistoryDetailActivity.start(
                this,
                prescriptionSlug
            )
            // Finishing after starting the detail removes this message from the back stack, so
            // Back from the detail does not return here.
            finish()
        }
    }

    companion object {
        /** 通知のリンクから開く。announcementId は薬局メッセージの slug */
        fun launch(context: Context, announcementId: String) = start(context, pharmacyMessageSlug = announcementId)

        private const val KEY_PHARMACY_NAME = "KEY_PHARMACY_NAME"
        private const val KEY_MESSAGE_SLUG = "KEY_MESSAGE_SLUG"

        /**
         * pharmacyName has a default so callers that hold only a slug, such as launch, can leave
         * it out; both values travel as string extras.
         */
        fun start(context: Context, pharmacyName: String = "", pharmacyMessageSlug: String) {
            val activity = context
            val messageSlug = pharmacyMessageSlug
            Intent(activity, PharmacyAnnouncementDetailActivity::class.java).also { intent ->
                intent.putExtra(KEY_PHARMACY_NAME, pharmacyName)
                intent.putExtra(KEY_MESSAGE_SLUG, messageSlug)
                activity.startActivity(intent)
            }
        }
    }
}
