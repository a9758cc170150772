/*
 * Abstract data-binding base for a layout with an app bar, a toolbar and a scrolling body,
 * carrying a HomeViewModel. ToolbarButtonBinding2 supplies the three views through the constructor
 * and implements setViewModel, which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import home.HomeViewModel;

public abstract class HomeToolbarBinding extends ViewDataBinding {
    @NonNull
	public final AppBarLayout appBar;
    @NonNull
	public final NestedScrollView scrollView;
    @NonNull
	public final Toolbar toolbar;

    /**
     * Null until setViewModel runs, and getViewModel returns it as is.
     */
    protected HomeViewModel viewModel;

    protected HomeToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    public HomeViewModel getViewModel() { return viewModel; }
}
