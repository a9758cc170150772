/*
 * Obtains a PrescriptionPharmacyRepository from the given AppModule, built from the
 * candidate-pharmacy service, the prescription-pharmacy update and create services, and the
 * message database.
 */
package app.di;

import app.cache.repository.MessageDatabase;

import app.patient.api.CandidatePharmacyService;
import app.patient.api.PrescriptionPharmacyCreateService;
import app.patient.api.PrescriptionPharmacyUpdateService;

import inject.Factory;
import inject.Preconditions;

import app.repository.PrescriptionPharmacyRepository;

public abstract class DisputeResolver implements Factory {
    public static PrescriptionPharmacyRepository providePrescriptionPharmacyRepository(AppModule module, CandidatePharmacyService candidatePharmacyService, PrescriptionPharmacyUpdateService prescriptionPharmacyUpdateService, PrescriptionPharmacyCreateService prescriptionPharmacyCreateService, MessageDatabase messageDao) {
        // The update service comes before the create service both here and in the module call, so
        // the two parameter lists have to change together.
        return (PrescriptionPharmacyRepository) Preconditions.checkNotNull(module.providePrescriptionPharmacyRepository(candidatePharmacyService, prescriptionPharmacyUpdateService, prescriptionPharmacyCreateService, messageDao));
    }
}
