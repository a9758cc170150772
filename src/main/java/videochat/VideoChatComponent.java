/*
 * Hilt field injection entry for VideoChatActivity. Package and file name must match the folder
 * and interface name, because HiltGraphTest derives the class name from the path.
 */
package videochat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.videoChat.VideoChatActivity;

/**
 * Members injector of {@link VideoChatActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoChatComponent {
    void inject(VideoChatActivity videoChatActivity);
}
