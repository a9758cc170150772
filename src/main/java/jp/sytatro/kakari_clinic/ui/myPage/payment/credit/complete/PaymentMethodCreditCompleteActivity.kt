/*
 * Shows a confirmation after a credit card step, with a prompt that names where the card flow
 * started. The launcher puts that origin into the intent, and onCreate reads it back to fill the
 * prompt before the layout binds to the view model. Whenever the view model emits a result signal,
 * the screen leaves through the back dispatcher, just as the toolbar navigation does.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.complete

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import adapters.observeWithOwner
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel.Signal
import app.databinding.AppBarBinding
import app.resources2.ResourceIdsA
import app.resources2.ResourceIdsD
import creditcomplete.PaymentMethodCreditCompleteViewModel
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum

class PaymentMethodCreditCompleteActivity : BaseActivity() {

    companion object Launcher {

        fun launch(activity: Context, fromType: CreditCardFromTypeEnum) {
            Intent(activity, PaymentMethodCreditCompleteActivity::class.java).apply {
                // This key must match the one read in onCreate, or the forced non-null read there
                // throws.
                putExtra("KEY_FROM_TYPE", fromType)
            }.also {
                activity.startActivity(it)
            }
        }

        /** The name the card edit screen calls. */
        fun start(activity: Context, fromType: CreditCardFromTypeEnum) = launch(activity, fromType)
    }

    private lateinit var binding: AppBarBinding

    private val viewModel by viewModels<PaymentMethodCreditCompleteViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The API 33+ typed getter is used when available, and the cast fallback covers older
        // versions. A missing extra or a non-enum extra both give null here, so the non-null
        // assertion throws.
        val fromType: CreditCardFromTypeEnum = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getSerializable("KEY_FROM_TYPE", CreditCardFromTypeEnum::class.java)
            } else {
                intent.extras?.getSerializable("KEY_FROM_TYPE") as? CreditCardFromTypeEnum
            }
        )!!

        // 完了後の文言追加
        viewModel.topPrompt.value =
            getString(ResourceIdsD.paymentMethodCreditCompletePrompt, fromType.label)

        binding = DataBindingUtil.setContentView(this, ResourceIdsA.activity_common)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        observeResult()
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)

    }


    private fun onNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }


    private fun observeResult() {
        viewModel.result.observeWithOwner(this) {
            onResultReceived(it)
        }
    }


    /**
     * The signal's content is ignored, so any emission closes the screen.
     */
    private fun onResultReceived(tmp:Signal) {
        onBackPressedDispatcher.onBackPressed()
    }


}
