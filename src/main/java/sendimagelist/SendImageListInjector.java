/*
 * Declares how the activity component injects the fields of MireToImageListActivity, using the
 * bindings installed in ActivityComponent.
 */
package sendimagelist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListActivity;

/**
 * Members injector of {@link MireToImageListActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SendImageListInjector {
    /**
     * Works on the passed activity in place; no value comes back.
     */
    void injectMireToImageListActivity(MireToImageListActivity mireToImageListActivity);
}
