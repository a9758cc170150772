/*
 * Base binding holding two linear layouts and a nested scroll view, which the constructor stores
 * in public final fields, plus a MyPageViewModel that subclasses set through setViewModel.
 * getProfile returns the same object as contentLayout, and getStore the same object as
 * innerLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.mypage.MyPageViewModel;

public abstract class LinearContentBinding extends ViewDataBinding {

    public final android.widget.LinearLayout contentLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout innerLayout;
    protected MyPageViewModel mViewModel;

    protected LinearContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, androidx.core.widget.NestedScrollView scrollView, android.widget.LinearLayout innerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
this.contentLayout = contentLayout;
this.scrollView = scrollView;
this.innerLayout = innerLayout;
    }

    public abstract void setViewModel(MyPageViewModel viewModel);

    /**
     * Reads mViewModel directly, so it returns null until something assigns it.
     */
    public MyPageViewModel getViewModel() { return mViewModel; }

    /** The patient rows. */
    public android.widget.LinearLayout getProfile() { return contentLayout; }

    /** The favourite clinic rows. */
    public android.widget.LinearLayout getStore() { return innerLayout; }
}
