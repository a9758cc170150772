/*
 * Holds the views of an account-deletion screen that code can reach directly (app bar, agreement
 * checkbox, scroll view, toolbar), plus the activity and view model bound to them. Subclasses
 * locate the views, pass them to the constructor and implement setViewModel; getViewModel only
 * reads back what that setter stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity;
import mypage.MyPageViewModel;

public abstract class AccountDeleteBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppCompatCheckBox agreeCheckBox;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    /**
     * Written by subclasses; this type offers no getter for it.
     */
    protected AccountDeleteActivity activity;
    protected MyPageViewModel viewModel;

    /**
     * The views are stored exactly as passed, so the subclass decides which located view goes to
     * each parameter.
     */
    protected AccountDeleteBinding(Object observerList, View root, int seen, AppBarLayout appBar, AppCompatCheckBox agreeCheckBox,
                                   NestedScrollView scrollView, Toolbar toolbar) {
        super(observerList, root, seen);
        this.appBar = appBar;
        this.agreeCheckBox = agreeCheckBox;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable mypage.MyPageViewModel ViewModel);

    public MyPageViewModel getViewModel() { return viewModel; }
}
