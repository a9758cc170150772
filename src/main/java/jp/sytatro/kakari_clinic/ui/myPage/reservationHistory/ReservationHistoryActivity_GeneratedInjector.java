/*
 * Gives the activity component one method that injects a ReservationHistoryActivity.
 * ReservationHistoryBaseActivity casts the component to this type, which works because
 * @InstallIn(ActivityComponent.class) places it on that component.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link ReservationHistoryActivity}, called by {@link ReservationHistoryBaseActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReservationHistoryActivity_GeneratedInjector {
    void injectReservationHistoryActivity(ReservationHistoryActivity reservationHistoryActivity);
}
