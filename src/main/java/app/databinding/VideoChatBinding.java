/*
 * Abstract base binding for the video chat screen: the concrete subclass finds four ImageButtons,
 * two FrameLayouts and a TextView, passes them to the constructor, and implements setViewModel to
 * fill viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import jp.sytatro.kakari_clinic.ui.videoChat.VideoChatViewModel;

/**
 * Holds the video chat screen's call buttons, the two video containers and the camera-off view, plus its VideoChatViewModel.
 */
public abstract class VideoChatBinding extends ViewDataBinding {
    public final ImageButton actionButton;

    public final ImageButton secondaryToggleButton;

    public final FrameLayout mainLayout;

    public final ImageButton primaryToggleButton;

    public final FrameLayout subLayout;

    /**
     * This is a TextView, not a container, even though its name ends in SubLayout.
     */
    public final TextView userCameraOffSubLayout;

    public final ImageButton secondaryActionButton;

    protected VideoChatViewModel viewModel;

    /**
     * The argument order is not grouped by type: mainLayout sits between the two toggle buttons,
     * so callers must match each position exactly.
     */
    protected VideoChatBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, ImageButton secondaryToggleButton, FrameLayout mainLayout, ImageButton primaryToggleButton, FrameLayout subLayout, TextView userCameraOffSubLayout, ImageButton secondaryActionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.secondaryToggleButton = secondaryToggleButton;
        this.mainLayout = mainLayout;
        this.primaryToggleButton = primaryToggleButton;
        this.subLayout = subLayout;
        this.userCameraOffSubLayout = userCameraOffSubLayout;
        this.secondaryActionButton = secondaryActionButton;
    }

    public abstract void setViewModel(VideoChatViewModel viewModel);


    /**
     * Returns the last model set, or null before setViewModel runs.
     */
    public VideoChatViewModel getViewModel() {

        return viewModel;

    }
}
