/*
 * Hilt merges interfaces marked @InstallIn(ActivityComponent.class) into its generated activity
 * component, which is how that component comes to implement inject.
 */
package app.interview.model;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity;

/**
 * Members injector of {@link WebViewMedicalInterviewActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MedicalInterviewComponent {
    void inject(WebViewMedicalInterviewActivity webViewMedicalInterviewActivity);
}
