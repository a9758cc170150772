/*
 * Builds the app's single Room cache database and supplies the hand-written schema migrations that
 * carry an existing file forward step by step. Room chains the registered Migration objects by
 * their start and end versions and runs each one's migrate in ascending order, so every class here
 * assumes the schema left by the previous step. Most steps either add nullable or defaulted
 * columns with ALTER TABLE, or rebuild a table by creating a new_ copy, copying rows, dropping the
 * old table and renaming the copy. After migrating, Room checks the tables against its entity
 * definitions, so each CREATE statement must match them exactly.
 */
package app.cache.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.sytatro.kakari_clinic.local.db.CacheDatabase
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Module
@InstallIn(SingletonComponent::class)
internal object CacheDatabaseModule {
  /**
   * Scoped to the singleton component, so one CacheDatabase and one open file back every DAO that
   * CacheDaoModule supplies; it takes the application context, which lives as long as the process.
   */
  @Provides
  @Singleton
  fun createDatabase(
    @ApplicationContext context: Context
  ): CacheDatabase {
    // Registered paths run from 8 through 14 and from 16 through 22, with nothing covering 14 to
    // 16. A file at version 14 or 15, one below 8, or any other file without a full path to the
    // database's declared version is dropped and recreated empty by fallbackToDestructiveMigration
    // instead of failing to open.
    return Room.databaseBuilder(
      context,
      CacheDatabase::class.java,
      "kakari_clinic.db"
    )
        .addMigrations(Migration8To9())
        .addMigrations(Migration9To10())
        .addMigrations(Migration10To11())
        .addMigrations(Migration11To12())
        .addMigrations(Migration12To13())
        .addMigrations(Migration13To14())
        .addMigrations(Migration16To17())
        .addMigrations(Migration17To18())
        .addMigrations(Migration18To19())
        .addMigrations(Migration19To20())
        .addMigrations(Migration20To21())
        .addMigrations(Migration21To22())
        .fallbackToDestructiveMigration()
        .build()
  }

