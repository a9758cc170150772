package app.data;

import android.database.Cursor;

import app.data.entity.ChatEntityImpl;

import java.util.Collections;
import java.util.List;

import o2.r;
import o2.u_2;
import o2.x_2;

import t2.k_2;

/**
 * DAO for the chats table. Every write runs between the database's e() and i() calls.
 */
public final class ChatDaoImpl extends Object implements app.data.ChatDao {
    private final r _db;
    private final o2.j_2 __insertionAdapterOfChatEntityImpl;
    private final x_2 __preparedStmtOfDeleteAll;

    public ChatDaoImpl(r __db) {
        super();
        this._db = __db;
        this.__insertionAdapterOfChatEntityImpl = new o2.j_2(__db) {
            @java.lang.Override()
            protected String e() {
                // OR REPLACE overwrites an existing row that conflicts on a unique key instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `chats` (`clinicId`,`updatedAtString`) VALUES (?,?)";
            }

            @java.lang.Override()
            protected void i(k_2 statement, Object value) {
                bind(statement, (ChatEntityImpl) value);
            }

            protected void bind(k_2 statement, ChatEntityImpl value) {
                // Bind indexes start at 1 and must follow the column order in the INSERT
                // statement.
                statement.y(1, value.getClinicId());
                statement.y(2, value.getUpdatedAtString());
            }
        };
        this.__preparedStmtOfDeleteAll = new x_2(__db) {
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
        final k_2 _stmt = this.__preparedStmtOfDeleteAll.b();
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
        final u_2 _statement = u_2.g(_sql, _argCount);
        _statement.y(1, clinicId);
        this._db.d();
        final ChatEntityImpl _result;
        // Reads at most the first row. Any further matches are ignored.
        final Cursor _cursor = q2.b_2.c(_db, _statement, false, null);
        try {
            final int _cursorIndexOfClinicId = q2.a_2.d(_cursor, "clinicId");
            final int _cursorIndexOfUpdatedAtString = q2.a_2.d(_cursor, "updatedAtString");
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
