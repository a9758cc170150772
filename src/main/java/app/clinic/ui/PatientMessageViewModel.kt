/*
 * Link row to a patient's messages; the message id, which may be null, goes to the delegate, and a
 * missing delegate makes taps do nothing.
 */
package app.clinic.ui

/**
 * メッセージ一覧へのリンクViewModel
 */
class PatientMessageViewModel(
    private val delegate: PatientMessageActions?,
    private val messageId: String?,
    val patientName: String,
    val sentAt: String?
) {

    interface PatientMessageActions {

        fun openMessage(messageId: String?)
    }

    fun openMessage() {
        this.delegate?.openMessage(this.messageId)
    }
}
