/*
 * Abstract base for the login screen binding, exposing its app bar, scroll view and toolbar to
 * callers and leaving the view model setter to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected LoginViewModel viewModel;

    protected LoginViewModel mViewModel;

    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setLoginViewModel(LoginViewModel loginViewModel);

    /**
     * Returns the mViewModel field as it stands; it stays null until some code assigns that field.
     */
    public LoginViewModel getLoginViewModel() { return mViewModel; }
}
