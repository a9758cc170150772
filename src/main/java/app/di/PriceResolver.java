/*
 * Obtains a PrescriptionHistoryRepository from the given AppModule using the prescription history
 * list and detail services and the patient database.
 */
package app.di;

import app.cache.repository.PatientDatabase;

import app.patient.api.PrescriptionHistoryDetailService;
import app.patient.api.PrescriptionHistoryListService;

import inject.Factory;
import inject.Preconditions;

import app.repository.PrescriptionHistoryRepository;

public abstract class PriceResolver implements Factory {
    public static PrescriptionHistoryRepository providePrescriptionHistoryRepository(AppModule module, PrescriptionHistoryListService prescriptionHistoryListService, PrescriptionHistoryDetailService prescriptionHistoryDetailService, PatientDatabase patientDao) {
        // The arguments are forwarded in the order received, list service before detail service,
        // and the result is returned after Preconditions.checkNotNull and a cast.
        return (PrescriptionHistoryRepository) Preconditions.checkNotNull(module.providePrescriptionHistoryRepository(prescriptionHistoryListService, prescriptionHistoryDetailService, patientDao));
    }
}
