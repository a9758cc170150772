/*
 * Obtains a ReservationViewModel from the given AppModule using the reservation history, detail
 * and cancel APIs, the VideoChat2 service, and the patient and reservation detail databases.
 */
package app.di;

import app.cache.repository.PatientDatabase;
import app.cache.repository.ReservationDetailDatabase;

import app.patient.api.ReservationCancelApi;
import app.patient.api.ReservationDetailApi;
import app.patient.api.ReservationHistoryApi;
import app.patient.api.VideoChat2;

import inject.Factory;
import inject.Preconditions;

import app.repository.ReservationViewModel;

public abstract class CouponResolver implements Factory {
    public static ReservationViewModel provideReservationViewModel(AppModule module, ReservationHistoryApi reservationHistoryApi, ReservationDetailApi reservationDetailApi, ReservationCancelApi reservationCancelService, VideoChat2 videoChatService, PatientDatabase patientDao, ReservationDetailDatabase reservationDetailDao) {
        // All six dependencies are forwarded in the order received; module is dereferenced without
        // a check, so a null module raises NullPointerException.
        return (ReservationViewModel) Preconditions.checkNotNull(module.provideReservationViewModel(reservationHistoryApi, reservationDetailApi, reservationCancelService, videoChatService, patientDao, reservationDetailDao));
    }
}
