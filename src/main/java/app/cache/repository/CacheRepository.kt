/*
 * Serves as the local cache by implementing seven database interfaces on top of one Room
 * CacheDatabase and six DAOs, turning REST DTOs into stored entities through the mapper objects.
 * List writes for patients, reservation details and favorite clinics wrap the DAO insert in
 * withTransaction so a batch commits as one unit. Single-row writes go straight to the DAO or
 * through io. Reads are either Flows handed straight from the DAOs or suspend one-shot queries.
 * The class keeps no state beyond its injected dependencies, and clearAll empties every DAO at
 * once.
 */
package app.cache.repository

import androidx.room.withTransaction
import app.data.ChatDao
import app.data.ClinicDao
import app.data.MessageDao
import app.data.PatientDao
import app.data.PromotionAlarmDao
import app.data.ReservationDetailDao
import app.data.entity.ChatEntityImpl
import app.data.entity.PromotionAlarmEntityImpl
import app.data.mapper.ListConverter
import app.data.mapper.MessageMapper
import app.data.mapper.PatientMapper
import app.data.mapper.ReservationDetailMapper
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.local.db.CacheDatabase
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.data.entity.ReservationDetail2 as ReservationDetailEntity
import app.domain.entity.ChatEntity
import app.domain.entity.FavoriteClinicEntity
import app.domain.entity.MessageEntity as Message
import app.domain.entity.PatientEntity
import app.domain.entity.PromotionAlarmEntity

