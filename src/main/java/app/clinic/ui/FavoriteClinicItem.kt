/*
 * Row model for a favourite clinic: it derives open status, phone, name and logo from the clinic,
 * and every action forwards to the callback only while the clinic is open.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.enums.OperationStatusTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic

class FavoriteClinicItem(
    private val actions: FavoriteClinicActions,
    val clinic: FavoriteClinic
) {
    /**
     * This is set from the clinic's unread flag only when the clinic is open, so a closed clinic
     * always shows false.
     */
    val unreadCount = ObservableBoolean()
    val tel = clinic.tel
    val clinicName = clinic.clinicName
    /**
     * This is computed once at construction, so a later status change on the clinic does not
     * update it or the guards below.
     */
    val open = OperationStatusTypeEnum.getEnum(clinic.operationStatus) === OperationStatusTypeEnum.OPEN
    val logoUrl = clinic.clinicLogoUrl

    init {
        if (open) {
            unreadCount.set(clinic.unreadMessage)
        }
    }

    fun onMessages() {
        if (!open) return
        actions.onMessages(clinic)
    }

    fun onBook() {
        if (!open) return
        actions.onBook(clinic)
    }

    fun onCancel() {
        if (!open) return
        actions.onCancel(clinic)
    }

    fun onDetail() {
        if (!open) return
        actions.onDetail(clinic)
    }

    fun onEdit() {
        if (!open) return
        actions.onEdit(clinic)
    }

    fun onCall() {
        if (!open) return
        actions.dial(tel)
    }

    interface FavoriteClinicActions {
        fun onMessages(clinic: FavoriteClinic)
        fun onBook(clinic: FavoriteClinic)
        fun onCancel(clinic: FavoriteClinic)
        fun onDetail(clinic: FavoriteClinic)
        fun onEdit(clinic: FavoriteClinic)
        fun dial(tel: String)
    }
}
