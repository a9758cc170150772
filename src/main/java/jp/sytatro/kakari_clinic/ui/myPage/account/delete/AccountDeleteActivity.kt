/*
 * Runs the account-deletion screen, driven by four MyPageViewModel streams. A navigationEvent
 * opens a confirmation dialog, and confirming it calls loadItems. When items then arrives with
 * promotion alarms, the screen shows the rating dialog and a toast and starts TutorialActivity. An
 * events emission finishes the activity. An errorEvent shows a reservation warning whose positive
 * button opens the reservation history.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.delete

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.base.ui.BaseViewModel
import app.databinding.AccountDeleteBinding
import app.dialogs.AlertDialogHelper
import app.rating.PromotionAlarm
import app.rating.RatingDialogHelper
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import mypage.MyPageViewModel

class AccountDeleteActivity : AccountDeleteActivityBase() {

    private lateinit var binding: AccountDeleteBinding

    private val viewModel: MyPageViewModel by viewModels()

    companion object {
        fun start(activity: Context) {
            val intent = Intent(activity, AccountDeleteActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Only the positive button has an effect, opening ReservationHistoryActivity. Cancel leaves
     * the user on this screen.
     */
    private fun showReservationWarning(@Suppress("UNUSED_PARAMETER") signal: BaseViewModel.Signal) {
        AlertDialogHelper.show(supportFragmentManager,
            title = getString(R.string.account_delete_reservation_error_title),
            message = getString(R.string.account_delete_reservation_error_message),
            positiveButtonLabel = getString(R.string.account_delete_reservation_error_go_to),
            positiveButtonClicked = { openReservationHistory() },
            negativeButtonLabel = getString(R.string.cancel),
            negativeButtonClicked = { onReservationWarningCancel() }
        )
    }

    private fun openReservationHistory() {
        ReservationHistoryActivity.start(this)
    }

    /**
     * Intentionally empty, so cancelling the warning triggers nothing further.
     */
    private fun onReservationWarningCancel() {

    }

    private fun showDeleteConfirmDialog(@Suppress("UNUSED_PARAMETER") signal: BaseViewModel.Signal) {
        AlertDialogHelper.show(supportFragmentManager,
            title = getString(R.string.account_delete_dialog_title),
            message = getString(R.string.account_delete_dialog_message),
            positiveButtonLabel = getString(R.string.account_delete_dialog_positive_button_label),
            positiveButtonClicked = { confirmDelete() },
            negativeButtonLabel = getString(R.string.cancel),
            negativeButtonClicked = { onDeleteCancel() }
        )
    }

    /**
     * Confirming only asks the view model to load. The follow-up steps run later, when the items
     * stream emits.
     */
    private fun confirmDelete() {
        viewModel.loadItems()
    }

    private fun onDeleteCancel() {

    }

    /**
     * The rating dialog is shown first, then the toast, then TutorialActivity is started. This
     * activity is not finished here; finishing happens only through the events stream.
     */
    private fun onAccountDeleted(promotionAlarms: List<PromotionAlarm>) {
        RatingDialogHelper(this).show(promotionAlarms)

        val message = getString(R.string.account_deleted_message)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        TutorialActivity.start(this)
    }

    private fun finishOnComplete(@Suppress("UNUSED_PARAMETER") signal: BaseViewModel.Signal) {
        finish()
    }

    /**
     * Each observer is bound to this activity's lifecycle. Because they are registered in
     * onCreate, they are in place before the user can trigger anything.
     */
    private fun observeViewModel() {
        observeWithOwner(viewModel.navigationEvent, this) {
            showDeleteConfirmDialog(it)
        }
        observeWithOwner(viewModel.items, this) {
            onAccountDeleted(it)
        }
        observeWithOwner(viewModel.events, this) {
            finishOnComplete(it)
        }
        observeWithOwner(viewModel.errorEvent, this) {
            showReservationWarning(it)
        }
    }

    private fun onNavigationClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Goes through the dispatcher, so any enabled back callbacks get the press first. With
        // none enabled, the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AccountDeleteActivity, R.layout.account_delete)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        observeViewModel()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }
}
