/*
 * Fronts the clinic, admin and pharmacy announcement APIs. The four fetch methods run their API
 * call inside runExclusive, inherited from ExclusiveRunner, and return the result unchanged. The
 * two mark-read methods call their API directly and send any Exception to firebaseManager instead
 * of throwing it, so a failed read mark never reaches the caller.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import app.patient.api.AdminAnnouncementsApi
import app.patient.api.AnnouncementReadApi
import app.patient.api.ClinicAnnouncementsApi
import app.patient.api.FetchPharmacyMessageDetail
import app.patient.api.FetchPharmacyMessages
import app.patient.api.MarkPharmacyMessageRead
import manager.FirebaseManager

class AnnouncementRepository(
    private val clinicsAnnouncementsApi: ClinicAnnouncementsApi,
    private val pharmacyMessagesApi: FetchPharmacyMessages,
    private val adminAnnouncementsApi: AdminAnnouncementsApi,
    private val pharmacyMessageDetailApi: FetchPharmacyMessageDetail,
    private val promoteAnnouncementsReadApi: AnnouncementReadApi,
    private val pharmacyMessageReadApi: MarkPharmacyMessageRead,
    private val firebaseManager: FirebaseManager,
) : ExclusiveRunner() {

    suspend fun fetchAdminAnnouncements() = runExclusive {
        adminAnnouncementsApi.fetchAnnouncements()
    }

    suspend fun fetchClinicsAnnouncements() = runExclusive {
        clinicsAnnouncementsApi.fetchClinicAnnouncements()
    }

    /**
     * The caller's messageId is passed to the API as messageSlug without any conversion.
     */
    suspend fun fetchPharmacyMessageDetail(
        messageId: String,
    ) = runExclusive {
        pharmacyMessageDetailApi.fetchPharmacyMessageDetail(
            messageSlug = messageId,
        )
    }

    suspend fun fetchPharmacyMessages() = runExclusive {
        pharmacyMessagesApi.fetchPharmacyMessages()
    }

    /**
     * Returns normally whether or not the API call succeeds, because a failure is only recorded,
     * so callers cannot tell that the mark was lost.
     */
    suspend fun markPromoteAnnouncementsRead(
        announcementId: String,
    ) {
        try {
            promoteAnnouncementsReadApi.markAnnouncementRead(
                announcementId = announcementId,
            )
        } catch (e: Exception) {
            firebaseManager.recordException(e)
        }
    }

    /**
     * Handles failure the same way as markPromoteAnnouncementsRead: the id goes out as messageSlug
     * and errors are recorded, not rethrown.
     */
    suspend fun markPharmacyMessageRead(

        messageId: String,
    ) {
        try {
            pharmacyMessageReadApi.markPharmacyMessageRead(
                messageSlug = messageId,
            )
        } catch (e: Exception) {
            firebaseManager.recordException(e)
        }
    }
}
