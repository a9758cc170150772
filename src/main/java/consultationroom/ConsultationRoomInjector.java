/*
 * Sets the activity's @Inject fields in place, using bindings from the activity component and the
 * components above it; the caller relies on this signature.
 */
package consultationroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity;

/**
 * Members injector of {@link ConsultationRoomActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConsultationRoomInjector {
    void inject(ConsultationRoomActivity consultationRoomActivity);
}
