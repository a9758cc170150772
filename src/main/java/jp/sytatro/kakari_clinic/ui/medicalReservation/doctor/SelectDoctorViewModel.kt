/*
 * Builds the doctor choices for SelectDoctorActivity and turns a tap into a navigation event. The
 * category id and Doctors are read from saved state with a non-null assertion, so the view model
 * throws if it is created without those extras. Every list item carries this view model as its
 * contact actions, so a tap reaches onDial with that item's id.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.doctor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.base.ui.BaseViewModel
import app.clinic.ui.ContactItem
import app.event.SingleLiveEvent
import jp.sytatro.kakari_clinic.BaseApplication
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.response.Doctors

class SelectDoctorViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), ContactItem.ContactActions {

    /**
     * A null doctorId means the user chose not to specify a doctor.
     */
    data class SelectDoctorEvent(val categoryId: String, val doctorId: String?)

    private val categoryId =
        savedStateHandle.get<String>(SelectDoctorActivity.KEY_CATEGORY_ID)!!

    private val doctors =
        savedStateHandle.get<Doctors>(SelectDoctorActivity.KEY_DOCTORS)!!

    // Entry without a doctor id, shown first in the list
    private val anyDoctorItem = ContactItem(
        contactActions = this,
        id = null,
        text = BaseApplication.appContext.getString(R.string.doctor_not_specified)
    )

    /**
     * The list emits once: the not-specified entry, then one item per doctor in the given order.
     * For example, doctors A and B give the list [not specified, A, B].
     */
    val doctorList = liveData(coroutineContext) {
        val doctorItems = doctors.doctors.map {
            ContactItem(
                contactActions = this@SelectDoctorViewModel,
                id = it.id,
                text = it.name
            )
        }.toMutableList()
        // The entry is inserted at index 0 after mapping, so it always stays first, even when the
        // doctor list is empty.
        doctorItems.add(0, anyDoctorItem)

        emit(doctorItems)
    }

    private val navigationEventSource = SingleLiveEvent<SelectDoctorEvent>()
    val navigationEvents: SingleLiveEvent<SelectDoctorEvent> = navigationEventSource

    private val errorEventSource = SingleLiveEvent<BaseViewModel.Event>()
    val errorEvents: SingleLiveEvent<BaseViewModel.Event> = errorEventSource

    override fun onDial(doctorId: String?) {
        navigationEventSource.send(
            SelectDoctorEvent(
                categoryId = categoryId,
                doctorId = doctorId
            )
        )
    }

    /**
     * This sends a single error event, which the activity shows as the error dialog.
     */
    fun emitError() {
        errorEventSource.post(BaseViewModel.Event)
    }
}
