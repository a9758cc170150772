/*
 * Obtains an AnnouncementRepository from the given AppModule by combining the clinic and admin
 * announcement APIs, the pharmacy message list, detail and mark-read services, the
 * announcement-read API and a FirebaseManager.
 */
package app.di;

import app.patient.api.AdminAnnouncementsApi;
import app.patient.api.AnnouncementReadApi;
import app.patient.api.ClinicAnnouncementsApi;
import app.patient.api.FetchPharmacyMessageDetail;
import app.patient.api.FetchPharmacyMessages;
import app.patient.api.MarkPharmacyMessageRead;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.AnnouncementRepository;

public abstract class PaymentResolver implements Factory {
    public static AnnouncementRepository provideAnnouncementRepository(AppModule module, ClinicAnnouncementsApi clinicAnnouncementService, FetchPharmacyMessages fetchPharmacyMessagesService, AdminAnnouncementsApi adminAnnouncementsService, FetchPharmacyMessageDetail fetchPharmacyMessageDetailService, AnnouncementReadApi announcementReadService, MarkPharmacyMessageRead markPharmacyMessageReadService, FirebaseManager loggingFacility) {
        // The clinic and admin announcement services are not next to each other: the parameter
        // list interleaves them with the pharmacy message services. The module call keeps exactly
        // that order, and the result passes through Preconditions.checkNotNull before the cast.
        return (AnnouncementRepository) Preconditions.checkNotNull(module.provideAnnouncementRepository(clinicAnnouncementService, fetchPharmacyMessagesService, adminAnnouncementsService, fetchPharmacyMessageDetailService, announcementReadService, markPharmacyMessageReadService, loggingFacility));
    }
}
