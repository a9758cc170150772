/*
 * Entry point whose single method injects a PrescriptionHistoryDetailActivity.
 * BasePrescriptionHistoryDetailActivity casts its activity component to this interface, which
 * works because @InstallIn(ActivityComponent.class) puts this entry point on that component.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link PrescriptionHistoryDetailActivity}, called by {@link BasePrescriptionHistoryDetailActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrescriptionHistoryDetailActivity_GeneratedInjector {
    void injectPrescriptionHistoryDetailActivity(PrescriptionHistoryDetailActivity prescriptionHistoryDetailActivity);
}
