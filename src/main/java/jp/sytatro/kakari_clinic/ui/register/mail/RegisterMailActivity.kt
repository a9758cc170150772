/*
 * Collects an email and password for an account backup during registration, then moves on to the
 * completion screen. onCreate binds the layout to RegisterMailViewModel and subscribes to its
 * events. It also installs a back handler that asks for confirmation before skipping. The view
 * model posts a check event holding the email and a callback. This activity runs
 * EmailUtils.checkCarrierMailDomain and passes the boolean result back. The view model then posts
 * a next step, which is mapped to one of the two RegisterCompleteActivity starters. Accessibility
 * focus wiring is attached only if accessibility is on when the activity is created.
 */
package jp.sytatro.kakari_clinic.ui.register.mail

import adapters.EmailUtils
import adapters.observeWithOwner
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.MailRegisterBaseBinding
import app.dialogs.AlertDialogHelper
import app.ui.clearDelegateIfEnabled
import app.ui.isAccessibilityEnabled
import dagger.hilt.android.AndroidEntryPoint
import jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity
import jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel.RegisterMailNextStep

@AndroidEntryPoint
class RegisterMailActivity : HiltRegisterMailActivity() {

    companion object {

        fun start(activity: Context) {
            activity.startActivity(Intent(activity, RegisterMailActivity::class.java))
        }

        /**
         * Alias of start; both open the same screen with no extras.
         */
        fun launch(activity: Context) = start(activity)
    }

    private lateinit var binding: MailRegisterBaseBinding

    val viewModel: RegisterMailViewModel by viewModels()

    // //////////////////////////////
    // Activity Lifecycle Events
    // //////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // データバインディングを設定する
        binding = DataBindingUtil.setContentView<MailRegisterBaseBinding>(this, R.layout.mail_register_base)
            .apply {
                this.viewModel = this@RegisterMailActivity.viewModel
                this.lifecycleOwner = this@RegisterMailActivity
            }

        // Registers the view model as a LifecycleObserver so it receives this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(viewModel)
        bindViewModelObservers()

        setSupportActionBar(binding.toolbar)

        // tool bar back button
        binding.toolbar.setNavigationOnClickListener {
            // Goes through the dispatcher so the toolbar button also triggers the confirmation
            // dialog below.
            onBackPressedDispatcher.onBackPressed()
        }

        // 戻るボタン押下時に確認ダイアログを表示する
        onBackPressedDispatcher.addCallback(this) {
            // Only "yes" calls onSkipRequested; "no" does nothing, which leaves the user on the
            // form.
            AlertDialogHelper.show(
                supportFragmentManager,
                "",
                getString(R.string.doc_register_mail_backup_skip_alert_message),
                positiveText = getString(R.string.doc_yes),
                onPositive = {
                    viewModel.onSkipRequested()
                },
                negativeText = getString(R.string.doc_no),
                onNegative = {
                },
            )
        }
    }

    override fun onPostResume() {
        super.onPostResume()

        // Runs after each resume, but only while the view model holds field errors.
        if (viewModel.errors3.isNotEmpty()) {
            clearDelegateIfEnabled(this, binding.root)
        }
    }

    override fun onResume() {
        super.onResume()

        // ログ送信
        AnalyticsTracker().trackScreen(
            "未ログイン_会員登録_アカウント登録"
        )
    }

    /**
     * ViewModelのイベントを購読する.
     */
    private fun bindViewModelObservers() {
        // チェックイベントを見る
        viewModel.checkEvents.observeWithOwner(this) { event ->
            EmailUtils.checkCarrierMailDomain(this, event.email) {
                // Returns the domain check result to the callback the view model attached; that
                // callback decides whether the backup starts.
                event.result.accept(it)
            }
        }
        // 「次のステップへ進め」
        viewModel.nextStepEvents.observeWithOwner(this) {
            // Covers both enum values: BACKUP opens the completion screen with an account, and
            // SKIP opens it without one.
            when (it) {
                RegisterMailNextStep.BACKUP -> {
                    RegisterCompleteActivity.startRegistrationComplete(this)
                }
                RegisterMailNextStep.SKIP -> {
                    RegisterCompleteActivity.startRegistrationCompleteSkipped(this)
                }
            }
        }
        // Safe to call here because binding was assigned in onCreate before bindViewModelObservers
        // ran.
        setupToolbarAndObserveErrors()
    }

    /**
     * アクセシビリティが有効な場合のみ、ツールバーへのフォーカス設定とイベントの購読を行う.
     */
    private fun setupToolbarAndObserveErrors() {
        // The check runs once in onCreate, so turning accessibility on later attaches nothing
        // until the activity is recreated.
        if (!isAccessibilityEnabled(this)) {
            return
        }

        setAccessibilityFocusView(binding.toolbar)

        viewModel.accessibilityFocusEvent.observeWithOwner(this) {
            // Each focus event moves accessibility focus to the root of the layout.
            moveAccessibilityFocus(binding.root)
        }
    }
}
