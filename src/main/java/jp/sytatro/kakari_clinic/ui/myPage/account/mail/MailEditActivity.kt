/*
 * Lets the user enter a new email address and passes work between the layout and
 * MailEditViewModel. start packs the email and activation state under the view model's keys. After
 * onCreate binds the layout, each check event runs checkMailDomain and feeds the outcome into the
 * event's consumer. Each navigation signal opens MailChangeCompleteActivity with the activation
 * state read back from the intent.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.mail

import accessibility.clearDelegateIfEnabled
import accessibility.isAccessibilityEnabled
import adapters.checkMailDomain
import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.MailBinding
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.account.mail.complete.MailChangeCompleteActivity
import resources.LayoutIds

class MailEditActivity : MailEditActivityBase() {

    companion object {
        fun start(
            activity: Context,
            email: String,
            activationStateTypeEnum: ActivationStateTypeEnum
        ) {
            val intent = Intent(activity, MailEditActivity::class.java).apply {
                // Both extras are required: the view model reads each key with !!, so leaving one
                // out throws when the view model is created.
                putExtra(MailEditViewModel.KEY_EMAIL, email)
                putExtra(MailEditViewModel.KEY_ACTIVATION_STATE, activationStateTypeEnum)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: MailBinding
    private val viewModel by viewModels<MailEditViewModel>()

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.checkEvents.observeWithOwner(this@MailEditActivity) { onEmailEvent(it) }
        viewModel.navigation.observeWithOwner(this@MailEditActivity) { onChangeCompleted(it) }

        // Must run after binding is assigned, because initialFocus reads binding.toolbar.
        initialFocus()
    }

    // Only when accessibility is enabled: focus the toolbar first and move focus on request
    private fun initialFocus() {
        if (!isAccessibilityEnabled()) {
            return
        }
        val toolbar = binding.toolbar
        setAccessibilityFocusView(toolbar)
        viewModel.accessibilityFocusEvent.observeWithOwner(this@MailEditActivity) { onAccessibilityFocusEvent(it) }
    }

    private fun onAccessibilityFocusEvent(it: BaseViewModel.Signal) {
        // The signal carries no data, and focus always moves to the root view.
        moveAccessibilityFocus(binding.root)
    }

    private fun onEmailEvent(it: MailEditViewModel.CheckCarrierMailDomainEvent) {
        // The boolean from checkMailDomain goes back to the view model, which calls changeEmail
        // only when it is true.
        this@MailEditActivity.checkMailDomain(it.email) { result -> it.result.accept(result) }
    }

    private fun onChangeCompleted(it: BaseViewModel.Signal) {
        val extras = intent.extras
        // If the extras are null, or the value is not an ActivationStateTypeEnum, the complete
        // screen gets a null state.
        val activationState = if (extras != null) {
            // API 33 added the typed getSerializable; older versions use the untyped call with a
            // safe cast instead.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(MailEditViewModel.KEY_ACTIVATION_STATE, ActivationStateTypeEnum::class.java)
            } else {
                extras.getSerializable(MailEditViewModel.KEY_ACTIVATION_STATE) as? ActivationStateTypeEnum
            }
        } else {
            null
        }
        MailChangeCompleteActivity.start(this@MailEditActivity, activationState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- Data Binding設定 ---
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityMailEdit)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        lifecycle.addObserver(viewModel)

        // --- ViewModelの監視やイベント処理の設定 ---
        observeViewModel()

        setScrollView(binding.mScrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    override fun onPostResume() {
        super.onPostResume()

        // clearDelegateIfEnabled runs only when errors3 holds entries.
        if (viewModel.errors3.isEmpty()) {
            return
        }
        clearDelegateIfEnabled(binding.root)
    }
}
