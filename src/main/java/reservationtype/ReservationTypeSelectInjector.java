/*
 * Lets the activity component set the injected fields of the reservation type selection activity
 * from the bindings installed in ActivityComponent.
 */
package reservationtype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectActivity;

/**
 * Members injector of {@link ReservationTypeSelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReservationTypeSelectInjector {
    /**
     * The activity passed is filled in place; no value is returned.
     */
    void inject(ReservationTypeSelectActivity reservationTypeSelectActivity);
}
