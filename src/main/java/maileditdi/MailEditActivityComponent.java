/*
 * The annotations make Hilt add this interface to the activity component, which gives
 * MailEditActivity's base a method typed for that one activity.
 */
package maileditdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditActivity;

/**
 * Members injector of {@link MailEditActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MailEditActivityComponent {
    /**
     * Sets the injected fields of the activity passed in.
     */
    void injectMailEditActivity(MailEditActivity mailEditActivity);
}
