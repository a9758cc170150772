/*
 * Abstract binding base that exposes an app bar, a nested scroll view and a toolbar as public
 * final fields and holds a ContactCompleteViewModel. ToolbarBinding fills these views from its
 * binding array and implements setViewModel, which stores the model that getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import contact.ContactCompleteViewModel;

public abstract class ToolbarScrollBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel runs; ToolbarBinding reads it when the action button is clicked.
     */
    protected ContactCompleteViewModel viewModel;

    protected ToolbarScrollBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            NestedScrollView scrollView,
            Toolbar toolbar
    ) {
        // Forwards the root and local field count to ViewDataBinding, then keeps the three views
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ContactCompleteViewModel viewModel);

    public ContactCompleteViewModel getViewModel() { return viewModel; }
}
