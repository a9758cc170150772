/*
 * Declares the one method through which the activity component fills the injected fields of a
 * PrescriptionHistoryActivity. @InstallIn(ActivityComponent.class) adds it to that component, so
 * the component can be cast to this type.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link PrescriptionHistoryActivity}, called by {@link Hilt_PrescriptionHistoryActivity} once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PrescriptionHistoryActivity_GeneratedInjector {
    void injectPrescriptionHistoryActivity(PrescriptionHistoryActivity prescriptionHistoryActivity);
}
