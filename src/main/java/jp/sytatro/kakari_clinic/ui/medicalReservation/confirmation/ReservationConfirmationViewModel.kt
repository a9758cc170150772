/*
 * Holds the state of a reservation confirmation screen and turns user actions into one-shot
 * events. Reservation details are read from the shared BookingViewModel when the view model is
 * built. The patient list flow is mapped to Patient DTOs and exposed as LiveData whenever a
 * trigger fires. Completing the reservation creates it through the booking model and may save a
 * promotion alarm. It then emits a completion event with the review availability and the
 * reservation identifiers.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation

import adapters.CalendarFormatter
import adapters.requireValue
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.firebase.FirebaseManager
import app.repository.BookingViewModel
import app.repository.InAppReviewRepository
import app.repository.PromotionAlarmRepository
import app.repository.entity.CachePatient
import app.repository.entity.PromotionAlarmEntity
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import util.toPatientList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class ReservationConfirmationViewModel(private val reservationModel: BookingViewModel, private val inAppReviewModel: InAppReviewRepository, private val promotionAlarmModel: PromotionAlarmRepository) :
    BaseViewModel() {
    data class MoveToReservationCompleteEvent(
        val registrationPromotionAlarm: PromotionAlarmEntity?,
        val displayInAppReview: Boolean,
        val clinicId: String,
        val clinicName: String,
        val reservationId: String,
        val medicalInterviewExists: Boolean,
    )

    /**
     * Used for data binding. It is kept in step with the booking model by selectPatient.
     */
    val selectedPatient = ObservableField<Patient>()
    /**
     * Starts empty and is filled asynchronously by init from loadCachedPatient.
     * completeReservation later passes its value as the patient id.
     */
    val birthDate = MutableLiveData("")

    // Maps each emitted list of cached patients to a list of Patient DTOs
    private class PatientListFlow(private val source: Flow<List<CachePatient>>) : Flow<List<Patient>> {
        override suspend fun collect(collector: FlowCollector<List<Patient>>) {
            // The flow is cold, so each collect starts a new collection of the source and converts
            // every emitted list.
            return source.collect(PatientListFlowCollector(collector))
        }

        private class PatientListFlowCollector(private val collector: FlowCollector<List<Patient>>) : FlowCollector<List<CachePatient>> {
            override suspend fun emit(value: List<CachePatient>) {
                collector.emit(value.toPatientList())
            }
        }
    }

    /**
     * These values are read once at construction. The booking model must already hold
     * favoriteClinic, room, category, doctor and date, or the !! operators throw and construction
     * fails.
     */
    val favoriteClinic: FavoriteClinic = reservationModel.favoriteClinic!!
    val skipPromotionAlarm: Boolean = reservationModel.isReady
    // The name the confirmation layout reads.
    fun isSkipPromotionAlarm() = skipPromotionAlarm
    val rooms: ConsultationRooms.Rooms = reservationModel.room!!
    val categories: ConsultationCategories.Categories = reservationModel.category!!
    val doctorName: String? = reservationModel.doctor!!.cell.doctorName
    /**
     * scheduleAlarm parses this string back with a fixed Japanese pattern. The formatter output
     * plus the doctor time must match that pattern, or the alarm is skipped.
     */
    val reservationDateTime: String = CalendarFormatter.formatDate(reservationModel.date!!) + " " + reservationModel.doctor!!.time

    private val reservationFlow = PatientListFlow(reservationModel.observePatient())

    private val reviewRequestTrigger = MutableLiveData<Unit>()
    /**
     * Each trigger switches to a fresh liveData block that re-emits the converted patient list.
     * Any earlier source is dropped by switchMap.
     */
    val reviewRequestLiveData = reviewRequestTrigger
        .switchMap {
            liveData<List<Patient>>(coroutineContext) {
                emitSource(reservationFlow.asLiveData())
            }
        }

    val patientKey = MutableLiveData("")

    data class ShowSelectPatientDialogEvent(val currentlySelectedIndex: Int, val patientList: List<Patient>)

    private val patientSelectDialogEvent = SingleLiveEvent<ShowSelectPatientDialogEvent>()
    val patientSelectDialogEventLiveData: LiveData<ShowSelectPatientDialogEvent> = patientSelectDialogEvent

    private val compactBirthDateEvent = SingleLiveEvent<String>()
    val compactBirthDateEventLiveData: LiveData<String> = compactBirthDateEvent

    private val moveToCompleteEvent = SingleLiveEvent<MoveToReservationCompleteEvent>()
    val moveToCompleteEventLiveData: LiveData<MoveToReservationCompleteEvent> = moveToCompleteEvent

    private val navigateEvent = SingleLiveEvent<Signal>()
    val navigateEventLiveData: SingleLiveEvent<Signal> = navigateEvent

    init {
        selectedPatient.set(reservationModel.patient)
        // This runs after selectedPatient is set, so the binding shows the stored patient before
        // birthDate arrives.
        viewModelScope.launch(coroutineContext) {
            birthDate.value = reservationModel.loadCachedPatient()
        }
    }

    /**
     * Returns null instead of throwing when parsing or saving fails, and the exception is logged.
     * The caller then reports that no alarm was registered.
     */
    private suspend fun scheduleAlarm(reservationId: String): PromotionAlarmEntity? {
        return try {
            val calendar = GregorianCalendar()
            calendar.time = SimpleDateFormat("yyyy年M月d日（E） HH時mm分〜", Locale.JAPANESE).parse(reservationDateTime)!!
            // The alarm is set 10 minutes after the appointment start, so a reservation at 14時30分
            // gets an alarm at 14:40.
            calendar.add(Calendar.MINUTE, 10)
            promotionAlarmModel.saveAlarm(reservationId, calendar.timeInMillis)
        } catch (e: Exception) {
            FirebaseManager().logException(e)
            null
        }
    }

    fun notifyNavigate() {
        navigateEvent.value = Signal
    }

    fun triggerReviewRequest() {
        reviewRequestTrigger.value = Unit
    }

    fun completeReservation() {
        viewModelScope.launch(coroutineContext) {
            val patientId = birthDate.requireValue()
            val phoneNumber = patientKey.requireValue()

            val reservation = reservationModel.createReservation(patientId, phoneNumber)

            // An alarm is scheduled only when the reservation has a prescription promotion, the
            // skip flag is false, and notifications are enabled for it. Otherwise alarm is null.
            val alarm = reservation.prescriptionPromotion
                    ?.takeIf { !skipPromotionAlarm }
                    ?.takeIf { it.notificationEnabled }
                    ?.run { scheduleAlarm(reservation.id) }

            moveToCompleteEvent.value = MoveToReservationCompleteEvent(
                alarm,
                inAppReviewModel.isInAppReviewAvailable(),
                reservation.clinicId,
                favoriteClinic.clinicName,
                reservation.id,
                reservation.medicalInterviewExists,
            )
        }
    }

    fun updateCompactBirthDate() {
        // Removes every hyphen, so "ab-cd-ef" becomes "abcdef".
        compactBirthDateEvent.value = birthDate.requireValue().replace("-", "")
    }

    fun selectPatient(patient: Patient) {
        selectedPatient.set(patient)
        // Updates both the bound field and the booking model, so later reads of
        // reservationModel.patient see the choice.
        reservationModel.setPatient(patient)
    }

    fun showPatientSelectDialog(patientList: List<Patient>) {
        // Remains -1 when no patient name matches. If several names match, the last matching index
        // wins because the loop does not stop early.
        var currentlySelectedIndex = -1

        for ((index, patient) in patientList.withIndex()) {
            val currentlySelectedPatientName = selectedPatient.get()?.name
            if (currentlySelectedPatientName == patient.name) {
                currentlySelectedIndex = index
            }
        }

        patientSelectDialogEvent.value = ShowSelectPatientDialogEvent(currentlySelectedIndex, patientList)
    }
}
