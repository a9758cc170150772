/*
 * Hilt entry point for the contact request screen; the activity component implements it, and
 * Dagger treats this method as members injection because it takes the activity and returns void,
 * whatever its name.
 */
package contactrequestdi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactRequestActivity;

/**
 * Members injector of {@link ContactRequestActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactRequestActivityComponent {
    void injectContactRequestActivity(ContactRequestActivity contactRequestActivity);
}
