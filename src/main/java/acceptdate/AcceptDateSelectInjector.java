/*
 * Hilt merges this entry point into the activity component, so that component can be cast to this
 * type; Dagger implements the one method by filling the activity's injected fields and methods.
 */
package acceptdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateSelectActivity;

/**
 * Members injector of {@link AcceptDateSelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AcceptDateSelectInjector {
    void injectAcceptDateSelectActivity(AcceptDateSelectActivity acceptDateSelectActivity);
}
