/*
 * Lets the activity component fill MireToTutorialActivity's injected fields from the bindings
 * installed in ActivityComponent.
 */
package sendtutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.tutorial.MireToTutorialActivity;

/**
 * Members injector of {@link MireToTutorialActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MireToTutorialComponent {
    /**
     * The given activity is updated in place and nothing is returned.
     */
    void inject(MireToTutorialActivity mireToTutorialActivity);
}
