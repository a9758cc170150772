/*
 * Entry point for filling the register account activity's injected fields from the bindings
 * installed in ActivityComponent.
 */
package registeraccount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity;

/**
 * Members injector of {@link RegisterAccountActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterAccountComponent {
    /**
     * The given activity receives its fields in place; nothing is returned.
     */
    void inject(RegisterAccountActivity registerAccountActivity);
}
