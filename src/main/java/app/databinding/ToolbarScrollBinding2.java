/*
 * Abstract base for a clinic selection screen binding. It exposes the app bar, content container,
 * scroll view and toolbar as final fields, and keeps the MedicalInterviewClinicSelectViewModel
 * that a subclass stores through setViewModel and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import interview.MedicalInterviewClinicSelectViewModel;

public abstract class ToolbarScrollBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final LinearLayout contentLayout;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected MedicalInterviewClinicSelectViewModel viewModel;

    /**
     * The view arguments are stored as given, with no null checks, after the root and local field
     * count go to ViewDataBinding.
     */
    protected ToolbarScrollBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            LinearLayout contentLayout,
            NestedScrollView scrollView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Until a subclass assigns the protected field, getViewModel returns null.
     */
    public abstract void setViewModel(MedicalInterviewClinicSelectViewModel viewModel);

    // The names the screen reads.
    public MedicalInterviewClinicSelectViewModel getViewModel() { return viewModel; }

    /** The container of the clinic rows. */
    public abstract LinearLayout getClinicList();

}
