/*
 * Hilt entry point for the contact-complete screen: Hilt makes the activity component implement
 * it, and calling inject fills that activity's @Inject fields from the component's bindings.
 */
package contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.myPage.contact.complete.ContactCompleteActivity;

/**
 * Members injector of {@link ContactCompleteActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactCompleteComponent {
    void inject(ContactCompleteActivity contactCompleteActivity);
}
