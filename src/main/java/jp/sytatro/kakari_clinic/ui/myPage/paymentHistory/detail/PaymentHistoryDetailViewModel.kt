/*
 * Loads one payment by ID and hands it to the detail screen as lists of item view models with
 * emptiness flags, and sends navigation requests as events. The payment fetch starts lazily
 * through the liveData builder. A chain of mediators derives the detail items, the receipt items
 * and their two empty flags from it. Receipt items call back into viewReceipt, which fetches the
 * file and raises either a PDF or an image viewer event.
 */
package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.base.ui.BaseViewModel.Signal
import data.SingleLiveEvent
import app.clinic.ui.PaymentDetailViewModel
import app.clinic.ui.ReceiptViewModel
import jp.sytatro.kakari_clinic.enums.FileUrlTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.Payment
import kotlinx.coroutines.launch
import app.repository.PaymentRepository

class PaymentHistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentModel: PaymentRepository
) : BaseViewModel(), ReceiptViewModel.ReceiptActions {

    /**
     * The non-null assertion means a launch without KEY_PAYMENT_ID throws here. A missing flag
     * reads as false.
     */
    val paymentId = savedStateHandle.get<String>("KEY_PAYMENT_ID")!!
    private val fromPaymentDetail = savedStateHandle.get<Boolean>("KEY_FROM_PAYMENT_DETAIL") == true

    /**
     * The fetch runs only once this LiveData has an active observer, which happens when the
     * Activity observes the mediators built on it.
     */
    val paymentLiveData: LiveData<Payment> = liveData(coroutineContext) {
        emit(paymentModel.fetchPaymentReceipt(paymentId))
    }

    val paymentDetailListLiveData: LiveData<List<PaymentDetailViewModel>> = MediatorLiveData<List<PaymentDetailViewModel>>().apply {
        addSource(paymentLiveData) { payment ->
            value = payment.paymentDetails.map { PaymentDetailViewModel(it) }
        }
    }
    /**
     * Starts as true, so the empty state shows until the first list arrives; for example, a
     * payment with two details sets it to false.
     */
    val paymentDetailEmptyLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(paymentDetailListLiveData) { paymentDetailList ->
            value = paymentDetailList.isEmpty()
        }
    }

    val receiptListLiveData: LiveData<List<ReceiptViewModel>> = MediatorLiveData<List<ReceiptViewModel>>().apply {
        // Passing this as ReceiptActions sends each receipt item's action back to viewReceipt.
        addSource(paymentLiveData) { payment ->
            value = payment.paymentReceiptFiles.map { ReceiptViewModel(this@PaymentHistoryDetailViewModel, it) }
        }
    }
    val receiptEmptyLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = true
        addSource(receiptListLiveData) { receiptItems ->
            value = receiptItems.isEmpty()
        }
    }

    private val reservationIdEvent = SingleLiveEvent<String>()
    val reservationIdEventLiveData: LiveData<String> = reservationIdEvent

    private val backEvent = SingleLiveEvent<Signal>()
    val backEventLiveData: LiveData<Signal> = backEvent

    private val pdfEvent = SingleLiveEvent<MoveToViewerEvent>()
    val pdfEventLiveData: LiveData<MoveToViewerEvent> = pdfEvent

    private val imageEvent = SingleLiveEvent<MoveToViewerEvent>()
    val imageEventLiveData: LiveData<MoveToViewerEvent> = imageEvent

    fun onBackRequested() {
        // Without the flag, back goes to the payment's reservation: a reservationId of "r1" makes
        // the Activity open that reservation's detail. If the payment has not loaded yet, nothing
        // is emitted.
        if (fromPaymentDetail) backEvent.setValue(Signal)
        else paymentLiveData.value?.let { payment ->
            reservationIdEvent.value = payment.reservationId
        }
    }

    override fun viewReceipt(paymentReceiptFilesId: String) {
        viewModelScope.launch(coroutineContext) {
            val paymentReceiptFile = paymentModel.fetchUserPaymentReceiptFiles(paymentReceiptFilesId)
            // The viewer is chosen from the file name. UNKNOWN emits no event, so the tap has no
            // visible effect.
            when (FileUrlTypeEnum.getEnum(paymentReceiptFile.name)) {
                FileUrlTypeEnum.PDF -> {
                    pdfEvent.value = MoveToViewerEvent(paymentReceiptFile.name, paymentReceiptFile.fileUrl, paymentReceiptFilesId)
                }
                FileUrlTypeEnum.IMAGE -> {
                    imageEvent.value = MoveToViewerEvent(paymentReceiptFile.name, paymentReceiptFile.fileUrl, paymentReceiptFilesId)
                }
                FileUrlTypeEnum.UNKNOWN -> {
                }
            }
        }
    }

    data class MoveToViewerEvent(
        val fileName: String,
        val fileUrl: String,
        val paymentReceiptFilesId: String
    )
}
