/*
 * Extension properties that give the card edit binding's inputs the names the edit screen uses,
 * plus a keyboard helper for PaymentMethodCreditEditActivity that delegates to hideKeyboardFrom.
 */
package jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.databinding.CreditCardEditBinding
import common.hideKeyboardFrom

/** The names the card edit screen uses for the binding's inputs: the number and the CVC. */
val CreditCardEditBinding.numberEditText: AppCompatEditText get() = cardNumberInput

val CreditCardEditBinding.securityCodeEditText: AppCompatEditText get() = nameInput

/** Hides the soft keyboard shown for [view]'s window. */
internal fun PaymentMethodCreditEditActivity.hideSoftKeyboard(view: View) = hideKeyboardFrom(view)
