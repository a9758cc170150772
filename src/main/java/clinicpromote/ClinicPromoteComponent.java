/*
 * The activity's @Inject fields are set in place when this is called, using bindings from the
 * activity component and the components above it.
 */
package clinicpromote;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteActivity;

/**
 * Members injector of {@link ClinicPromoteActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicPromoteComponent {
    void inject(ClinicPromoteActivity clinicPromoteActivity);
}
