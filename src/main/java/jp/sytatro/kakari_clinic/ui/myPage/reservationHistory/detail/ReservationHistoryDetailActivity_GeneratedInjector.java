/*
 * Entry point with one method that injects a ReservationHistoryDetailActivity.
 * BaseReservationActivity casts the activity component to this interface, which
 * @InstallIn(ActivityComponent.class) makes possible.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link ReservationHistoryDetailActivity}, called by {@link BaseReservationActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReservationHistoryDetailActivity_GeneratedInjector {
    void injectReservationHistoryDetailActivity(ReservationHistoryDetailActivity reservationHistoryDetailActivity);
}
