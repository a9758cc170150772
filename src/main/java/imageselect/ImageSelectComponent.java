/*
 * Hilt entry point for the prescription image select screen; the activity component implements it,
 * and calling inject fills MireToImageSelectActivity's @Inject fields.
 */
package imageselect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.imageSelect.MireToImageSelectActivity;

/**
 * Members injector of {@link MireToImageSelectActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImageSelectComponent {
    void inject(MireToImageSelectActivity mireToImageSelectActivity);
}
