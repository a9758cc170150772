/*
 * Abstract data-binding base for a layout with an app bar, a toolbar and a nested scrolling
 * content area. It exposes those three views as final fields and holds a SettingsViewModel
 * variable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import app.account.SettingsViewModel;

public abstract class AppBarScrollBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.core.widget.NestedScrollView contentScroll;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    protected SettingsViewModel viewModel;

    protected AppBarScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , NestedScrollView contentScroll
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
    }
    /**
     * ContentMenuBinding implements this by storing the model, setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() { return viewModel; }
}
