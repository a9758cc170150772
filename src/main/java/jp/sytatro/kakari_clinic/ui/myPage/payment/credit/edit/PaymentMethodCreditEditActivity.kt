/*
 * Hosts the credit card edit form. The number and security code fields pass each edit to
 * CreditCardEditViewModel, which answers through event streams observed here. Those events
 * reformat the number field, open a month-year picker whose choice goes back through
 * onExpiryChanged, pass confirm parameters and the Stripe client to confirmPayment, show a dialog,
 * or open the completion screen and close this one. onCreate must set the binding and the Stripe
 * client before bindViewModel registers the observers, since the observers read both.
 * Launcher.start opens the screen with mail and source type extras.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.CreditCardEditBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.DatePickerLauncher
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.complete.PaymentMethodCreditCompleteActivity
import payments.StripeClient
import resources.LayoutIds
import app.resources2.ResourceIdsD
import app.ui.CalendarHelper
import utils.clearDelegateIfEnabled
import utils.isAccessibilityEnabled

class PaymentMethodCreditEditActivity : HiltPaymentMethodCreditEditActivity() {
    companion object Launcher {
        fun start(activity: Context, mail: String, fromType: CreditCardFromTypeEnum) {
            val intent = Intent(activity, PaymentMethodCreditEditActivity::class.java)
            intent.putExtra("KEY_MAIL", mail)
            intent.putExtra("KEY_FROM_TYPE", fromType)
            // If this activity is already in the task, the activities above it are cleared rather
            // than another copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }

        /** This companion, the form the telemedicine explanation screen uses. */
        val launcher: Launcher get() = this
    }

    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    private val viewModel: CreditCardEditViewModel by viewModels()

    private lateinit var binding: CreditCardEditBinding

    private lateinit var stripe: StripeClient

    /**
     * 画面初期化する。
     */
    private fun initializeScreen() {
        // Toolbar focus and keyboard hiding on navigation events are set up only when
        // accessibility is enabled; otherwise navigation events are not observed here.
        if (!isAccessibilityEnabled) return

        setAccessibilityFocusView(binding.toolbar)

        viewModel.navigation.observeWithOwner(this) { hideSoftKeyboard(binding.root) }
    }

    /**
     * ナビゲーションボタンを押した。
     */
    private fun onNavigationClick(v: View) {
        // Going through the dispatcher lets any registered back callbacks run before the default
        // finish.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * バインドを付ける。
     */
    private fun bindViewModel() {
        // ViewModelの「formatNumberEvents」イベントを観測する
        viewModel.formatNumberEvents.observeWithOwner(this) { event ->
            binding.numberEditText.setText(event.number)
            // The cursor is placed after setText, which has already re-run the number watcher with
            // the formatted text. The selection must not exceed the new text length, or
            // setSelection throws.
            binding.numberEditText.setSelection(event.selection)
        }

        // ViewModelの「expiryDateEvents」イベントを観測する
        viewModel.expiryDateEvents.observeWithOwner(this) { initialDate ->
            // 年月ピッカーのダイアログ
            DatePickerLauncher.showMonthYearPicker(
                this,
                initialMonth = initialDate?.let { CalendarHelper.getMonth(it) },
                initialYear = initialDate?.let { CalendarHelper.getYear(it) },
                onDatePick = { setExpireDate(it) },
                onDialogDismiss = { onDatePickerDismissed() })
        }

        // ViewModelの「confirmParamsEvents」イベントを観測する
        viewModel.confirmParamsEvents.observeWithOwner(this) { confirmParams ->
            val viewModel = viewModel
            // Uses the Stripe client that onCreate builds before bindViewModel registers this
            // observer.
            viewModel.confirmPayment(stripe, confirmParams)
        }

        // ViewModelの「finishEvents」イベントを観測する
        viewModel.finishEvents.observeWithOwner(this) {
            // ダイアログ表示
            AlertDialogHelper.show(
                supportFragmentManager,
                title = getString(ResourceIdsD.creditEditDialogTitle),
                content = getString(ResourceIdsD.creditEditDialogMessage),
                buttonText = getString(ResourceIdsD.creditEditDialogButton),
                onButtonClick = { onDialogDismissed() }
            )
        }

        // ViewModelの「cardTypeEvents」イベントを観測する
        viewModel.cardTypeEvents.observeWithOwner(this) {
            PaymentMethodCreditCompleteActivity.start(this, it)
            // Finishing removes the edit screen, so going back from the completion screen does not
            // return here.
            finish()
        }

        initializeScreen()
    }

    /**
     * ダイアログを消した。
     */
    private fun onDialogDismissed() {
    }

    /**
     * 有効期限が設定された。
     */
    private fun setExpireDate(expireDatePair: Pair<Int, Int>) {
        val viewModel = viewModel
        // The pair's first and second values go to onExpiryChanged in that order.
        viewModel.onExpiryChanged(expireDatePair.first, expireDatePair.second)
    }

    /**
     * 年月ピッカーのダイアログをDismissした。
     */
    private fun onDatePickerDismissed() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* View */
        binding = DataBindingUtil.setContentView<CreditCardEditBinding>(
            this@PaymentMethodCreditEditActivity,
            LayoutIds.activityPaymentMethodCreditEdit
        ).apply {
            viewModel = this@PaymentMethodCreditEditActivity.viewModel
            lifecycleOwner = this@PaymentMethodCreditEditActivity
        }
        // The view model is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        stripe = StripeClient(applicationContext, "YOUR_STRIPE_PUBLISHABLE_KEY")

        binding.numberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Passes the whole text and the cursor end, which the view model uses to send back
                // a formatted number and a new selection through formatNumberEvents.
                viewModel.onNumberChanged(
                    p0.toString(),
                    binding.numberEditText.selectionEnd
                )
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        binding.securityCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                viewModel.onCvcChanged(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })


        // Called after binding and stripe are assigned, because the registered observers use both
        // of them.
        bindViewModel()

        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    override fun onPostResume() {
        super.onPostResume()
        // エラーがある場合のみ処理する
        if (viewModel.cardTypeError.value != null) {
            // Runs only while the view model holds a card type error.
            clearDelegateIfEnabled(binding.root)
        }
    }

}
