/*
 * Stores and reads reservation detail rows in a SQLite table named reservation_details through
 * Room, mapping each row to a ReservationDetail2 with 23 columns. Writes go through two objects
 * built once in the constructor and bound to the same RoomDatabase: an INSERT OR REPLACE adapter
 * and a shared DELETE statement. Each write runs inside begin, setTransactionSuccessful and
 * endTransaction, so a thrown exception leaves the table unchanged. Reads return coroutine Flows
 * whose callables re-run their query each time Room reports the table as changed. Each read maps
 * columns by name, turns the stored startsAt timestamp back into a Date through DateConverter,
 * turns the 0 or 1 integer back into a boolean, and rebuilds the optional pharmacy from its three
 * flattened columns.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.repository.DateConverter;
import app.data.entity.PrescriptionPharmacyEntityImpl;
import app.data.entity.ReservationDetail2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements ReservationDetailDao by hand-binding statements and reading cursors, so column names,
 * placeholder positions and constructor argument order must agree across the insert and the three
 * read callables.
 */
public final class ReservationDaoImpl implements ReservationDetailDao {
   /**
    * Shared by every method here; reads reach it through the static accessor because their
    * callables are anonymous inner classes.
    */
   private final RoomDatabase database;
   /**
    * Built once and reused for each insert; it compiles the INSERT text from createQuery and calls
    * bind for every entity passed to insert.
    */
   private final androidx.room.EntityInsertionAdapter insertionAdapter;
   /**
    * Holds one compiled DELETE statement; callers must pair acquire with release so the statement
    * can be reused.
    */
   private final SharedSQLiteStatement deleteAllStatement;

   /**
    * Builds both write helpers up front; nothing touches the database until a method is called.
    */
   public ReservationDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
         @Override
         protected String createQuery() {
            // Twenty-three placeholders whose positions 1 to 23 must match the bind indices below.
            // OR REPLACE makes a row that conflicts with an existing one overwrite it instead of
            // failing.
            return "INSERT OR REPLACE INTO `reservation_details` (`id`,`clinicId`,`changeableStatusCode`,`clinicName`,`consultationRoomName`,`doctorName`,`categoryName`,`patientId`,`patientName`,`reservationDay`,`reservationTime`,`tel`,`message`,`startsAt`,`videoChatId`,`videoChatExpired`,`paymentId`,`billingTypeCode`,`healthInsuranceCardId`,`medicalInterviewDisplayType`,`prescription_pharmacy_name`,`prescription_pharmacy_tel`,`prescription_pharmacy_address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, Object entity) {
            // Room hands the entity in untyped, so it is cast here and then bound field by field.
            this.bindDetail(statement, (ReservationDetail2)entity);
         }

         // Binds in column order; fields the getters may return as null are checked first and
         // bound as SQL NULL, the rest are bound straight as strings.
         protected void bindDetail(SupportSQLiteStatement statement, ReservationDetail2 detail) {
            statement.bindString(1, detail.getId());
            statement.bindString(2, detail.getClinicId());
            statement.bindString(3, detail.getChangeableStatusCode());
            statement.bindString(4, detail.getClinicName());
            statement.bindString(5, detail.getConsultationRoomName());
            // doctorName is optional, so a null becomes a NULL column, which the readers turn back
            // into null.
            if (detail.getDoctorName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, detail.getDoctorName());
            }

