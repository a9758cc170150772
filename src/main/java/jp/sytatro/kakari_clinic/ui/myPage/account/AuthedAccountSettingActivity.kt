/*
 * The signed-in user's account settings screen binds its layout to SettingsViewModel and turns the
 * view model's one-shot events into screens, confirmation dialogs and toasts. Opening the mail or
 * password editor first asks for the device credential. From Android 11 that check runs through
 * BiometricPrompt, and on older versions through the keyguard confirm intent started with an
 * activity-result launcher. A passed mail check calls publishActivationState, and statusEventLive
 * then opens MailEditActivity with emailLive's current value. All observers and launchers are set
 * up inside onCreate through setupObservers.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import app.account.SettingsViewModel
import app.R
import app.databinding.AppBarScrollBinding
import app.dialogs.AlertDialogHelper
import helpers.RatingDialogHelper
import adapters.observeWithOwner
import adapters.requireValue
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.password.PasswordEditActivity
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import java.util.concurrent.Executors

class AuthedAccountSettingActivity : AuthedAccountSettingBaseActivity() {

    private lateinit var binding: AppBarScrollBinding

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: SettingsViewModel by viewModels()

    private fun observeDeleteAccount() {
        observeWithOwner(viewModel.navigateEventLive, this) {
            AccountDeleteActivity.start(this)
        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this method
     * has to keep running from onCreate; calling it later throws IllegalStateException.
     */
    private fun observeDeviceAuthRequest() {
        val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK counts as passing; a cancelled keyguard screen leaves the user here.
            if (it != null && it.resultCode == RESULT_OK) {
                viewModel.publishActivationState()
            }
        }
        val authenticationCallback = object: BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // ERROR_NO_DEVICE_CREDENTIAL means no screen lock is set, and it is treated like
                // success so such devices can still continue; any other error, such as a cancel,
                // does nothing.
                if (errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL) {
                    viewModel.publishActivationState()
                }
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                viewModel.publishActivationState()
            }
            // A rejected attempt does nothing here; only success or the no-credential error moves
            // on.
            override fun onAuthenticationFailed() {
            }
        }
        observeWithOwner(viewModel.checkEventLive, this) {
            // Android 11 and later confirm the device credential through BiometricPrompt, older versions through the keyguard screen
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A new executor is made for each request, and the callback methods run on it.
                val executor = Executors.newSingleThreadExecutor()
                val biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)
                // DEVICE_CREDENTIAL on its own is accepted by BiometricPrompt only from API 30,
                // which is why this builder sits inside the version check; with a device
                // credential allowed, no negative button may be set.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.device_credential_title))
                    .setAllowedAuthenticators(DEVICE_CREDENTIAL)
                    .build()

                biometricPrompt.authenticate(promptInfo)
            } else {
                // The mail editor later reads emailLive with requireValue, so on this branch
                // nothing starts while the address is still null.
                if (viewModel.emailLive.value == null) return@observeWithOwner
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // The intent is null when the device has no secure lock screen, and the flow then
                // continues without a check.
                val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
                if (intent != null) {
                    activityLauncher.launch(intent)
                } else {
                    viewModel.publishActivationState()
                }
            }
        }
    }

    /**
     * Uses the same credential flow as observeDeviceAuthRequest, but each passing outcome opens
     * PasswordEditActivity directly.
     */
    private fun observePasswordAuthRequest() {
        val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it != null && it.resultCode == RESULT_OK) {
                PasswordEditActivity.start(this)
            }
        }
        val authenticationCallback = object: BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL) {
                    PasswordEditActivity.start(this@AuthedAccountSettingActivity)
                }
            }
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                PasswordEditActivity.start(this@AuthedAccountSettingActivity)
            }
            override fun onAuthenticationFailed() {
            }
        }
        observeWithOwner(viewModel.passwordAuthEventLive, this) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val executor = Executors.newSingleThreadExecutor()
                val biometricPrompt = BiometricPrompt(this, executor, authenticationCallback)
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.device_credential_title))
                    .setAllowedAuthenticators(DEVICE_CREDENTIAL)
                    .build()

                biometricPrompt.authenticate(promptInfo)
            } else {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val intent = keyguardManager.createConfirmDeviceCredentialIntent(null, null)
                if (intent != null) {
                    activityLauncher.launch(intent)
                } else {
                    PasswordEditActivity.start(this)
                }
            }
        }
    }

    /**
     * Only the positive button calls reload; the negative button just closes the dialog.
     */
    private fun observeAlertsAndNotices() {
        observeWithOwner(viewModel.reloadEventLive, this) {
            val title = getString(R.string.reload_confirm_message)
            AlertDialogHelper.show(
                supportFragmentManager, "", title,
                positiveText = getString(R.string.dialog_positive),
                onPositive = {
                    viewModel.reload()
                },
                negativeText = getString(R.string.dialog_negative),
                onNegative = {}
            )
        }
        // The event's value is passed as the alarms to register; the tutorial screen is then
        // started and the toast is shown.
        observeWithOwner(viewModel.loginEventLive, this) { promotionAlarms ->
            RatingDialogHelper(this).registerAlarms(promotionAlarms)
            TutorialActivity.start(this)
            Toast.makeText(this, getString(R.string.logout_completed_message), Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeActivationState() {
        // requireValue expects emailLive to be set by the time the activation state arrives.
        observeWithOwner(viewModel.statusEventLive, this) { activationState: ActivationStateTypeEnum ->
            MailEditActivity.start(this, viewModel.emailLive.requireValue(), activationState)
        }
    }

    private fun observeMessages() {
        // Logout runs only after the user confirms the dialog.
        observeWithOwner(viewModel.logoutConfirmEventLive, this) {
            val title = getString(R.string.logout_confirm_message)
            AlertDialogHelper.show(
                supportFragmentManager, "", title,
                positiveText = getString(R.string.dialog_positive),
                onPositive = {
                    viewModel.logout()
                },
                negativeText = getString(R.string.dialog_negative),
                onNegative = {}
            )
        }
        observeWithOwner(viewModel.switchEventLive, this) {
            Toast.makeText(this, getString(R.string.logout_completed_message), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onNavigateUpClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Each helper registers its observers, and two of them also register result launchers, so all
     * of them must run during onCreate.
     */
    private fun setupObservers() {
        observeDeviceAuthRequest()
        observeMessages()
        observePasswordAuthRequest()
        observeAlertsAndNotices()
        observeDeleteAccount()
        observeActivationState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_authed_account_setting)
        binding.viewModel = viewModel
        // Required so LiveData used by the layout's bindings updates the views.
        binding.lifecycleOwner = this
        // The view model is also a lifecycle observer and follows this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)

        setupObservers()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }
    }

    companion object {
        /**
         * Pushes a new instance, even if one is already in the back stack.
         */
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, AuthedAccountSettingActivity::class.java))
        }

        /** Back to this screen (see [startClearTop]). */
        fun launcher(activity: Context) = startClearTop(activity)

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has every activity above
         * it finished. Without SINGLE_TOP, a standard-mode instance is then recreated.
         */
        fun startClearTop(activity: Context) {
            val intent = Intent(activity, AuthedAccountSettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
}
