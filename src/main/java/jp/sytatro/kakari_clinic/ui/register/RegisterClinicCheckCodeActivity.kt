/*
 * A registration step that asks whether the user has a clinic code and routes them onward based on
 * events from DetailViewModel. onCreate inflates the layout, binds the view model and subscribes
 * to its events. A dialog event shows an error dialog. A has-code event logs analytics and opens
 * RegisterClinicActivity. A no-code event logs analytics and opens RegisterAccountActivity.
 * Accessibility wiring is added only when accessibility is on, and it needs the binding, so the
 * binding must be assigned before observers are set up.
 */
package jp.sytatro.kakari_clinic.ui.register

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.observeWithOwner
import alerts.ErrorDialog
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import base.showMessage
import app.databinding.AppBarDetailBinding
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity
import app.clinic.register.DetailViewModel

class RegisterClinicCheckCodeActivity : RegisterClinicCheckCodeActivityBase() {

    /**
     * Launches the screen with a bare intent that carries no extras, so this screen reads no
     * launch arguments.
     */
    companion object RegisterClinicCheckCodeLauncher {
        fun start(activity: Context) {
            val intent = Intent(activity, RegisterClinicCheckCodeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: AppBarDetailBinding
    val viewModel: DetailViewModel by viewModels()

    private fun navigateBack(activity: RegisterClinicCheckCodeActivity, view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * setupAccessibility runs last and reads binding.toolbar, so this must run after the binding
     * is assigned in onCreate.
     */
    private fun observeViewModel() = with(viewModel) {
        observeWithOwner(getShowDialogEvent(), this@RegisterClinicCheckCodeActivity) {
            showNoticeDialog(this@RegisterClinicCheckCodeActivity, it)
        }
        observeWithOwner(getHasCodeEvent(), this@RegisterClinicCheckCodeActivity) {
            navigateToRegisterClinic(this@RegisterClinicCheckCodeActivity, it)
        }
        observeWithOwner(getNoCodeEvent(), this@RegisterClinicCheckCodeActivity) {
            navigateToRegisterAccount(this@RegisterClinicCheckCodeActivity, it)
        }
        setupAccessibility()
    }

    /**
     * The signal's content is not read; every dialog event shows the same ErrorDialog.
     */
    private fun showNoticeDialog(activity: RegisterClinicCheckCodeActivity, signal: BaseViewModel.Signal) {
        val dialog = ErrorDialog(activity)
        dialog.show()
    }

    /**
     * This activity is not finished, so going back from the clinic registration screen returns
     * here.
     */
    private fun navigateToRegisterClinic(activity: RegisterClinicCheckCodeActivity, signal: BaseViewModel.Signal) {
        AnalyticsTracker().logEvent(AnalyticsEvent.REGISTER_CLINIC_CHECK_CODE_YES)
        RegisterClinicActivity.start(activity)
    }

    /**
     * The second argument is passed as null from this path.
     */
    private fun navigateToRegisterAccount(activity: RegisterClinicCheckCodeActivity, signal: BaseViewModel.Signal) {
        AnalyticsTracker().logEvent(AnalyticsEvent.REGISTER_CLINIC_CHECK_CODE_NONE)
        RegisterAccountActivity.start(activity, null)
    }

    /**
     * Enablement is checked once, during onCreate, so turning accessibility on later does not
     * register the focus view or the navigation observer.
     */
    private fun setupAccessibility() {
        if (!this@RegisterClinicCheckCodeActivity.isAccessibilityEnabled()) {
            return
        }

        setAccessibilityFocusView(binding.toolbar)
        observeWithOwner(viewModel.getNavigation(), this@RegisterClinicCheckCodeActivity) {
            onAccessibilityEvent(this@RegisterClinicCheckCodeActivity, it)
        }
    }

    private fun onAccessibilityEvent(activity: RegisterClinicCheckCodeActivity, signal: BaseViewModel.Signal) {
        activity.showMessage(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns the lateinit binding, which every later step in onCreate and the lifecycle
        // callbacks depends on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_clinic_check_code)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        observeViewModel()

        setScrollView(binding.contentScroll)
        setSupportActionBar(binding.toolbar)
        // Routes the toolbar's navigation click through the back dispatcher, so it behaves like
        // the system back action.
        binding.toolbar.setNavigationOnClickListener { view -> navigateBack(this, view) }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, and calls clearDelegateIfEnabled on the root view only when
        // getErrors3 is non-empty.
        if (!viewModel.getErrors3().isEmpty()) {
            this@RegisterClinicCheckCodeActivity.clearDelegateIfEnabled(binding.root)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including when the user returns from a screen
        // opened from here.
        AnalyticsTracker().logScreen("未ログイン_会員登録_クリニックコード有無")
    }
}
