/*
 * Hilt entry point for the interview clinic select screen; the activity component implements it,
 * and calling inject fills MedicalInterviewClinicSelectActivity's @Inject fields.
 */
package interview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.medicalInterview.MedicalInterviewClinicSelectActivity;

/**
 * Members injector of {@link MedicalInterviewClinicSelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MedicalInterviewComponent {
    void inject(MedicalInterviewClinicSelectActivity medicalInterviewClinicSelectActivity);
}
