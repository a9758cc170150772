/*
 * Holds the choices a patient makes while booking: patient, clinic, room, category, date and
 * doctor. It also fetches the data each booking step needs from the clinic APIs. Every remote
 * fetch, and the final reservation post, runs inside runExclusive from ExclusiveRunner. The
 * choices are plain mutable fields shared between screens, so postReservation works only after
 * category, patient and a doctor with a cell id have been set. The later fetch, load and create
 * names forward to the get and post methods, and turn a null doctor id into an empty one.
 */
package app.repository

import adapters.CalendarFormatter
import app.patient.api.AppointmentDateApi
import app.patient.api.AppointmentTimeApi
import app.patient.api.ConsultationCategoriesApi
import app.patient.api.ConsultationRooms2
import app.patient.api.Doctors2
import app.patient.api.ReservationCreateApi
import app.cache.repository.PatientDatabase
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.request.ReservationParam
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms
import kotlinx.coroutines.flow.first
import app.clinic.ui.AppointmentTimeItem
import java.util.Calendar

/**
 * @property[room] 部屋
 * @property[category] 設問情報
 * @property[date] 受診希望日時
 */
class BookingViewModel(
    private val consultationRoomsApi: ConsultationRooms2,
    private val consultationCategoriesApi: ConsultationCategoriesApi,
    private val doctorsApi: Doctors2,
    private val reservationBandCapacitiesApi: AppointmentTimeApi,
    private val reservationDailyCapacitiesApi: AppointmentDateApi,
    private val reservationApi: ReservationCreateApi,
    private val patientDatabase: PatientDatabase
) : ExclusiveRunner() {

    /**
     * These selections are read by postReservation, which needs category, patient and doctor.
     */
    var patient: Patient? = null;
    var favoriteClinic: FavoriteClinic? = null;
    var room: ConsultationRooms.Rooms? = null;
    var category: ConsultationCategories.Categories? = null;
    var date: Calendar? = null;
    var doctor: AppointmentTimeItem? = null;
    /**
     * setReady sets this flag and clear resets it; no method in this class reads it.
     */
    var isReady = false;

    /**
     * Resets every selection to null and isReady to false, but leaves favoriteClinic as it is.
     */
    fun clear() {
        patient = null;
        room = null;
        category = null;
        date = null;
        doctor = null;
        isReady = false;
    }

    /**
     * Takes only the first value the cached-patient flow emits and returns its tel, or null when
     * that value is null. first() throws if the flow completes without emitting anything.
     */
    suspend fun getPatient() = patientDatabase.getCachedPatient().first()?.tel
    fun observePatient() = patientDatabase.observePatients()

    suspend fun getBandCapacities(categoryId: String, date: Calendar?, doctorId: String) =
        runExclusive {
            // A null date is sent as an empty date argument; any other date is formatted by
            // CalendarFormatter.toDateString.
            reservationBandCapacitiesApi.fetchAppointmentTimes(
                categoryId,
                date?.let { CalendarFormatter.toDateString(it) } ?: "",
                doctorId
            )
        }

    suspend fun getConsultationCategories(clinicId: String, clearCache: Boolean) =
        runExclusive {
            consultationCategoriesApi.fetchConsultationCategories(clinicId, clearCache)
        }

    suspend fun getConsultationRooms(clinicId: String, clearCache: Boolean) =
        runExclusive {
            consultationRoomsApi.getConsultationRooms(clinicId, clearCache)
        }

    suspend fun getDailyCapacities(categoryId: String, date: Calendar, doctorId: String) =
        runExclusive {
            // Unlike getBandCapacities, this sends a month key from CalendarFormatter.toMonthKey
            // rather than a full date string, and the date here cannot be null.
            reservationDailyCapacitiesApi.fetchAppointmentDates(
                categoryId,
                CalendarFormatter.toMonthKey(date),
                doctorId
            )
        }

    suspend fun getDoctors(clinicId: String) = runExclusive {
        doctorsApi.getDoctors(clinicId)
    }

    suspend fun postReservation(comment: String, remarks: String) = runExclusive {
        // Each !! throws NullPointerException if category, patient, doctor or doctor.cell.id is
        // still null. The fields must therefore be set before this call, and clear makes it fail
        // again.
        reservationApi.createReservation(ReservationParam(ReservationParam.Reservation(
            category!!.id,
            patient!!.id,
            doctor!!.cell.id!!,
            comment,
            remarks)))
    }

    // The names the reservation screens call.
    suspend fun loadCachedPatient() = getPatient()

    /**
     * A null doctorId becomes an empty string before it reaches getBandCapacities.
     */
    suspend fun fetchBandCapacities(categoryId: String, date: Calendar?, doctorId: String?) =
        getBandCapacities(categoryId, date, doctorId ?: "")

    suspend fun fetchConsultationCategories(roomId: String, isTelemedicine: Boolean) =
        getConsultationCategories(roomId, isTelemedicine)

    suspend fun fetchConsultationRooms(clinicId: String, telemedicine: Boolean) = getConsultationRooms(clinicId, telemedicine)

    /**
     * As in fetchBandCapacities, a null doctorId is replaced by an empty string.
     */
    suspend fun fetchDailyCapacities(categoryId: String, date: Calendar, doctorId: String?) =
        getDailyCapacities(categoryId, date, doctorId ?: "")

    suspend fun fetchDoctors(categoryId: String) = getDoctors(categoryId)

    suspend fun createReservation(tel: String, message: String) = postReservation(tel, message)

    // The setter calls of the booking screens; each stores that selection.
    @JvmName("selectPatient")
    fun setPatient(patient: Patient) { this.patient = patient }

    @JvmName("selectFavoriteClinic")
    fun setFavoriteClinic(favoriteClinic: FavoriteClinic) { this.favoriteClinic = favoriteClinic }

    @JvmName("selectRoom")
    fun setRoom(room: ConsultationRooms.Rooms) { this.room = room }

    /** Telemedicine bookings set this; the confirmation then sets no review reminder. */
    @JvmName("selectReady")
    fun setReady(ready: Boolean) { isReady = ready }

    @JvmName("selectDoctor")
    fun setDoctor(doctor: AppointmentTimeItem) { this.doctor = doctor }
}
