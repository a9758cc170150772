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
import app.data.entity.ReservationDetail2
import app.data.mapper.ListConverter
import app.data.mapper.MessageMapper
import app.data.mapper.PatientMapper
import app.data.mapper.ReservationDetailMapper
import app.domain.entity.ChatEntity
import app.domain.entity.FavoriteClinicEntity
import app.domain.entity.MessageEntity
import app.domain.entity.PatientEntity
import app.domain.entity.PromotionAlarmEntity
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.local.db.CacheDatabase
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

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

    /** The DAO writes and single reads block, so they run off the caller's (often main) thread. */
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * Every read asks the DAO for a new Flow rather than sharing one.
     */
    override fun observePatients(): Flow<List<PatientEntity>> = patientDao.observePatients()

    override fun getPatients(): Flow<List<PatientEntity>> = patientDao.observePatients()

    override fun observePrescriptions(): Flow<List<PatientEntity>> = patientDao.observePatients()

    override fun prescriptionHistoriesFlow(): Flow<List<PatientEntity>> = patientDao.observePatients()

    override suspend fun savePatients(patients: List<Patient>) {
        // The transaction makes the whole list insert as a unit, with no partial write if a row
        // fails.
        cacheDatabase.withTransaction {
            patientDao.savePatients(ListConverter.toEntities(patients))
        }
    }

    override fun observeFavoriteClinics(): Flow<List<FavoriteClinicEntity>> = favoriteClinicDao.observeClinics()

    override fun getFavoriteClinics(): Flow<List<FavoriteClinicEntity>> = favoriteClinicDao.observeClinics()

    override fun favoriteClinicFlow(): Flow<Boolean> = favoriteClinicDao.observeActiveClinics()

    override suspend fun deletePatient(patientId: String) = io {
        patientDao.deletePatient(patientId)
    }

    override suspend fun insertPatient(patient: Patient) = io {
        patientDao.insertPatient(ListConverter.toEntity(patient))
    }

    override suspend fun updatePatient(patient: Patient) = io {
        patientDao.updatePatient(ListConverter.toEntity(patient))
    }

    override suspend fun getAlarms(tillTime: Long): List<PromotionAlarmEntity> = io {
        promotionAlarmDao.getExpiredAlarms(tillTime)
    }

    override suspend fun findChat(clinicId: String): ChatEntity? = io { chatDao.findByClinicId(clinicId) }

    override suspend fun insertMessages(clinicId: String, messages: List<Message>) = io {
        messageDao.insertAll(MessageMapper.toEntities(messages, clinicId))
    }

    override suspend fun getDetail(reservationId: String): ReservationDetail2? =
        reservationDetailDao.observeReservationDetail(reservationId).first()

    /**
     * Each save runs its own transaction, so if saving patients fails, the clinics stay written.
     */
    override suspend fun saveFavoriteClinicsAndPatients(favoriteClinics: List<FavoriteClinic>, patients: List<Patient>) {
        saveFavoriteClinics(favoriteClinics)
        savePatients(patients)
    }

    override suspend fun saveReservations(reservations: List<ReservationDetail>) {
        // Inserted inside a transaction so the list lands all together or not at all.
        cacheDatabase.withTransaction {
            reservationDetailDao.insertReservationDetails(ReservationDetailMapper.toEntities(reservations))
        }
    }

    override suspend fun saveDetail(detail: ReservationDetail) = io {
        reservationDetailDao.insertReservationDetail(
            ReservationDetailMapper.toEntity(detail)
        )
    }

    /**
     * The type code is always PRESCRIPTION_PHARMACY: the pharmacy goes onto that message of the
     * reservation.
     */
    override suspend fun insertMessage(id: String, senderId: String?, createdAt: String, content: String?) = io {
        messageDao.updatePrescription(id, MessageTypeEnum.PRESCRIPTION_PHARMACY.code,
          senderId.orEmpty(), createdAt, content)
    }

    override suspend fun getAlarmCount(reservationId: String): Int? = io { promotionAlarmDao.getAlarmId(reservationId) }

    override fun observeById(clinicId: String): Flow<FavoriteClinicEntity?> =
        favoriteClinicDao.observeClinic(clinicId)

    override fun getSavedPatients(): Flow<PatientEntity?> = patientDao.getPatient()

    override fun getCachedPatient(): Flow<PatientEntity?> = patientDao.getPatient()

    override fun observePharmacyStatus(): Flow<PatientEntity?> = patientDao.getPatient()

    override suspend fun selectMessagesPage(
        clinicId: String,
        overscan: Int,
        page: Int
    ): List<MessageEntity> = io { messageDao.loadPage(clinicId, overscan, page) }

    override suspend fun deleteMessagesByIds(ids: List<String>) = io {
        // One DAO call per id with no surrounding transaction; a failure part-way leaves the
        // earlier ids already marked. An empty list does nothing.
        ids.forEach { id -> messageDao.markDeleted(id) }
    }

    override suspend fun deleteFavoriteClinic(clinicId: String) = io {
        favoriteClinicDao.deleteClinic(clinicId)
    }

    override suspend fun findLatest(clinicId: String): MessageEntity? =
        messageDao.findLatestByClinic(clinicId)

    override suspend fun saveFavoriteClinics(favoriteClinics: List<FavoriteClinic>) {
        // Wrapped in a transaction so the clinic list is written as one unit.
        cacheDatabase.withTransaction {
            favoriteClinicDao.saveClinics(PatientMapper.toEntities(favoriteClinics))
        }
    }

    override suspend fun setDeleted(clinicId: String, deleted: Boolean) = io {
        favoriteClinicDao.updateClinicStatus(clinicId, deleted)
    }

    override suspend fun setFavorite(reservationCode: String, favorite: Boolean) = io {
        favoriteClinicDao.updateClinicStatus(reservationCode, favorite)
    }

    override suspend fun saveAlarm(reservationId: String, alarmTime: Long): PromotionAlarmEntity = io {
        promotionAlarmDao.saveAlarm(PromotionAlarmEntityImpl(0, reservationId, alarmTime))
    }

    // Without an id every reservation detail is observed
    override fun observeDetail(patientId: String?): Flow<List<ReservationDetail2>> =
        if (patientId == null) {
            reservationDetailDao.observeReservationDetails()
        } else {
            reservationDetailDao.getReservationDetail(patientId)
        }

    override suspend fun updateChatTimestamp(clinicId: String, updatedAt: String) = io {
        chatDao.insert(ChatEntityImpl(clinicId, updatedAt))
    }

    override suspend fun updatePatientWeight(patientId: String, weight: String) = io {
        patientDao.updatePatientKey(patientId, weight)
    }

    override suspend fun deleteMessageById(id: String) = io {
        messageDao.markDeleted(id)
    }

    override suspend fun clearByClinicId(clinicId: String) = io {
        messageDao.deleteByClinic(clinicId)
    }

    override suspend fun clearAll() {
        // One transaction, so either every table is emptied or, on failure, none is.
        cacheDatabase.withTransaction {
            patientDao.clear()
            favoriteClinicDao.clear()
            chatDao.deleteAll()
            messageDao.deleteAll()
            reservationDetailDao.clear()
            promotionAlarmDao.clear()
        }

    }
    override suspend fun saveFavoriteClinic(clinic: FavoriteClinic) = io {
        favoriteClinicDao.insertClinic(PatientMapper.toEntity(clinic))
    }

    /**
     * Only messages carrying the PRESCRIPTION_PHARMACY type code are returned, the same code
     * insertMessage writes.
     */
    override suspend fun getPrescriptionMessages(prescriptionId: String): List<MessageEntity> =
        messageDao.findByReservation(prescriptionId, MessageTypeEnum.PRESCRIPTION_PHARMACY.code)
}
