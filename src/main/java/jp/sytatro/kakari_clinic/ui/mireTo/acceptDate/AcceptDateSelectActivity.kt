/*
 * Shows a pharmacy's accept dates and times as two lists and sends the user on once a choice is
 * made. `start` opens it for a first pick and `createIntent` opens it to redo a pick, with the
 * earlier date and time as extras. The activity registers the view model as a lifecycle observer,
 * binds the date and time lists from its LiveData, and reacts to two one-off events. One event
 * opens the image list, and the other returns the chosen date as a result and closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.acceptDate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import adapters.observeWithOwner
import app.databinding.AcceptDateBinding
import app.dialogs.AlertDialogHelper
import app.list.RecyclerViewBinder
import resources.LayoutIds
import resources.StringIds
import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListActivity

class AcceptDateSelectActivity : AcceptDateBaseActivity() {
    private val viewModel by viewModels<AcceptDateViewModel>()
    private lateinit var binding: AcceptDateBinding

    companion object {
        private const val KEY_PHARMACY_SLUG = "KEY_PHARMACY_SLUG"
        private const val KEY_SELECTED_ACCEPT_DATE = "KEY_SELECTED_ACCEPT_DATE"
        private const val KEY_SELECTED_ACCEPT_TIME = "KEY_SELECTED_ACCEPT_TIME"
        private const val KEY_RE_SELECT = "KEY_RE_SELECT"

        /**
         * Opens the screen for a first pick: the re-select flag is false and no earlier date or
         * time is passed.
         */
        fun start(activity: Context, pharmacySlug: String) {
            val intent = Intent(activity, AcceptDateSelectActivity::class.java).apply {
                putExtra(KEY_PHARMACY_SLUG, pharmacySlug)
                putExtra(KEY_RE_SELECT, false)
            }
            activity.startActivity(intent)
        }

        /**
         * Builds the intent for re-selecting, so the earlier date and time may be null. The caller
         * launches the intent itself and reads the chosen date back when the result is RESULT_OK.
         */
        fun createIntent(
            activity: Context,
            pharmacySlug: String,
            selectedAcceptDate: String?,
            selectedAcceptTime: String?
        ): Intent {
            return Intent(activity, AcceptDateSelectActivity::class.java).apply {
                putExtra(KEY_PHARMACY_SLUG, pharmacySlug)
                putExtra(KEY_SELECTED_ACCEPT_DATE, selectedAcceptDate)
                putExtra(KEY_SELECTED_ACCEPT_TIME, selectedAcceptTime)
                putExtra(KEY_RE_SELECT, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityAcceptDateSelect)
        binding.acceptDate = viewModel
        binding.lifecycleOwner = this
        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        setScrollView(binding.scroll)
        setSupportActionBar(binding.toolbar)
        // The toolbar's up button goes through the dispatcher, so it shows the same leave prompt
        // as system back.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Ask for confirmation before leaving the screen
        onBackPressedDispatcher.addCallback(this) {
            // Only the positive button calls finish(). While this callback is enabled it consumes
            // back presses, so choosing the negative button leaves the screen open.
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(StringIds.leaveDialogTitle),
                getString(StringIds.leaveDialogMessage),
                positiveText = getString(StringIds.leaveDialogPositive),
                onPositive = { finish() },
                negativeText = getString(StringIds.leaveDialogNegative)
            )
        }
        // Runs after the binding is set, because the observers write into its lists.
        observeViewModel()
    }

    private fun observeViewModel() {
        // With five dates, only items 1 to 4 are bound, so the list shows four rows.
        viewModel.acceptDateItems.observeWithOwner(this) { acceptDateList ->
            // The first entry is not shown in the date list; 16 is the item's data binding variable id
            RecyclerViewBinder.bind(
                binding.firstList,
                acceptDateList.subList(1, acceptDateList.size),
                16,
                LayoutIds.itemAcceptDate
            )
        }
        viewModel.acceptTimeItems.observeWithOwner(this) { acceptTimeList ->
            RecyclerViewBinder.bind(
                binding.secondList,
                acceptTimeList,
                16,
                LayoutIds.itemAcceptTime
            )
        }
        // This is the first-pick path. It opens the image list with the pharmacy and date but does
        // not finish this screen, so back returns here.
        viewModel.moveToNextEvent.observeWithOwner(this) { event ->
            MireToImageListActivity.start(this, event.selectedPharmacy, event.selectedAcceptDate)
        }
        // This is the re-select path. It returns only the date, not the time, and closes the
        // screen.
        viewModel.acceptDateEvent.observeWithOwner(this) { selectedAcceptDate ->
            val intent = Intent()
            // This key is a literal string, so the caller must read the result with exactly the
            // same text.
            intent.putExtra("RESULT_SELECTED_ACCEPT_DATE", selectedAcceptDate)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
