/*
 * Hilt merges this entry point into the activity component; Dagger writes the inject method there,
 * and that method sets the activity's injected fields and methods from the component's bindings.
 */
package account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.account.UnauthedAccountSettingActivity;

/**
 * Members injector of {@link UnauthedAccountSettingActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UnauthedAccountSettingInjector {
    void inject(UnauthedAccountSettingActivity unauthedAccountSettingActivity);
}
