/*
 * Entry point through which the activity component fills the place search activity's injected
 * fields with ActivityComponent bindings.
 */
package pharmacysearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.search.PlaceSearchActivity;

/**
 * Members injector of {@link PlaceSearchActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlaceSearchComponent {
    /**
     * Works on the given instance in place and returns nothing.
     */
    void inject(PlaceSearchActivity placeSearchActivity);
}
