/*
 * Base for menu-screen bindings that keeps the app bar, scroll container and toolbar views and a
 * MenuListViewModel variable. A subclass passes the three views into the constructor, where they
 * are stored once in final fields. It also implements setViewModel to store the model and schedule
 * a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.account.MenuListViewModel;

public abstract class AbstractMainMenuBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    /**
     * Public final so screens can reach these views directly; each is assigned exactly once in the
     * constructor.
     */
    public final NestedScrollView scrollContainer;
    public final Toolbar toolbar;
    // variables
    protected MenuListViewModel viewModel;

    // constructor
    protected AbstractMainMenuBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            NestedScrollView scrollContainer,
            Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

    // variable setters (abstract)
    public abstract void setViewModel(MenuListViewModel viewModel);

    /**
     * Returns whatever the subclass's setViewModel last stored, or null before any model is set.
     */
    public MenuListViewModel getViewModel() { return viewModel; }
}
