/*
 * Base type for the add-user screen binding. The constructor stores the app bar, scroll view and
 * toolbar a subclass passes in as public final fields, set once and never replaced. Subclasses
 * must implement setViewModel to supply the AddUserViewModel kept in viewModel.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel;

/**
 * Holds the add-user screen's app bar, scroll view and toolbar, plus its AddUserViewModel.
 */
public abstract class AddUserBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected AddUserViewModel viewModel;

    protected AddUserBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AddUserViewModel viewModel);
}
