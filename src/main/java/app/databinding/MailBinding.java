/*
 * Abstract binding for the mail edit screen. It exposes the app bar, scroll view and toolbar as
 * public final fields set by the constructor, and holds a MailEditViewModel. setViewModel only
 * forwards to the abstract setLoginViewModel, so a subclass decides how the value is stored and
 * bound, while getViewModel returns mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel;

public abstract class MailBinding extends ViewDataBinding
{

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView mScrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;

    protected MailEditViewModel mViewModel;

    protected MailBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout mAppBar
        , androidx.core.widget.NestedScrollView mScrollView
        , androidx.appcompat.widget.Toolbar mToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mScrollView = mScrollView;
        this.mToolbar = mToolbar;
    }

    public abstract void setLoginViewModel(@Nullable jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel loginViewModel);

    public MailEditViewModel getViewModel() { return mViewModel; }

    /**
     * getViewModel returns the new value only if the subclass's setLoginViewModel stores it in
     * mViewModel.
     */
    public void setViewModel(jp.sytatro.kakari_clinic.ui.myPage.account.mail.MailEditViewModel viewModel) { setLoginViewModel(viewModel); }

    public androidx.appcompat.widget.Toolbar getToolbar() { return mToolbar; }
}
