/*
 * Shows the account registration confirmation screen. It is started with a clinic and an
 * AccountsParam stored as intent extras, and it binds its layout to a PrescriptionSendViewModel
 * that is also registered as a lifecycle observer. Every value on the view model's events stream
 * counts as a finished registration. Each one sends analytics and then opens the mail registration
 * screen. The back arrow on the toolbar goes through the back-press dispatcher.
 */
package jp.sytatro.kakari_clinic.ui.register.user.confirmation

import viewmodel.PrescriptionSendViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.ToolbarButtonBinding
import resources.LayoutIds
import adapters.observeWithOwner
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailActivity
import analytics.AnalyticsTracker

/**
 * アカウント登録・確認画面
 */
class RegisterAccountConfirmationActivity : HiltRegisterAccountConfirmationActivity() {

    companion object {
        /**
         * [RegisterAccountConfirmationActivity]の起動
         */
        fun launch(activity: Context, clinic: Clinic?, param: AccountsParam) {
            // The extras use the keys "KEY_SHOP" and "KEY_ACCOUNTS_PARAM", so any reader must use
            // the same keys. A null clinic is put in as it is.
            Intent(activity, RegisterAccountConfirmationActivity::class.java).apply {
                putExtra("KEY_SHOP", clinic)
                putExtra("KEY_ACCOUNTS_PARAM", param)
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Alias that passes the same arguments straight to launch.
         */
        fun start(activity: Context, clinic: Clinic?, param: AccountsParam) = launch(activity, clinic, param)
    }

    /**
     * Obtained through viewModels, so it is created lazily on first access and kept across
     * configuration changes.
     */
    val viewModel: PrescriptionSendViewModel by viewModels()
    /**
     * Assigned in onCreate; reading it before setContentView runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ToolbarButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, LayoutIds.activity_register_account_confirmation
        )
        // Setting lifecycleOwner lets LiveData expressions in the layout update; viewModel is the
        // variable the layout binds to.
        binding.apply {
            viewModel = this@RegisterAccountConfirmationActivity.viewModel
            lifecycleOwner = this@RegisterAccountConfirmationActivity
        }
        // ライフサイクル管理
        lifecycle.addObserver(viewModel)
        // アカウント登録結果の通知
        observeRegisterResult()
        // ScrollView
        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        // Routing through onBackPressedDispatcher means registered back callbacks run, just as
        // they do for the system back button.
        binding.toolbar.setNavigationOnClickListener { onNavigationClicked(it) }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen records the screen name again.
        AnalyticsTracker().apply {
            setValue("未ログイン_会員登録_基本情報入力_確認")
        }
    }

    /**
     * 戻るを押したとき
     */
    private fun onNavigationClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * アカウント登録結果を監視します
     */
    private fun observeRegisterResult() {
        // The signal's content is not inspected; any emission is treated as completion.
        observeWithOwner(
            viewModel.events,
            this
        ) { signal ->
            onAccountRegistered(signal)
        }
    }

    /**
     * アカウント登録の完了を通知します
     *
     * @param signal [BaseViewModel.Signal]
     */
    private fun onAccountRegistered(signal: BaseViewModel.Signal) {

        AnalyticsTracker().apply {
            send()
        }

        // This activity is not finished here.
        RegisterMailActivity.launch(this)
    }
}
