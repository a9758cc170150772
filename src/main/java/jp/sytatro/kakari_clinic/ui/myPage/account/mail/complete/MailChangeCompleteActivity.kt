/*
 * Shows the screen that confirms a finished mail address change and decides where the user goes
 * next. The caller passes an optional activation state through Launcher.start. The system back
 * button, the toolbar navigation icon and redirect requests from the view model all end in
 * navigateToSettings, which reads that state back from the intent. An activated state opens the
 * authenticated account settings, a pending state opens the unauthenticated ones, and anything
 * else opens the top screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.mail.complete

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel
import app.databinding.AppBarToolbarBinding
import app.resources2.ResourceIdsA
import mailchangecomplete.MailChangeCompleteViewModel
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.account.AuthedAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.UnauthedAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class MailChangeCompleteActivity : BaseActivity() {

    private lateinit var binding: AppBarToolbarBinding

    private val viewModel: MailChangeCompleteViewModel by viewModels()

    private fun navigateToSettings() {
        val extras = intent?.extras
        // A missing extras bundle yields null here, and the when below then sends the user to the
        // top screen.
        val activationState = if (extras == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            // The typed getSerializable overload exists from API 33 on
            extras.getSerializable(KEY_ACTIVATION_STATE, ActivationStateTypeEnum::class.java)
        } else {
            // The as? cast turns a stored value of another type into null instead of throwing.
            extras.getSerializable(KEY_ACTIVATION_STATE) as? ActivationStateTypeEnum
        }
        // Null covers an absent extra, an explicit null passed to start and a failed cast, and all
        // of these go to TopActivity.
        when (activationState) {
            ActivationStateTypeEnum.ACTIVATED -> AuthedAccountSettingActivity.launcher(this)
            ActivationStateTypeEnum.PENDING -> UnauthedAccountSettingActivity.launcher(this)
            else -> TopActivity.launcher(this)
        }
    }

    private fun onNavigationClick(view: View) {
        // Sending the toolbar icon through the dispatcher makes it reach the same callback as the
        // system back button.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackPressedCallback(callback: OnBackPressedCallback) {
        navigateToSettings()
    }

    private fun onRedirectRequested(signal: BaseViewModel.Signal) {
        navigateToSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, ResourceIdsA.activityMailChangeComplete)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
        // This callback stays enabled for the activity's lifetime and replaces the default back
        // handling, so back never finishes this activity directly but runs navigateToSettings.
        onBackPressedDispatcher.addCallback(this) { onBackPressedCallback(this) }
        viewModel.redirectRequests.observeWithOwner(this) { onRedirectRequested(it) }
    }

    companion object Launcher {

        private const val KEY_ACTIVATION_STATE = "KEY_ACTIVATION_STATE"

        fun start(activity: Context, activationState: ActivationStateTypeEnum?) {
            Intent(activity, MailChangeCompleteActivity::class.java).apply {
                // The enum is stored as a Serializable. A null state is stored as null and later
                // reads back as null.
                putExtra(KEY_ACTIVATION_STATE, activationState)
            }.also(activity::startActivity)
        }

    }

}
