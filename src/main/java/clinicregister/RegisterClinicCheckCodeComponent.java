/*
 * Installed in ActivityComponent, so the fields it fills can draw on activity-scoped bindings and
 * those of parent components; the caller depends on this method's name and parameter type.
 */
package clinicregister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.register.RegisterClinicCheckCodeActivity;

/**
 * Members injector of {@link RegisterClinicCheckCodeActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterClinicCheckCodeComponent {
    void inject(RegisterClinicCheckCodeActivity registerClinicCheckCodeActivity);
}
