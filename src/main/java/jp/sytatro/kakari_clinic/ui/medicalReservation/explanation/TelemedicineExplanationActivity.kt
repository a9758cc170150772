/*
 * Shows the telemedicine explanation screen and turns the view model's outcome into navigation.
 * The Launcher packs clinic, patient and reservation setting into intent extras under the view
 * model's keys. onCreate binds the layout, registers the view model as a lifecycle observer and
 * subscribes to its two events. A room event opens the consultation room and finishes this screen,
 * while a credit-card event shows a dialog whose positive button opens card entry or account
 * registration depending on whether an email arrived.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.explanation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import adapters.observeWithOwner

import app.databinding.ReservationExplanationBinding
import app.dialogs.AlertDialogHelper
import app.resources2.R

import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity

class TelemedicineExplanationActivity : TelemedicineExplanationBaseActivity() {

    companion object Launcher {

        /**
         * All three extras are attached here because ExplanationViewModel reads each one with !!
         * and would throw if any were missing.
         */
        fun start(
            activity: Context,
            clinic: FavoriteClinic,
            patient: Patient,
            reservationEnabledSetting: ReservationEnabledSetting
        ) {
            val intent = Intent(activity, TelemedicineExplanationActivity::class.java)
            intent.putExtra(ExplanationViewModel.KEY_CLINIC, clinic)
            intent.putExtra(ExplanationViewModel.KEY_PATIENT, patient)
            intent.putExtra(
                ExplanationViewModel.KEY_RESERVATION_ENABLED_SETTING,
                reservationEnabledSetting
            )
            activity.startActivity(intent)
        }

        // The form the reservation type screen calls: TelemedicineExplanationActivity.LAUNCHER.launch(…)
        val LAUNCHER get() = this

        /**
         * Delegates to start unchanged, so both entry points build the same intent.
         */
        fun launch(
            activity: Context,
            clinic: FavoriteClinic,
            patient: Patient,
            reservationEnabledSetting: ReservationEnabledSetting
        ) = start(activity, clinic, patient, reservationEnabledSetting)
    }

    // region 変数
    private lateinit var binding: ReservationExplanationBinding

    /**
     * Created lazily on first access, which happens in onCreate when it is assigned to the
     * binding.
     */
    private val viewModel: ExplanationViewModel by viewModels()
    // endregion

    // region オーバーライド
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // データバインディング
        binding = DataBindingUtil.setContentView(this, R.layout.reservation_explanation)
        binding.explanationViewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update with this
        // Activity's lifecycle.
        binding.lifecycleOwner = this

        // lifecycle
        lifecycle.addObserver(viewModel)

        // view model
        observeViewModel()

        // layout
        val scrollView = binding.scrollView
        setScrollView(scrollView)

        // action bar
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }
    // endregion

    // region view model
    private fun observeViewModel() {
        // Both observers are registered once in onCreate, with this Activity as their owner.
        viewModel.moveToRoomEvent.observeWithOwner(this) {
            navigateToConsultationRoom(it)
        }

        viewModel.creditCardEvent.observeWithOwner(this) {
            showCreditCardRequiredDialog(it)
        }
    }

    /**
     * 診療室に遷移
     */
    private fun navigateToConsultationRoom(
        event: ExplanationViewModel.MoveToConsultationRoomEvent
    ) {
        val clinic = event.clinic
        val patient = event.patient

        // The final true is passed through as given; finish then removes this screen, so going
        // back from the room does not return here.
        ConsultationRoomActivity.start(this, clinic, patient, true)
        finish()
    }
    // endregion

    // region add credit card
    /**
     * クレジットの登録を促すダイアログを表示(ビデオ通話限定)
     */
    private fun showCreditCardRequiredDialog(email: String?) {
        // Declining runs noAction, which leaves the user on this screen without any navigation.
        AlertDialogHelper.show(
            supportFragmentManager,
            title = getString(R.string.dialog_need_register_credit_card_title),
            message = getString(R.string.dialog_need_register_credit_card_message),
            positiveText = getString(R.string.dialog_need_register_credit_card_positive_button),
            onPositive = { openCreditCardOrAccountSetup(email) },
            negativeText = getString(R.string.dialog_need_register_credit_card_negative_button),
            onNegative = { noAction() }
        )
    }

    /**
     * クレジット入力画面またはアカウント登録画面を開く
     */
    private fun openCreditCardOrAccountSetup(email: String?) {
        // A non-null email means the view model found an activated account without a card, so card
        // entry opens with that email and RESERVATION as its origin; null means the account is not
        // activated.
        if (email != null) {
            // 本登録済みの場合はクレジット入力画面を開く
            PaymentMethodCreditEditActivity.launcher.start(
                this,
                email,
                CreditCardFromTypeEnum.RESERVATION
            )
        } else {
            // 仮会員の場合はアカウント登録画面を開く
            PaymentMethodAccountActivity.LAUNCHER.start(this)
        }
    }

    /**
     * 何もしない
     */
    private fun noAction() {
    }
    // endregion

    // region tool bar
    private fun onNavigationClick(view: View) {
        // Routes the toolbar arrow through the dispatcher so it behaves the same as the system
        // back action.
        onBackPressedDispatcher.onBackPressed()
    }
    // endregion
}
