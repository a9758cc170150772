/*
 * Fills the given activity's @Inject fields in place, drawing on the bindings of the activity
 * component and of its parents; the caller relies on this exact method name.
 */
package backupdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupActivity;

/**
 * Members injector of {@link BackupActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BackupActivityComponent {
    void injectBackupActivity(BackupActivity backupActivity);
}
