/*
 * Declares the views every backup-screen binding exposes: the app bar, scroll view and toolbar
 * passed in by the subclass constructor. It also holds the BackupViewModel that subclasses store
 * through setViewModel and read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel;

public abstract class BackupBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected BackupViewModel viewModel;

    protected BackupBaseBinding(Object component, View root, int fieldId
            , AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(component, root, fieldId);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BackupViewModel model);
}
