/*
 * Abstract binding base for a screen with an app bar and a toolbar, both exposed as public final
 * fields set by the constructor, plus a protected ClickHandlers that subclasses store through
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import handlers.ClickHandlers;

public abstract class ToolbarBinding2 extends ViewDataBinding
{

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;

    protected ClickHandlers mViewModel;

    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout mAppBar
        , androidx.appcompat.widget.Toolbar mToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mToolbar = mToolbar;
    }

    public abstract void setViewModel(@Nullable ClickHandlers viewModel);

}
