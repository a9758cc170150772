/*
 * Entry point through which the activity component fills the reservation completion activity's
 * injected fields from ActivityComponent bindings.
 */
package reservationcomplete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.complete.ReservationCompleteActivity;

/**
 * Members injector of {@link ReservationCompleteActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReservationCompleteInjector {
    /**
     * Works on the passed instance in place and returns nothing.
     */
    void inject(ReservationCompleteActivity reservationCompleteActivity);
}
