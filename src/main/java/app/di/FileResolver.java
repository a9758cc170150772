/*
 * Obtains a PromotionAlarmRepository from the given AppModule using only the
 * PromotionAlarmDatabase, and returns the module's result after Preconditions.checkNotNull and a
 * cast.
 */
package app.di;

import app.cache.repository.PromotionAlarmDatabase;

import inject.Factory;
import inject.Preconditions;

import app.repository.PromotionAlarmRepository;

public abstract class FileResolver implements Factory {
    public static PromotionAlarmRepository providePromotionAlarmRepository(AppModule module, PromotionAlarmDatabase promotionAlarmDao) {
        return (PromotionAlarmRepository) Preconditions.checkNotNull(module.providePromotionAlarmRepository(promotionAlarmDao));
    }
}
