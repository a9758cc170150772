/*
 * Obtains an InAppReviewRepository from the given AppModule using the InAppReviewApi and
 * DataStorePreferences, forwarded in that order; the result passes through
 * Preconditions.checkNotNull and is cast.
 */
package app.di;

import app.flow.DataStorePreferences;

import app.patient.api.InAppReviewApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.InAppReviewRepository;

public abstract class TokenResolver implements Factory {
    public static InAppReviewRepository provideInAppReviewRepository(AppModule module, InAppReviewApi inAppReviewApiv, DataStorePreferences preferences) {
        return (InAppReviewRepository) Preconditions.checkNotNull(module.provideInAppReviewRepository(inAppReviewApiv, preferences));
    }
}
