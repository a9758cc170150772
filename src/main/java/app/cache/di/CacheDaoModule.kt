/*
 * Tells Hilt how to obtain each DAO interface by calling an accessor on the injected
 * CacheDatabase, whose singleton comes from CacheDatabaseModule. The providers themselves are
 * unscoped, so each injection calls the accessor again, yet every DAO works against that one
 * database.
 */
package app.cache.di

import app.data.ChatDao
import app.data.ClinicDao
import app.data.MessageDao
import app.data.PatientDao
import app.data.PromotionAlarmDao
import app.data.ReservationDetailDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.sytatro.kakari_clinic.local.db.CacheDatabase

@Module
@InstallIn(SingletonComponent::class)
internal object CacheDaoModule {
  /**
   * Hilt matches providers on the return type alone, so this method answers every ChatDao request
   * with pageDao(), whatever the function is called.
   */
  @Provides
  fun provideMessageDao(
    database: CacheDatabase,
  ): ChatDao = database.pageDao()

  @Provides
  fun provideReservationDetailDao(
    database: CacheDatabase,
  ): ClinicDao = database.entryDao()

  @Provides
  fun provideFavoriteClinicDao(
    database: CacheDatabase,
  ): MessageDao = database.clinicDao()

  @Provides
  fun providePatientDao(
    database: CacheDatabase,
  ): PatientDao = database.messageDao()

  @Provides
  fun providePromotionAlarmDao(
    database: CacheDatabase
  ): PromotionAlarmDao = database.prescriptionDao()

  @Provides
  fun provideClinicDao(database: CacheDatabase): ReservationDetailDao = database.announcementDao()
}