  /**
   * Moves favorite_clinics to an explicit twelve-column layout and adds video chat columns to
   * reservation_details and messages.
   */
  internal class Migration8To9 : Migration(8, 9) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region favorite_clinics
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `new_favorite_clinics` (
        `id` TEXT NOT NULL, 
        `clinicName` TEXT NOT NULL, 
        `code` TEXT NOT NULL, 
        `tel` TEXT NOT NULL, 
        `longitude` TEXT, 
        `latitude` TEXT, 
        `unreadMessage` INTEGER NOT NULL, 
        `logoUrl` TEXT NOT NULL, 
        `iconUrl` TEXT NOT NULL, 
        `operationStatus` TEXT NOT NULL, 
        `enableChat` INTEGER NOT NULL, 
        `lastActivatedAt` INTEGER NOT NULL, 
        PRIMARY KEY(`id`)
        )
        """.trimIndent()
      )
      // INSERT without a column list is positional, so the SELECT must name the old columns in the
      // same order as the CREATE above. Any other column the old table had is left behind when it
      // is dropped.
      db.execSQL(
        """
        INSERT INTO `new_favorite_clinics` 
        SELECT `id`,`clinicName`, `code`, `tel`, `longitude`, `latitude`, `unreadMessage`, 
        `logoUrl`, `iconUrl`, `operationStatus`, `enableChat`, `lastActivatedAt`  
        FROM `favorite_clinics`
        """.trimIndent()
      )
      // Dropping before renaming frees the favorite_clinics name; reversing these two steps would
      // make the rename fail because the name is still taken.
      db.execSQL("DROP TABLE `favorite_clinics`")
      db.execSQL("ALTER TABLE `new_favorite_clinics` RENAME TO `favorite_clinics`")
      //endregion

      //region reservation_details(ビデオチャット)
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `videoChatId` TEXT")
      // SQLite only accepts a NOT NULL column added by ALTER TABLE when it has a non-null default,
      // so every row already stored gets 1 here, while the nullable videoChatId is NULL for those
      // rows.
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `videoChatExpired` INTEGER NOT NULL DEFAULT 1")
      //endregion

      //region messages(ビデオチャット)
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `video_chat_id` TEXT")
      //endregion
    }
  }

  /**
   * Replaces reservation_details with a sixteen-column table without copying any rows.
   */
  internal class Migration9To10 : Migration(9, 10) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region reservation_details
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `new_reservation_details` (
        `id` TEXT NOT NULL, 
        `changeableStatusCode` TEXT NOT NULL, 
        `clinicName` TEXT NOT NULL, 
        `consultationRoomName` TEXT NOT NULL, 
        `doctorName` TEXT, 
        `categoryName` TEXT NOT NULL, 
        `patientId` TEXT, 
        `patientName` TEXT NOT NULL, 
        `reservationDay` TEXT NOT NULL, 
        `reservationTime` TEXT NOT NULL, 
        `updatedAt` TEXT NOT NULL, 
        `tel` TEXT NOT NULL, 
        `message` TEXT NOT NULL, 
        `startsAt` INTEGER NOT NULL, 
        `videoChatId` TEXT, 
        `videoChatExpired` INTEGER NOT NULL, 
        PRIMARY KEY(`id`)
        )
        """.trimIndent()
      )
      // No INSERT precedes this drop, so every cached reservation is discarded and the table
      // starts empty after the rename.
      db.execSQL("DROP TABLE `reservation_details`")
      db.execSQL(
        """
        ALTER TABLE `new_reservation_details` RENAME TO `reservation_details`
        """.trimIndent()
      )
      //endregion
    }
  }

  /**
   * Adds nullable payment columns; existing rows read NULL in each of them.
   */
  internal class Migration10To11 : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region reservation_details
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `paymentId` TEXT")
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `billingTypeCode` INTEGER")
      //endregion

      //region messages(事前決済)
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `payment_id` TEXT")
      //endregion
    }
  }

  internal class Migration11To12 : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region reservation_details(保険証)
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `healthInsuranceCardId` TEXT")
      //endregion
    }
  }

  /**
   * Adds the same three nullable pharmacy columns to both reservation_details and messages,
   * leaving them NULL on every existing row.
   */
  internal class Migration12To13 : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region reservation_details(事前決済 - 処方薬の引き渡し薬局情報)
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `prescription_pharmacy_name` TEXT")
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `prescription_pharmacy_tel` TEXT")
      db.execSQL("ALTER TABLE `reservation_details` ADD COLUMN `prescription_pharmacy_address` TEXT")
      //endregion

      //region messages(事前決済 - 処方薬の引き渡し薬局情報)
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `prescription_pharmacy_name` TEXT")
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `prescription_pharmacy_tel` TEXT")
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `prescription_pharmacy_address` TEXT")
      //endregion
    }
  }

  internal class Migration13To14 : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region messages
      db.execSQL("ALTER TABLE `messages` ADD COLUMN `kakariPharmacyId` TEXT")
      //endregion
    }
  }

  /**
   * Rebuilds messages and reservation_details with explicit layouts, copying their rows, and
   * rewrites the stored senderType codes.
   */
  internal class Migration16To17 : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region messages
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `new_messages` (
        `id` TEXT NOT NULL, 
        `clinicId` TEXT NOT NULL, 
        `senderType` TEXT NOT NULL, 
        `contentTypeCode` TEXT NOT NULL, 
        `content` TEXT NOT NULL, 
        `createdAt` INTEGER NOT NULL, 
        `createdDay` TEXT NOT NULL, 
        `createdTime` TEXT NOT NULL, 
        `deleted` INTEGER NOT NULL, 
        `kakariPharmacyId` TEXT, 
        `openMobileApp` TEXT, 
        `reservation_id` TEXT, 
        `announcement_id` TEXT, 
        `announcement_title` TEXT, 
        `announcement_url` TEXT, 
        `video_chat_id` TEXT, 
        `payment_id` TEXT, 
        `prescription_pharmacy_name` TEXT, 
        `prescription_pharmacy_tel` TEXT, 
        `prescription_pharmacy_address` TEXT, 
        PRIMARY KEY(`id`)
        ) 
        """.trimIndent()
      )
      // The twenty columns are selected in the order of the CREATE above, so each message keeps
      // every value in its own column. Any old column that is not listed is lost.
      db.execSQL(
        """
        INSERT INTO `new_messages` 
        SELECT `id`,`clinicId`,`senderType`,`contentTypeCode`,`content`,
            `createdAt`,`createdDay`,`createdTime`,`deleted`,`kakariPharmacyId`,
            `openMobileApp`,`reservation_id`,`announcement_id`,`announcement_title`,
            `announcement_url`,`video_chat_id`,`payment_id`,`prescription_pharmacy_name`,
            `prescription_pharmacy_tel`,`prescription_pharmacy_address` 
        FROM `messages`
        """.trimIndent()
      )
      db.execSQL("DROP TABLE `messages`")
      // The replace turns the closing bracket into a backtick, so the statement that runs is ALTER
      // TABLE `new_messages` RENAME TO `messages`.
      db.execSQL("ALTER TABLE `new_messages] RENAME TO `messages`".replace("]", "`"))

      // These updates run after the rename so they hit the final table. A row stored with
      // senderType '0' becomes 'User' and one with '1' becomes 'Clinic', while any other value
      // stays as it was. Neither new value is '0' or '1', so the two updates do not affect each
      // other.
      db.execSQL("UPDATE `messages` SET `senderType` = 'User' WHERE `senderType` = '0'")
      db.execSQL("UPDATE `messages` SET `senderType` = 'Clinic' WHERE `senderType` = '1'")
      //endregion

      //region reservation_details
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `new_reservation_details` (
        `id` TEXT NOT NULL, 
        `changeableStatusCode` TEXT NOT NULL, 
        `clinicName` TEXT NOT NULL, 
        `consultationRoomName` TEXT NOT NULL, 
        `doctorName` TEXT, 
        `categoryName` TEXT NOT NULL, 
        `patientId` TEXT, 
        `patientName` TEXT NOT NULL, 
        `reservationDay` TEXT NOT NULL, 
        `reservationTime` TEXT NOT NULL, 
        `tel` TEXT NOT NULL, 
        `message` TEXT NOT NULL, 
        `startsAt` INTEGER NOT NULL, 
        `videoChatId` TEXT, 
        `videoChatExpired` INTEGER NOT NULL, 
        `paymentId` TEXT, 
        `billingTypeCode` INTEGER, 
        `healthInsuranceCardId` TEXT, 
        `prescription_pharmacy_name` TEXT, 
        `prescription_pharmacy_tel` TEXT, 
        `prescription_pharmacy_address` TEXT, 
        PRIMARY KEY(`id`))
        """.trimIndent()
      )
      // This is the same positional copy, over twenty-one columns. updatedAt, present in the
      // layout Migration9To10 created, is in neither list, so that column is removed.
      db.execSQL(
        """
        INSERT INTO `new_reservation_details` 
        SELECT `id`,`changeableStatusCode`,`clinicName`,`consultationRoomName`,
        `doctorName`,`categoryName`,`patientId`,`patientName`,`reservationDay`, 
        `reservationTime`,`tel`,`message`,`startsAt`,`videoChatId`,`videoChatExpired`,
        `paymentId`,`billingTypeCode`,`healthInsuranceCardId`,`prescription_pharmacy_name`, 
        `prescription_pharmacy_tel`,`prescription_pharmacy_address` 
        FROM `reservation_details`
        """.trimIndent()
      )
      db.execSQL("DROP TABLE `reservation_details`")
      db.execSQL("ALTER TABLE `new_reservation_details` RENAME TO `reservation_details`")
      //endregion
    }
  }

  /**
   * Rebuilds favorite_clinics so the logo becomes a single nullable clinicLogoUrl column.
   */
  internal class Migration17To18 : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region favorite_clinics
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `new_favorite_clinics` (
        `id` TEXT NOT NULL, 
        `clinicName` TEXT NOT NULL, 
        `code` TEXT NOT NULL, 
        `tel` TEXT NOT NULL, 
        `longitude` TEXT, 
        `latitude` TEXT, 
        `unreadMessage` INTEGER NOT NULL, 
        `clinicLogoUrl` TEXT, 
        `operationStatus` TEXT NOT NULL, 
        `enableChat` INTEGER NOT NULL, 
        `lastActivatedAt` INTEGER NOT NULL, 
        PRIMARY KEY(`id`))
        """.trimIndent()
      )
      // logoUrl sits in the SELECT at the position of clinicLogoUrl, so each clinic's logo carries
      // over under the new name. iconUrl is not selected and is dropped with the old table.
      db.execSQL(
        """
        INSERT INTO `new_favorite_clinics` 
        SELECT `id`,`clinicName`,`code`,`tel`,`longitude`,`latitude`,
        `unreadMessage`,`logoUrl`,`operationStatus`,`enableChat`,`lastActivatedAt`
        FROM `favorite_clinics`
        """.trimIndent()
      )
      db.execSQL("DROP TABLE `favorite_clinics`")
      db.execSQL("ALTER TABLE `new_favorite_clinics` RENAME TO `favorite_clinics`")
      //endregion
    }
  }

  /**
   * Recreates patients from scratch. The plain DROP requires the table to exist at version 18, and
   * no rows are copied, so all cached patients are lost.
   */
  internal class Migration18To19 : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region patients
      db.execSQL("DROP TABLE `patients`")

      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `patients` (
        `id` TEXT NOT NULL, 
        `lastName` TEXT NOT NULL, 
        `firstName` TEXT NOT NULL, 
        `lastNameKana` TEXT NOT NULL, 
        `firstNameKana` TEXT NOT NULL, 
        `relationshipCode` INTEGER NOT NULL, 
        `sexCode` INTEGER NOT NULL, 
        `birthOn` TEXT NOT NULL, 
        `age` INTEGER NOT NULL, 
        `weight` TEXT, 
        `tel` TEXT NOT NULL, 
        `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))
        """.trimIndent()
      )
      //endregion
    }
  }

  /**
   * Only adds a new table, leaving existing data untouched. AUTOINCREMENT makes SQLite track the
   * highest alarmId in sqlite_sequence, so an id is never handed out again even after its row is
   * deleted.
   */
  internal class Migration19To20 : Migration(19, 20) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region promotion_alarms
      db.execSQL(
        """
          CREATE TABLE IF NOT EXISTS `promotion_alarms` (
          `alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
          `reservationId` TEXT NOT NULL, 
          `alarmTime` INTEGER NOT NULL)
        """.trimIndent()
      )
      //endregion
    }
  }

  /**
   * Adds two favorite_clinics columns. note is NULL for existing rows, and
   * isConsultationTimeRegistered reads 0 for them, since a NOT NULL column added this way needs a
   * default.
   */
  internal class Migration20To21 : Migration(20, 21) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region favorite_clinics
      db.execSQL(
        """
              ALTER TABLE `favorite_clinics` 
              ADD COLUMN `note` TEXT
        """.trimIndent()
      )

      db.execSQL(
        """
              ALTER TABLE `favorite_clinics` 
              ADD COLUMN `isConsultationTimeRegistered` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
      )
      //endregion
    }
  }

  /**
   * Adds two NOT NULL flags to favorite_clinics that read 0 for existing rows, then rebuilds
   * reservation_details empty.
   */
  internal class Migration21To22 : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
      //region favorite_clinics
      db.execSQL(
        """
              ALTER TABLE `favorite_clinics` 
              ADD COLUMN `medicalInterviewAnswerableWithoutReservation` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
      )

      db.execSQL(
        """
              ALTER TABLE `favorite_clinics` 
              ADD COLUMN `publishedMedicalInterviewSheetExists` INTEGER NOT NULL DEFAULT 0
        """.trimIndent()
      )
      //endregion

      //region reservation_details(問診票の回答画面表示タイプ)
      db.execSQL(
        """
              DROP TABLE `reservation_details`
        """.trimIndent()
      )

      // clinicId and medicalInterviewDisplayType are NOT NULL with no default, which SQLite's
      // ALTER TABLE ADD COLUMN does not allow. The table is therefore dropped and recreated, and
      // every cached reservation is discarded.
      db.execSQL(
        """
        CREATE TABLE IF NOT EXISTS `reservation_details` (
        `id` TEXT NOT NULL, 
        `clinicId` TEXT NOT NULL,
        `changeableStatusCode` TEXT NOT NULL,
        `clinicName` TEXT NOT NULL, 
        `consultationRoomName` TEXT NOT NULL, 
        `doctorName` TEXT, 
        `categoryName` TEXT NOT NULL, 
        `patientId` TEXT, 
        `patientName` TEXT NOT NULL, 
        `reservationDay` TEXT NOT NULL, 
        `reservationTime` TEXT NOT NULL, 
        `tel` TEXT NOT NULL, 
        `message` TEXT NOT NULL, 
        `startsAt` INTEGER NOT NULL, 
        `videoChatId` TEXT, 
        `videoChatExpired` INTEGER NOT NULL, 
        `paymentId` TEXT, 
        `billingTypeCode` INTEGER, 
        `healthInsuranceCardId` TEXT, 
        `medicalInterviewDisplayType` TEXT NOT NULL, 
        `prescription_pharmacy_name` TEXT, 
        `prescription_pharmacy_tel` TEXT, 
        `prescription_pharmacy_address` TEXT, PRIMARY KEY(`id`))
        """.trimIndent()
      )
      //endregion
    }
  }
}
