/*
 * Implements ClinicDao on Room for a favorite_clinics table with fifteen columns. The writes are
 * single and bulk upserts, the unread-flag update, a single delete and a full delete; each runs a
 * compiled statement inside its own transaction and commits only if it completes. Reads are
 * coroutine Flows that rerun their query whenever favorite_clinics changes: the full list ordered
 * by lastActivatedAt descending, one clinic by id, and whether any row exists. Booleans are stored
 * as 1 or 0, nullable text as SQL NULL, and lastActivatedAt as a long through DateConverter.
 */
package app.data;

import android.database.Cursor;

import app.cache.repository.DateConverter;
import app.data.entity.FavoriteClinicEntityImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings(value = "unchecked")
public final class FavoriteClinicDaoImpl extends Object implements ClinicDao {
    private final RoomDatabase _db;

    /**
     * Used by both insertClinic and insertClinics, so its column list must match the fifteen bind
     * positions in its bind method.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfFavoriteClinicEntityImpl;

    /**
     * Compiled once and reused by each updateClinicStatus call through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateClinicStatus;

    /**
     * Compiled once for deleteClinic; its single placeholder takes the id.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteClinic;

    /**
     * Compiled once for clear; it takes no arguments.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public FavoriteClinicDaoImpl(RoomDatabase __db) {
        super();
        // Builds every adapter and statement up front; each compiles its SQL on first use and is
        // reused after that.
        this._db = __db;
        this.__insertionAdapterOfFavoriteClinicEntityImpl = new androidx.room.EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // Placeholders are numbered 1 to 15 in this column order; adding a column means
                // changing this list, the bind positions and both read mappings together.
                return "INSERT OR REPLACE INTO `favorite_clinics` (`id`,`clinicName`,`code`,`tel`,`longitude`,`latitude`,`unreadMessage`,`clinicLogoUrl`,`operationStatus`,`enableChat`,`lastActivatedAt`,`note`,`isConsultationTimeRegistered`,`medicalInterviewAnswerableWithoutReservation`,`publishedMedicalInterviewSheetExists`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Bridges the untyped adapter call to the typed overload; a value that is not a
                // FavoriteClinicEntityImpl fails with ClassCastException.
                bind(statement, (FavoriteClinicEntityImpl) value);
            }

            protected void bind(SupportSQLiteStatement statement, FavoriteClinicEntityImpl value) {
                // Id, name, code, tel and operationStatus are bound with no null branch, so those
                // getters must return non-null values.
                statement.bindString(1, value.getId());
                statement.bindString(2, value.getClinicName());
                statement.bindString(3, value.getCode());
                statement.bindString(4, value.getTel());
                // Optional text columns bind SQL NULL for a null value; the same pattern repeats
                // for latitude, logo URL and note.
                if (value.getLongitude() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getLatitude());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                final int _tmp = value.getUnreadMessage() ? 1 : 0;
                statement.bindLong(7, _tmp);
                if (value.getClinicLogoUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getClinicLogoUrl());
                }
                statement.bindString(9, value.getOperationStatus());
                final int _tmp_1 = value.getEnableChat() ? 1 : 0;
                statement.bindLong(10, _tmp_1);
                // DateConverter turns the Date into a nullable Long and a null result is stored as
                // SQL NULL; both readers below throw on a row whose converted date is null.
                final Long _tmp_2 = DateConverter.toTimestamp(value.getLastActivatedAt());
                if (_tmp_2 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _tmp_2);
                }
                if (value.getNote() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getNote());
                }
                // The last three flags use the same 1/0 encoding; for example, a clinic with a
                // registered consultation time stores 1 in column 13.
                final int _tmp_3 = value.isConsultationTimeRegistered() ? 1 : 0;
                statement.bindLong(13, _tmp_3);
                final int _tmp_4 = value.getMedicalInterviewAnswerableWithoutReservation() ? 1 : 0;
                statement.bindLong(14, _tmp_4);
                final int _tmp_5 = value.getPublishedMedicalInterviewSheetExists() ? 1 : 0;
                statement.bindLong(15, _tmp_5);
            }
        };
        this.__preparedStmtOfUpdateClinicStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Binds the 0/1 flag first and the id second, matching the order of the two
                // placeholders.
                final String _query = "UPDATE favorite_clinics SET unreadMessage = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteClinic = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorite_clinics WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so one statement removes every favorite clinic.
                final String _query = "DELETE FROM favorite_clinics";
                return _query;
            }
        };
    }

    public static List getRequiredConverters() {
        // Returns an empty list; this DAO names no required converter classes and calls
        // DateConverter statically instead.
        return Collections.emptyList();
    }

    @Override
    public void insertClinic(final FavoriteClinicEntityImpl clinic) {
        // The same blocking-call guard that every method here runs before touching the database.
        this._db.assertNotSuspendingTransaction();
        this._db.beginTransaction();
        try {
            // Upserts a single entity; if it throws, setTransactionSuccessful is skipped and the
            // finally rolls back.
            this.__insertionAdapterOfFavoriteClinicEntityImpl.insert(clinic);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @Override
    public void updateClinicStatus(final String id, final boolean unreadMessage) {
        this._db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateClinicStatus.acquire();
        int _argIndex = 1;
        // True is written as 1 and false as 0, matching how insert stores unreadMessage; for
        // example, updateClinicStatus("a", true) sets unreadMessage = 1 on the row whose id is
        // "a".
        final int _tmp = unreadMessage ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
            this._db.beginTransaction();
            try {
                // An id with no matching row updates nothing and still commits without error.
                _stmt.executeUpdateDelete();
                this._db.setTransactionSuccessful();
            } finally {
                this._db.endTransaction();
            }
        } finally {
            // Released even if the update or the transaction throws, so the compiled UPDATE stays
            // reusable.
            this.__preparedStmtOfUpdateClinicStatus.release(_stmt);
        }
    }

    @Override
    public void deleteClinic(final String id) {
        this._db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteClinic.acquire();
        int _argIndex = 1;
        // Deletes rows whose id equals the given id; an unknown id removes nothing.
        _stmt.bindString(_argIndex, id);
        try {
            this._db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this._db.setTransactionSuccessful();
            } finally {
                this._db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteClinic.release(_stmt);
        }
    }

    @Override
    public void clear() {
        this._db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        try {
            this._db.beginTransaction();
            try {
                // Runs inside a transaction, so a failure partway through leaves every row in
                // place.
                _stmt.executeUpdateDelete();
                this._db.setTransactionSuccessful();
            } finally {
                this._db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public void saveClinics(final List clinics) {
        // Runs the default saveClinics body defined on the ClinicDao interface, passing this DAO
        // as its receiver.
        ClinicDao.DefaultImpls.saveClinics(this, clinics);
    }

    /**
     * Returns a cold Flow of the full list; nothing is queried until it is collected.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeClinics() {
        // Descending order puts the largest stored lastActivatedAt value first.
        final String _sql = "SELECT * FROM favorite_clinics ORDER BY lastActivatedAt DESC";
        final int _argCount = 0;
        // Acquired once per flow and reused by every rerun of the query, so it is released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The flow reruns call() whenever Room reports a change to favorite_clinics and emits the
        // new list; false means the query is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(_db, false, new String[] {"favorite_clinics"}, new Callable<List<FavoriteClinicEntityImpl>>() {
            @Override
            public List<FavoriteClinicEntityImpl> call() {
                // Runs again for each emission; the cursor is closed in the finally even if
                // mapping throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
                try {
                    // Column indexes are looked up by name on each run, so a column's position in
                    // the table does not matter, and a missing column throws.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClinicName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
                    final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
                    final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfUnreadMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessage");
                    final int _cursorIndexOfClinicLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clinicLogoUrl");
                    final int _cursorIndexOfOperationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operationStatus");
                    final int _cursorIndexOfEnableChat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableChat");
                    final int _cursorIndexOfLastActivatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivatedAt");
                    final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfIsConsultationTimeRegistered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isConsultationTimeRegistered");
                    final int _cursorIndexOfMedicalInterviewAnswerableWithoutReservation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "medicalInterviewAnswerableWithoutReservation");
                    final int _cursorIndexOfPublishedMedicalInterviewSheetExists = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publishedMedicalInterviewSheetExists");
                    // Presizes the list to the row count; an empty table yields an empty list, not
                    // null.
                    final List<FavoriteClinicEntityImpl> _result = new ArrayList<FavoriteClinicEntityImpl>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteClinicEntityImpl _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpClinicName;
                        _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpTel;
                        _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpLongitude;
                        // Nullable columns are checked with isNull first, mapping SQL NULL to Java
                        // null.
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null;
                        } else {
                            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                        }
                        final String _tmpLatitude;
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null;
                        } else {
                            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                        }
                        final boolean _tmpUnreadMessage;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUnreadMessage);
                        // Any non-zero integer reads as true; for example, 1 or 2 gives true and 0
                        // gives false.
                        _tmpUnreadMessage = _tmp != 0;
                        final String _tmpClinicLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfClinicLogoUrl)) {
                            _tmpClinicLogoUrl = null;
                        } else {
                            _tmpClinicLogoUrl = _cursor.getString(_cursorIndexOfClinicLogoUrl);
                        }
                        final String _tmpOperationStatus;
                        _tmpOperationStatus = _cursor.getString(_cursorIndexOfOperationStatus);
                        final boolean _tmpEnableChat;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfEnableChat);
                        _tmpEnableChat = _tmp_1 != 0;
                        final Date _tmpLastActivatedAt;
                        final Long _tmp_2;
                        // A NULL column becomes a null Long, which is handed to
                        // DateConverter.toDate.
                        if (_cursor.isNull(_cursorIndexOfLastActivatedAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfLastActivatedAt);
                        }
                        final Date _tmp_3 = DateConverter.toDate(_tmp_2);
                        // lastActivatedAt is required: if the converted Date is null, the whole
                        // emission fails with IllegalStateException instead of skipping the row.
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpLastActivatedAt = _tmp_3;
                        }
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        final boolean _tmpIsConsultationTimeRegistered;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsConsultationTimeRegistered);
                        _tmpIsConsultationTimeRegistered = _tmp_4 != 0;
                        final boolean _tmpMedicalInterviewAnswerableWithoutReservation;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfMedicalInterviewAnswerableWithoutReservation);
                        _tmpMedicalInterviewAnswerableWithoutReservation = _tmp_5 != 0;
                        final boolean _tmpPublishedMedicalInterviewSheetExists;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfPublishedMedicalInterviewSheetExists);
                        _tmpPublishedMedicalInterviewSheetExists = _tmp_6 != 0;
                        // Arguments are passed in the same order as the insert columns.
                        _item = new FavoriteClinicEntityImpl(_tmpId,_tmpClinicName,_tmpCode,_tmpTel,_tmpLongitude,_tmpLatitude,_tmpUnreadMessage,_tmpClinicLogoUrl,_tmpOperationStatus,_tmpEnableChat,_tmpLastActivatedAt,_tmpNote,_tmpIsConsultationTimeRegistered,_tmpMedicalInterviewAnswerableWithoutReservation,_tmpPublishedMedicalInterviewSheetExists);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared query to Room's pool only when this callable is garbage
                // collected, because every rerun of the flow reuses the same bound query.
                _statement.release();
            }
        });
    }

    /**
     * Emits the matching clinic or null, and emits again after each change to the table.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeClinic(final String id) {
        // Matches on the id column; getClinic also comes here.
        final String _sql = "SELECT * FROM favorite_clinics WHERE id = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The id is bound once, when the flow is created, so every rerun looks up that same id.
        _statement.bindString(1, id);
        // Observes the whole favorite_clinics table, so any write to it, even to another clinic's
        // row, reruns this lookup.
        return androidx.room.CoroutinesRoom.createFlow(_db, false, new String[] {"favorite_clinics"}, new Callable<FavoriteClinicEntityImpl>() {
            @Override
            public FavoriteClinicEntityImpl call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfClinicName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clinicName");
                    final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfTel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
                    final int _cursorIndexOfLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfUnreadMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessage");
                    final int _cursorIndexOfClinicLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clinicLogoUrl");
                    final int _cursorIndexOfOperationStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "operationStatus");
                    final int _cursorIndexOfEnableChat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enableChat");
                    final int _cursorIndexOfLastActivatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivatedAt");
                    final int _cursorIndexOfNote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfIsConsultationTimeRegistered = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isConsultationTimeRegistered");
                    final int _cursorIndexOfMedicalInterviewAnswerableWithoutReservation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "medicalInterviewAnswerableWithoutReservation");
                    final int _cursorIndexOfPublishedMedicalInterviewSheetExists = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "publishedMedicalInterviewSheetExists");
                    final FavoriteClinicEntityImpl _result;
                    // Only the first matching row is mapped; when none matches, the flow emits
                    // null, for example after deleteClinic removes that id.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpClinicName = _cursor.getString(_cursorIndexOfClinicName);
                        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpTel = _cursor.getString(_cursorIndexOfTel);
                        final String _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude);
                        final String _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude);
                        final boolean _tmpUnreadMessage = _cursor.getInt(_cursorIndexOfUnreadMessage) != 0;
                        final String _tmpClinicLogoUrl = _cursor.isNull(_cursorIndexOfClinicLogoUrl) ? null : _cursor.getString(_cursorIndexOfClinicLogoUrl);
                        final String _tmpOperationStatus = _cursor.getString(_cursorIndexOfOperationStatus);
                        final boolean _tmpEnableChat = _cursor.getInt(_cursorIndexOfEnableChat) != 0;
                        // Same rule as the list query: a timestamp that DateConverter maps to null
                        // throws IllegalStateException and fails this emission.
                        final Date _tmpLastActivatedAt = DateConverter.toDate(_cursor.isNull(_cursorIndexOfLastActivatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastActivatedAt)));
                        if (_tmpLastActivatedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
                        final boolean _tmpIsConsultationTimeRegistered = _cursor.getInt(_cursorIndexOfIsConsultationTimeRegistered) != 0;
                        final boolean _tmpMedicalInterviewAnswerableWithoutReservation = _cursor.getInt(_cursorIndexOfMedicalInterviewAnswerableWithoutReservation) != 0;
                        final boolean _tmpPublishedMedicalInterviewSheetExists = _cursor.getInt(_cursorIndexOfPublishedMedicalInterviewSheetExists) != 0;
                        _result = new FavoriteClinicEntityImpl(_tmpId,_tmpClinicName,_tmpCode,_tmpTel,_tmpLongitude,_tmpLatitude,_tmpUnreadMessage,_tmpClinicLogoUrl,_tmpOperationStatus,_tmpEnableChat,_tmpLastActivatedAt,_tmpNote,_tmpIsConsultationTimeRegistered,_tmpMedicalInterviewAnswerableWithoutReservation,_tmpPublishedMedicalInterviewSheetExists);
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

    /**
     * Emits whether the table holds at least one row, and checks again after every change to it.
     */
    @Override
    public kotlinx.coroutines.flow.Flow observeActiveClinics() {
        // EXISTS yields a single row holding 1 if any favorite clinic is stored and 0 otherwise;
        // LIMIT 1 lets it stop at the first row.
        final String _sql = "SELECT EXISTS(SELECT * FROM favorite_clinics LIMIT 1)";
        final int _argCount = 0;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        return androidx.room.CoroutinesRoom.createFlow(_db, false, new String[] {"favorite_clinics"}, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
                try {
                    // The first column's integer becomes the Boolean; for example, an empty table
                    // gives 0 and emits false, and a missing result row also falls back to false.
                    return _cursor.moveToFirst() ? Boolean.valueOf(_cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same lifetime rule as the other flows: the shared query is released once this
                // callable is garbage collected.
                _statement.release();
            }
        });
    }

    /**
     * Takes a typed list and hands it to the adapter's batch insert, which binds and runs each
     * entity in turn.
     */
    @Override
    public void insertClinics(final List<FavoriteClinicEntityImpl> clinics) {
        this._db.assertNotSuspendingTransaction();
        this._db.beginTransaction();
        try {
            // All entities are upserted in one transaction, so if any insert throws, none of the
            // list is committed.
            this.__insertionAdapterOfFavoriteClinicEntityImpl.insert(clinics);
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    /**
     * Returns the same Flow that observeClinic builds, matching the argument against the id
     * column, not the code column.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getClinic(final String code) {
        // The callers pass the clinic id.
        return observeClinic(code);
    }
}
