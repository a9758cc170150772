/*
 * Obtains a PharmacyRepository from the given AppModule, built from the connected-pharmacies,
 * pharmacy search, referral request and accept-pharmacy services plus DataStorePreferences.
 */
package app.di;

import app.flow.DataStorePreferences;

import app.patient.api.AcceptPharmacyService;
import app.patient.api.ConnectedPharmaciesApi;
import app.patient.api.PharmacySearchApi;
import app.patient.api.ReferralRequestService;

import inject.Factory;
import inject.Preconditions;

import app.repository.PharmacyRepository;

public abstract class PlanResolver implements Factory {
    public static PharmacyRepository providePharmacyRepository(AppModule module, ConnectedPharmaciesApi connectedPharmaciesApi, PharmacySearchApi pharmacySearch, ReferralRequestService referralRequestService, AcceptPharmacyService acceptPharmacyService, DataStorePreferences preferences) {
        // The five arguments are forwarded in the order received; the module's result passes
        // through Preconditions.checkNotNull and is cast to PharmacyRepository.
        return (PharmacyRepository) Preconditions.checkNotNull(module.providePharmacyRepository(connectedPharmaciesApi, pharmacySearch, referralRequestService, acceptPharmacyService, preferences));
    }
}
