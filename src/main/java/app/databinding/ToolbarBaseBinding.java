/*
 * Abstract holder for a screen with an app bar and a toolbar plus a nullable MyMenuViewModel.
 * MyMenuBinding2 implements setViewModel by storing into the protected field that getViewModel
 * returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected mymenu.MyMenuViewModel viewModel;

    // 1: appBarLayout
    // 2: toolbar
    protected ToolbarBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }
    /**
     * Each implementation decides how a new model marks the binding dirty and triggers a rebind.
     */
    public abstract void setViewModel(@Nullable mymenu.MyMenuViewModel ViewModel);

    /**
     * Returns the field directly; it stays null until a model is stored.
     */
    public mymenu.MyMenuViewModel getViewModel() { return viewModel; }
}
