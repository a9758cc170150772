/*
 * Single-method entry point that injects an InsuranceCardRegisterActivity.
 * BaseInsuranceCardActivity casts its activity component to this interface, which
 * @InstallIn(ActivityComponent.class) allows by adding it to that component.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link InsuranceCardRegisterActivity}, called by {@link BaseInsuranceCardActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InsuranceCardRegisterActivity_GeneratedInjector {
    void injectInsuranceCardRegisterActivity(InsuranceCardRegisterActivity insuranceCardRegisterActivity);
}
