/*
 * Shows a saved credit card's details and handles changing, deleting and error events that arrive
 * as LiveData from CreditCardViewModel. onCreate binds the layout to the view model, registers the
 * view model as a lifecycle observer, and subscribes to its events before setting up the toolbar.
 * Each event leads to a dialog, a toast or another screen, and the change, delete-success and
 * close events also finish this activity. Callers open it through the companion start, which puts
 * the card and mail address into the intent.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MedicalReservationBaseBinding
import app.dialogs.AlertDialogHelper
import app.payment.CreditCardViewModel
import resources.LayoutIds
import resources.StringIds
import adapters.observeWithOwner
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.CreditCard
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity

/**
 * クレジットカード情報画面のActivity
 */
@AndroidEntryPoint
class PaymentMethodCreditInfoActivity : HiltPaymentMethodCreditInfoActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MedicalReservationBaseBinding

    /**
     * The viewModels delegate creates the view model lazily on first access, scoped to this
     * activity so it survives configuration changes.
     */
    private val viewModel by viewModels<CreditCardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_method_credit_info)
        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout refreshes the bound views by
        // itself.
        binding.lifecycleOwner = this

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        observeViewModel()

        // Toolbarの設定
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * ViewModelの監視を開始
     */
    private fun observeViewModel() {

        // カード変更画面への遷移
        viewModel.mailEventLive.observeWithOwner(this) { mail ->
            PaymentMethodCreditEditActivity.start(this, mail, CreditCardFromTypeEnum.MY_PAGE)
            // Finishing removes this screen, so pressing back on the edit screen does not return
            // here.
            finish()
        }

        // 削除確認ダイアログ表示
        viewModel.completedLive.observeWithOwner(this) {
            // deleteCard is called only from the negative-button handler; the positive button just
            // closes the dialog.
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(StringIds.credit_card_delete_confirm_title),
                getString(StringIds.credit_card_delete_confirm_message),
                positiveButtonText = getString(StringIds.button_cancel),
                onPositiveClick = { },
                negativeButtonText = getString(StringIds.button_delete),
                onNegativeClick = { viewModel.deleteCard() }
            )
        }

        // 削除成功
        viewModel.deleteSuccessLive.observeWithOwner(this) {
            Toast.makeText(this, StringIds.credit_card_deleted, Toast.LENGTH_SHORT).show()
            // After a successful delete the screen closes, leaving the previous screen on top.
            finish()
        }

        // エラーメッセージ
        viewModel.errorMessageLive.observeWithOwner(this) { errorMessage ->
            AlertDialogHelper.show(
                supportFragmentManager,
                getString(StringIds.error_dialog_title),
                errorMessage,
                positiveButtonText = getString(StringIds.button_close),
                onPositiveClick = { viewModel.close() },
                negativeButtonText = getString(StringIds.button_cancel),
                onNegativeClick = { }
            )
        }

        // 予約履歴画面への遷移
        viewModel.closeLive.observeWithOwner(this) {
            ReservationHistoryActivity.start(this)
            // Finishing keeps this screen out of the back stack behind the reservation history.
            finish()
        }
    }

    companion object {

        /**
         * クレジットカード情報画面へ遷移
         * @param activity Context
         * @param creditCard クレジットカード情報
         * @param mail メールアドレス
         */
        fun start(activity: Context, creditCard: CreditCard, mail: String) {
            val intent = Intent(activity, PaymentMethodCreditInfoActivity::class.java)
            // These key strings must match the ones the screen uses to read the extras; CreditCard
            // must be Parcelable or Serializable for this putExtra call.
            intent.putExtra("KEY_CREDIT_CARD", creditCard)
            intent.putExtra("KEY_MAIL", mail)
            // If an instance of this activity is already in the task, the activities above it are
            // cleared and that instance receives the intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }
}
