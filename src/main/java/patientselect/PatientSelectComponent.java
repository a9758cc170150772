/*
 * Lets the activity component inject MireToPatientSelectActivity: Hilt installs this interface
 * into that component through its annotations.
 */
package patientselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.MireToPatientSelectActivity;

/**
 * Members injector of {@link MireToPatientSelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PatientSelectComponent {
    /**
     * Assigns the activity's injected fields, which are unset until this call returns.
     */
    void inject(MireToPatientSelectActivity mireToPatientSelectActivity);
}
