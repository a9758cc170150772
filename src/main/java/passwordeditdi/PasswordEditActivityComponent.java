/*
 * Ties PasswordEditActivity to the activity component: Hilt adds this interface there, and the
 * activity's base casts its component to it.
 */
package passwordeditdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.account.password.PasswordEditActivity;

/**
 * Members injector of {@link PasswordEditActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PasswordEditActivityComponent {
    /**
     * Fills every injected field of the activity passed in.
     */
    void injectPasswordEditActivity(PasswordEditActivity passwordEditActivity);
}
