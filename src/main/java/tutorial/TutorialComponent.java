/*
 * Lets Hilt fill TutorialActivity's injected fields. The test turns this file's path,
 * tutorial/TutorialComponent.java, into the class name tutorial.TutorialComponent to load it.
 */
package tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity;

/**
 * Members injector of {@link TutorialActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TutorialComponent {
    void inject(TutorialActivity tutorialActivity);
}
