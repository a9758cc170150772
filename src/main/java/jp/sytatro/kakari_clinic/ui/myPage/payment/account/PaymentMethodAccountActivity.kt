/*
 * Acts as a routing screen that shows the shared scroll layout, waits for the view model to
 * deliver the account, and then hands off to another settings screen. The choice depends only on
 * the account's activation state: the inactive case goes to the guest settings screen, and every
 * other case goes to the unauthenticated account settings screen. This activity then finishes
 * itself, so it never stays on screen once an account arrives.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import adapters.observeWithOwner
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarScrollBinding2 as AppBarScrollBinding
import app.mypage2.MyPageViewModel
import app.resources2.ResourceIdsA
import dagger.hilt.android.AndroidEntryPoint
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import jp.sytatro.kakari_clinic.ui.myPage.account.GuestAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.UnauthedAccountSettingActivity

@AndroidEntryPoint
class PaymentMethodAccountActivity : HiltPaymentMethodAccountActivity() {

    companion object Launcher {
        fun launch(activity: Context) {
            Intent(activity, PaymentMethodAccountActivity::class.java).also { intent ->
                activity.startActivity(intent)
            }
        }

        /**
         * Same behaviour as launch, kept under a second name.
         */
        fun start(activity: Context) = launch(activity)

        /** This companion, the form some callers use. */
        val LAUNCHER: Launcher get() = this

    }

    private val viewModel by viewModels<MyPageViewModel>()

    private lateinit var binding: AppBarScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_common_scroll)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model as an observer of this activity's lifecycle, so it receives
        // lifecycle events from here on.
        lifecycle.addObserver(viewModel)

        observeAccount()

        setSupportActionBar(binding.toolbar)
        // Toolbar navigation goes through the back dispatcher, so it behaves exactly like the
        // system Back action.
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)

    }


    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeAccount() {
        viewModel.account.observeWithOwner(this) { account ->
            onAccountLoaded(account)
        }
    }

    private fun onAccountLoaded(account: Account) {

        // Only an exact match with the NONE code takes the guest path; any other value, including
        // unknown codes, takes the else branch.
        if(account.activationState == ActivationStateTypeEnum.NONE.code) {
            // 有効化されていない場合 -> ゲスト用
            GuestAccountSettingActivity.launch(this)
        } else {
            // 有効化されている場合 -> 未認証アカウント用
            UnauthedAccountSettingActivity.launch(this, account)
        }
        // Closes this routing screen so that Back on the launched settings screen does not return
        // here.
        finish()
    }

}
