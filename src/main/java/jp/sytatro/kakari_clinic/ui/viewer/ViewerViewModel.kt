/*
 * Reads the file URL, name, viewer type and optional reacquire id that PdfUrlViewActivity.start
 * puts in the intent, and turns a dispatchLoad call into one SelectDownloadEvent. Messages emit
 * the given URL and name at once; payment receipts first fetch the receipt file from the
 * repository; prescription sends emit nothing.
 */
package jp.sytatro.kakari_clinic.ui.viewer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import kotlinx.coroutines.launch
import app.repository.PaymentReceiptRepository

class ViewerViewModel(
    savedState: SavedStateHandle,
    private val viewerModel: PaymentReceiptRepository
) : BaseViewModel() {

    data class SelectDownloadEvent(
        val fileUrl: String,
        val fileName: String
    )

    /**
     * The three required keys throw on construction if absent.
     */
    private val fileUrl: String = savedState.get<String>(KEY_FILE_URL)!!
    private val fileName: String = savedState.get<String>(KEY_FILE_NAME)!!
    private val viewerType: ViewerTypeEnum = savedState.get<ViewerTypeEnum>(KEY_VIEWER_TYPE)!!
    private val reacquireId: String? = savedState.get<String>(KEY_REACQUIRE_ID)

    private val eventChannel = SingleLiveEvent<SelectDownloadEvent>()
    /**
     * Read-only view of the SingleLiveEvent, so only this class can emit.
     */
    val downloadEvent: LiveData<SelectDownloadEvent> = eventChannel

    /** The image viewer's name for the download requests. */
    val downloadRequest: LiveData<SelectDownloadEvent> get() = downloadEvent

    /**
     * Used as an expression, so the when must cover every ViewerTypeEnum value; a new value will
     * not compile until handled here.
     */
    fun dispatchLoad() = when (viewerType) {
        ViewerTypeEnum.MESSAGE -> emitMessageDownload()
        ViewerTypeEnum.PAYMENT_RECEIPT -> loadPaymentReceipt()
        ViewerTypeEnum.PRESCRIPTION_SEND -> {}
    }

    fun canDownload(): Boolean =
        viewerType != ViewerTypeEnum.PRESCRIPTION_SEND

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Fails at lifecycle creation, not later at download time, when a payment receipt is
        // opened without a reacquire id.
        if (viewerType == ViewerTypeEnum.PAYMENT_RECEIPT) {
            reacquireId!!
        }
    }

    private fun emitMessageDownload() {
        eventChannel.emit(
            SelectDownloadEvent(
                fileUrl = fileUrl,
                fileName = fileName
            )
        )
    }

    private fun loadPaymentReceipt() {
        // A failed fetch goes to the base class's exceptionHandler, and no event is emitted.
        viewModelScope.launch(exceptionHandler) {
            viewerModel.fetchReceiptFiles(reacquireId!!).also { files ->
                eventChannel.emit(
                    SelectDownloadEvent(
                        fileUrl = files.fileUrl,
                        fileName = files.name
                    )
                )
            }
        }
    }

    companion object {
        const val KEY_FILE_NAME = "KEY_FILE_NAME"
        const val KEY_FILE_URL = "KEY_FILE_URL"
        const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"
        const val KEY_REACQUIRE_ID = "KEY_REACQUIRE_ID"
    }
}
