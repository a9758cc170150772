/*
 * Runs the password login screen. onCreate inflates the data-bound layout, gives it the
 * LoginViewModel and registers that view model with the activity lifecycle. It then subscribes to
 * the view model's one-shot events: an authentication event opens AuthenticationCodeActivity with
 * the token and email it carries, and a reset signal opens PasswordResetActivity. When
 * accessibility is on, the toolbar becomes the focus view and each navigation emission resets
 * focus on the root view.
 */
package jp.sytatro.kakari_clinic.ui.login

import adapters.observeWithOwner
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.base.ui.BaseViewModel
import app.databinding.LoginBinding
import app.ui.clearDelegateIfEnabled
import app.ui.isAccessibilityEnabled
import jp.sytatro.kakari_clinic.ui.authentication.AuthenticationCodeActivity
import jp.sytatro.kakari_clinic.ui.login.reset.PasswordResetActivity

class LoginActivity : BaseLoginActivity() {

    private val viewModel by viewModels<LoginViewModel>()
    private lateinit var binding: LoginBinding

    companion object {
        /**
         * Starts the screen with no extras, since onCreate reads nothing from the intent.
         */
        fun start(activity: Context) {
            val intent = Intent(activity, LoginActivity::class.java)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before observeViewModel runs, because the accessibility setup
        // reads binding.toolbar. Setting lifecycleOwner lets the layout's LiveData expressions
        // update.
        binding = DataBindingUtil.setContentView(this, R.layout.login)
        binding.loginViewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        observeViewModel()

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
    }

    override fun onPostResume() {
        super.onPostResume()

        // Clearing runs only when the view model already holds errors, so an untouched form is
        // left as it is.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(binding.root)
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker().trackScreen("未ログイン_ログイン")
    }

    private fun onNavigationClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.authenticationEventLive.observeWithOwner(this) { openAuthentication(it) }
        viewModel.passwordResetEventLive.observeWithOwner(this) { openPasswordReset(it) }

        setupAccessibilityFocus()
    }

    private fun openAuthentication(event: LoginViewModel.MoveAuthenticationCodeEvent) {
        AnalyticsTracker().track()
        AuthenticationCodeActivity.start(this, event.tfaToken, event.email)
    }

    private fun openPasswordReset(it: BaseViewModel.Signal) {
        PasswordResetActivity.start(this)
    }

    private fun setupAccessibilityFocus() {
        // The check runs once at creation, so the navigation observer is not registered if
        // accessibility is turned on later.
        if (!isAccessibilityEnabled()) return

        setAccessibilityFocusView(binding.toolbar)
        viewModel.navigation.observeWithOwner(this) { resetFocus() }
    }

    private fun resetFocus() {
        val rootView = binding.root
        resetAccessibilityFocus(rootView, false)
    }
}
