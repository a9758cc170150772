/*
 * The activity component implements this entry point because Hilt merges it in; calling the method
 * fills the activity's injected fields and methods from that component.
 */
package adduserdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserActivity;

/**
 * Members injector of {@link AddUserActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddUserActivityComponent {
    void injectAddUserActivity(AddUserActivity addUserActivity);
}
