/*
 * Lets Hilt fill the injected fields of TelemedicineExplanationActivity. HiltGraphTest finds this
 * interface by the literal texts of its two annotations and checks that the activity component
 * implements it.
 */
package telemedicineexplanation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.TelemedicineExplanationActivity;

/**
 * Members injector of {@link TelemedicineExplanationActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TelemedicineExplanationInjector {
    /**
     * The parameter's declared type decides which fields Dagger fills.
     */
    void inject(TelemedicineExplanationActivity telemedicineExplanationActivity);
}
