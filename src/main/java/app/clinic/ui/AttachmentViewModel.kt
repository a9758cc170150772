/*
 * Wraps one attached image URI with its patient; view and remove requests are forwarded to the
 * AttachmentActions delegate, and removal passes this view model itself.
 */
package app.clinic.ui

import android.net.Uri
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * 添付ファイルViewModel
 */
class AttachmentViewModel(
        private val delegate: AttachmentActions,
        val uri: Uri,
        val patient: Patient
) {

    interface AttachmentActions {

        fun openImage(uri: Uri)
        fun removeAttachment(attachment: AttachmentViewModel)
    }

    fun viewImage() {
        delegate.openImage(this.uri)
    }

    fun removeAttachment() {
        this.delegate.removeAttachment(this)
    }
}
