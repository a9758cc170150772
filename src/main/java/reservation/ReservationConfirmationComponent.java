/*
 * Lets the activity component fill the injected fields of the reservation confirmation activity,
 * using the bindings installed in ActivityComponent.
 */
package reservation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationActivity;

/**
 * Members injector of {@link ReservationConfirmationActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReservationConfirmationComponent {
    /**
     * The given instance is updated in place; nothing comes back.
     */
    void inject(ReservationConfirmationActivity reservationConfirmationActivity);
}
