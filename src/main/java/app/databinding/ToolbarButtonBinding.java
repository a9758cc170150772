/*
 * Holds the app bar, action button, scroll view and toolbar of a screen bound to a
 * PrescriptionSendViewModel. Subclasses pass the views to the constructor and implement
 * setViewModel; getViewModel returns mViewModel, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.PrescriptionSendViewModel;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected PrescriptionSendViewModel mViewModel;

    /**
     * The views are stored exactly as passed, so the subclass must supply them in parameter order.
     */
    protected ToolbarButtonBinding(Object observerList, View root, int seen, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.AppCompatButton actionButton,
                                   androidx.core.widget.NestedScrollView scrollView, androidx.appcompat.widget.Toolbar toolbar) {
        super(observerList, root, seen);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PrescriptionSendViewModel ViewModel);

    @Nullable
    public PrescriptionSendViewModel getViewModel() { return mViewModel; }
}
