/*
 * Holds the state and one-shot events for a screen showing one saved credit card. The card and a
 * mail address must be put into the SavedStateHandle under the companion keys before creation, or
 * construction throws. sendMail, complete and close only emit events for the UI to observe.
 * deleteCard calls the repository in a coroutine and emits either a success signal or an error
 * message.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.CreditCardRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.CreditCardTypeEnum
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.base.toServerResponseErrorEvent
import jp.sytatro.kakari_clinic.rest.dto.response.CreditCard
import kotlinx.coroutines.launch

class CreditCardViewModel(
            savedState: SavedStateHandle,
            private val repository: CreditCardRepository
        ) : BaseViewModel() {

    val creditCard: CreditCard = savedState.get<CreditCard>(KEY_CREDIT_CARD)!!
    private val mail: String = savedState.get<String>(KEY_MAIL)!!
    val cardType: CreditCardTypeEnum = CreditCardTypeEnum.getEnum(creditCard.brandCode)
    /**
     * The prefix and the last four digits are joined with nothing between them, so any spacing
     * must already be part of the prefix.
     */
    val maskedNumber = cardType.prefix + creditCard.last4

    private val mailEvent = SingleLiveEvent<String>()
    val mailEventLive: LiveData<String> = mailEvent
    private val completedEvent = SingleLiveEvent<Signal>()
    val completedLive: LiveData<Signal> = completedEvent
    private val deleteSuccessEvent = SingleLiveEvent<Signal>()
    val deleteSuccessLive: LiveData<Signal> = deleteSuccessEvent
    private val errorMessageEvent = SingleLiveEvent<String>()
    val errorMessageLive: LiveData<String> = errorMessageEvent
    private val closeEvent = SingleLiveEvent<Signal>()
    val closeLive: LiveData<Signal> = closeEvent

    fun sendMail() {
        mailEvent.send(mail)
    }

    fun complete() {
        completedEvent.send(Signal)
    }

    fun deleteCard() {
        viewModelScope.launch(launchContext()) {
            try {
                repository.deleteCreditCard()
                deleteSuccessEvent.send(Signal)
            } catch (e: ApiException.ServerException) {
                // Server error messages become one string with one message per line: for example,
                // ["A", "B"] gives "A\nB". With no error list, the exception is rethrown out of
                // the coroutine.
                val msg = e.errors.toServerResponseErrorEvent().errors?.joinToString("\n") ?: throw e
                errorMessageEvent.send(msg)
            }
        }
    }

    fun close() {
        closeEvent.send(Signal)
    }

    companion object {
        const val KEY_CREDIT_CARD = "KEY_CREDIT_CARD"
        const val KEY_MAIL = "KEY_MAIL"
    }

}
