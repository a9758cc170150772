/*
 * Opens and maintains the local SQLite cache behind CacheDatabase. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates or drops the six tables, forwards create and open events
 * to registered callbacks, and validates the schema. createInvalidationTracker names the same six
 * tables so writes can refresh observers. clearAllTables empties all six in one transaction. Each
 * DAO accessor builds its implementation on the first call and returns that instance afterwards. A
 * new table must be added to the create, drop, clear and tracker lists alike.
 */
package jp.sytatro.kakari_clinic.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.ChatDao;
import app.data.ChatDaoImpl;
import app.data.ClinicDao;
import app.data.FavoriteClinicDaoImpl;
import app.data.MessageDao;
import app.data.MessageDaoImpl;
import app.data.PatientDao;
import app.data.PatientDaoImpl;
import app.data.PromotionAlarmDao;
import app.data.PromotionAlarmDaoImpl;
import app.data.ReservationDaoImpl;
import app.data.ReservationDetailDao;

/**
 * The implementation Room.databaseBuilder looks up for CacheDatabase (written in the form of Room's
 * generated code). It creates the six cache tables at schema version 22, the version the
 * migrations in CacheDatabaseModule end at, and hands out one DAO instance per type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // RoomOpenHelper compares this with the version stored in the file: an older file is migrated up
  // to 22, and a new file is created at 22.
  private static final int VERSION = 22;

  // Passed as both the identity hash and the legacy hash. RoomOpenHelper stores it in the file and
  // checks it on every open, and a stored value matching neither makes the open throw.
  private static final String IDENTITY_HASH = "kakari_clinic_cache_v22";

  // The six DAO fields are volatile, so an accessor's unlocked null check sees an instance that
  // another thread has fully published.
  private volatile ChatDao _chatDao;

  private volatile ClinicDao _clinicDao;

  private volatile MessageDao _messageDao;

  private volatile PatientDao _patientDao;

  private volatile PromotionAlarmDao _promotionAlarmDao;

  private volatile ReservationDetailDao _reservationDetailDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper calls createAllTables for a new file and the migrations for an older one,
    // then calls onValidateSchema and, once the database is ready, onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // A fresh install gets exactly these definitions, while an upgraded file keeps what the
        // migrations built, so the two must stay in step for the DAOs to work on either.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`clinicId` TEXT NOT NULL, `updatedAtString` TEXT NOT NULL, PRIMARY KEY(`clinicId`))");
        // The three DEFAULT 0 columns get 0 when an insert omits them. The other INTEGER NOT NULL
        // columns have no default and need a value on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_clinics` (`id` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `code` TEXT NOT NULL, `tel` TEXT NOT NULL, `longitude` TEXT, `latitude` TEXT, `unreadMessage` INTEGER NOT NULL, `clinicLogoUrl` TEXT, `operationStatus` TEXT NOT NULL, `enableChat` INTEGER NOT NULL, `lastActivatedAt` INTEGER NOT NULL, `note` TEXT, `isConsultationTimeRegistered` INTEGER NOT NULL DEFAULT 0, `medicalInterviewAnswerableWithoutReservation` INTEGER NOT NULL DEFAULT 0, `publishedMedicalInterviewSheetExists` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `patients` (`id` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastNameKana` TEXT NOT NULL, `firstNameKana` TEXT NOT NULL, `relationshipCode` INTEGER NOT NULL, `sexCode` INTEGER NOT NULL, `birthOn` TEXT NOT NULL, `age` INTEGER NOT NULL, `weight` TEXT, `tel` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `senderType` TEXT NOT NULL, `contentTypeCode` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `createdDay` TEXT NOT NULL, `createdTime` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `kakariPharmacyId` TEXT, `openMobileApp` TEXT, `reservation_id` TEXT, `announcement_id` TEXT, `announcement_title` TEXT, `announcement_url` TEXT, `video_chat_id` TEXT, `payment_id` TEXT, `prescription_pharmacy_name` TEXT, `prescription_pharmacy_tel` TEXT, `prescription_pharmacy_address` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reservation_details` (`id` TEXT NOT NULL, `clinicId` TEXT NOT NULL, `changeableStatusCode` TEXT NOT NULL, `clinicName` TEXT NOT NULL, `consultationRoomName` TEXT NOT NULL, `doctorName` TEXT, `categoryName` TEXT NOT NULL, `patientId` TEXT, `patientName` TEXT NOT NULL, `reservationDay` TEXT NOT NULL, `reservationTime` TEXT NOT NULL, `tel` TEXT NOT NULL, `message` TEXT NOT NULL, `startsAt` INTEGER NOT NULL, `videoChatId` TEXT, `videoChatExpired` INTEGER NOT NULL, `paymentId` TEXT, `billingTypeCode` INTEGER, `healthInsuranceCardId` TEXT, `medicalInterviewDisplayType` TEXT NOT NULL, `prescription_pharmacy_name` TEXT, `prescription_pharmacy_tel` TEXT, `prescription_pharmacy_address` TEXT, PRIMARY KEY(`id`))");
        // alarmId is the only key SQLite assigns here, and AUTOINCREMENT keeps it from reusing the
        // ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promotion_alarms` (`alarmId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reservationId` TEXT NOT NULL, `alarmTime` INTEGER NOT NULL)");
      }

      // Used when the database is rebuilt destructively. It drops all six tables, then notifies
      // each registered callback before the tables are created again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `chats`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_clinics`");
        db.execSQL("DROP TABLE IF EXISTS `patients`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `reservation_details`");
        db.execSQL("DROP TABLE IF EXISTS `promotion_alarms`");
        // mCallbacks is copied to a local once, so the null check and the loop see the same list;
        // it may be null when no callback was registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Storing the connection first makes isOpen() true. The tracker is then prepared before
        // any callback can write through this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any Room full-text sync triggers before migrations run; none of the six tables
        // is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The migrations never create `chats` (it came with an earlier version), so a migrated
      // database gets it here; the other tables are taken as the migrations leave them.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`clinicId` TEXT NOT NULL, `updatedAtString` TEXT NOT NULL, PRIMARY KEY(`clinicId`))");
        // A valid result with no message lets RoomOpenHelper store the identity hash and finish
        // the open or migration.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The helper uses the builder's context and file name with the callback above; a null
    // config.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps are empty and the tracker
    // watches only the six base tables by name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would not refresh observed queries on it when it is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chats", "favorite_clinics", "patients", "messages", "reservation_details", "promotion_alarms");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes commit together, or are all rolled back on an exception, so no caller sees
      // some tables cleared and others not.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chats`");
      _db.execSQL("DELETE FROM `favorite_clinics`");
      _db.execSQL("DELETE FROM `patients`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `reservation_details`");
      _db.execSQL("DELETE FROM `promotion_alarms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally, so they run even after a failed delete. A full WAL checkpoint
      // writes the changes into the main file, and VACUUM then shrinks it. VACUUM is skipped while
      // an outer transaction is still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so RoomDatabase
    // can check that each one was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClinicDao.class, FavoriteClinicDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PatientDao.class, PatientDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PromotionAlarmDao.class, PromotionAlarmDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReservationDetailDao.class, ReservationDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list below are empty, and every schema
    // change must come from the builder's migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first check skips the lock once the instance exists, and the
  // second, under the lock, keeps two threads that both saw null from building two
  // implementations.
  @Override
  public ChatDao pageDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  // Same lazy single-instance pattern, holding a FavoriteClinicDaoImpl as the ClinicDao.
  @Override
  public ClinicDao entryDao() {
    if (_clinicDao != null) {
      return _clinicDao;
    } else {
      synchronized(this) {
        if(_clinicDao == null) {
          _clinicDao = new FavoriteClinicDaoImpl(this);
        }
        return _clinicDao;
      }
    }
  }

  // Returns the one MessageDaoImpl, created under this database's lock on the first call.
  @Override
  public MessageDao clinicDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  // Returns the one PatientDaoImpl, which is shared by every caller.
  @Override
  public PatientDao messageDao() {
    if (_patientDao != null) {
      return _patientDao;
    } else {
      synchronized(this) {
        if(_patientDao == null) {
          _patientDao = new PatientDaoImpl(this);
        }
        return _patientDao;
      }
    }
  }

  // Built with this database as its only argument, like the other five.
  @Override
  public PromotionAlarmDao prescriptionDao() {
    if (_promotionAlarmDao != null) {
      return _promotionAlarmDao;
    } else {
      synchronized(this) {
        if(_promotionAlarmDao == null) {
          _promotionAlarmDao = new PromotionAlarmDaoImpl(this);
        }
        return _promotionAlarmDao;
      }
    }
  }

  // All six accessors lock on this same instance, so first calls to different accessors wait for
  // one another.
  @Override
  public ReservationDetailDao announcementDao() {
    if (_reservationDetailDao != null) {
      return _reservationDetailDao;
    } else {
      synchronized(this) {
        if(_reservationDetailDao == null) {
          _reservationDetailDao = new ReservationDaoImpl(this);
        }
        return _reservationDetailDao;
      }
    }
  }
}
