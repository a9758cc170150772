/*
 * Runs the reservation confirmation screen: it binds the layout to
 * ReservationConfirmationViewModel and turns the view model's LiveData events into toasts, dialogs
 * and navigation. onCreate subscribes to each stream, and private handlers either write back into
 * the view model (selectPatient, birthDate) or start other activities. Patient choice goes in a
 * loop. A list observed on reviewRequestLiveData is handed to the view model's
 * showPatientSelectDialog. The ShowSelectPatientDialogEvent from patientSelectDialogEventLiveData
 * opens a single-choice dialog, and its add entry launches AddUserActivity for a result whose
 * patient is then selected. Every touch hides the soft keyboard before normal dispatch.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import adapters.observeWithOwner
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.ConfirmationScrollBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.PhoneInputDialog
import app.dialogs.SingleChoiceDialogFragment
import resources.LayoutIds
import resources.StringIds
import review.RatingDialogHelper
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.ui.base.contract.ActivityResultPatient
import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.complete.ReservationCompleteActivity
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class ReservationConfirmationActivity : BaseReservationConfirmationActivity() {
    private lateinit var binding: ConfirmationScrollBinding
    private val viewModel: ReservationConfirmationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the keyboard closed when the screen opens, even though the layout holds a text
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding =
            DataBindingUtil.setContentView(
                this,
                LayoutIds.activityReservationConfirmation
            )
        binding.confirmationModel = viewModel
        binding.lifecycleOwner = this

        // Registers the view model for this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        viewModel.patientKey.observeWithOwner(this) { patientKey ->
            onMaxLengthReached(this, patientKey)
        }

        viewModel.compactBirthDateEventLiveData.observeWithOwner(this) { contacts ->
            onPhoneNumberReceived(this, contacts)
        }

        // Registered in onCreate because registerForActivityResult must be called before the
        // activity reaches STARTED. The same launcher is passed down to the patient dialog.
        val photoPickerLauncher = registerForActivityResult(ActivityResultPatient()) { newPatient ->
            onPatientPicked(this, newPatient)
        }

        viewModel.reviewRequestLiveData.observeWithOwner(this) { patients ->
            onPatientListChanged(this, patients)
        }
        viewModel.patientSelectDialogEventLiveData.observeWithOwner(this) { event ->
            showPatientSelectDialog(this, photoPickerLauncher, event)
        }

        viewModel.moveToCompleteEventLiveData.observeWithOwner(this) { event ->
            onReservationCompleted(this, event)
        }

        // エラー時のダイアログ表示
        viewModel.navigateEventLiveData.observeWithOwner(this) { onError ->
            showErrorDialog(this, onError)
        }

        setSupportActionBar(binding.toolbar)
        // ナビゲーション（←）
        binding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar arrow through the dispatcher so it ends in the same back callback
            // as the device button.
            onBackPressedDispatcher.onBackPressed()
        }

        // 端末のバックボタンによる遷移
        onBackPressedDispatcher.addCallback(this) {
            // Both back paths only finish this screen, with no confirmation step.
            this@ReservationConfirmationActivity.finish()
        }

        // テキストエリア内のスクロールを親ビューに奪われないようにする
        binding.inputText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    // For ACTION_SCROLL events the parent may intercept again, and true marks the
                    // event as consumed.
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> {
                    // Other events report a click, and false leaves normal text-field handling
                    // (cursor, selection) in place.
                    v.performClick()
                    false
                }
            }
        }
    }

    private fun onPatientPicked(activity: ReservationConfirmationActivity, newPatient: Patient?) {
        // A null result leaves the current selection as it is.
        if (newPatient != null) {
            activity.viewModel.selectPatient(newPatient)
        }
    }

    private fun onPatientListChanged(activity: ReservationConfirmationActivity, patients: List<Patient>) {
        activity.viewModel.showPatientSelectDialog(patients)
    }

    private fun onReservationCompleted(activity: ReservationConfirmationActivity, event: ReservationConfirmationViewModel.MoveToReservationCompleteEvent) {
        // The alarm is set only when the completion event carries one. Navigation to the complete
        // screen happens either way.
        event.registrationPromotionAlarm?.let { confirmationAlarm ->
            RatingDialogHelper(activity).setAlarm(confirmationAlarm.alarmTime, confirmationAlarm.alarmId)
        }
        ReservationCompleteActivity.start(
            activity = activity,
            inAppReviewAvailable = event.displayInAppReview,
            clinicId = event.clinicId,
            clinicName = event.clinicName,
            reservationId = event.reservationId,
            medicalInterviewExists = event.medicalInterviewExists
        )
    }

    private fun showErrorDialog(activity: ReservationConfirmationActivity, onError: BaseViewModel.Signal) {
        // Positive goes to the top screen, and negative only dismisses the dialog.
        AlertDialogHelper.show(
            fragmentManager = activity.supportFragmentManager,
            title = activity.getString(StringIds.errorDialogTitle),
            message = activity.getString(StringIds.errorDialogMessage),
            positiveText = activity.getString(StringIds.toTop),
            onPositive = { activity.goToTop(activity) },
            negativeText = activity.getString(StringIds.close),
            onNegative = { activity.doNothing() }
        )
    }

    private fun goToTop(activity: ReservationConfirmationActivity) {
        TopActivity.start(activity)
    }

    private fun doNothing() {
        // do nothing
    }

    private fun onMaxLengthReached(activity: ReservationConfirmationActivity, it: String) {
        // The toast fires only when the length is exactly 200: 199 or 201 characters show nothing.
        if (it?.length == 200) {
            Toast.makeText(activity, StringIds.maxLengthReached, Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPhoneNumberReceived(activity: ReservationConfirmationActivity, contacts: String) {
        // The dialog is prefilled with the observed string. A confirmed value is written to
        // viewModel.birthDate through onEditPhoneCall, and cancel does nothing.
        PhoneInputDialog.show(
            activity,
            contacts,
            { onEditPhoneCall(activity, it) },
            activity::doNothingAgain
        )
    }

    private fun onEditPhoneCall(activity: ReservationConfirmationActivity, compactBirthDate: String) {
        activity.viewModel.birthDate.value = compactBirthDate
    }

    private fun doNothingAgain() {
        // do nothing
    }

    /**
     * touch event の処理
     * @param event MotionEvent
     * @return Boolean = dispatch event
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // With no focused view there is no keyboard to hide, so the touch is dispatched unchanged.
        currentFocus?.run {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
        return super.dispatchTouchEvent(event)
    }

    companion object {
        @JvmName("start")
        fun start(context: Context) {
            context.startActivity(Intent(context, ReservationConfirmationActivity::class.java))
        }

        private fun showPatientSelectDialog(
            activity: ReservationConfirmationActivity,
            photoPickerLauncher: ActivityResultLauncher<Intent>,
            event: ReservationConfirmationViewModel.ShowSelectPatientDialogEvent
        ) {
            // Names stay nullable here for the add-entry comparison and are turned into empty
            // strings only for display.
            val patientNames: MutableList<String?> = event.patientList.map { it.name }.toMutableList()
            val addPatient: String = activity.getString(StringIds.addPatient)
            // The add entry is appended only below 10 patients. For example, 3 patients give 4
            // rows with the add entry at index 3, while 10 patients give 10 rows and no add entry.
            if (event.patientList.size < 10) {
                patientNames.add(addPatient)
            }

            SingleChoiceDialogFragment(
                event.currentlySelectedIndex,
                activity.getString(StringIds.selectPatientTitle),
                patientNames.map { it.orEmpty() }
            ) { position ->
                onPatientSelected(patientNames, addPatient, photoPickerLauncher, activity, event, position)
            }.show(activity.supportFragmentManager, "SelectRadioButtonDialog")
        }

        private fun onPatientSelected(
            patientNames: MutableList<String?>,
            addPatient: String,
            photoPickerLauncher: ActivityResultLauncher<Intent>,
            activity: ReservationConfirmationActivity,
            event: ReservationConfirmationViewModel.ShowSelectPatientDialogEvent,
            position: Int
        ) {
            // Positions line up with patientList because patient names come first in the same
            // order, and the add entry, when present, is last.
            if (isPatientAdd(patientNames[position], addPatient)) {
                photoPickerLauncher.launch(AddUserActivity.createIntent(activity))
            } else {
                // A chosen patient is passed straight to the view model without reopening the
                // dialog.
                activity.viewModel.selectPatient(event.patientList[position])
            }
        }

        private fun isPatientAdd(patientNames: String?, addPatient: String): Boolean {
            return patientNames == addPatient
        }
    }
}
