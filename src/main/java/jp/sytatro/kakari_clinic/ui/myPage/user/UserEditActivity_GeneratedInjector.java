/*
 * Gives the activity component a method typed for UserEditActivity, which the annotations make
 * Hilt add to that component.
 */
package jp.sytatro.kakari_clinic.ui.myPage.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Members injector of {@link UserEditActivity}, called by its Hilt base once the activity's context
 * is available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserEditActivity_GeneratedInjector {
    /**
     * Assigns the activity's injected fields in one call.
     */
    void injectUserEditActivity(UserEditActivity userEditActivity);
}
