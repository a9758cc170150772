/*
 * Installed in ActivityComponent, so the fields it fills may take activity-scoped bindings as well
 * as those of parent components; the caller depends on this exact method name and parameter type.
 */
package consultation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.category.ConsultationCategoryActivity;

/**
 * Members injector of {@link ConsultationCategoryActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConsultationCategoryComponent {
    void inject(ConsultationCategoryActivity consultationCategoryActivity);
}
