package app.data;

import android.database.Cursor;

import app.data.entity.ChatEntityImpl;

import java.util.Collections;
import java.util.List;

import o2.r;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the chats table. Every write runs between the database's e() and i() calls.
 */
public final class ChatDaoImpl extends Object implements app.data.ChatDao {
    private final r _db;
    private final androidx.room.EntityInsertionAdapter __insertionAdapterOfChatEntityImpl;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChatDaoImpl(r __db) {
        super();
        this._db = __db;
        this.__insertionAdapterOfChatEntityImpl = new androidx.room.EntityInsertionAdapter(__db) {
            @java.lang.Override()
            protected String e() {
                // OR REPLACE overwrites an existing row that conflicts on a unique key instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `chats` (`clinicId`,`updatedAtString`) VALUES (?,?)";
            }

            @java.lang.Override()
            protected void i(SupportSQLiteStatement statement, Object value) {
                bind(statement, (ChatEntityImpl) value);
            }

            protected void bind(SupportSQLiteStatement statement, ChatEntityImpl value) {
                // Bind indexes start at 1 and must follow the column order in the INSERT
                // statement.
                statement.y(1, value.getClinicId());
                statement.y(2, value.getUpdatedAtString());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @java.lang.Override()
            public String e() {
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
        // d() runs before the transaction opens. C() is reached only if the insert returns
        // normally, and i() in finally ends the transaction either way.
        this._db.d();
        this._db.e();
        try {
            this.__insertionAdapterOfChatEntityImpl.k(chat);
            this._db.C();
        } finally {
            this._db.i();
        }
    }

    @java.lang.Override()
    public void deleteAll() {
        this._db.d();
        // The statement is acquired outside the transaction. The outer finally hands it back with
        // h() even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.b();
        try {
            this._db.e();
            try {
                _stmt.D();
                this._db.C();
            } finally {
                this._db.i();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.h(_stmt);
        }
    }

    @java.lang.Override()
    public ChatEntityImpl findByClinicId(String clinicId) {
        final String _sql = "SELECT * FROM chats WHERE clinicId = ?";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.g(_sql, _argCount);
        _statement.y(1, clinicId);
        this._db.d();
        final ChatEntityImpl _result;
        // Reads at most the first row. Any further matches are ignored.
        final Cursor _cursor = androidx.room.util.DBUtil.c(_db, _statement, false, null);
        try {
            final int _cursorIndexOfClinicId = androidx.room.util.CursorUtil.d(_cursor, "clinicId");
            final int _cursorIndexOfUpdatedAtString = androidx.room.util.CursorUtil.d(_cursor, "updatedAtString");
            if (_cursor.moveToFirst()) {
                final String _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
                final String _tmpUpdatedAtString = _cursor.getString(_cursorIndexOfUpdatedAtString);
                _result = new ChatEntityImpl(_tmpClinicId, _tmpUpdatedAtString);
            } else {
                _result = null;
            }
        } finally {
            // The cursor and the query statement are released even when reading a row throws.
            _cursor.close();
            _statement.j();
        }
        return _result;
    }
}
