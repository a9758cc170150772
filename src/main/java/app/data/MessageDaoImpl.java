/*
 * Stores and reads rows of the `messages` table through Room. On write it flattens each
 * MessageEntityImpl's optional reservation, announcement, video chat, payment and prescription
 * pharmacy into nullable columns, and on read it rebuilds them. Writes run through statements set
 * up once in the constructor, borrowed with acquire and returned with release, and each execution
 * is wrapped in its own transaction. findByReservation and findLatestByClinic suspend and read
 * inside a transaction through CoroutinesRoom, while loadPage blocks the calling thread; all three
 * map rows with the same column-by-column code. markDeleted only sets a flag, and none of the
 * reads filter on it.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.repository.DateConverter;
import app.data.entity.AnnouncementEntity;
import app.data.entity.MessageEntityImpl;
import app.data.entity.MessagePaymentEntityImpl;
import app.data.entity.MessageVideoChatEntityImpl;
import app.data.entity.PrescriptionPharmacyEntityImpl;
import app.data.entity.ReservationEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  // The database that every statement and query here runs against; it also supplies the begin,
  // mark-successful and end calls that frame each write and each suspending read.
  private final RoomDatabase __db;
  
  // Turns one MessageEntityImpl into one INSERT OR REPLACE execution by binding its fields to the
  // twenty placeholders in a fixed order.
  private final EntityInsertionAdapter<MessageEntityImpl> __insertAdapter;
  
  // Each shared statement holds one compiled SQL string and hands it out through acquire. Every
  // caller returns it with release in a finally block, so the next caller can reuse it even after
  // a failed execution.
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClinic;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrescription;
  
  public MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertionAdapter<MessageEntityImpl>(__db) {
      @Override
      protected String createQuery() {
        // On a conflict the existing row is replaced as a whole, so re-inserting a message
        // rewrites every column. For example, a row set to deleted = 1 by markDeleted reads back
        // as 0 after being inserted again from an entity whose deleted flag is false.
        return "INSERT OR REPLACE INTO `messages` (`id`,`clinicId`,`senderType`,`contentTypeCode`,`content`,`createdAt`,`createdDay`,`createdTime`,`deleted`,`kakariPharmacyId`,`openMobileApp`,`reservation_id`,`announcement_id`,`announcement_title`,`announcement_url`,`video_chat_id`,`payment_id`,`prescription_pharmacy_name`,`prescription_pharmacy_tel`,`prescription_pharmacy_address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final MessageEntityImpl entity) {
        // Placeholder indexes follow the column list in createQuery one for one: 1 is id and 20 is
        // the pharmacy address. Adding or moving a column means renumbering every later index here
        // and the column list together.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getClinicId());
        statement.bindString(3, entity.getSenderType());
        statement.bindString(4, entity.getContentTypeCode());
        statement.bindString(5, entity.getContent());
        final Long _tmp;
        // createdAt is stored as the Long that DateConverter.toTimestamp returns. A null result is
        // written as NULL, but every read path below throws IllegalStateException on a NULL
        // createdAt, so such a row makes later queries that return it fail.
        _tmp = DateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindString(7, entity.getCreatedDay());
        statement.bindString(8, entity.getCreatedTime());
        final int _tmp_1;
        // The boolean is stored as 1 or 0; the reads turn any non-zero value back into true.
        _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        // kakariPharmacyId and openMobileApp may be null and are then stored as NULL. The reads
        // restore them as null by checking isNull.
        if (entity.getKakariPharmacyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getKakariPharmacyId());
        }
        if (entity.getOpenMobileApp() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getOpenMobileApp());
        }
        // Only the reservation's id is kept, in reservation_id. The reads rebuild a
        // ReservationEntity from that one column whenever it is not NULL.
        final ReservationEntity _tmpReservation = entity.getReservation();
        if (_tmpReservation != null) {
          statement.bindString(12, _tmpReservation.getId());
        } else {
          statement.bindNull(12);
        }
        // The announcement uses three columns that are either all filled from the object or all
        // NULL. The reads rebuild an AnnouncementEntity as soon as any one of the three is not
        // NULL.
        final AnnouncementEntity _tmpAnnouncement = entity.getAnnouncement();
        if (_tmpAnnouncement != null) {
          statement.bindString(13, _tmpAnnouncement.getId());
          statement.bindString(14, _tmpAnnouncement.getTitle());
          statement.bindString(15, _tmpAnnouncement.getUrl());
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // The video chat and, below, the payment are each reduced to an id column. A NULL there
        // reads back as a null object.
        final MessageVideoChatEntityImpl _tmpVideoChat = entity.getVideoChat();
        if (_tmpVideoChat != null) {
          statement.bindString(16, _tmpVideoChat.getId());
        } else {
          statement.bindNull(16);
        }
        final MessagePaymentEntityImpl _tmpPayment = entity.getPayment();
        if (_tmpPayment != null) {
          statement.bindString(17, _tmpPayment.getId());
        } else {
          statement.bindNull(17);
        }
        // For a pharmacy with no address, this stores (name, tel, NULL) and reads back as a
        // pharmacy whose address is null. No pharmacy at all stores three NULLs and reads back as
        // null, because the read side needs at least one non-NULL column to build the object.
        final PrescriptionPharmacyEntityImpl _tmpPrescriptionPharmacy = entity.getPrescriptionPharmacy();
        if (_tmpPrescriptionPharmacy != null) {
          statement.bindString(18, _tmpPrescriptionPharmacy.getName());
          statement.bindString(19, _tmpPrescriptionPharmacy.getTel());
          if (_tmpPrescriptionPharmacy.getAddress() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpPrescriptionPharmacy.getAddress());
          }
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
        }
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with its flag set. An id that matches no row
        // changes nothing and raises no error.
        final String query = "UPDATE messages SET deleted = 1 WHERE id = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteByClinic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM messages WHERE clinicId = ?";
        return query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the whole table in one statement, regardless of clinic or deleted flag.
        final String query = "DELETE FROM messages";
        return query;
      }
    };
    this.__preparedStmtOfUpdatePrescription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1–3 are the new pharmacy values and 4–5 are the WHERE keys, so binding
        // order differs from the method's parameter order. Every row with the given reservation_id
        // and contentTypeCode is updated, so two such messages both receive the same pharmacy.
        final String query = "\n"
                + "        UPDATE messages \n"
                + "        SET prescription_pharmacy_name = ?, \n"
                + "            prescription_pharmacy_tel = ?, \n"
                + "            prescription_pharmacy_address = ?\n"
                + "        WHERE reservation_id = ? AND contentTypeCode = ?\n"
                + "    ";
        return query;
      }
    };
  }

  // No type converters have to be supplied to this DAO from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts the whole list in one transaction. If binding or inserting any element throws, the
  // transaction is not marked successful and none of the list is committed. An empty list commits
  // an empty transaction.
  @Override
  public void insertAll(final List<MessageEntityImpl> messages) {
    // Guards against calling this blocking write from within a suspending Room transaction, which
    // Room rejects for non-suspending DAO calls.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the INSERT OR REPLACE once per element, in list order. A later
      // duplicate id in the same list therefore replaces the earlier one.
      __insertAdapter.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the id before entering the transaction. The outer finally releases the statement on
  // every path, and the inner finally ends the transaction even when executeUpdateDelete throws.
  @Override
  public void markDeleted(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marking success only after the update ran means an exception skips it, and
        // endTransaction then rolls the change back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeleted.release(_stmt);
    }
  }

  // Removes every message of one clinic, whatever its deleted flag.
  @Override
  public void deleteByClinic(final String clinicId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClinic.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, clinicId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByClinic.release(_stmt);
    }
  }

  // Has no arguments to bind, but follows the same acquire, transaction, release order as the
  // other writes.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Maps the five parameters onto the statement's placeholder order. Only pharmacyAddress may be
  // null; it is then bound as NULL so the column is cleared rather than left unchanged.
  @Override
  public void updatePrescription(final String reservationId,
      final String contentTypeCode, final String pharmacyName,
      final String pharmacyTel, final String pharmacyAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrescription.acquire();
    int _argIndex = 1;
    // Index 1 is the first SET column, not the first method parameter; reservationId and
    // contentTypeCode go to the WHERE placeholders 4 and 5.
    _stmt.bindString(_argIndex, pharmacyName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, pharmacyTel);
    _argIndex = 3;
    if (pharmacyAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pharmacyAddress);
    }
    _argIndex = 4;
    _stmt.bindString(_argIndex, reservationId);
    _argIndex = 5;
    _stmt.bindString(_argIndex, contentTypeCode);
    try {
      __db.beginTransaction();
      try {
        // The count of updated rows is discarded, so a pair that matches no message passes
        // silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePrescription.release(_stmt);
    }
  }

  // Returns either the list or a suspension marker, with the list delivered later through
  // $completion. Rows with deleted = 1 are included, so callers must check the flag themselves. No
  // match yields an empty list, not null.
  @Override
  public Object findByReservation(final String reservationId,
      final String contentTypeCode, final Continuation<? super List<MessageEntityImpl>> $completion) {
    final String _sql = "SELECT * FROM messages WHERE reservation_id = ? AND contentTypeCode = ?";
    // Borrows a pooled query object sized for the two placeholders. It is released only inside the
    // callable's finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, reservationId);
    _argIndex = 2;
    _statement.bindString(_argIndex, contentTypeCode);
    // Created so that CoroutinesRoom.execute can tie cancellation of the calling coroutine to this
    // database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing true runs the callable on Room's transaction executor. Until it finishes, the caller
    // is suspended rather than blocked.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<MessageEntityImpl>>() {
      @Override
      public List<MessageEntityImpl> call() throws Exception {
        // Wraps the read in a transaction so that all rows come from one consistent snapshot of
        // the table.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails immediately if the table lacks any of the twenty columns, rather than failing
            // on the first row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
            final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
            final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTypeCode");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCreatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDay");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfKakariPharmacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "kakariPharmacyId");
            final int _cursorIndexOfOpenMobileApp = CursorUtil.getColumnIndexOrThrow(_cursor, "openMobileApp");
            final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
            final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_id");
            final int _cursorIndexOfAnnouncementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_title");
            final int _cursorIndexOfAnnouncementUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_url");
            final int _cursorIndexOfVideoChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_chat_id");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_name");
            final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_tel");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_address");
            // Sizes the list from the cursor's row count, so rows are appended without regrowing
            // the list.
            final List<MessageEntityImpl> _result = new ArrayList<MessageEntityImpl>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MessageEntityImpl _item;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpClinicId;
              _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
              final String _tmpSenderType;
              _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
              final String _tmpContentTypeCode;
              _tmpContentTypeCode = _cursor.getString(_cursorIndexOfContentTypeCode);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final Date _tmpCreatedAt;
              final Long _tmp;
              // A NULL createdAt becomes a null Long and then a null Date, which this method
              // treats as an error. One such row aborts the whole call, and the finally blocks
              // still close the cursor, release the statement and end the transaction.
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Date _tmp_1;
              _tmp_1 = DateConverter.toDate(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
              } else {
                _tmpCreatedAt = _tmp_1;
              }
              final String _tmpCreatedDay;
              _tmpCreatedDay = _cursor.getString(_cursorIndexOfCreatedDay);
              final String _tmpCreatedTime;
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              // Any non-zero integer counts as deleted; for example, a stored 2 reads as true,
              // just like 1.
              _tmpDeleted = _tmp_2 != 0;
              final String _tmpKakariPharmacyId;
              if (_cursor.isNull(_cursorIndexOfKakariPharmacyId)) {
                _tmpKakariPharmacyId = null;
              } else {
                _tmpKakariPharmacyId = _cursor.getString(_cursorIndexOfKakariPharmacyId);
              }
              final String _tmpOpenMobileApp;
              if (_cursor.isNull(_cursorIndexOfOpenMobileApp)) {
                _tmpOpenMobileApp = null;
              } else {
                _tmpOpenMobileApp = _cursor.getString(_cursorIndexOfOpenMobileApp);
              }
              final ReservationEntity _tmpReservation;
              // A non-NULL reservation_id is enough to create the ReservationEntity; a NULL leaves
              // the message without a reservation.
              if (!_cursor.isNull(_cursorIndexOfReservationId)) {
                final String _tmpId_1;
                _tmpId_1 = _cursor.getString(_cursorIndexOfReservationId);
                _tmpReservation = new ReservationEntity(_tmpId_1);
              } else {
                _tmpReservation = null;
              }
              final AnnouncementEntity _tmpAnnouncement;
              // The announcement is rebuilt if any of its three columns holds a value. For
              // example, a row with only announcement_url set still gets an AnnouncementEntity,
              // with the id and title read by plain getString from NULL columns.
              if (!_cursor.isNull(_cursorIndexOfAnnouncementId)
                  || !_cursor.isNull(_cursorIndexOfAnnouncementTitle)
                  || !_cursor.isNull(_cursorIndexOfAnnouncementUrl)) {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfAnnouncementId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfAnnouncementTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfAnnouncementUrl);
                _tmpAnnouncement = new AnnouncementEntity(_tmpId_2,_tmpTitle,_tmpUrl);
              } else {
                _tmpAnnouncement = null;
              }
              final MessageVideoChatEntityImpl _tmpVideoChat;
              if (!_cursor.isNull(_cursorIndexOfVideoChatId)) {
                final String _tmpId_3;
                _tmpId_3 = _cursor.getString(_cursorIndexOfVideoChatId);
                _tmpVideoChat = new MessageVideoChatEntityImpl(_tmpId_3);
              } else {
                _tmpVideoChat = null;
              }
              final MessagePaymentEntityImpl _tmpPayment;
              if (!_cursor.isNull(_cursorIndexOfPaymentId)) {
                final String _tmpId_4;
                _tmpId_4 = _cursor.getString(_cursorIndexOfPaymentId);
                _tmpPayment = new MessagePaymentEntityImpl(_tmpId_4);
              } else {
                _tmpPayment = null;
              }
              final PrescriptionPharmacyEntityImpl _tmpPrescriptionPharmacy;
              // Same rule as the announcement: any one of the three pharmacy columns is enough to
              // create the object. Only the address is read behind an isNull check, which matches
              // the write side, where only the address is optional.
              if (!_cursor.isNull(_cursorIndexOfName)
                  || !_cursor.isNull(_cursorIndexOfTel)
                  || !_cursor.isNull(_cursorIndexOfAddress)) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTel;
                _tmpTel = _cursor.getString(_cursorIndexOfTel);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpPrescriptionPharmacy = new PrescriptionPharmacyEntityImpl(_tmpName,_tmpTel,_tmpAddress);
              } else {
                _tmpPrescriptionPharmacy = null;
              }
              // The constructor's argument order differs from the column order: kakariPharmacyId
              // and openMobileApp are passed last, after the nested objects. Reordering either
              // side needs the other checked.
              _item = new MessageEntityImpl(_tmpId,_tmpClinicId,_tmpSenderType,_tmpContentTypeCode,_tmpContent,_tmpCreatedAt,_tmpCreatedDay,_tmpCreatedTime,_tmpDeleted,_tmpReservation,_tmpAnnouncement,_tmpVideoChat,_tmpPayment,_tmpPrescriptionPharmacy,_tmpKakariPharmacyId,_tmpOpenMobileApp);
              _result.add(_item);
            }
            // Marked successful only after every row has been mapped, so an exception during
            // mapping leaves the transaction to roll back. Since nothing was written, the rollback
            // changes no data.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the statement goes back to the pool. After release the
            // RoomSQLiteQuery may be handed to another caller, so it must not be touched here
            // again.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findLatestByClinic(final String clinicId,
      final Continuation<? super MessageEntityImpl> $completion) {
    // Sorts the clinic's messages newest first by the stored timestamp and keeps one. Deleted rows
    // are not filtered out, so the newest message may carry deleted = true.
    final String _sql = "SELECT * FROM messages WHERE clinicId = ? ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clinicId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the single-row read in a transaction on Room's executor and delivers either the message
    // or null through $completion.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<MessageEntityImpl>() {
      @Override
      public MessageEntityImpl call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(_cursor, "clinicId");
            final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "senderType");
            final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTypeCode");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfCreatedDay = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDay");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfKakariPharmacyId = CursorUtil.getColumnIndexOrThrow(_cursor, "kakariPharmacyId");
            final int _cursorIndexOfOpenMobileApp = CursorUtil.getColumnIndexOrThrow(_cursor, "openMobileApp");
            final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_id");
            final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_id");
            final int _cursorIndexOfAnnouncementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_title");
            final int _cursorIndexOfAnnouncementUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement_url");
            final int _cursorIndexOfVideoChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_chat_id");
            final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_name");
            final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_tel");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "prescription_pharmacy_address");
            final MessageEntityImpl _result;
            // An empty result, such as an unknown clinicId, skips mapping entirely and yields null
            // rather than an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpClinicId;
              _tmpClinicId = _cursor.getString(_cursorIndexOfClinicId);
              final String _tmpSenderType;
              _tmpSenderType = _cursor.getString(_cursorIndexOfSenderType);
              final String _tmpContentTypeCode;
              _tmpContentTypeCode = _cursor.getString(_cursorIndexOfContentTypeCode);
              final String _tmpContent;
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
              final Date _tmpCreatedAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Date _tmp_1;
              _tmp_1 = DateConverter.toDate(_tmp);
              if (_tmp_1 == null) {
                // As in findByReservation, a NULL createdAt on the newest row fails the whole
                // lookup instead of returning a message without a date.
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
              } else {
                _tmpCreatedAt = _tmp_1;
              }
              final String _tmpCreatedDay;
              _tmpCreatedDay = _cursor.getString(_cursorIndexOfCreatedDay);
              final String _tmpCreatedTime;
              _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final String _tmpKakariPharmacyId;
              if (_cursor.isNull(_cursorIndexOfKakariPharmacyId)) {
                _tmpKakariPharmacyId = null;
              } else {
                _tmpKakariPharmacyId = _cursor.getString(_cursorIndexOfKakariPharmacyId);
              }
              final String _tmpOpenMobileApp;
              if (_cursor.isNull(_cursorIndexOfOpenMobileApp)) {
                _tmpOpenMobileApp = null;
              } else {
                _tmpOpenMobileApp = _cursor.getString(_cursorIndexOfOpenMobileApp);
              }
              final ReservationEntity _tmpReservation;
              if (!_cursor.isNull(_cursorIndexOfReservationId)) {
                final String _tmpId_1;
                _tmpId_1 = _cursor.getString(_cursorIndexOfReservationId);
                _tmpReservation = new ReservationEntity(_tmpId_1);
              } else {
                _tmpReservation = null;
              }
              final AnnouncementEntity _tmpAnnouncement;
              if (!_cursor.isNull(_cursorIndexOfAnnouncementId)
                  || !_cursor.isNull(_cursorIndexOfAnnouncementTitle)
                  || !_cursor.isNull(_cursorIndexOfAnnouncementUrl)) {
                final String _tmpId_2;
                _tmpId_2 = _cursor.getString(_cursorIndexOfAnnouncementId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfAnnouncementTitle);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfAnnouncementUrl);
                _tmpAnnouncement = new AnnouncementEntity(_tmpId_2,_tmpTitle,_tmpUrl);
              } else {
                _tmpAnnouncement = null;
              }
              final MessageVideoChatEntityImpl _tmpVideoChat;
              if (!_cursor.isNull(_cursorIndexOfVideoChatId)) {
                final String _tmpId_3;
                _tmpId_3 = _cursor.getString(_cursorIndexOfVideoChatId);
                _tmpVideoChat = new MessageVideoChatEntityImpl(_tmpId_3);
              } else {
                _tmpVideoChat = null;
              }
              final MessagePaymentEntityImpl _tmpPayment;
              if (!_cursor.isNull(_cursorIndexOfPaymentId)) {
                final String _tmpId_4;
                _tmpId_4 = _cursor.getString(_cursorIndexOfPaymentId);
                _tmpPayment = new MessagePaymentEntityImpl(_tmpId_4);
              } else {
                _tmpPayment = null;
              }
              final PrescriptionPharmacyEntityImpl _tmpPrescriptionPharmacy;
              // Rebuilds the pharmacy only when at least one of its columns holds a value; three
              // NULLs give a message with no pharmacy.
              if (!_cursor.isNull(_cursorIndexOfName)
                  || !_cursor.isNull(_cursorIndexOfTel)
                  || !_cursor.isNull(_cursorIndexOfAddress)) {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpTel;
                _tmpTel = _cursor.getString(_cursorIndexOfTel);
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                  _tmpAddress = null;
                } else {
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                _tmpPrescriptionPharmacy = new PrescriptionPharmacyEntityImpl(_tmpName,_tmpTel,_tmpAddress);
              } else {
                _tmpPrescriptionPharmacy = null;
              }
              _result = new MessageEntityImpl(_tmpId,_tmpClinicId,_tmpSenderType,_tmpContentTypeCode,_tmpContent,_tmpCreatedAt,_tmpCreatedDay,_tmpCreatedTime,_tmpDeleted,_tmpReservation,_tmpAnnouncement,_tmpVideoChat,_tmpPayment,_tmpPrescriptionPharmacy,_tmpKakariPharmacyId,_tmpOpenMobileApp);
            } else {
              _result = null;
            }
            // Reached for both a found message and a null result, so the read-only transaction
            // always ends as successful when no exception occurred.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one page of a clinic's messages in ascending time order, with pages counted back from
  // the newest. Unlike the two lookups, it runs on the calling thread and without an explicit
  // transaction.
  @Override
  public List<MessageEntityImpl> loadPage(final String clinicId, final int limit,
      final int offset) {
    // The inner query picks the window from the newest end and the outer query flips it. For
    // example, with 120 messages, limit 50 and offset 0 give the newest 50 in oldest-to-newest
    // order; offset 100 gives the oldest 20, also ascending. An offset of 120 or more gives an
    // empty list.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM (\n"
            + "                SELECT * \n"
            + "                FROM messages \n"
            + "                WHERE clinicId = ? \n"
            + "                ORDER BY createdAt DESC \n"
            + "                LIMIT ? OFFSET ?\n"
            + "            ) \n"
            + "            ORDER BY createdAt ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clinicId);
    _argIndex = 2;
    // Limit and offset are bound as integers. In SQLite a negative LIMIT means no upper bound, so
    // limit −1 returns every message from the offset on.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // Placed after binding but before the query runs, so a call from inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfClinicId = CursorUtil.getColumnIndexOrThrow(cursor, "clinicId");
      final int _cursorIndexOfSenderType = CursorUtil.getColumnIndexOrThrow(cursor, "senderType");
      final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(cursor, "contentTypeCode");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
      final int _cursorIndexOfCreatedDay = CursorUtil.getColumnIndexOrThrow(cursor, "createdDay");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
      final int _cursorIndexOfKakariPharmacyId = CursorUtil.getColumnIndexOrThrow(cursor, "kakariPharmacyId");
      final int _cursorIndexOfOpenMobileApp = CursorUtil.getColumnIndexOrThrow(cursor, "openMobileApp");
      final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(cursor, "reservation_id");
      final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_id");
      final int _cursorIndexOfAnnouncementTitle = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_title");
      final int _cursorIndexOfAnnouncementUrl = CursorUtil.getColumnIndexOrThrow(cursor, "announcement_url");
      final int _cursorIndexOfVideoChatId = CursorUtil.getColumnIndexOrThrow(cursor, "video_chat_id");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(cursor, "payment_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_name");
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_tel");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_address");
      // The list is filled in the cursor's ascending order and returned as is, so index 0 is the
      // oldest message of the page.
      final List<MessageEntityImpl> _result = new ArrayList<MessageEntityImpl>(cursor.getCount());
      while (cursor.moveToNext()) {
        final MessageEntityImpl _item;
        final String _tmpId;
        _tmpId = cursor.getString(_cursorIndexOfId);
        final String _tmpClinicId;
        _tmpClinicId = cursor.getString(_cursorIndexOfClinicId);
        final String _tmpSenderType;
        _tmpSenderType = cursor.getString(_cursorIndexOfSenderType);
        final String _tmpContentTypeCode;
        _tmpContentTypeCode = cursor.getString(_cursorIndexOfContentTypeCode);
        final String _tmpContent;
        _tmpContent = cursor.getString(_cursorIndexOfContent);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmp_1;
        _tmp_1 = DateConverter.toDate(_tmp);
        // A NULL createdAt fails the whole page. The finally block still closes the cursor and
        // releases the statement before the exception leaves the method.
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpCreatedAt = _tmp_1;
        }
        final String _tmpCreatedDay;
        _tmpCreatedDay = cursor.getString(_cursorIndexOfCreatedDay);
        final String _tmpCreatedTime;
        _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
        final boolean _tmpDeleted;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_2 != 0;
        final String _tmpKakariPharmacyId;
        if (cursor.isNull(_cursorIndexOfKakariPharmacyId)) {
          _tmpKakariPharmacyId = null;
        } else {
          _tmpKakariPharmacyId = cursor.getString(_cursorIndexOfKakariPharmacyId);
        }
        final String _tmpOpenMobileApp;
        if (cursor.isNull(_cursorIndexOfOpenMobileApp)) {
          _tmpOpenMobileApp = null;
        } else {
          _tmpOpenMobileApp = cursor.getString(_cursorIndexOfOpenMobileApp);
        }
        final ReservationEntity _tmpReservation;
        if (!cursor.isNull(_cursorIndexOfReservationId)) {
          final String _tmpId_1;
          _tmpId_1 = cursor.getString(_cursorIndexOfReservationId);
          _tmpReservation = new ReservationEntity(_tmpId_1);
        } else {
          _tmpReservation = null;
        }
        final AnnouncementEntity _tmpAnnouncement;
        if (!cursor.isNull(_cursorIndexOfAnnouncementId)
            || !cursor.isNull(_cursorIndexOfAnnouncementTitle)
            || !cursor.isNull(_cursorIndexOfAnnouncementUrl)) {
          final String _tmpId_2;
          _tmpId_2 = cursor.getString(_cursorIndexOfAnnouncementId);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(_cursorIndexOfAnnouncementTitle);
          final String _tmpUrl;
          _tmpUrl = cursor.getString(_cursorIndexOfAnnouncementUrl);
          _tmpAnnouncement = new AnnouncementEntity(_tmpId_2,_tmpTitle,_tmpUrl);
        } else {
          _tmpAnnouncement = null;
        }
        final MessageVideoChatEntityImpl _tmpVideoChat;
        if (!cursor.isNull(_cursorIndexOfVideoChatId)) {
          final String _tmpId_3;
          _tmpId_3 = cursor.getString(_cursorIndexOfVideoChatId);
          _tmpVideoChat = new MessageVideoChatEntityImpl(_tmpId_3);
        } else {
          _tmpVideoChat = null;
        }
        final MessagePaymentEntityImpl _tmpPayment;
        if (!cursor.isNull(_cursorIndexOfPaymentId)) {
          final String _tmpId_4;
          _tmpId_4 = cursor.getString(_cursorIndexOfPaymentId);
          _tmpPayment = new MessagePaymentEntityImpl(_tmpId_4);
        } else {
          _tmpPayment = null;
        }
        final PrescriptionPharmacyEntityImpl _tmpPrescriptionPharmacy;
        // Uses the same any-column rule as the other reads, so all three ways of mapping a row
        // return the same pharmacy for the same stored values.
        if (!cursor.isNull(_cursorIndexOfName)
            || !cursor.isNull(_cursorIndexOfTel)
            || !cursor.isNull(_cursorIndexOfAddress)) {
          final String _tmpName;
          _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpTel;
          _tmpTel = cursor.getString(_cursorIndexOfTel);
          final String _tmpAddress;
          if (cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = cursor.getString(_cursorIndexOfAddress);
          }
          _tmpPrescriptionPharmacy = new PrescriptionPharmacyEntityImpl(_tmpName,_tmpTel,_tmpAddress);
        } else {
          _tmpPrescriptionPharmacy = null;
        }
        // Built with the same argument order as in the two lookups; a change to the
        // MessageEntityImpl constructor has to be applied in all three places.
        _item = new MessageEntityImpl(_tmpId,_tmpClinicId,_tmpSenderType,_tmpContentTypeCode,_tmpContent,_tmpCreatedAt,_tmpCreatedDay,_tmpCreatedTime,_tmpDeleted,_tmpReservation,_tmpAnnouncement,_tmpVideoChat,_tmpPayment,_tmpPrescriptionPharmacy,_tmpKakariPharmacyId,_tmpOpenMobileApp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run whether mapping succeeded or threw,
      // in that order, so the statement is never returned while its cursor is still open.
      cursor.close();
      _statement.release();
    }
  }
}
