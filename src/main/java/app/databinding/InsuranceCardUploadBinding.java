/*
 * Abstract binding that holds the app bar, nested scroll view and toolbar passed to its
 * constructor. It also holds an InsuranceCardUploadViewModel in viewModel, which subclasses assign
 * through setViewModel. It declares no bound expressions of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadViewModel;

public abstract class InsuranceCardUploadBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    // variables
    protected InsuranceCardUploadViewModel viewModel;
    protected InsuranceCardUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , NestedScrollView scrollView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(InsuranceCardUploadViewModel ViewModel);

    /**
     * Returns the field as last assigned, which stays null until a subclass sets it.
     */
    public InsuranceCardUploadViewModel getViewModel() {
        return viewModel;
    }
}
