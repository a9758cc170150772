/*
 * The inject method is typed to LoginActivity, so the component can assign exactly that class's
 * injected fields through it.
 */
package login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.login.LoginActivity;

/**
 * Members injector of {@link LoginActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
