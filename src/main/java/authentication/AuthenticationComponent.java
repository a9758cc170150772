/*
 * Because of @InstallIn(ActivityComponent.class), the fields this fills may use activity-scoped
 * bindings as well as those of parent components; the caller depends on this method's name and
 * parameter type.
 */
package authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.authentication.AuthenticationCodeActivity;

/**
 * Members injector of {@link AuthenticationCodeActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthenticationComponent {
    void inject(AuthenticationCodeActivity authenticationCodeActivity);
}
