/*
 * Reads and writes patient rows in a Room database. Write methods bind entity getters to prepared
 * statements inside their own blocking transaction. The two read methods map cursor columns by
 * name back into PatientEntityImpl objects. Insert and full-row update use the same binding order,
 * id through createdAt, with createdAt stored as a Long produced by DateConverter. observePatients
 * and getPatient return coroutine Flows that re-run their query whenever the patients table is
 * invalidated, so collectors see fresh rows after any write made through this class.
 */
package app.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.entity.PatientEntityImpl;
import kotlinx.coroutines.flow.Flow;
import app.cache.repository.DateConverter;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PatientDaoImpl implements PatientDao {
  // Every adapter and statement below is tied to this database, and each write method begins,
  // marks and ends its transaction on it.
  private final RoomDatabase database;

  // Shared by insertPatient and insertPatients. Because the query is INSERT OR REPLACE, inserting
  // an entity whose id already exists replaces the old row instead of failing.
  private final EntityInsertionAdapter<PatientEntityImpl> insertionAdapter;

  // Used only by updatePatient. It rewrites every column of the row whose id matches the entity's
  // id.
  private final EntityDeletionOrUpdateAdapter<PatientEntityImpl> updateAdapter;

  // Each SharedSQLiteStatement reuses one compiled statement, so every acquire must be paired with
  // a release in a finally block, as the methods below do.
  private final SharedSQLiteStatement updateWeightStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public PatientDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PatientEntityImpl>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders are filled by index in bind below. Reordering columns here
        // without reordering the bind calls would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `patients` (`id`,`lastName`,`firstName`,`lastNameKana`,`firstNameKana`,`relationshipCode`,`sexCode`,`birthOn`,`age`,`weight`,`tel`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PatientEntityImpl entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLastName());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastNameKana());
        statement.bindString(5, entity.getFirstNameKana());
        statement.bindLong(6, entity.getRelationshipCode());
        statement.bindLong(7, entity.getSexCode());
        statement.bindString(8, entity.getBirthOn());
        statement.bindLong(9, entity.getAge());
        // weight is the only string column that is bound as SQL NULL when absent. Every other
        // string getter is bound directly with bindString.
        if (entity.getWeight() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWeight());
        }
        statement.bindString(11, entity.getTel());
        // createdAt goes through DateConverter. A null result stores NULL, which both read methods
        // later reject with IllegalStateException, so a row saved without a date cannot be read
        // back.
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PatientEntityImpl>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement. Parameter 13 is the
        // WHERE id, separate from the SET id in parameter 1.
        return "UPDATE OR ABORT `patients` SET `id` = ?,`lastName` = ?,`firstName` = ?,`lastNameKana` = ?,`firstNameKana` = ?,`relationshipCode` = ?,`sexCode` = ?,`birthOn` = ?,`age` = ?,`weight` = ?,`tel` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PatientEntityImpl entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLastName());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastNameKana());
        statement.bindString(5, entity.getFirstNameKana());
        statement.bindLong(6, entity.getRelationshipCode());
        statement.bindLong(7, entity.getSexCode());
        statement.bindString(8, entity.getBirthOn());
        statement.bindLong(9, entity.getAge());
        if (entity.getWeight() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWeight());
        }
        statement.bindString(11, entity.getTel());
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        // The WHERE binds the same id as column 1, so an update always rewrites the row in place
        // and cannot move it to a new id. An entity whose id is not stored changes zero rows and
        // raises no error.
        statement.bindString(13, entity.getId());
      }
    };
    this.updateWeightStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE patients SET weight = ? WHERE id = ?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM patients WHERE id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM patients";
        return _query;
      }
    };
  }

  // This DAO needs no converter instances supplied to it; DateConverter is reached statically
  // through INSTANCE and toDate.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    // Room throws here if the caller is inside a suspending transaction on this thread, because
    // this blocking method opens its own transaction.
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // This is reached only if the delete did not throw. Otherwise endTransaction in the
        // finally rolls the delete back.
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
  public Flow<List<PatientEntityImpl>> observePatients() {
    // Rows come out oldest first, ordered by the Long stored for createdAt.
    final String _sql = "SELECT * FROM patients ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs the query outside a transaction. The table array makes Room re-run
    // call() after any invalidation of patients and emit a new list each time.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"patients"}, new Callable<List<PatientEntityImpl>>() {
      @Override
      @NonNull
      public List<PatientEntityImpl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(PatientDaoImpl.this.database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNameKana");
          final int _cursorIndexOfFirstNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameKana");
          final int _cursorIndexOfRelationshipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipCode");
          final int _cursorIndexOfSexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sexCode");
          final int _cursorIndexOfBirthOn = CursorUtil.getColumnIndexOrThrow(_cursor, "birthOn");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // The list is sized from the row count, so an empty table emits an empty list, not null.
          final List<PatientEntityImpl> _result = new ArrayList<PatientEntityImpl>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PatientEntityImpl _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastNameKana;
            _tmpLastNameKana = _cursor.getString(_cursorIndexOfLastNameKana);
            final String _tmpFirstNameKana;
            _tmpFirstNameKana = _cursor.getString(_cursorIndexOfFirstNameKana);
            final int _tmpRelationshipCode;
            _tmpRelationshipCode = _cursor.getInt(_cursorIndexOfRelationshipCode);
            final int _tmpSexCode;
            _tmpSexCode = _cursor.getInt(_cursorIndexOfSexCode);
            final String _tmpBirthOn;
            _tmpBirthOn = _cursor.getString(_cursorIndexOfBirthOn);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpTel;
            _tmpTel = _cursor.getString(_cursorIndexOfTel);
            final Date _tmpCreatedAt;
            final Long _tmp;
            // A NULL createdAt gives a null Long, which is passed to toDate. If toDate yields
            // null, the whole emission fails with IllegalStateException rather than skipping that
            // row.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmp_1 = DateConverter.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            _item = new PatientEntityImpl(_tmpId,_tmpLastName,_tmpFirstName,_tmpLastNameKana,_tmpFirstNameKana,_tmpRelationshipCode,_tmpSexCode,_tmpBirthOn,_tmpAge,_tmpWeight,_tmpTel,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same RoomSQLiteQuery is reused for every re-run of the flow, so it cannot be released
      // after each call; it goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All saving logic lives in the interface's default method; this class only forwards the call.
  @Override
  public void savePatients(final List<PatientEntityImpl> patients) {
    // Runs the interface's default implementation
    PatientDao.DefaultImpls.savePatients(this, patients);
  }

  @Override
  public void deletePatient(@NonNull final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; a missing id deletes zero rows without error.
    _stmt.bindString(_argIndex, id);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  @NonNull
  public Flow<PatientEntityImpl> getPatient() {
    // Selects rows whose relationshipCode is 0. With no ORDER BY, if several rows match, only the
    // first row the cursor yields is returned, and which one that is is not fixed. No match emits
    // null.
    final String _sql = "SELECT * FROM patients WHERE relationshipCode = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"patients"}, new Callable<PatientEntityImpl>() {
      @Override
      @Nullable
      public PatientEntityImpl call() throws Exception {
        final Cursor _cursor = DBUtil.query(PatientDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "lastNameKana");
          final int _cursorIndexOfFirstNameKana = CursorUtil.getColumnIndexOrThrow(_cursor, "firstNameKana");
          final int _cursorIndexOfRelationshipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "relationshipCode");
          final int _cursorIndexOfSexCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sexCode");
          final int _cursorIndexOfBirthOn = CursorUtil.getColumnIndexOrThrow(_cursor, "birthOn");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final PatientEntityImpl _result;
          // moveToFirst reads at most one row and ignores the rest.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastNameKana;
            _tmpLastNameKana = _cursor.getString(_cursorIndexOfLastNameKana);
            final String _tmpFirstNameKana;
            _tmpFirstNameKana = _cursor.getString(_cursorIndexOfFirstNameKana);
            final int _tmpRelationshipCode;
            _tmpRelationshipCode = _cursor.getInt(_cursorIndexOfRelationshipCode);
            final int _tmpSexCode;
            _tmpSexCode = _cursor.getInt(_cursorIndexOfSexCode);
            final String _tmpBirthOn;
            _tmpBirthOn = _cursor.getString(_cursorIndexOfBirthOn);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpTel;
            _tmpTel = _cursor.getString(_cursorIndexOfTel);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmp_1 = DateConverter.toDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            _result = new PatientEntityImpl(_tmpId,_tmpLastName,_tmpFirstName,_tmpLastNameKana,_tmpFirstNameKana,_tmpRelationshipCode,_tmpSexCode,_tmpBirthOn,_tmpAge,_tmpWeight,_tmpTel,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertPatient(@NonNull final PatientEntityImpl patient) {
    this.database.assertNotSuspendingTransaction();
    // Even a single insert runs in its own transaction, so a failure in bind leaves no partial
    // row.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(patient);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePatient(@NonNull final PatientEntityImpl patient) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of rows changed, which is discarded here, so callers cannot tell
      // an update that matched no row from one that did.
      this.updateAdapter.handle(patient);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updatePatientWeight(@NonNull final String patientId, @NonNull final String weight) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateWeightStatement.acquire();
    int _argIndex = 1;
    // Index 1 is the SET weight value and index 2 is the WHERE id. Swapping them would search for
    // the weight as an id. Only the weight column changes; the rest of the row stays as stored.
    _stmt.bindString(_argIndex, weight);
    _argIndex = 2;
    _stmt.bindString(_argIndex, patientId);
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.updateWeightStatement.release(_stmt);
    }
  }

  @Override
  public void insertPatients(@NonNull final List<PatientEntityImpl> patients) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row throws, none of the rows are
      // kept. An empty list commits nothing.
      this.insertionAdapter.insert(patients);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  @NonNull
  public Flow<List<PatientEntityImpl>> observeAllPatients() {
    // Returns the same ordered, table-observing flow as observePatients.
    return observePatients();
  }
}
