/*
 * Shows a patient's reservation history as a list and reacts to events from its view model.
 * onCreate sets up data binding, ties the binding and the view model to this activity's lifecycle,
 * then subscribes to three LiveData streams. One stream fills the RecyclerView with rows, one
 * opens a patient-choice dialog, and one opens the detail screen for a reservation id. The index
 * picked in the dialog is handed back through the event itself.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import adapters.observeWithOwner
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import callbacks.SelectionCallback
import app.databinding.AppBarRecyclerBinding
import app.dialogs.SingleChoiceDialogFragment
import app.list.RecyclerViewBinder
import jp.sytatro.kakari_clinic.BR
import resources.LayoutIds
import resources.StringIds
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity

class ReservationHistoryActivity : ReservationHistoryBaseActivity() {

    companion object {
        /**
         * Launches the screen with no extras, so it needs nothing from the caller but an Activity.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ReservationHistoryActivity::class.java))
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: ReservationHistoryViewModel by viewModels()
    private lateinit var binding: AppBarRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.appBarRecycler)
        binding.setHistoryViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.setLifecycleOwner(this)
        // Registering the view model lets it respond to this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        bindObservers()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }
    }

    private fun bindObservers() {
        viewModel.getPatientsLiveData().observeWithOwner(this) { showReservations(it) }
        viewModel.getShowSelectPatientEvent().observeWithOwner(this) { showSelectionDialog(it) }
        viewModel.getReservationDetailEvent().observeWithOwner(this) { openDetail(it) }
    }

    private fun showReservations(reservations: List<Any>) {
        // 16 is the data binding variable id each item row is bound to
        RecyclerViewBinder.bind(binding.recyclerView, reservations, BR.viewModel, LayoutIds.reservationHistoryItem)
    }

    private fun showSelectionDialog(event: ReservationHistoryViewModel.ShowSelectPatientDialogEvent) {
        SingleChoiceDialogFragment(
            event.selectedPatientIndex,
            getString(StringIds.selectPatientDialogTitle),
            event.patientNameList,
            SelectionCallback<Int> { selectOption(event, it) }
        ).show(supportFragmentManager, "SelectRadioButtonDialog")
    }

    private fun selectOption(event: ReservationHistoryViewModel.ShowSelectPatientDialogEvent, index: Int) {
        event.result.accept(index)
    }

    private fun openDetail(reservationId: String) {
        ReservationHistoryDetailActivity.start(this, reservationId)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigateBack(view: View) {
        // Going through the dispatcher runs any registered back callbacks, as the system back
        // button does.
        onBackPressedDispatcher.onBackPressed()
    }
}
