/*
 * Fills the given activity's @Inject fields in place from the activity component's bindings and
 * those of its parents; the caller relies on this signature.
 */
package clinicregister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.register.RegisterClinicActivity;

/**
 * Members injector of {@link RegisterClinicActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterClinicComponent {
    void inject(RegisterClinicActivity registerClinicActivity);
}
