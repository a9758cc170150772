/*
 * Shows an appointment time grid whose contents come from ReservationViewModel: observers rebuild
 * the hour, minute and cell views whenever the model publishes new lists, and push other model
 * events into dialogs and screen changes. Tapping an enabled cell selects it alone and stores it
 * in selectedAppointment. A date picked in the calendar dialog goes back through selectDate, and a
 * date change flushes the model's pending reload. A confirm event opens the confirmation screen,
 * and a navigation event offers a return to the top screen. When accessibility is on, the current
 * date is also announced.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.reservation

import accessibility.announceMessage
import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import adapters.requireValue
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.ReservationGridBinding
import app.dialogs.AlertDialogHelper
import dialogs.CalendarDialog
import grid.GridBuilder
import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import layouts.CategoryViewBuilder
import app.clinic.ui.AppointmentTimeItem
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import util.ItemPair
import java.util.Calendar

class MedicalReservationActivity : MedicalReservationBaseActivity() {

    companion object {
        private const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        private const val KEY_DOCTOR_ID = "KEY_DOCTOR_ID"

        /**
         * doctorId may be omitted, in which case a null extra is stored under KEY_DOCTOR_ID.
         */
        fun start(activity: Context, categoryId: String, doctorId: String? = null) {
            activity.startActivity(Intent(activity, MedicalReservationActivity::class.java).apply {
                putExtra(KEY_CATEGORY_ID, categoryId)
                putExtra(KEY_DOCTOR_ID, doctorId)
            })
        }
    }

    /**
     * Assigned at the start of onCreate; the observers, onPostResume and the accessibility helpers
     * all read it, so nothing that touches it may run before onCreate.
     */
    private lateinit var binding: ReservationGridBinding
    private val viewModel: ReservationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activityMedicalReservation)
        binding.reservation = viewModel
        binding.lifecycleOwner = this
        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        // Must follow the binding assignment, because every observer handler writes into views
        // held by binding.
        observeViewModel()

        setScrollView(binding.scroll)
        viewModel.setup(null)

        // toolbarのセットアップ
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    override fun onPostResume() {
        super.onPostResume()

        clearDelegateIfEnabled(context = this, view = binding.root)
    }

    private fun observeViewModel() {
        // モデルが持つデータをObserve
        viewModel.hours.observeWithOwner(this) {
            bindHourList(it)
        }
        viewModel.minutes.observeWithOwner(this) {
            bindMinuteList(it)
        }
        viewModel.timeRows.observeWithOwner(this) {
            bindCellList(it)
        }
        viewModel.formattedDate.observeWithOwner(this) {
            refreshSlots(it)
        }
        viewModel.calendarData.observeWithOwner(this) { data ->
            showCalendarDialog(data)
        }
        viewModel.confirmEvent.observeWithOwner(this) {
            openConfirmation(it)
        }
        viewModel.navigationEvents.observeWithOwner(this) {
            showNavigateDialog(it)
        }
        setupToolbar()
    }

    /**
     * [hourList] 表示する時間のリスト
     */
    private fun bindHourList(hourList: List<String>) {
        CategoryViewBuilder.build(
            container = binding.hoursView,
            data = hourList,
            cs = 16,
            id = ResourceIdsA.hourItem
        )
    }

    /**
     * [minuteList] 表示する分のリスト.
     */
    private fun bindMinuteList(minuteList: List<String>) {
        GridBuilder.build(
            container = binding.minutesView,
            data = minuteList,
            cs = 16,
            id = ResourceIdsA.minuteItem
        )
    }

    /**
     * [cellList] View本体のリスト.
     */
    private fun bindCellList(cellList: List<AppointmentTimeItem>) {
        // Unlike the hour and minute views, the cells are clickable, and each tap is routed to
        // onCellClicked with the tapped item.
        GridBuilder.buildClickable(
            container = binding.cellView,
            data = cellList,
            cs = 16,
            id = ResourceIdsA.cellItem
        ) { pair ->
            onCellClicked(pair)
        }
    }

    // 選択可能なセルの選択状態を切り替え、他のセルの選択を解除する
    private fun onCellClicked(pair: ItemPair) {
        // The clicked item must be an AppointmentTimeItem; a null or any other type throws here.
        val item = pair.second!! as AppointmentTimeItem
        // Taps on cells whose capacity code is not enabled are ignored.
        if (item.cell.capacityCode.enable) {
            // Tapping the cell that is already selected toggles it off and clears the chosen
            // appointment.
            if (item.selected.value) {
                item.selected.value = false
                viewModel.selectedAppointment.value = null
            } else {
                // Each row is selected only if its id matches the tapped cell's id. With rows A, B
                // and C, tapping B gives false, true, false, so any earlier selection is cleared.
                viewModel.timeRows.requireValue().forEach { row ->
                    row.selected.value = item.cell.id == row.cell.id
                }
                viewModel.selectedAppointment.value = item
            }
        }
    }

    /**
     * 日付更新時の処理
     * [formattedDate] 表示する日付
     */
    private fun refreshSlots(formattedDate: String) {
        // The date text is not used; any date change simply asks the model to run its pending
        // reload.
        viewModel.flushPendingReload()
    }

    /**
     * カレンダー表示
     * [data] カレンダーの状態
     */
    private fun showCalendarDialog(data: ReservationViewModel.ShowCalendarViewModelData) {

        // The dialog reports the tapped date through onTapCalendar, which feeds it to
        // onCalendarPicked.
        CalendarDialog
            .newInstance(
                categoryId = data.categoryId,
                date = data.selectedDate,
                appointmentDate = data.appointmentDate,
                doctorId = data.doctorId,
                onTapCalendar = {
                    onCalendarPicked(it)
                }
            )
            .show(supportFragmentManager, "MedicalReservationCalendarDialog")
    }

    /**
     * カレンダーで選択された日付を反映
     * [calendar] 選択された日付
     */
    private fun onCalendarPicked(calendar: Calendar?) {
        // A null calendar leaves the selected date unchanged.
        if (calendar != null) {
            viewModel.selectDate(calendar)
        }
    }

    /**
     * [signal] イベント
     */
    private fun showNavigateDialog(signal: BaseViewModel.Signal) {
        // The signal's content is not read: the positive button goes to the top screen, and the
        // negative button only closes the dialog.
        AlertDialogHelper.show(
            fragmentManager = supportFragmentManager,
            title = getString(ResourceIdsD.navigateDialogTitle),
            message = getString(ResourceIdsD.navigateDialogMessage),
            positiveText = getString(ResourceIdsD.navigateDialogPositive),
            onPositive = ::navigateToTop,
            negativeText = getString(ResourceIdsD.navigateDialogNegative),
            onNegative = ::noOp
        )
    }

    private fun navigateToTop() {
        TopActivity.start(this)
    }

    private fun noOp() {}

    // 確認画面Activityに遷移
    @Suppress("UNUSED_PARAMETER")
    private fun openConfirmation(signal: BaseViewModel.Signal) {
        ReservationConfirmationActivity.start(this)
    }

    // アクセシビリティ有効時のフォーカスと読み上げの設定
    private fun setupToolbar() {
        // The focus setup and the navigation observer are only installed when accessibility was
        // enabled when this ran.
        if (!isAccessibilityEnabled(context = this)) return
        setAccessibilityFocusView(toolbar = binding.toolbar)
        viewModel.navigation.observeWithOwner(this) {
            showSnackbarMessage(it)
        }
    }

    private fun showSnackbarMessage(signal: BaseViewModel.Signal) {
        // A special-closed flag of true picks the closure announcement; false or null picks the
        // plain date announcement. Both insert the current formatted date.
        val data = if (viewModel.specialClosedLive.value == true) {
            getString(ResourceIdsD.specialClosedAnnouncement, viewModel.formattedDate.requireValue())
        } else {
            getString(ResourceIdsD.dateAnnouncement, viewModel.formattedDate.requireValue())
        }
        announceMessage(view = binding.root, message = data)
        // Focus is reset on the root view, not the toolbar, after the announcement.
        resetAccessibilityFocus(view = binding.root, isToolbar = false)
    }

    // 戻るボタンを押した時の処理
    private fun onNavigationClick(view: View) {
        // Sends the toolbar's back arrow through the back dispatcher, so it behaves the same as
        // the system back action.
        onBackPressedDispatcher.onBackPressed()
    }
}
