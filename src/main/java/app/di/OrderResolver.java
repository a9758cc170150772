/*
 * Obtains a BookingViewModel from the given AppModule, built from the consultation room,
 * consultation category, doctor, appointment time and date, and reservation create APIs plus the
 * patient database.
 */
package app.di;

import app.cache.repository.PatientDatabase;

import app.patient.api.AppointmentDateApi;
import app.patient.api.AppointmentTimeApi;
import app.patient.api.ConsultationCategoriesApi;
import app.patient.api.ConsultationRooms2;
import app.patient.api.Doctors2;
import app.patient.api.ReservationCreateApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.BookingViewModel;

public abstract class OrderResolver implements Factory {
    public static BookingViewModel provideBookingViewModel(AppModule module, ConsultationRooms2 consultationRoomsApi, ConsultationCategoriesApi consultationCategoriesApi, Doctors2 doctorsApi, AppointmentTimeApi appointmentTimeApi, AppointmentDateApi appointmentDateApi, ReservationCreateApi reservationCreateService, PatientDatabase patientDao) {
        // appointmentTimeApi comes before appointmentDateApi in both lists; the seven arguments
        // are forwarded in the order received, and the result is cast after
        // Preconditions.checkNotNull.
        return (BookingViewModel) Preconditions.checkNotNull(module.provideBookingViewModel(consultationRoomsApi, consultationCategoriesApi, doctorsApi, appointmentTimeApi, appointmentDateApi, reservationCreateService, patientDao));
    }
}
