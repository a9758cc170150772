/*
 * Obtains a PromotionRepository from the given AppModule by combining the promotion page, clinic
 * access and consultation day APIs with an AnnouncementService and the announcement-read API.
 */
package app.di;

import app.patient.api.AnnouncementReadApi;
import app.patient.api.AnnouncementService;
import app.patient.api.ClinicAccessApi;
import app.patient.api.ConsultationDays;
import app.patient.api.PromotionPagesApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.PromotionRepository;

public abstract class TransferResolver implements Factory {
    public static PromotionRepository providePromotionRepository(AppModule module, PromotionPagesApi promotionPagesApi, ClinicAccessApi clinicAccessApi, ConsultationDays consultationDaysApi, AnnouncementService announcementService, AnnouncementReadApi announcementReadService) {
        // The five arguments are forwarded in the order received, and the result is returned after
        // Preconditions.checkNotNull and a cast.
        return (PromotionRepository) Preconditions.checkNotNull(module.providePromotionRepository(promotionPagesApi, clinicAccessApi, consultationDaysApi, announcementService, announcementReadService));
    }
}
