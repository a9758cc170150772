/*
 * Generated-style base for a layout binding that exposes the layout's AppBarLayout and Toolbar as
 * final fields and holds a MailChangeCompleteViewModel. Subclasses supply setViewModel; this class
 * only keeps the field that the getter reads.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.mail.MailChangeCompleteViewModel;

public abstract class AppBarToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    protected MailChangeCompleteViewModel mViewModel;

    protected AppBarToolbarBinding(final Object bindingComponent, final View root,
            final int localFieldCount,
            final AppBarLayout appBar,
            final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MailChangeCompleteViewModel viewModel);

    /**
     * Returns mViewModel as stored, which stays null unless something assigns it.
     */
    public MailChangeCompleteViewModel getViewModel() { return mViewModel; }
}
