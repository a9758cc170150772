/*
 * Exposes one chat message to data binding: the constructor fills observable fields from the
 * Message, and each open or submit method takes the relevant part of the message and hands it to
 * the MessageActions delegate. A method whose target part is null does nothing, so a view can bind
 * every button without checking the message kind. Deletion and selection change only local
 * observable state, which is posted to observers; neither reaches the delegate.
 */
package app.clinic.ui

import adapters.requireValue
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.enums.OpenMobileAppTypeEnum
import jp.sytatro.kakari_clinic.enums.SenderTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Announcement
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.base.MessagePayment
import jp.sytatro.kakari_clinic.rest.dto.base.MessageVideoChat
import jp.sytatro.kakari_clinic.rest.dto.base.Reservation
import jp.sytatro.kakari_clinic.rest.dto.response.MessageFile
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy

/**
 * 1メッセージに対応する View Model
 */
open class MessageViewModel(
    private val delegate: MessageActions,
    val message: Message,
    val messageFile: MessageFile?
) {

    interface MessageActions {
        fun openAnnouncement(announcement: Announcement)
        fun openMessage(messageId: String)
        fun updateContent(messageId: String?, text: String?)
        fun openReservation(reservation: Reservation)
        fun openPharmacyApp(pharmacyId: String, openMobileApp: OpenMobileAppTypeEnum)
        fun submitContent(messageId: String?, text: String?)
        fun openPayment(payment: MessagePayment)
        fun openPaymentReceipt(payment: MessagePayment)
        fun openPrescription(reservationId: String, prescriptionPharmacy: PrescriptionPharmacy?)
        fun openReservationDetail(reservation: Reservation)
        fun joinVideoChat(videoChat: MessageVideoChat)
    }

    /**
     * 選択されたアイテムか
     */
    val checked = MutableLiveData<Boolean>(false)

    /**
     * 削除フラグ
     */
    val deleted = MutableLiveData<Boolean>(message.deleted)

    /**
     * お知らせ詳細
     */
    val announcement = MutableLiveData<Announcement?>(message.announcement)

    /**
     * 送信者区分
     */
    val senderType = MutableLiveData<SenderTypeEnum>(SenderTypeEnum.getEnum(message.senderType))

    /**
     * コンテンツタイプ
     */
    val contentType = MutableLiveData<MessageTypeEnum>(MessageTypeEnum.getEnum(message.contentTypeCode))

    /**
     * モバイルアプリ起動種別
     */
    val openMobileApp = ObservableField<OpenMobileAppTypeEnum>()

    /**
     * An announcement is deleted by clearing only the announcement field; any other kind blanks
     * the stored content and raises the deleted flag. postValue delivers the change to observers
     * later, on the main thread.
     */
    fun deleteContent() {
        if (contentType.requireValue() == MessageTypeEnum.CLINIC_ANNOUNCEMENT) {
            this.announcement.postValue(null)
        } else {
            this.message.content = ""
            this.deleted.postValue(true)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked.postValue(checked)
    }

    /**
     * Reads the announcement from the message rather than from the observable field, and
     * deleteContent does not change the message's announcement.
     */
    fun openAnnouncement() {
        this.message.announcement?.let(this.delegate::openAnnouncement)
    }

    fun openMessage() {
        this.delegate.openMessage(this.message.id)
    }

    fun updateContent() {
        this.delegate.updateContent(this.message.id, this.message.content)
    }

    fun openReservation() {
        this.message.reservation?.let(this.delegate::openReservation)
    }

    /**
     * Needs both a launch type and a pharmacy id; if either is null, the call returns without
     * reaching the delegate.
     */
    fun openPharmacy() {
        val openMobileApp = this.openMobileApp.get() ?: return
        this.message.kakariPharmacyId?.let { pharmacyId ->
            this.delegate.openPharmacyApp(pharmacyId, openMobileApp)
        }
    }

    fun submitContent() {
        this.delegate.submitContent(this.message.id, this.message.content)
    }

    fun openPayment() {
        this.message.payment?.let(this.delegate::openPayment)
    }

    fun openPaymentReceipt() {
        this.message.payment?.let(this.delegate::openPaymentReceipt)
    }

    /**
     * Requires a reservation with a non-null id; the prescription pharmacy is passed along even
     * when it is null.
     */
    fun openPrescription() {
        this.message.reservation?.let {
            it.id?.let { reservationId ->
                this.delegate.openPrescription(reservationId, this.message.prescriptionPharmacy)
            }
        }
    }

    fun openReservationDetail() {
        this.message.reservation?.let(this.delegate::openReservationDetail)
    }

    fun openVideoChat() {
        this.message.videoChat?.let(this.delegate::joinVideoChat)
    }

    /**
     * Runs after the property initializers written above it, so openMobileApp already exists here;
     * moving this block above that declaration would touch an uninitialized field.
     */
    init {
        this.openMobileApp.set(OpenMobileAppTypeEnum.getEnum(this.message.openMobileApp))
    }
}
