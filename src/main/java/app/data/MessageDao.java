/*
 * Declares the data access for stored messages. The two lookups are Kotlin suspend functions seen
 * from Java: each takes a Continuation and returns either its result or a suspension marker.
 * Paging, insert, soft delete, prescription update and the deletes block the calling thread.
 */
package app.data;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.data.entity.MessageEntityImpl;

public interface MessageDao {
    public abstract java.lang.Object findByReservation(java.lang.String reservationId,
    java.lang.String contentTypeCode,
    Continuation<? super List<MessageEntityImpl>> $completion);
    
    public abstract java.lang.Object findLatestByClinic(java.lang.String clinicId,
    Continuation<? super MessageEntityImpl> $completion);
    
    public abstract List<MessageEntityImpl> loadPage(java.lang.String clinicId,
    int limit,
    int offset);
    
    void insertAll(List<MessageEntityImpl> messages);
    
    void markDeleted(java.lang.String id);
    
    /**
     * Matches rows on the same reservation and content-type pair that findByReservation looks up.
     */
    void updatePrescription(java.lang.String reservationId,
    java.lang.String contentTypeCode,
    java.lang.String pharmacyName,
    java.lang.String pharmacyTel,
    java.lang.String pharmacyAddress);
    
    void deleteByClinic(java.lang.String clinicId);
    
    void deleteAll();
}
