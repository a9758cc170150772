/*
 * Backs a credit-card entry form: it formats the typed number by the detected card brand, tracks
 * expiry and CVC, validates them, and registers the card through a Stripe SetupIntent. The view
 * feeds raw input through onNumberChanged, onExpiryChanged and onCvcChanged, and observes the
 * resulting LiveData and one-shot events. submit validates the inputs, fetches a SetupIntent from
 * the repository and posts confirm parameters, which come back with a Stripe instance through
 * confirmPayment. A succeeded intent has its payment method registered with the repository and
 * ends in a register-complete event carrying the screen's origin; a RequiresPaymentMethod status
 * or a Stripe failure ends in a finish event.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit

import app.base.ui.BaseViewModel
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.stripe.android.Stripe
import com.stripe.android.confirmSetupIntent
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent

import jp.sytatro.kakari_clinic.enums.CreditCardEditTypeEnum
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import app.repository.CreditCardRepository
import adapters.CalendarFormatter
import util.requireValue
import livedata.SingleLiveEvent
import logging.FirebaseManager

import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.GregorianCalendar

class CreditCardEditViewModel(
    savedState: SavedStateHandle,
    private val creditCardModel: CreditCardRepository
) : BaseViewModel() {

    companion object {
        /**
         * These are indexes in the bare digits before which a hyphen is inserted. On 16 digits, 4,
         * 8 and 12 give groups of 4-4-4-4; on 15 digits, Amex's 4 and 10 give 4-6-5.
         */
        private val visaMasterSeparatorPositions = listOf(4, 8, 12)
        private val amexSeparatorPositions = listOf(4, 10)
    }

    /**
     * Both values must be in the saved state, or the non-null assertions throw while the view
     * model is built. mail goes into the billing details in submit, and fromType goes into the
     * register-complete event.
     */
    val mail: String = savedState.get<String>("KEY_MAIL")!!
    private val fromType: CreditCardFromTypeEnum = savedState.get<CreditCardFromTypeEnum>("KEY_FROM_TYPE")!!

    // 入力値
    private val cardType = MutableLiveData<CreditCardEditTypeEnum>()
    val number = MutableLiveData<String>()
    /**
     * Holds the allowed length of the formatted number, hyphens included. onNumberChanged replaces
     * it for each detected brand, and validateInputs compares against it.
     */
    val numberMaxLength = ObservableInt().apply { set(CreditCardEditTypeEnum.UNKNOWN.numberLength) }
    private val expiry = MutableLiveData<GregorianCalendar>()
    /**
     * Mirrors expiry as display text and starts empty, so the form counts as unfilled until a
     * month is chosen.
     */
    val expiryText: MutableLiveData<String> = MediatorLiveData<String>().apply { value = ""
        addSource(expiry) { value = CalendarFormatter.format(it!!) }
    }
    val expiryEmpty: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply { value = true
        addSource(expiryText) { value = it.isNullOrBlank() }
    }
    val cvc = MutableLiveData<String>()
    val cvcMaxLength = ObservableInt().apply { set(CreditCardEditTypeEnum.UNKNOWN.cvcLength) }

    // 入力状態
    val submitEnabled = MediatorLiveData<Boolean>().apply { value = false
        fun check() {
            value = isInputFilled()
        }

        addSource(number) { check() }
        addSource(expiryText) { check() }
        addSource(cvc) { check() }
    }

    // エラー
    val cardTypeError = MutableLiveData<CreditCardEditTypeEnum>()
    val numberError = MutableLiveData<Boolean>()
    val expiryError = MutableLiveData<Boolean>()
    val cvcError = MutableLiveData<Boolean>()

    /**
     * Uses postValue, so when validateInputs posts right after, only the later value of each field
     * reaches observers.
     */
    private fun clearErrors() {
        numberError.apply { postValue(false) }
        expiryError.apply { postValue(false) }
        cvcError.apply { postValue(false) }
        cardTypeError.apply { postValue(null) }
    }

    //　イベント
    data class FormatNumberEvent(val number: String, val selection: Int)

    /**
     * Each event except errorEvent stays private and mutable, and is exposed as read-only
     * LiveData.
     */
    private val formatNumberEvent = SingleLiveEvent<FormatNumberEvent>()
    val formatNumberEvents: LiveData<FormatNumberEvent> = formatNumberEvent

    private val expiryDateEvent = SingleLiveEvent<GregorianCalendar?>()
    val expiryDateEvents: LiveData<GregorianCalendar?> = expiryDateEvent

    private val confirmParamsEvent = SingleLiveEvent<ConfirmSetupIntentParams>()
    val confirmParamsEvents: LiveData<ConfirmSetupIntentParams> = confirmParamsEvent

    val errorEvent = SingleLiveEvent<Signal>()

    private val finishEvent = SingleLiveEvent<Signal>()
    val finishEvents: LiveData<Signal> = finishEvent

    private val registerCompleteEvent = SingleLiveEvent<CreditCardFromTypeEnum>()
    val registerCompleteEvents: LiveData<CreditCardFromTypeEnum> = registerCompleteEvent
    /** The name the edit screen observes. */
    val cardTypeEvents: LiveData<CreditCardFromTypeEnum> get() = registerCompleteEvents

    // 専用メソッド

    private fun formatNumber(s: String, ccete: CreditCardEditTypeEnum): String {
        // Drops existing hyphens and cuts to the brand's digit count before regrouping, so
        // reformatting an already formatted string gives the same result. UNKNOWN returns these
        // bare digits.
        val clipped = s.replace("-", "").take(ccete.numberLength)
        val positions = when (ccete) {
            CreditCardEditTypeEnum.VISA, CreditCardEditTypeEnum.MASTER -> visaMasterSeparatorPositions
            CreditCardEditTypeEnum.AMEX -> amexSeparatorPositions
            CreditCardEditTypeEnum.UNKNOWN -> null
        } ?: return clipped

        // Puts a hyphen before each listed index. For example, "12345678" with positions 4, 8 and
        // 12 becomes "1234-5678", with no trailing hyphen because index 8 is never reached.
        return StringBuffer().apply {
            clipped.mapIndexed { i, c ->
                if (i in positions) append("-")
                append(c)
            }
        }.toString()
    }

    /**
     * Records the exception and, for Stripe card errors only, reports the failure to the
     * repository, ignoring any error from that report. The finish event is posted whether or not
     * an exception was given.
     */
    private fun onPaymentError(e: StripeException? = null) {
        if (e != null) {
            FirebaseManager().recordException(e)
            if (e.stripeError?.type == "card_error") {
                viewModelScope.launch(launchContext) {
                    try {
                        creditCardModel.reportCreditCardFailure()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
        finishEvent.postValue(Signal)
    }

    /**
     * Posts the completion event only after registerCreditCard returns; an intent without a
     * payment method ID posts nothing.
     */
    private fun saveCardFromIntent(intent: StripeIntent) {
        viewModelScope.launch(launchContext) {
            intent.paymentMethodId?.let {
                creditCardModel.registerCreditCard(it)
                registerCompleteEvent.postValue(fromType)
            }
        }
    }

    /**
     * Adds one character per separator, so a brand with 16 digits and three separators allows 19
     * characters.
     */
    private fun getMaxInputLength(ccete: CreditCardEditTypeEnum): Int {
        return when (ccete) {
            CreditCardEditTypeEnum.VISA, CreditCardEditTypeEnum.MASTER -> ccete.numberLength + visaMasterSeparatorPositions.size
            CreditCardEditTypeEnum.AMEX -> ccete.numberLength + amexSeparatorPositions.size
            else -> ccete.numberLength
        }
    }

    /**
     * Shifts the cursor by how much formatting grew or shrank the text, clamped to the new string.
     * For example, a cursor at 5 in "12345" formatted to "1234-5" moves to 6.
     */
    private fun adjustCursor(i: Int, s: String, s1: String): Int {
        return (i + (s1.length - s.length)).let {
            when {
                it < 0 -> 0
                it > s1.length -> s1.length
                else -> it
            }
        }
    }

    private fun isInputFilled(): Boolean {
        return number.value?.isBlank() == false && expiryText.value?.isBlank() == false && cvc.value?.isBlank() == false
    }

    /**
     * Returns true when something is wrong, after posting each field's flag. Number and CVC
     * lengths are checked only for a known brand, while an UNKNOWN brand is an error by itself.
     * cardType, number, expiry and cvc must already be set for requireValue.
     */
    private fun validateInputs(): Boolean {
        val isUnknownType = cardType.requireValue() == CreditCardEditTypeEnum.UNKNOWN

        val isNumberError = !isUnknownType && number.requireValue().length != numberMaxLength.get()
        numberError.postValue(isNumberError)

        // The expiry is in error when it is earlier than today with the time cleared by
        // CalendarFormatter.clearTime.
        val isExpiryError = expiry.requireValue().let { date ->
            GregorianCalendar().let {
                CalendarFormatter.clearTime(it)
                return@let date.timeInMillis < it.timeInMillis
            }
        }
        expiryError.postValue(isExpiryError)

        val isCvcError = !isUnknownType && cvc.requireValue().length != cvcMaxLength.get()
        cvcError.postValue(isCvcError)

        // On any error, the current brand is posted to cardTypeError and a one-shot error signal
        // is raised.
        return (isUnknownType || isNumberError || isExpiryError || isCvcError).let {
            if (it) {
                cardTypeError.postValue(cardType.requireValue())
                errorEvent.postValue(Signal)
            }
            return@let it
        }
    }

    // publicメソッド
    fun confirmPayment(stripe: Stripe, confirmParams: ConfirmSetupIntentParams) {
        // Statuses other than Succeeded and RequiresPaymentMethod post no event. A StripeException
        // calls onPaymentError without the exception, so only the finish event follows.
        viewModelScope.launch(launchContext) {
            try {
                // Stripeカード登録API
                val setupIntent = stripe.confirmSetupIntent(confirmParams)

                when (setupIntent.status) {
                    StripeIntent.Status.Succeeded -> saveCardFromIntent(setupIntent)
                    StripeIntent.Status.RequiresPaymentMethod -> onPaymentError()
                    else -> Unit
                }
            } catch (e: StripeException) {
                onPaymentError()
            }
        }
    }

    fun onNumberChanged(inputNumber: String, cursor: Int) {
        // Compares against the last emitted formatted string, so when the view writes that text
        // back into the field, this returns without a second pass.
        val prevString = formatNumberEvent.value?.number ?: ""
        if (inputNumber == prevString) {
            return
        }

        // The brand is detected from the raw input and at once sets both length limits the view
        // reads.
        val ccete = CreditCardEditTypeEnum.getEnum(inputNumber).also {
            cardType.postValue(it)
            numberMaxLength.set(getMaxInputLength(it))
            cvcMaxLength.set(it.cvcLength)
        }

        // 区切り文字が削除された場合は、その前の数字も削除する
        val deleteStart = inputNumber.length < prevString.length && cursor < inputNumber.length && prevString.substring(cursor, cursor + 1) == "-"

        var selection = cursor

        // When a hyphen was backspaced, the digit before it is removed too and the cursor steps
        // back. For example, previous "1234-5" with input "12345" at cursor 4 becomes "1235" with
        // selection 3.
        val string =
            if (deleteStart) {
                selection--
                inputNumber.removeRange(cursor - 1, cursor)
            } else {
                inputNumber
            }

        // The formatted text goes to number and, with the adjusted cursor, to formatNumberEvent
        // for the view.
        val formatString = formatNumber(string, ccete)
        number.postValue(formatString)

        val nextSelection = adjustCursor(selection, string, formatString)

        FormatNumberEvent(formatString, nextSelection).let {
            formatNumberEvent.postValue(it)
        }
    }

    fun onExpiryChanged(month: Int, year: Int) {
        // The month arrives 1-based and is stored zero-based, as Calendar uses; submit adds the 1
        // back for Stripe.
        expiry.postValue(GregorianCalendar().apply {
            CalendarFormatter.setYearMonth(this, year, month - 1)
        })
    }

    fun onCvcChanged(inputCode: String) {
        cvc.postValue(inputCode)
    }

    fun emitExpiryDate() {
        // May post null when no expiry has been chosen yet.
        expiryDateEvent.postValue(expiry.value)
    }

    /**
     * Validation errors stop here. Otherwise the rest runs in a coroutine that asserts number,
     * expiry and cvc are non-null.
     */
    fun submit() {
        clearErrors()
        if (validateInputs()) {
            return
        }

        viewModelScope.launch(launchContext) {
            // Stripe決済用パラメーターを作成

            // SetupIntentを作成
            val intent = creditCardModel.createSetupIntent()

            // カード情報
            val cardParam = PaymentMethodCreateParams.Card.Builder()
                .setNumber(number.value!!.replace("-", ""))
                .setExpiryMonth(expiry.value!![Calendar.MONTH] + 1)
                .setExpiryYear(expiry.value!![Calendar.YEAR])
                .setCvc(cvc.value!!)
                .build()

            // 決済者情報
            val billingDetails = PaymentMethod.BillingDetails.Builder()
                .setEmail(mail)
                .build()

            // 決済方法
            val paymentMethodParams = PaymentMethodCreateParams.create(cardParam, billingDetails, null)

            // 引数
            val confirmParams = ConfirmSetupIntentParams.create(
                paymentMethodParams,
                intent.stripeSetupIntentClientSecret
            )

            // The parameters leave the view model as an event because confirmPayment needs a
            // Stripe instance, which the view model does not hold.
            confirmParamsEvent.postValue(confirmParams)
        }
    }
}
