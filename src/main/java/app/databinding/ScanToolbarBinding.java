/*
 * Abstract base for bindings of a camera-preview layout with an app bar and toolbar. A subclass
 * constructor passes in the views it has already found, and they are exposed as public final
 * fields. The subclass's setViewModel supplies the CameraPreviewViewModel that its bindings read
 * from the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import camera.CameraPreviewViewModel;

public abstract class ScanToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final PreviewView previewView;
    public final ImageView leadingIcon;
    public final TextView titleText;
    public final ImageView trailingIcon;
    public final ImageView secondaryIcon;
    public final Toolbar toolbar;
    /**
     * Null until a subclass stores a model here, so any binding code reading it has to handle
     * null.
     */
    protected CameraPreviewViewModel viewModel;
    protected ScanToolbarBinding(Object bindingComponent, View root, int localFieldCount,
        AppBarLayout appBar, PreviewView previewView, ImageView leadingIcon, TextView titleText,
        ImageView trailingIcon, ImageView secondaryIcon, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.previewView = previewView;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.secondaryIcon = secondaryIcon;
        this.toolbar = toolbar;
    }
    /**
     * Implementations decide how a new model marks bindings dirty and triggers a rebind.
     */
    public abstract void setViewModel(CameraPreviewViewModel viewModel);
}
