/*
 * Lets the activity component set the injected fields of the sign-up completion activity, using
 * the bindings installed in ActivityComponent.
 */
package registercomplete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity;

/**
 * Members injector of {@link RegisterCompleteActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterCompleteComponent {
    /**
     * Updates the passed instance in place.
     */
    void inject(RegisterCompleteActivity registerCompleteActivity);
}