            statement.bindString(7, detail.getCategoryName());
            if (detail.getPatientId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, detail.getPatientId());
            }

            statement.bindString(9, detail.getPatientName());
            statement.bindString(10, detail.getReservationDay());
            statement.bindString(11, detail.getReservationTime());
            statement.bindString(12, detail.getTel());
            statement.bindString(13, detail.getMessage());
            // Holds the converter's singleton, but the conversion itself is made through the
            // static method on the next line.
            DateConverter converter = DateConverter.INSTANCE;
            // startsAt is stored as a number; a null timestamp is stored as NULL, while every
            // reader throws IllegalStateException when it meets NULL in this column.
            Long startsAtTimestamp = DateConverter.toTimestamp(detail.getStartsAt());
            if (startsAtTimestamp == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, startsAtTimestamp);
            }

            if (detail.getVideoChatId() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, detail.getVideoChatId());
            }

            // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
            // non-zero value as true.
            long videoChatExpired = (long)(detail.isVideoChatExpired() ? 1 : 0);
            statement.bindLong(16, videoChatExpired);
            if (detail.getPaymentId() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, detail.getPaymentId());
            }

            if (detail.getBillingTypeCode() == null) {
               statement.bindNull(18);
            } else {
               // billingTypeCode is a boxed Integer; it is checked for null before being widened
               // to long, so unboxing cannot throw here.
               statement.bindLong(18, (long)detail.getBillingTypeCode());
            }

            if (detail.getHealthInsuranceCardId() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, detail.getHealthInsuranceCardId());
            }

            statement.bindString(20, detail.getMedicalInterviewDisplayType());
            // The pharmacy is an embedded object flattened into three prescription_pharmacy_
            // columns. With no pharmacy, all three are NULL, and readers then give back a null
            // pharmacy. A pharmacy with a null address is stored as name, tel, NULL and is still
            // rebuilt on read, because its name column is not NULL.
            PrescriptionPharmacyEntityImpl pharmacy = detail.getPharmacy();
            if (pharmacy != null) {
               statement.bindString(21, pharmacy.getName());
               statement.bindString(22, pharmacy.getTel());
               if (pharmacy.getAddress() == null) {
                  statement.bindNull(23);
               } else {
                  statement.bindString(23, pharmacy.getAddress());
               }
            } else {
               statement.bindNull(21);
               statement.bindNull(22);
               statement.bindNull(23);
            }

         }
      };
      // One DELETE with no WHERE clause and no arguments, so its compiled statement can be shared
      // by every call to clear.
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM reservation_details";
         }
      };
   }

   // Accessor used by the query callables.
   static RoomDatabase getDatabase(ReservationDaoImpl dao) {
      return dao.database;
   }

   /**
    * Returns the immutable shared empty list from Collections, so callers cannot add items to it.
    */
   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public void clear() {
      // Room check that throws if this blocking write runs inside a suspending transaction, where
      // blocking could deadlock the transaction thread.
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction opens and released in the outer finally, so the statement
      // goes back to its holder even if beginTransaction or the delete throws.
      SupportSQLiteStatement statement = this.deleteAllStatement.acquire();

      try {
         this.database.beginTransaction();

         try {
            // Removes every row; Room then notifies the table's observers, so open Flows re-run
            // and usually emit an empty list.
            statement.executeUpdateDelete();
            // Reached only if the delete did not throw; without it, endTransaction rolls the
            // delete back.
            this.database.setTransactionSuccessful();
         } finally {
            // Ends the transaction on every path; it commits only when marked successful above.
            this.database.endTransaction();
         }
      } finally {
         this.deleteAllStatement.release(statement);
      }

   }

   @Override
   public Flow observeReservationDetails() {
      // Built once per Flow with zero arguments; ORDER BY startsAt DESC puts the largest
      // timestamp, the latest start, first.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reservation_details ORDER BY startsAt DESC", 0);
      // inTransaction is false and the table list names reservation_details, so the callable runs
      // once on collection and again after each change to that table.
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"reservation_details"}, new Callable() {
         @Override
         public List call() {
            // Runs the shared query without copying the cursor and without a cancellation signal;
            // the cursor must be closed by this callable.
            Cursor cursor = DBUtil.query(ReservationDaoImpl.getDatabase(ReservationDaoImpl.this), statement, false, null);

            List list;
            try {
               // Indices are looked up by column name once per run instead of assumed from SELECT
               // * order; a missing column throws IllegalArgumentException before any row is read.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int clinicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicId");
               int changeableStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changeableStatusCode");
               int clinicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicName");
               int consultationRoomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consultationRoomName");
               int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
               int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
               int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
               int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
               int reservationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationDay");
               int reservationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationTime");
               int telIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tel");
               int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
               int startsAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
               int videoChatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatId");
               int videoChatExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatExpired");
               int paymentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentId");
               int billingTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingTypeCode");
               int healthInsuranceCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthInsuranceCardId");
               int medicalInterviewDisplayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medicalInterviewDisplayType");
               int pharmacyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_name");
               int pharmacyTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_tel");
               int pharmacyAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_address");
               // Sized from the row count to avoid regrowth; an empty table gives an empty list,
               // not null.
               list = new ArrayList(cursor.getCount());

               // moveToNext starts before the first row, so every row is visited once, in the
               // query's startsAt order.
               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String clinicId = cursor.getString(clinicIdIndex);
                  String changeableStatusCode = cursor.getString(changeableStatusCodeIndex);
                  String clinicName = cursor.getString(clinicNameIndex);
                  String consultationRoomName = cursor.getString(consultationRoomNameIndex);
                  String doctorName;
                  // Only columns that may hold NULL are tested with isNull; the others are read
                  // directly.
                  if (cursor.isNull(doctorNameIndex)) {
                     doctorName = null;
                  } else {
                     doctorName = cursor.getString(doctorNameIndex);
                  }

                  String categoryName = cursor.getString(categoryNameIndex);
                  String patientId;
                  if (cursor.isNull(patientIdIndex)) {
                     patientId = null;
                  } else {
                     patientId = cursor.getString(patientIdIndex);
                  }

                  String patientName = cursor.getString(patientNameIndex);
                  String reservationDay = cursor.getString(reservationDayIndex);
                  String reservationTime = cursor.getString(reservationTimeIndex);
                  String tel = cursor.getString(telIndex);
                  String message = cursor.getString(messageIndex);
                  Long startsAt;
                  if (cursor.isNull(startsAtIndex)) {
                     startsAt = null;
                  } else {
                     startsAt = cursor.getLong(startsAtIndex);
                  }

                  // fromTimestamp maps a NULL column to a null Date, and the entity needs a
                  // non-null one, so such a row fails the whole emission with the exception below.
                  Date startsAtDate = DateConverter.fromTimestamp(startsAt);
                  if (startsAtDate == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  String videoChatId;
                  if (cursor.isNull(videoChatIdIndex)) {
                     videoChatId = null;
                  } else {
                     videoChatId = cursor.getString(videoChatIdIndex);
                  }

                  int videoChatExpiredInt = cursor.getInt(videoChatExpiredIndex);
                  // Reverses the 1 or 0 written on insert, with any non-zero value read as true.
                  boolean isVideoChatExpired = videoChatExpiredInt != 0;
                  String paymentId;
                  if (cursor.isNull(paymentIdIndex)) {
                     paymentId = null;
                  } else {
                     paymentId = cursor.getString(paymentIdIndex);
                  }

                  Integer billingTypeCode;
                  if (cursor.isNull(billingTypeCodeIndex)) {
                     billingTypeCode = null;
                  } else {
                     billingTypeCode = cursor.getInt(billingTypeCodeIndex);
                  }

                  String healthInsuranceCardId;
                  if (cursor.isNull(healthInsuranceCardIdIndex)) {
                     healthInsuranceCardId = null;
                  } else {
                     healthInsuranceCardId = cursor.getString(healthInsuranceCardIdIndex);
                  }

                  String medicalInterviewDisplayType = cursor.getString(medicalInterviewDisplayTypeIndex);
                  PrescriptionPharmacyEntityImpl pharmacy;
                  // The pharmacy is rebuilt when any one of its three columns is non-NULL and is
                  // null only when all three are NULL, which is how a null pharmacy was stored.
                  if (!cursor.isNull(pharmacyNameIndex) || !cursor.isNull(pharmacyTelIndex) || !cursor.isNull(pharmacyAddressIndex)) {
                     String pharmacyName = cursor.getString(pharmacyNameIndex);
                     String pharmacyTel = cursor.getString(pharmacyTelIndex);
                     String pharmacyAddress;
                     if (cursor.isNull(pharmacyAddressIndex)) {
                        pharmacyAddress = null;
                     } else {
                        pharmacyAddress = cursor.getString(pharmacyAddressIndex);
                     }

                     pharmacy = new PrescriptionPharmacyEntityImpl(pharmacyName, pharmacyTel, pharmacyAddress);
                  } else {
                     pharmacy = null;
                  }

                  // Constructor order differs from column order: pharmacy comes before
                  // medicalInterviewDisplayType, so both must stay in this order if either side
                  // changes.
                  ReservationDetail2 detail = new ReservationDetail2(id, clinicId, changeableStatusCode, clinicName,
                          consultationRoomName, doctorName, categoryName, patientId, patientName, reservationDay, reservationTime, tel, message,
                          startsAtDate, videoChatId, isVideoChatExpired, paymentId, billingTypeCode,
                          healthInsuranceCardId, pharmacy, medicalInterviewDisplayType);
                  list.add(detail);
               }
            } finally {
               // Closed on both the normal and the exception path, because Room does not close
               // cursors returned by DBUtil.query.
               cursor.close();
            }

            return list;
         }

         @Override
         protected void finalize() {
            // The query is reused on every re-run of the Flow, so it can't be released after the
            // first run; it goes back to Room's pool only when this callable is finalized.
            statement.release();
         }
      });
   }

   @Override
   public void insertReservationDetails(List reserveDetails) {
      // Passes this DAO and the list to the interface's default replaceAll helper, which therefore
      // works only through this DAO's own methods.
      ReservationDetailDao.DefaultImpls.replaceAll(this, reserveDetails);
   }

   @Override
   public Flow getReservationDetail(String patientId) {
      // Filters by patient and orders newest start first; the single argument slot is bound right
      // away.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reservation_details WHERE patientId = ? ORDER BY startsAt DESC", 1);
      // Bound once here and kept for every re-run of the Flow, so a Flow always follows the same
      // patient.
      statement.bindString(1, patientId);
      // Observes the whole table, so a write for any patient re-runs this query, even if the
      // filtered result stays the same.
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"reservation_details"}, new Callable() {
         @Override
         public List call() {
            // Uses the bound query, so the cursor holds only rows whose patientId equals the
            // argument.
            Cursor cursor = DBUtil.query(ReservationDaoImpl.getDatabase(ReservationDaoImpl.this), statement, false, null);

            List list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int clinicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicId");
               int changeableStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changeableStatusCode");
               int clinicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicName");
               int consultationRoomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consultationRoomName");
               int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
               int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
               int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
               int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
               int reservationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationDay");
               int reservationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationTime");
               int telIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tel");
               int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
               int startsAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
               int videoChatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatId");
               int videoChatExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatExpired");
               int paymentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentId");
               int billingTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingTypeCode");
               int healthInsuranceCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthInsuranceCardId");
               int medicalInterviewDisplayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medicalInterviewDisplayType");
               int pharmacyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_name");
               int pharmacyTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_tel");
               int pharmacyAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_address");
               // An unknown patient gives an empty list, not null.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String clinicId = cursor.getString(clinicIdIndex);
                  String changeableStatusCode = cursor.getString(changeableStatusCodeIndex);
                  String clinicName = cursor.getString(clinicNameIndex);
                  String consultationRoomName = cursor.getString(consultationRoomNameIndex);
                  String doctorName;
                  if (cursor.isNull(doctorNameIndex)) {
                     doctorName = null;
                  } else {
                     doctorName = cursor.getString(doctorNameIndex);
                  }

                  String categoryName = cursor.getString(categoryNameIndex);
                  // Named apart from the method's patientId argument; its value comes from each
                  // row and should equal the bound filter.
                  String rowPatientId;
                  if (cursor.isNull(patientIdIndex)) {
                     rowPatientId = null;
                  } else {
                     rowPatientId = cursor.getString(patientIdIndex);
                  }

                  String patientName = cursor.getString(patientNameIndex);
                  String reservationDay = cursor.getString(reservationDayIndex);
                  String reservationTime = cursor.getString(reservationTimeIndex);
                  String tel = cursor.getString(telIndex);
                  String message = cursor.getString(messageIndex);
                  Long startsAt;
                  if (cursor.isNull(startsAtIndex)) {
                     startsAt = null;
                  } else {
                     startsAt = cursor.getLong(startsAtIndex);
                  }

                  Date startsAtDate = DateConverter.fromTimestamp(startsAt);
                  if (startsAtDate == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  String videoChatId;
                  if (cursor.isNull(videoChatIdIndex)) {
                     videoChatId = null;
                  } else {
                     videoChatId = cursor.getString(videoChatIdIndex);
                  }

                  int videoChatExpiredInt = cursor.getInt(videoChatExpiredIndex);
                  boolean isVideoChatExpired = videoChatExpiredInt != 0;
                  String paymentId;
                  if (cursor.isNull(paymentIdIndex)) {
                     paymentId = null;
                  } else {
                     paymentId = cursor.getString(paymentIdIndex);
                  }

                  Integer billingTypeCode;
                  if (cursor.isNull(billingTypeCodeIndex)) {
                     billingTypeCode = null;
                  } else {
                     billingTypeCode = cursor.getInt(billingTypeCodeIndex);
                  }

                  String healthInsuranceCardId;
                  if (cursor.isNull(healthInsuranceCardIdIndex)) {
                     healthInsuranceCardId = null;
                  } else {
                     healthInsuranceCardId = cursor.getString(healthInsuranceCardIdIndex);
                  }

                  String medicalInterviewDisplayType = cursor.getString(medicalInterviewDisplayTypeIndex);
                  PrescriptionPharmacyEntityImpl pharmacy;
                  if (!cursor.isNull(pharmacyNameIndex) || !cursor.isNull(pharmacyTelIndex) || !cursor.isNull(pharmacyAddressIndex)) {
                     String pharmacyName = cursor.getString(pharmacyNameIndex);
                     String pharmacyTel = cursor.getString(pharmacyTelIndex);
                     String pharmacyAddress;
                     if (cursor.isNull(pharmacyAddressIndex)) {
                        pharmacyAddress = null;
                     } else {
                        pharmacyAddress = cursor.getString(pharmacyAddressIndex);
                     }

                     pharmacy = new PrescriptionPharmacyEntityImpl(pharmacyName, pharmacyTel, pharmacyAddress);
                  } else {
                     pharmacy = null;
                  }

                  // Same argument order as the unfiltered reader, with pharmacy before
                  // medicalInterviewDisplayType.
                  ReservationDetail2 detail = new ReservationDetail2(id, clinicId, changeableStatusCode, clinicName,
                          consultationRoomName, doctorName, categoryName, rowPatientId, patientName, reservationDay, reservationTime, tel, message,
                          startsAtDate, videoChatId, isVideoChatExpired, paymentId, billingTypeCode,
                          healthInsuranceCardId, pharmacy, medicalInterviewDisplayType);
                  list.add(detail);
               }
            } finally {
               cursor.close();
            }

            // Emitted as one list per run; each later table change produces a fresh list.
            return list;
         }

         @Override
         protected void finalize() {
            // Returns this Flow's bound query to Room's pool once the callable is collected.
            statement.release();
         }
      });
   }

   @Override
   public Flow observeReservationDetail(String id) {
      // Looks up a row by id with no ORDER BY; only the first row the cursor yields is used.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM reservation_details WHERE id = ?", 1);
      // The id stays bound for the Flow's lifetime, so each re-run looks up the same row.
      statement.bindString(1, id);
      return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"reservation_details"}, new Callable() {
         @Override
         public ReservationDetail2 call() {
            ReservationDetail2 detail2;
            // Opened before the try block, so the finally below closes it whether mapping succeeds
            // or throws.
            Cursor cursor = DBUtil.query(ReservationDaoImpl.getDatabase(ReservationDaoImpl.this), statement, false, null);

            ReservationDetail2 detail;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int clinicIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicId");
               int changeableStatusCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changeableStatusCode");
               int clinicNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clinicName");
               int consultationRoomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consultationRoomName");
               int doctorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doctorName");
               int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
               int patientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientId");
               int patientNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patientName");
               int reservationDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationDay");
               int reservationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reservationTime");
               int telIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tel");
               int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
               int startsAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startsAt");
               int videoChatIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatId");
               int videoChatExpiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoChatExpired");
               int paymentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentId");
               int billingTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "billingTypeCode");
               int healthInsuranceCardIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "healthInsuranceCardId");
               int medicalInterviewDisplayTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medicalInterviewDisplayType");
               int pharmacyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_name");
               int pharmacyTelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_tel");
               int pharmacyAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prescription_pharmacy_address");
               // moveToFirst returns false on an empty result, which sends the else branch to emit
               // null instead of throwing.
               if (cursor.moveToFirst()) {
                  // Read from the row rather than reused from the argument, so the entity holds
                  // the stored value.
                  String rowId = cursor.getString(idIndex);
                  String clinicId = cursor.getString(clinicIdIndex);
                  String changeableStatusCode = cursor.getString(changeableStatusCodeIndex);
                  String clinicName = cursor.getString(clinicNameIndex);
                  String consultationRoomName = cursor.getString(consultationRoomNameIndex);
                  String doctorName;
                  if (cursor.isNull(doctorNameIndex)) {
                     doctorName = null;
                  } else {
                     doctorName = cursor.getString(doctorNameIndex);
                  }

                  String categoryName = cursor.getString(categoryNameIndex);
                  String patientId;
                  if (cursor.isNull(patientIdIndex)) {
                     patientId = null;
                  } else {
                     patientId = cursor.getString(patientIdIndex);
                  }

                  String patientName = cursor.getString(patientNameIndex);
                  String reservationDay = cursor.getString(reservationDayIndex);
                  String reservationTime = cursor.getString(reservationTimeIndex);
                  String tel = cursor.getString(telIndex);
                  String message = cursor.getString(messageIndex);
                  Long startsAt;
                  if (cursor.isNull(startsAtIndex)) {
                     startsAt = null;
                  } else {
                     startsAt = cursor.getLong(startsAtIndex);
                  }

                  // Same rule as the list readers: a matching row with a NULL startsAt throws
                  // instead of emitting.
                  Date startsAtDate = DateConverter.fromTimestamp(startsAt);
                  if (startsAtDate == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  String videoChatId;
                  if (cursor.isNull(videoChatIdIndex)) {
                     videoChatId = null;
                  } else {
                     videoChatId = cursor.getString(videoChatIdIndex);
                  }

                  int videoChatExpiredInt = cursor.getInt(videoChatExpiredIndex);
                  boolean isVideoChatExpired = videoChatExpiredInt != 0;
                  String paymentId;
                  if (cursor.isNull(paymentIdIndex)) {
                     paymentId = null;
                  } else {
                     paymentId = cursor.getString(paymentIdIndex);
                  }

                  Integer billingTypeCode;
                  if (cursor.isNull(billingTypeCodeIndex)) {
                     billingTypeCode = null;
                  } else {
                     billingTypeCode = cursor.getInt(billingTypeCodeIndex);
                  }

                  String healthInsuranceCardId;
                  if (cursor.isNull(healthInsuranceCardIdIndex)) {
                     healthInsuranceCardId = null;
                  } else {
                     healthInsuranceCardId = cursor.getString(healthInsuranceCardIdIndex);
                  }

                  String medicalInterviewDisplayType = cursor.getString(medicalInterviewDisplayTypeIndex);
                  PrescriptionPharmacyEntityImpl pharmacy;
                  if (!cursor.isNull(pharmacyNameIndex) || !cursor.isNull(pharmacyTelIndex) || !cursor.isNull(pharmacyAddressIndex)) {
                     String pharmacyName = cursor.getString(pharmacyNameIndex);
                     String pharmacyTel = cursor.getString(pharmacyTelIndex);
                     String pharmacyAddress;
                     if (cursor.isNull(pharmacyAddressIndex)) {
                        pharmacyAddress = null;
                     } else {
                        pharmacyAddress = cursor.getString(pharmacyAddressIndex);
                     }

                     pharmacy = new PrescriptionPharmacyEntityImpl(pharmacyName, pharmacyTel, pharmacyAddress);
                  } else {
                     pharmacy = null;
                  }

                  // Built with the same argument order as the list readers, so a change to
                  // ReservationDetail2 must be made in all three places.
                  detail2 = new ReservationDetail2(rowId, clinicId, changeableStatusCode, clinicName, consultationRoomName, doctorName, categoryName, patientId, patientName, reservationDay,
                          reservationTime, tel, message, startsAtDate, videoChatId, isVideoChatExpired, paymentId,
                          billingTypeCode, healthInsuranceCardId, pharmacy, medicalInterviewDisplayType);
               } else {
                  // No row with this id, for example before its insert or after clear; collectors
                  // receive null.
                  detail2 = null;
               }

               // Copied out inside the try block so the return happens after the cursor is closed.
               detail = detail2;
            } finally {
               cursor.close();
            }

            // A single entity or null on each emission; a later insert with this id makes the Flow
            // emit the new row.
            return detail;
         }

         @Override
         protected void finalize() {
            statement.release();
         }
      });
   }

   @Override
   public void insertReservationDetail(ReservationDetail2 detail) {
      // Same guard as clear: this blocking write must not run inside a suspending transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The adapter acquires its statement, calls bind with this entity, runs it and releases
         // it; OR REPLACE overwrites an existing row instead of throwing.
         this.insertionAdapter.insert(detail);
         // Marks the commit only after insert returns; if binding or the insert throws,
         // endTransaction rolls it back.
         this.database.setTransactionSuccessful();
      } finally {
         // Runs on every path, so a failed insert never leaves the transaction open.
         this.database.endTransaction();
      }

   }

   @Override
   public Flow observeReservationDetails(String id) {
      // Plain delegation: it emits the single matching detail or null, exactly like
      // observeReservationDetail, and each call builds its own query and Flow.
      return this.observeReservationDetail(id);
   }
}
