/*
 * Abstract binding base for a layout with an app bar, a toolbar, scrolling content and a title
 * text view. It exposes those four views and a MyPageViewModel variable. Concrete subclasses such
 * as ButtonScrollBinding find the views and pass them to the constructor. They also implement
 * setViewModel, which fills the protected field that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.mypage2.MyPageViewModel;

public abstract class AppBarScrollBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    protected MyPageViewModel viewModel;

    protected AppBarScrollBinding2(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , TextView titleView
        , NestedScrollView scrollView
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value in viewModel; getViewModel returns null until this has been
     * called.
     */
    public abstract void setViewModel(@Nullable MyPageViewModel ViewModel);

    public MyPageViewModel getViewModel() { return viewModel; }
}
