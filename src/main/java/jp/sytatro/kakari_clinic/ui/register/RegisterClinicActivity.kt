/*
 * Shows the clinic-code step of registration, binding a RegisterViewModel to the layout and
 * reacting to its events. A clinicResult opens a confirmation dialog. Its positive button logs an
 * analytics event and opens RegisterAccountActivity with that clinic, while searchEvent logs a
 * skip and opens the same screen with no clinic. nextEvent shows an error dialog. When
 * accessibility is enabled, the toolbar gets accessibility focus and navigation events hide the
 * keyboard.
 */
package jp.sytatro.kakari_clinic.ui.register

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.clinic.register.RegisterViewModel
import common.hideKeyboardFrom
import app.databinding.AppBarSearchBinding
import app.dialogs.AlertDialogHelper
import errordialog.ErrorDialog
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity

class RegisterClinicActivity: RegisterClinicActivityBase() {

    companion object {
        fun start(activity: Context) {
            val intent = Intent(activity, RegisterClinicActivity::class.java)
            activity.startActivity(intent)
        }
    }

    val viewModel: RegisterViewModel by viewModels()

    private lateinit var binding: AppBarSearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_clinic)
        binding.searchModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setupObservers()

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        // The toolbar's navigation icon goes through the back dispatcher, so it behaves like a
        // system back press, including any registered back callbacks.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)

        // Records the screen view on each onCreate, so it is recorded again after every recreation
        // of the activity.
        AnalyticsTracker().trackScreen("未ログイン_会員登録_クリニックコード登録")
    }

    override fun onPostResume() {
        super.onPostResume()

        // Runs on every resume, and applies clearDelegateIfEnabled to the root only while the view
        // model holds entries in errors3.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(binding.root)
        }
    }

    private fun setupObservers() {
        viewModel.nextEvent.observeWithOwner(this) {
            showErrorDialog()
        }

        viewModel.clinicResult.observeWithOwner(this) {
            showClinicConfirmDialog(it)
        }

        // searchEvent leads to the skip path, which continues registration without a clinic.
        viewModel.searchEvent.observeWithOwner(this) {
            onSkipClicked()
        }

        setupToolbar()
    }

    private fun showErrorDialog() {
        ErrorDialog(this).show()
    }

    private fun showClinicConfirmDialog(clinic: Clinic) {
        // The dialog has an empty title, and the clinic name is formatted into the message string.
        AlertDialogHelper.show(
            fragmentManager = supportFragmentManager,
            title = "",
            message = getString(R.string.register_clinic_confirm_message, clinic.name),
            positiveText = getString(R.string.register_clinic_confirm_positive),
            onPositive = { onRegisterClicked(clinic) },
            negativeText = getString(R.string.register_clinic_confirm_negative),
            onNegative = { onCancelClicked() }
        )
    }

    private fun onRegisterClicked(clinic: Clinic) {
        AnalyticsTracker().trackEvent(AnalyticsEvent.REGISTER_CLINIC_REGISTER)

        // Passes the confirmed clinic on. onSkipClicked opens the same screen with null instead.
        RegisterAccountActivity.start(this, clinic)
    }

    /**
     * Declining does nothing further, so the user stays on this screen.
     */
    private fun onCancelClicked() {
        // nop.
    }

    private fun onSkipClicked() {
        AnalyticsTracker().trackEvent(AnalyticsEvent.REGISTER_CLINIC_SKIP)

        RegisterAccountActivity.start(this, null)
    }

    private fun onNavigationClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setupToolbar() {
        // The navigation observer below is registered only for accessibility users and is never
        // attached otherwise.
        if (!isAccessibilityEnabled()) return

        setAccessibilityFocusView(binding.toolbar)

        // Each navigation event hides the soft keyboard, using the root view.
        viewModel.navigation.observeWithOwner(this) {
            hideKeyboardFrom(binding.root)
        }
    }

}
