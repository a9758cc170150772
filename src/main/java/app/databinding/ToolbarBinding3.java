/*
 * Abstract data-binding base for a toolbar layout with an app bar and a scrolling body, carrying a
 * ReservationCompleteViewModel. Subclasses supply the three views through the constructor and
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ReservationCompleteViewModel;

public abstract class ToolbarBinding3 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until a subclass assigns it, and getViewModel returns it unchanged.
     */
    protected ReservationCompleteViewModel viewModel;

    protected ToolbarBinding3(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ReservationCompleteViewModel viewModel);

    // The names the screen reads.
    public ReservationCompleteViewModel getViewModel() { return viewModel; }
}