class CacheRepository(
    private val cacheDatabase: CacheDatabase,
    private val patientDao: PatientDao,
    private val favoriteClinicDao: ClinicDao,
    private val chatDao: ChatDao,
    private val messageDao: MessageDao,
    private val reservationDetailDao: ReservationDetailDao,
    private val promotionAlarmDao: PromotionAlarmDao
) : EntireDatabase,
    ChatDatabase,
    PromotionAlarmDatabase,
    MessageDatabase,
    PatientDatabase,
    ClinicDatabase,
    ReservationDetailDatabase {

    /**
     * The custom getter calls observePatients() on every access, so each read of the property gets
     * a fresh Flow from the DAO instead of a shared one.
     */
    override val patientFlow: Flow<List<PatientEntity>>
        get() = patientDao.observePatients()

    /**
     * The whole list is converted first and then inserted inside one Room transaction, so an
     * exception during the insert rolls back every row of the batch.
     */
    override suspend fun savePatients(patientList: List<Patient>) {
        cacheDatabase.withTransaction {
            patientDao.insertPatients(ListConverter.toEntities(patientList))
        }
    }

    override val favoriteClinicsFlow: Flow<List<FavoriteClinicEntity>>
        get() = favoriteClinicDao.observeClinics()
    override val favoriteClinicsSorted: Flow<Boolean>
        get() = favoriteClinicDao.observeActiveClinics()

    override suspend fun deletePatient(patientCode: String) {
        io { patientDao.deletePatient(patientCode) }
    }
    /**
     * Unlike savePatients, this single insert runs without withTransaction and without io.
     */
    override suspend fun savePatient(patientObj: Patient) {
        patientDao.insertPatient(ListConverter.toEntity(patientObj))
    }

    override suspend fun updatePatient(patientObj: Patient) {
        io { patientDao.updatePatient(ListConverter.toEntity(patientObj)) }
    }
    override suspend fun getPromotionAlarm(reservationId: Long): List<PromotionAlarmEntity> =
        promotionAlarmDao.getAlarmsByReservation(reservationId)

    override suspend fun getChats(chatCode: String): ChatEntity? = chatDao.findByClinicId(chatCode)

    override suspend fun saveMessages(categoryCode: String, messageList: List<Any>) {
        messageDao.insertAll(MessageMapper.toEntities(messageList ,categoryCode))
    }

    /**
     * first() suspends until the observed query emits once and then stops collecting, which turns
     * the DAO's stream into a one-shot read. The result is null whenever that first emission is
     * null.
     */
    override suspend fun getReservationDetail(reservationCode: String): ReservationDetailEntity? =
        reservationDetailDao.observeReservationDetail(reservationCode).first()

    /**
     * Clinics and patients commit in two separate transactions, in that order. If savePatients
     * throws, the clinics already written stay saved.
     */
    override suspend fun saveAll(clinics: List<FavoriteClinic>, patients: List<Patient>) {
        saveFavoriteClinics(clinics)
        savePatients(patients)
    }

    override suspend fun saveReservationDetails(details: List<ReservationDetail>) {
        cacheDatabase.withTransaction {
            reservationDetailDao.insertReservationDetails(ReservationDetailMapper.toEntities(details))
        }
    }

    override suspend fun saveReservationDetail(detail: ReservationDetail) {
        reservationDetailDao.insertReservationDetail(
            ReservationDetailMapper.toEntity(detail)
        )
    }

    /**
     * The type code passed to updatePrescription is always PRESCRIPTION_PHARMACY, alongside the
     * caller's declareType, messageCode, body and stamp flag. This method therefore writes only
     * that message type.
     */
    override suspend fun saveMessage(declareType: String, messageCode: String, msgBody: String, isStamp: String) {
        messageDao.updatePrescription(declareType , MessageTypeEnum.PRESCRIPTION_PHARMACY.code ,
          messageCode, msgBody,isStamp)
    }

    override suspend fun deletePromotionAlarm(badgeCode: String) =promotionAlarmDao.consumeAlarmValue(badgeCode)

    override fun observeFavoriteClinic(clinicId: String): Flow<FavoriteClinicEntity?> =
        favoriteClinicDao.getClinic(clinicId)

    override fun observePatients(): Flow<List<PatientEntity>> = patientDao.observeAllPatients()

    /**
     * pageSize and offset go straight to the DAO. For example, reading the third page of 20
     * messages means passing offset 40.
     */
    override suspend fun fetchMessages(
        categoryCode: String,
        pageSize: Int,
        offset: Int
    ): List<Message?> = messageDao.loadPage(categoryCode, pageSize, offset)

    /**
     * Each code is marked through its own DAO call with no surrounding transaction, so an
     * exception partway through leaves the earlier codes already marked. An empty list makes no
     * calls.
     */
    override suspend fun deleteMessages(messageCodes: List<String>) {
        messageCodes.forEach { code -> messageDao.markDeleted(code) }
    }

    override suspend fun deleteFavoriteClinic(clinicCode: String) {
        io { favoriteClinicDao.deleteClinic(clinicCode) }
    }

    override suspend fun getLatestMessage(clinicCode: String): Message? =
        messageDao.findLatestByClinic(clinicCode)

    override suspend fun saveFavoriteClinics(clinics: List<FavoriteClinic>) {
        cacheDatabase.withTransaction {
            favoriteClinicDao.insertClinics(PatientMapper.toEntities(clinics))
        }
    }

    override suspend fun saveFavoriteClinicStatus(clinicCode: String, status: Boolean) {
        favoriteClinicDao.updateClinicStatus(clinicCode, status)
    }

    override suspend fun savePromotionAlarm(promotionAlarm: String, triggerValue: Long) =
        promotionAlarmDao.saveAlarm(PromotionAlarmEntityImpl(0, promotionAlarm, triggerValue))

    // Without an id every reservation detail is observed
    override fun observeReservationDetails(badgeCode: String?): Flow<List<ReservationDetailEntity>> =
        if (badgeCode == null) {
            reservationDetailDao.observeReservationDetails()
        } else {
            // When a code is given, the stream is narrowed to the reservation details that match
            // badgeCode, and it is still delivered as a list.
            reservationDetailDao.getReservationDetail(badgeCode)
        }

    override suspend fun saveChat(chatCode: String, threadId: String) {
        chatDao.insert(ChatEntityImpl(chatCode, threadId))
    }

    override suspend fun updatePatientInfo(patientCode: String, weight: String) {
        patientDao.updatePatientWeight(patientCode, weight)
    }

    override suspend fun deleteMessage(messageCode: String) {
        messageDao.markDeleted(messageCode)
    }
    /**
     * All six DAO clears run in one transaction, so they commit together, or none takes effect if
     * any of them throws.
     */
    override suspend fun clearAll() {
        cacheDatabase.withTransaction {
            patientDao.clear()
            favoriteClinicDao.clear()
            chatDao.deleteAll()
            messageDao.deleteAll()
            reservationDetailDao.clear()
            promotionAlarmDao.clear()
        }

    }
    override suspend fun saveFavoriteClinic(clinic: FavoriteClinic) {
        io { favoriteClinicDao.insertClinic(PatientMapper.toEntity(clinic)) }
    }

    /**
     * Filters by the given id together with the PRESCRIPTION_PHARMACY type code, which is the same
     * type that saveMessage writes.
     */
    override suspend fun getPrescriptionMessages(prescriptionId: String): List<Message?> {
        return messageDao.findByReservation(prescriptionId ,  MessageTypeEnum.PRESCRIPTION_PHARMACY.code)
    }

    override fun getSavedPatients(): Flow<PatientEntity?> = patientDao.getPatient()

    override suspend fun clearByClinicId(clinicId: String) = io { messageDao.deleteByClinic(clinicId) }
}
