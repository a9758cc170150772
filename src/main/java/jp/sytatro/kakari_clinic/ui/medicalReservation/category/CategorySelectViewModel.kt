/*
 * Backs the consultation-category picker: it loads categories for the room id and telemedicine
 * flag read from the saved state, then exposes their description, wrapped list items and an empty
 * flag. Nothing loads until onStart posts refreshTrigger, which flows through the categories fetch
 * into every derived LiveData. A tapped category is first stored on reservationModel, and then its
 * doctors are fetched. Whether any doctors come back decides whether selectEvent or
 * selectWithDoctorsEvent fires.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.category

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import event.SingleLiveEvent
import app.clinic.ui.ConsultationCategoryItem
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories
import jp.sytatro.kakari_clinic.rest.dto.response.Doctors
import kotlinx.coroutines.launch
import app.repository.BookingViewModel

class CategorySelectViewModel(
    savedStateHandle: SavedStateHandle,
    private val reservationModel: BookingViewModel
) : BaseViewModel(), ConsultationCategoryItem.ConsultationCategoryActions {

    /**
     * Missing saved-state entries fall back to an empty room id and to non-telemedicine, so the
     * fetch still runs with these defaults.
     */
    private val roomId: String = savedStateHandle.get<String>("KEY_ROOM_ID") ?: ""
    private val telemedicine: Boolean = savedStateHandle.get<Boolean>("KEY_SELECT_TELEMEDICINE") ?: false

    // Each new value re-fetches the consultation categories.
    private val refreshTrigger = MutableLiveData<Unit>()
    /**
     * switchMap starts a fresh liveData block for each trigger value and drops the previous one,
     * so only the latest fetch feeds the derived values below.
     */
    private val categories = refreshTrigger.switchMap {
        liveData(launchContext()) {
            val result = reservationModel.fetchConsultationCategories(
                roomId = roomId,
                isTelemedicine = telemedicine
            )
            emit(result)
        }
    }

    val isTelemedicine
        get() = telemedicine

    val categoryDescriptions = categories.switchMap { categories -> liveData { emit(categories.description) } }
    val categoryItems = categories.switchMap { categories ->
        liveData {
            emit(categories.consultationCategories.map {
                ConsultationCategoryItem(this@CategorySelectViewModel, it)
            })
        }
    }

    /**
     * Starts false so the empty state stays off until the first list arrives; after that it is
     * true exactly when the category list is empty.
     */
    val emptyState = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(categoryItems) { set -> value = set.isEmpty() }
    }

    class SelectCategoryEvent(
        val categoryId: String,
        val caution: String?,
        val reservationChargeText: String?,
        val doctors: Doctors? = null
    ) {

        /**
         * Computed once at construction and true if either text is non-blank; for example, a null
         * caution with a charge text of "  " gives false.
         */
        val hasNotice =
            !caution.isNullOrBlank() || !reservationChargeText.isNullOrBlank()

        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else {
                if (other !is SelectCategoryEvent) false
                else if (categoryId != other.categoryId) false
                else if (caution != other.caution) false
                else if (reservationChargeText != other.reservationChargeText) false
                else doctors == other.doctors
            }
        }

        /**
         * Combines the same four fields that equals compares, so equal events hash alike.
         */
        override fun hashCode(): Int {
            var result = categoryId.hashCode()
            result = 31 * result + (caution?.hashCode() ?: 0)
            result = 31 * result + (reservationChargeText?.hashCode() ?: 0)
            result = 31 * result + (doctors?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SelectCategoryEvent(categoryId=$categoryId, caution=$caution," +
                    " reservationChargeText=$reservationChargeText, categoriesDoctors=$doctors)"
        }
    }

    val selectEvent = SingleLiveEvent<SelectCategoryEvent>()
    val selectWithDoctorsEvent = SingleLiveEvent<SelectCategoryEvent>()
    val noticeEvent = SingleLiveEvent<Signal>()

    private fun refreshCategories() {
        refreshTrigger.postValue(Unit)
    }

    fun emitNotice() {
        noticeEvent.postValue(Signal)
    }

    override fun onSelect(category: ConsultationCategories.Categories) {
        // The category is stored before the doctor fetch, so it is already set on reservationModel
        // when either event fires.
        reservationModel.category = category
        viewModelScope.launch(launchContext()) {
            val doctors = reservationModel.fetchDoctors(category.id)

            // An empty doctor list sends an event with no doctors attached; otherwise the fetched
            // doctors travel with the event.
            if (doctors.doctors.isEmpty()) {
                selectEvent.postValue(
                    SelectCategoryEvent(
                        categoryId = category.id,
                        caution = category.caution,
                        reservationChargeText = category.reservationChargeText
                    )
                )
            } else {
                selectWithDoctorsEvent.postValue(
                    SelectCategoryEvent(
                        categoryId = category.id,
                        caution = category.caution,
                        reservationChargeText = category.reservationChargeText,
                        doctors = doctors
                    )
                )
            }
        }
    }

    /**
     * Posting on every start re-fetches the categories each time the screen returns to the
     * foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        refreshCategories()
    }
}
