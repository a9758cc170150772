/*
 * Abstract data-binding base for a list screen with an app bar, a scroll view and a toolbar, each
 * passed in once by the constructor. The DualFormViewModel sits in a protected field that concrete
 * subclasses fill through setViewModel, and getViewModel returns whatever was stored there.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import dualform.DualFormViewModel;

public abstract class AppBarListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    protected DualFormViewModel viewModel;

    protected AppBarListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DualFormViewModel viewModel);

    public DualFormViewModel getViewModel() { return viewModel; }
}
