/*
 * Installed in ActivityComponent, so injection can use activity-scoped bindings and those above
 * them; the caller invokes this method by exactly this name.
 */
package clinicsettingdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.clinicSetting.ClinicSettingActivity;

/**
 * Members injector of {@link ClinicSettingActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicSettingActivityComponent {
    void injectClinicSettingActivity(ClinicSettingActivity clinicSettingActivity);
}
