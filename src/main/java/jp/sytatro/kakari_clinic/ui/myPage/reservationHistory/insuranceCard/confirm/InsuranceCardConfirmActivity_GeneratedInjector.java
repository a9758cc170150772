/*
 * Interface with one method that injects an InsuranceCardConfirmActivity. BaseConfirmActivity
 * casts the activity component to it, which works because @InstallIn(ActivityComponent.class)
 * places this entry point on that component.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link InsuranceCardConfirmActivity}, called by {@link BaseConfirmActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InsuranceCardConfirmActivity_GeneratedInjector {
    void injectInsuranceCardConfirmActivity(InsuranceCardConfirmActivity insuranceCardConfirmActivity);
}
