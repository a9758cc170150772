/*
 * Hosts the account registration form by inflating the data-bound layout, handing the view model
 * to the binding and registering it as a lifecycle observer. It then turns the view model's
 * one-shot events into dialogs and navigation. The sex, birthday and phone dialogs write their
 * picked value back through view model setters, and the confirmed event opens the confirmation
 * screen with the clinic and the built parameters. The companion holds the dialog and navigation
 * helpers, and each takes the activity as an explicit argument. System back and the toolbar arrow
 * both go through one dispatcher callback, which asks before discarding the form.
 */
package jp.sytatro.kakari_clinic.ui.register.user

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import base.hideKeyboardFor
import app.databinding.UserRegisterBinding
import app.dialogs.DatePickerDialogHelper
import app.dialogs.PhoneInputDialog
import app.dialogs.SingleChoiceDialogFragment
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import jp.sytatro.kakari_clinic.ui.register.user.confirmation.RegisterAccountConfirmationActivity
import resources.R

class RegisterAccountActivity : HiltRegisterAccountActivity() {

    val viewModel by viewModels<RegisterAccountViewModel>()
    private lateinit var binding: UserRegisterBinding

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics on every resume, so coming back from another activity
        // counts as a new view.
        AnalyticsTracker().trackScreen("\u672a\u30ed\u30b0\u30a4\u30f3_\u4f1a\u54e1\u767b\u9332_\u57fa\u672c\u60c5\u5831\u5165\u529b")
    }

    companion object Launcher {

        /**
         * The clinic may be null and is stored under KEY_SHOP, which the view model reads back
         * from its SavedStateHandle; for an activity's view models that handle is seeded from the
         * intent extras.
         */
        fun start(activity: Context, clinic: Clinic?) {
            val intent = Intent(activity, RegisterAccountActivity::class.java)
            intent.putExtra(RegisterAccountViewModel.KEY_SHOP, clinic)
            activity.startActivity(intent)
        }

        /**
         * The dialog preselects it.selected, which is null when no sex has been chosen. It returns
         * the tapped index, and selectSexCode maps that index back to SexTypeEnum by position, so
         * the list order must match the enum order.
         */
        private fun showSexDialog(activity: RegisterAccountActivity, it: RegisterAccountViewModel.ShowSelectSexDialogEvent) {
            SingleChoiceDialogFragment(
                selectedIndex = it.selected,
                title = activity.getString(R.string.user_register_sex_dialog_title),
                list = it.stringList
            ) { selectedIndex ->
                activity.viewModel.selectSexCode(selectedIndex)
            }.show(
                activity.supportFragmentManager,
                "SelectRadioButtonDialog"
            )
        }

        private fun showTelDialog(
            activity: RegisterAccountActivity,
            currentValue: String
        ) {
            // Dashes are stripped before the value goes into the editor, so a value like 12-34
            // opens as 1234; whatever the dialog returns is stored unchanged.
            val defaultNumber = currentValue.replace("-", "")

            PhoneInputDialog.show(
                activity = activity,
                text = defaultNumber,
                onClickPositiveButton = { activity.viewModel.setTelValue(it) },
                onClickNegativeButton = { /* no operation */ }
            )
        }

        private fun showBirthdayDialog(
            activity: RegisterAccountActivity,
            birthday: Triple<Int, Int, Int>,
        ) {
            // The triple holds year, month and day as the view model built it. The picked value
            // returns through setBirthdayValue, and cancelling leaves the current birthday
            // untouched.
            DatePickerDialogHelper.show(
                activity = activity,
                year = birthday.first,
                month = birthday.second,
                day = birthday.third,
                onClickPositiveButton = { activity.viewModel.setBirthdayValue(it) },
                onClickNegativeButton = { /* no operation */ }
            )
        }

        private fun navigateToConfirmation(
            activity: RegisterAccountActivity,
            event: RegisterAccountViewModel.ConfirmedAccountEvent
        ) {
            val clinic = event.clinic
            val accountsParam = event.accountsParam
            RegisterAccountConfirmationActivity.start(activity, clinic, accountsParam)
        }

        private fun onBackClicked(activity: RegisterAccountActivity, view: View) {
            // Sends the toolbar's up arrow through the dispatcher so it reaches the same
            // discard-confirmation callback as the system back button.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        private fun showDiscardDialog(activity: RegisterAccountActivity, callback: OnBackPressedCallback) {
            // Only the positive button finishes the activity. The negative button just dismisses
            // the dialog, leaving the form and the enabled callback in place, so the next back
            // press asks again.
            AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.discard_alert_message))
                .setPositiveButton(activity.getString(R.string.discard_alert_yes)) { _, _ -> activity.finish() }
                .setNegativeButton(activity.getString(R.string.discard_alert_no)) { _, _ -> }
                .show()
        }

        private fun hideKeyboard(activity: RegisterAccountActivity, it: BaseViewModel.Signal) {
            val v = activity.binding.root
            activity.hideKeyboardFor(v)
        }
    }

    private fun bindObservers() {
        observeWithOwner(viewModel.sexDialogEvents, this) { showSexDialog(this, it) }
        observeWithOwner(viewModel.birthdayEvents, this) { showBirthdayDialog(this, it) }
        observeWithOwner(viewModel.telEvents, this) { showTelDialog(this, it) }
        observeWithOwner(viewModel.confirmedEvents, this) { navigateToConfirmation(this, it) }

        // Runs after the binding is set, because it reads binding.toolbar.
        setupAccessibilityFocus()
    }

    private fun setupAccessibilityFocus() {
        // With accessibility off, neither the toolbar focus nor the keyboard hiding on navigation
        // signals is set up.
        if (!isAccessibilityEnabled(this)) return

        setAccessibilityFocusView(binding.toolbar)

        observeWithOwner(viewModel.navigation, this) {
            hideKeyboard(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before bindObservers and the toolbar setup below, which both read
        // it. Setting lifecycleOwner lets the layout's LiveData expressions update.
        binding = DataBindingUtil.setContentView(this, R.layout.user_register)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        bindObservers()

        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(this, it) }
        // The callback stays enabled, so every back press shows the discard dialog instead of
        // leaving directly.
        onBackPressedDispatcher.addCallback(this) {
            showDiscardDialog(this@RegisterAccountActivity, this)
        }

    }

    override fun onPostResume() {
        super.onPostResume()
        // When errors3 has entries, the accessibility delegate on the root view is cleared after
        // each resume.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(this, binding.root)
        }
    }
}
