/*
 * A subclass passes the layout's app bar, scroll view and toolbar to the constructor, which keeps
 * them as final fields the screen uses directly. The subclass also implements setViewModel to
 * store the AccountViewModel its binding expressions read.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.account.AccountViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the account-setting menu screen's app bar, scroll view and toolbar, plus its AccountViewModel.
 */
public abstract class AbstractMenuBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected AccountViewModel viewModel;

    /**
     * bindingComponent and localFieldCount go to ViewDataBinding unchanged.
     */
    protected AbstractMenuBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
