/*
 * Loads the rooms for one clinic and turns them into list items whose clicks call back into this
 * class. Each lifecycle start posts to _fetchData, which re-runs the fetch through switchMap. The
 * results are mapped into items, and emptyState is derived from those items. Choosing a room
 * writes the patient, clinic and room into the booking model and then emits a one-time event for
 * the activity.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.room

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.ui.BaseViewModel
import app.clinic.ui.ConsultationRoomItem
import app.repository.BookingViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms

class ConsultationRoomViewModel(
    savedState: SavedStateHandle,
    private val reservationModel: BookingViewModel,
) : BaseViewModel(), ConsultationRoomItem.ConsultationRoomActions {
    /**
     * The non-null assertion throws if the activity was started without this extra.
     */
    private val clinic: FavoriteClinic = savedState["KEY_CLINIC"]!!
    private val patient: Patient = savedState["KEY_PATIENT"]!!
    private val selectTelemedicine: Boolean = savedState["KEY_SELECT_TELEMEDICINE"] ?: false
    private val _fetchData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Each value posted to _fetchData starts a new fetch, and switchMap drops the previous source,
     * so only the latest result reaches roomItems.
     */
    private val _consultationRooms: LiveData<ConsultationRooms> = _fetchData.switchMap {
        liveData(this.coroutineContext) {
            emit(reservationModel.fetchConsultationRooms(clinic.id, selectTelemedicine))
        }
    }
    val roomItems: LiveData<List<ConsultationRoomItem>> = _consultationRooms.switchMap {
        liveData(this.coroutineContext) {
            emit(it.consultationRooms.map { room ->
                ConsultationRoomItem(this@ConsultationRoomViewModel, room)
            })
        }
    }
    /**
     * Stays false until a fetched room list maps to zero items.
     */
    val emptyState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(roomItems) {
            value = it.isEmpty()
        }
    }

    init {
        // Clears the booking state when the view model is created, before any room is chosen.
        reservationModel.clear()
        reservationModel.setReady(selectTelemedicine)
    }

    private val _selectRoomEvents = SingleLiveEvent<SelectRoomEvent>()
    val selectRoomEvents = _selectRoomEvents

    private val _topNavigation = SingleLiveEvent<Signal>()
    val topNavigation = _topNavigation

    /**
     * The booking model is filled before the event fires, because the category screen opened by
     * that event follows from this selection.
     */
    override fun onSelect(item: ConsultationRooms.Rooms) {
        reservationModel.setPatient(patient)
        reservationModel.setFavoriteClinic(clinic)
        reservationModel.setRoom(item)
        _selectRoomEvents.value = SelectRoomEvent(item.id, selectTelemedicine)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refresh()
    }

    /**
     * postValue allows a call from any thread, and the Unit only acts as a trigger.
     */
    private fun refresh() {
        _fetchData.postValue(Unit)
    }

    fun navigateToTopEvent() {
        _topNavigation.postValue(Signal)
    }

    data class SelectRoomEvent(val roomId: String, val selectTelemedicine: Boolean)
}
