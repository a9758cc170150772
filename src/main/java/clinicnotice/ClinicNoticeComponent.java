/*
 * Installed in ActivityComponent, so the activity's injected fields may use that component's
 * bindings and those of its parents; the caller relies on this exact signature.
 */
package clinicnotice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice.ClinicNoticeActivity;

/**
 * Members injector of {@link ClinicNoticeActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicNoticeComponent {
    void inject(ClinicNoticeActivity clinicNoticeActivity);
}
