/*
 * Shows account settings bound to an AccountViewModel and turns the view model's one-shot events
 * into navigation, dialogs and toasts. onCreate binds the layout, hands the activity lifecycle to
 * the view model and then registers every observer, so events are handled only while this activity
 * is their owner. A resend event asks the user to confirm their device credential before the mail
 * edit screen opens. On API 30 and above this uses a BiometricPrompt; below that it uses the
 * KeyguardManager confirm intent. Both paths, and the cases where no credential is set up, end in
 * openMailEdit.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account

import adapters.observeWithOwner
import adapters.requireValue
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.account.AccountViewModel
import app.databinding.AbstractMenuBinding
import app.dialogs.AlertDialogHelper
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import androidx.biometric.BiometricPrompt
import java.util.concurrent.Executors
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditActivity

class UnauthedAccountSettingActivity : UnauthedAccountSettingBaseActivity() {

    companion object {
        /**
         * Starts a new instance with the account, which may be null, stored in the intent under
         * "KEY_ACCOUNT".
         */
        fun start(activity: Activity, account: Account?) {
            val intent = Intent(activity, UnauthedAccountSettingActivity::class.java)
            intent.putExtra("KEY_ACCOUNT", account)
            activity.startActivity(intent)
        }

        fun launch(activity: Activity, account: Account?) = start(activity, account)

        /** Back to this screen (see [startClearTop]). */
        fun launcher(activity: Context) = startClearTop(activity)

        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, an instance already in the back stack is brought forward
         * and the activities above it are finished; this intent carries no account extra.
         */
        fun startClearTop(activity: Context) {
            val intent = Intent(activity, UnauthedAccountSettingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: AbstractMenuBinding
    private val viewModel by viewModels<AccountViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_unauthed_account_setting)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // Registers the view model as a lifecycle observer, so it receives this activity's
        // lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        observeEvents2()
    }

    /**
     * One callback is shared by every prompt built in observeAuthRequests. Errors other than 14,
     * such as the user cancelling, do nothing and leave the user on this screen.
     */
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // 14: no device credential is set up, so no confirmation is possible
            if (errorCode == 14) {
                openMailEdit()
            }
        }

        // A rejected attempt is ignored because the prompt stays open for another try.
        override fun onAuthenticationFailed() = Unit

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            openMailEdit()
        }
    }

    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the activity starts. Only RESULT_OK continues to mail edit; a cancelled confirmation leaves
     * the user here.
     */
    private val deviceCredentialLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it != null && it.resultCode == Activity.RESULT_OK) {
            openMailEdit()
        }
    }

    private fun observeEvents2() {
        observeDeleteRequest()
        observeAuthRequests()
        observeState()
    }

    /**
     * Opens mail edit with the view model's current email and the PENDING activation state.
     */
    private fun openMailEdit() {
        MailEditActivity.start(this, viewModel.email.requireValue(), ActivationStateTypeEnum.PENDING)
    }


    private fun observeAuthRequests() {
        observeWithOwner(viewModel.resendEventLive, this) {
            // A prompt that allows only the device credential needs API 30 (R), so older devices
            // use the keyguard intent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val biometricPrompt = BiometricPrompt(
                    this, Executors.newSingleThreadExecutor(), authCallback
                )
                // 32768: device credential (PIN, pattern or password)
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(ResourceIdsD.device_credential_prompt_title))
                    .setAllowedAuthenticators(32768)
                    .build()

                biometricPrompt.authenticate(promptInfo)
            } else {
                // KeyguardManager returns null when no secure lock screen is set. In that case the
                // code skips confirmation, just as error 14 does on the prompt path.
                val intent =
                    (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).createConfirmDeviceCredentialIntent(null, null)
                if (intent != null) {
                    deviceCredentialLauncher.launch(intent)
                } else {
                    openMailEdit()
                }
            }
        }
    }

    private fun observeDeleteRequest() {
        // Each refreshEventLive event opens the account delete screen.
        observeWithOwner(viewModel.refreshEventLive, this) {
            AccountDeleteActivity.start(this)
        }
    }

    private fun observeState() {
        // The dialog has an empty title. The user's choice goes back to the view model through the
        // event itself: true for positive, false for negative.
        observeWithOwner(viewModel.switchEventLive, this) { accountSwitchEvent ->
            AlertDialogHelper.show(
                supportFragmentManager, "",
                getString(ResourceIdsD.account_switch_dialog_message),
                positiveText = getString(ResourceIdsD.positive_button),
                onPositive = { accountSwitchEvent.complete(true) },
                negativeText = getString(ResourceIdsD.negative_button),
                onNegative = { accountSwitchEvent.complete(false) }
            )
        }

        // Registered with this activity as owner, so it is removed when the activity is
        // destroyed.
        observeWithOwner(viewModel.sendEventLive, this) {
            Toast.makeText(this, ResourceIdsD.send_complete_message, Toast.LENGTH_SHORT).show()
        }
    }
}
