/*
 * Obtains a PrescriptionRepository from the given AppModule by forwarding the accept-pharmacy and
 * prescription-create services, the patient database and DataStorePreferences it receives.
 */
package app.di;

import app.cache.repository.PatientDatabase;

import app.flow.DataStorePreferences;

import app.patient.api.AcceptPharmacyService;
import app.patient.api.PrescriptionCreateService;

import inject.Factory;
import inject.Preconditions;

import app.repository.PrescriptionRepository;

public abstract class AccountResolver implements Factory {
    public static PrescriptionRepository providePrescriptionRepository(AppModule module, AcceptPharmacyService acceptPharmacyService, PrescriptionCreateService prescriptionCreateService, PatientDatabase patientDao, DataStorePreferences preferences) {
        // The four arguments go to the module in the order received, and the module's result
        // passes through Preconditions.checkNotNull before the cast.
        return (PrescriptionRepository) Preconditions.checkNotNull(module.providePrescriptionRepository(acceptPharmacyService, prescriptionCreateService, patientDao, preferences));
    }
}
