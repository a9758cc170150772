/*
 * Hilt makes the activity component extend this interface, so casting that component here reaches
 * PasswordResetActivity's member injection.
 */
package passwordreset;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.login.reset.PasswordResetActivity;

/**
 * Members injector of {@link PasswordResetActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PasswordResetComponent {
    /**
     * Takes only PasswordResetActivity; the other screens have their own injectors.
     */
    void inject(PasswordResetActivity passwordResetActivity);
}
