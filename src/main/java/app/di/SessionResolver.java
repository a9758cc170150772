/*
 * Obtains a HealthInsuranceCardRepository from the given AppModule using the health insurance card
 * API and its upload API, forwarded in that order; the result passes through
 * Preconditions.checkNotNull and is cast.
 */
package app.di;

import app.patient.api.HealthInsuranceCardApi;
import app.patient.api.HealthInsuranceCardUploadApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.HealthInsuranceCardRepository;

public abstract class SessionResolver implements Factory {
    public static HealthInsuranceCardRepository provideHealthInsuranceCardRepository(AppModule module, HealthInsuranceCardApi healthInsuranceCardService, HealthInsuranceCardUploadApi healthInsuranceCardUploadService) {
        return (HealthInsuranceCardRepository) Preconditions.checkNotNull(module.provideHealthInsuranceCardRepository(healthInsuranceCardService, healthInsuranceCardUploadService));
    }
}
