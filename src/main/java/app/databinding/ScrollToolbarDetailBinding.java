/*
 * Base binding with the same app bar, nested scroll view and toolbar fields as
 * ScrollToolbarBinding, but holding an EmailEntryViewModel. A subclass such as
 * ScrollToolbarTextBinding implements setDetailModel and decides how the model reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.email.EmailEntryViewModel;

public abstract class ScrollToolbarDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    protected EmailEntryViewModel detailModel;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected ScrollToolbarDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                         NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setDetailModel(EmailEntryViewModel detailModel);

}
