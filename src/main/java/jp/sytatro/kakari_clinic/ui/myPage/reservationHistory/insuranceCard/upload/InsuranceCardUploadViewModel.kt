/*
 * Turns upload-screen actions into events that InsuranceCardUploadActivity observes.
 * onRegisterClicked posts a bare Signal, which makes the activity show the image-source chooser.
 * requestImage packs the picked Uri, its source and the reservation id into a MoveToRegisterEvent
 * that starts registration. At construction it reads the reservation id from the
 * KEY_RESERVATION_ID saved-state entry and throws a NullPointerException if the entry is missing.
 * The starting intent must therefore carry that extra.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.ImageGetTypeEnum

/**
 * 写真撮る
 */
class InsuranceCardUploadViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /////////////////////////////////////////////////
    // 遷移
    /////////////////////////////////////////////////

    private val navigationEvents = SingleLiveEvent<Signal>()
    /**
     * Only the read-only LiveData views are public, so the activity can observe these streams but
     * cannot post to them.
     */
    val navigationLiveData: LiveData<Signal> = navigationEvents

    private val imageRequests = SingleLiveEvent<MoveToRegisterEvent>()
    val imageRequestLiveData: LiveData<MoveToRegisterEvent> = imageRequests

    /////////////////////////////////////////////////
    // 予約ID
    /////////////////////////////////////////////////

    private val reservationId: String =
        (savedState.get<String>("KEY_RESERVATION_ID"))!!

    /////////////////////////////////////////////////
    // action
    /////////////////////////////////////////////////

    fun requestImage(imageUri: Uri, imageGetType: ImageGetTypeEnum) {
        // Each call builds a new event, so picking the same Uri twice still triggers navigation
        // twice.
        imageRequests.post(MoveToRegisterEvent(reservationId, imageUri, imageGetType))
    }

    fun onRegisterClicked() {
        navigationEvents.post(Signal)
    }

    /////////////////////////////////////////////////
    // model
    /////////////////////////////////////////////////

    data class MoveToRegisterEvent(
        val reservationId: String,
        val imageUri: Uri,
        val imageGetType: ImageGetTypeEnum,
    )
}
