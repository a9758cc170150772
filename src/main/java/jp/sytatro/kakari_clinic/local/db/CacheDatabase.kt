/*
 * Declares a Room database whose six abstract accessors each return one DAO type; pick an accessor
 * by its return type, since its name names a different DAO.
 */
package jp.sytatro.kakari_clinic.local.db

import app.data.ChatDao
import app.data.ClinicDao
import app.data.MessageDao
import app.data.PatientDao
import app.data.PromotionAlarmDao
import app.data.ReservationDetailDao
import androidx.room.RoomDatabase

abstract class CacheDatabase: RoomDatabase() {
    abstract fun pageDao(): ChatDao
    abstract fun entryDao(): ClinicDao
    abstract fun clinicDao(): MessageDao
    abstract fun messageDao(): PatientDao
    abstract fun prescriptionDao(): PromotionAlarmDao
    abstract fun announcementDao(): ReservationDetailDao
}
