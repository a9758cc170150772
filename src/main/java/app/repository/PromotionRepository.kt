/*
 * Routes clinic promotion requests to five API services, with each call wrapped in runExclusive
 * from ExclusiveRunner. Each method passes its ids straight through and returns the service
 * result, except markAnnouncementRead, which returns Unit.
 */
package app.repository

import app.patient.api.AnnouncementReadApi
import app.patient.api.AnnouncementService
import app.patient.api.ClinicAccessApi
import app.patient.api.ConsultationDays
import app.patient.api.PromotionPagesApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class PromotionRepository(
    private val promotionPagesApi: PromotionPagesApi,
    private val accessApi: ClinicAccessApi,
    private val consultationDaysApi: ConsultationDays,
    private val promoteAnnouncementsApi: AnnouncementService,
    private val promoteAnnouncementsReadApi: AnnouncementReadApi
) : ExclusiveRunner() {

    suspend fun getPromotionPages(clinicId: String) = runExclusive {
        promotionPagesApi.fetchPromotionPages(clinicId)
    }

    suspend fun checkAccess(clinicId: String) = runExclusive {
        accessApi.fetchAccess(clinicId)
    }

    suspend fun getConsultationDays(clinicId: String) = runExclusive {
        consultationDaysApi.getConsultationDays(clinicId)
    }

    suspend fun promoteAnnouncement(clinicId: String, until: String?) = runExclusive {
        // The fixed true is passed as the third argument to fetchAnnouncements; a null until is
        // forwarded unchanged.
        promoteAnnouncementsApi.fetchAnnouncements(clinicId, until, true)
    }

    /**
     * The block body discards the value that runExclusive returns.
     */
    suspend fun markAnnouncementRead(announcementId: String) {
        runExclusive {
            promoteAnnouncementsReadApi.markAnnouncementRead(announcementId)
        }
    }
}
