/*
 * Implements the chat store over a Room table named chats with two text columns. insert and
 * deleteAll each run one write inside their own transaction and commit only if the statement
 * completes. findByClinicId runs a blocking query and maps at most one row. The insertion adapter
 * and the delete statement are created once in the constructor and reused by every call.
 */
package app.data;

import android.database.Cursor;

import app.data.entity.ChatEntityImpl;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatDaoImpl extends Object implements app.data.ChatDao {
    private final RoomDatabase _db;
    /**
     * Holds the compiled INSERT OR REPLACE; a row that clashes with a stored row on a unique or
     * primary key replaces it instead of failing.
     */
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfChatEntityImpl;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChatDaoImpl(RoomDatabase __db) {
        super();
        this._db = __db;
        this.__insertionAdapterOfChatEntityImpl = new androidx.room.EntityInsertionAdapter(__db) {
            @java.lang.Override()
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `chats` (`clinicId`,`updatedAtString`) VALUES (?,?)";
            }

            @java.lang.Override()
            protected void bind(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ChatEntityImpl) value);
            }

            protected void bind(SupportSQLiteStatement statement, ChatEntityImpl value) {
                // Both values are bound with bindString and no null branch, so the entity's clinic
                // id and timestamp string must be non-null.
                statement.bindString(1, value.getClinicId());
                statement.bindString(2, value.getUpdatedAtString());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @java.lang.Override()
            public String createQuery() {
                String _query = "DELETE FROM chats";
                return _query;
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @java.lang.Override()
    public void insert(ChatEntityImpl chat) {
        // Room's guard against running this blocking call inside a coroutine-based transaction.
        this._db.assertNotSuspendingTransaction();
        this._db.beginTransaction();
        try {
            this.__insertionAdapterOfChatEntityImpl.insert(chat);
            // Skipped when insert throws, so endTransaction in the finally rolls the insert back
            // instead of committing it.
            this._db.setTransactionSuccessful();
        } finally {
            this._db.endTransaction();
        }
    }

    @java.lang.Override()
    public void deleteAll() {
        this._db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE; the outer finally returns it even when the delete
        // throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this._db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this._db.setTransactionSuccessful();
            } finally {
                this._db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @java.lang.Override()
    public ChatEntityImpl findByClinicId(String clinicId) {
        final String _sql = "SELECT * FROM chats WHERE clinicId = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // The single placeholder takes the clinic id; the query object goes back to Room's pool in
        // the finally block.
        _statement.bindString(1, clinicId);
        this._db.assertNotSuspendingTransaction();
        final ChatEntityImpl _result;
        final Cursor _cursor = androidx.room.util.DBUtil.query(_db, _statement, false, null);
        try {
            final int _cursorIndexOfClinicId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
            final int _cursorIndexOfUpdatedAtString = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtString");
            // Only the first matching row is read; when nothing matches, the method returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
                final String _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAtString);
                _result = new ChatEntityImpl(_tmpClinicId, _tmpUpdatedAtString);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
