/*
 * Stores promotion alarms in a Room table, each alarm holding an alarmId, a reservation id string
 * and a long alarm time. Inserts let the database choose alarmId when the entity's id is 0. Rows
 * are deleted by alarmId, by a time cutoff, or all at once. Reads are blocking one-shot queries
 * that close the cursor and then release the pooled query object. getExpiredAlarms, getAlarmId and
 * saveAlarm forward to the interface's default methods.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.entity.PromotionAlarmEntityImpl;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PromotionAlarmDaoImpl implements PromotionAlarmDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PromotionAlarmEntityImpl> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<PromotionAlarmEntityImpl> deleteAdapter;

  private final SharedSQLiteStatement deleteBeforeStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public PromotionAlarmDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PromotionAlarmEntityImpl>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns a bound alarmId of 0 into NULL, letting the database pick the key, for
        // example for a new alarm. A nonzero id, such as 5, is kept, and OR REPLACE then
        // overwrites the existing row 5.
        return "INSERT OR REPLACE INTO `promotion_alarms` (`alarmId`,`reservationId`,`alarmTime`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionAlarmEntityImpl entity) {
        statement.bindLong(1, entity.getAlarmId());
        statement.bindString(2, entity.getReservationId());
        statement.bindLong(3, entity.getAlarmTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PromotionAlarmEntityImpl>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on alarmId alone; reservationId and alarmTime are ignored. An entity still
        // holding alarmId 0 matches nothing.
        return "DELETE FROM `promotion_alarms` WHERE `alarmId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PromotionAlarmEntityImpl entity) {
        statement.bindLong(1, entity.getAlarmId());
      }
    };
    this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The cutoff is inclusive. With a bound value of 1000, alarms at 999 and 1000 are deleted
        // and an alarm at 1001 is kept.
        final String _query = "DELETE FROM promotion_alarms WHERE alarmTime <= ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM promotion_alarms";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  @NonNull
  public List<PromotionAlarmEntityImpl> getPromotionAlarms() {
    final String _sql = "SELECT * FROM promotion_alarms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads also assert that the caller is not inside a suspending transaction, because they query
    // on the calling thread.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
      final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      // An empty table returns an empty list, never null.
      final List<PromotionAlarmEntityImpl> _result = new ArrayList<PromotionAlarmEntityImpl>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromotionAlarmEntityImpl _item;
        final int _tmpAlarmId;
        _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
        final String _tmpReservationId;
        _tmpReservationId = _cursor.getString(_cursorIndexOfReservationId);
        final long _tmpAlarmTime;
        _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
        _item = new PromotionAlarmEntityImpl(_tmpAlarmId,_tmpReservationId,_tmpAlarmTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released only after the cursor closes, in the finally block, so it is
      // returned even when a column lookup throws.
      _statement.release();
    }
  }

  @Override
  public void deleteAlarm(@NonNull final PromotionAlarmEntityImpl alarm) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting an alarm that is not stored fails
      // silently.
      this.deleteAdapter.handle(alarm);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<PromotionAlarmEntityImpl> getExpiredAlarms(final long time) {
    // Runs the interface's default implementation
    return PromotionAlarmDao.DefaultImpls.getExpiredAlarms(this, time);
  }

  @Override
  public void insertAlarm(@NonNull final PromotionAlarmEntityImpl alarm) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(alarm);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Integer getAlarmId(final String reservationId) {
    // Runs the interface's default implementation
    return PromotionAlarmDao.DefaultImpls.getAlarmId(this, reservationId);
  }

  @Override
  public PromotionAlarmEntityImpl saveAlarm(final PromotionAlarmEntityImpl alarm) {
    // Runs the interface's default implementation
    return PromotionAlarmDao.DefaultImpls.saveAlarm(this, alarm);
  }

  @Override
  public void deleteAlarmsByReservation(final long before) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteBeforeStatement.acquire();
    int _argIndex = 1;
    // Deletes every alarm whose alarmTime is at or before this value, whatever its reservation id.
    _stmt.bindLong(_argIndex, before);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteBeforeStatement.release(_stmt);
    }
  }

  @Override
  @Nullable
  public PromotionAlarmEntityImpl getAlarm(@NonNull final String reservationId) {
    // Returns only the first matching row, chosen without an ORDER BY, or null when the
    // reservation has no alarm.
    final String _sql = "SELECT * FROM promotion_alarms WHERE reservationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reservationId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
      final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
      final int _cursorIndexOfAlarmTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTime");
      final PromotionAlarmEntityImpl _result;
      if (_cursor.moveToFirst()) {
        final int _tmpAlarmId;
        _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
        final String _tmpReservationId;
        _tmpReservationId = _cursor.getString(_cursorIndexOfReservationId);
        final long _tmpAlarmTime;
        _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
        _result = new PromotionAlarmEntityImpl(_tmpAlarmId,_tmpReservationId,_tmpAlarmTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
