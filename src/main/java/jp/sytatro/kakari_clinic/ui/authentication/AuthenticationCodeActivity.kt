/*
 * Collects the multi-factor authentication code for a login that already produced a token and an
 * e-mail address, binding RegisterFormModel to the layout as formModel. The token and address
 * arrive as intent extras from start and are copied into the view model. They are saved and
 * restored, together with the typed code, when the activity is recreated. Results come back as
 * view model events: success shows a toast and opens the top screen, a resend request opens a mail
 * dialog, a failure shows an error dialog, and a generic event closes the screen. Accessibility
 * focus handling is wired up only when an accessibility service is enabled.
 */
package jp.sytatro.kakari_clinic.ui.authentication

import errors.ErrorDialog
import authentication.RegisterFormModel
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import jp.sytatro.kakari_clinic.R
import app.databinding.ScrollToolbarBinding
import app.dialogs.MailDialogFragment
import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import analytics.AnalyticsTracker

class AuthenticationCodeActivity : BaseAuthenticationActivity() {

    private lateinit var binding: ScrollToolbarBinding

    private val viewModel: RegisterFormModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tfaToken: String? = intent?.extras?.getString(KEY_TFA_TOKEN)
        val email: String? = intent?.extras?.getString(KEY_EMAIL)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_code)
        // Either extra may be missing, so both values can be null here; the null check in
        // onRestoreInstanceState runs only when the activity is recreated.
        viewModel.tfaToken.value = tfaToken
        viewModel.email.value = email
        binding.formModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        observeViewModel()

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val tfaToken = savedInstanceState.getString(KEY_TFA_TOKEN)
        val email = savedInstanceState.getString(KEY_EMAIL)
        // orEmpty keeps the code field non-null even when nothing had been typed before the state
        // was saved.
        val authenticationCode = savedInstanceState.getString(KEY_AUTHENTICATION_CODE).orEmpty()

        // onRestoreInstanceState runs after onCreate, so these saved values replace the ones just
        // read from the intent.
        viewModel.tfaToken.value = tfaToken
        viewModel.email.value = email
        viewModel.authenticationCode.value = authenticationCode

        // The screen cannot continue without the token and the e-mail address.
        if (viewModel.tfaToken.value == null ||
            viewModel.email.value == null
        ) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker().trackScreen("未ログイン_多要素認証_認証コード入力")
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(KEY_TFA_TOKEN, viewModel.tfaToken.value)
        outState.putString(KEY_EMAIL, viewModel.email.value)
        outState.putString(KEY_AUTHENTICATION_CODE, viewModel.authenticationCode.value)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Checked on each resume, after onResume; only a non-empty errors3 triggers
        // clearDelegateIfEnabled on the root view.
        if (!viewModel.errors3.isEmpty()) {
            clearDelegateIfEnabled(this, binding.root)
        }
    }

    private fun observeViewModel() {
        viewModel.authenticatedEvent.observeWithOwner(this) { _ ->
            Toast.makeText(this, getString(R.string.authenticated), Toast.LENGTH_SHORT).show()
            TopActivity.start(this)
        }
        viewModel.resendCodeEvent.observeWithOwner(this) { email ->
            MailDialogFragment.newInstance(email)
                .show(supportFragmentManager, "ResendAuthenticationCodeDialog")
        }
        viewModel.errorEvent.observeWithOwner(this) {
            ErrorDialog(this).show()
        }
        // "Change the e-mail address" goes back to the login form.
        viewModel.events.observeWithOwner(this) { finish() }
        setupAccessibility()
    }

    private fun setupAccessibility() {
        // Returning early leaves the toolbar focus setup and the focus event unobserved when no
        // accessibility service is on, so moveAccessibilityFocus is never called in that case.
        if (!isAccessibilityEnabled(this)) return

        setAccessibilityFocusView(binding.toolbar)
        viewModel.accessibilityFocusEvent.observeWithOwner(this) {
            moveAccessibilityFocus(binding.root)
        }
    }

    companion object {
        private const val KEY_TFA_TOKEN = "KEY_TFA_TOKEN"
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_AUTHENTICATION_CODE = "KEY_AUTHENTICATION_CODE"

        /**
         * Non-null parameters mean a normal launch always carries both extras that onCreate reads.
         */
        fun start(activity: Context, tfaToken: String, email: String) {
            Intent(activity, AuthenticationCodeActivity::class.java)
                .apply {
                    putExtra(KEY_TFA_TOKEN, tfaToken)
                    putExtra(KEY_EMAIL, email)
                }
                .also { intent -> activity.startActivity(intent) }
        }
    }
}
