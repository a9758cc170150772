/*
 * Declares the image viewer binding. A subclass constructor hands over four views, which stay as
 * public final fields, so callers reach them directly instead of finding them by id. Nothing here
 * binds data.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import io.getstream.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the image viewer screen's app bar, toolbar, zoomable photo and progress bar.
 */
public abstract class ImageUrlViewBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final PhotoView photoView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    /**
     * Assigns by position; each parameter has a distinct type, so a misordered call fails to
     * compile.
     */
    protected ImageUrlViewBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, PhotoView photoView, ProgressBar progressBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
