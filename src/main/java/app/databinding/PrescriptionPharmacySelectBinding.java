/*
 * Abstract base binding for the pharmacy selection screen: a concrete subclass finds the four
 * views and passes them in, and implements setViewModel to store the model in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.ui.prescription.PrescriptionPharmacyViewModel;

/**
 * Holds the pharmacy select screen's views, plus its PrescriptionPharmacyViewModel.
 */
public abstract class PrescriptionPharmacySelectBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final LinearLayout pharmacyLayout;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Written by setViewModel implementations; null until one is set.
     */
    protected PrescriptionPharmacyViewModel viewModel;

    /**
     * The views arrive already found, so this constructor only stores them; localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected PrescriptionPharmacySelectBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LinearLayout pharmacyLayout, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.pharmacyLayout = pharmacyLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PrescriptionPharmacyViewModel viewModel);


    /**
     * Returns the last model set, or null.
     */
    public PrescriptionPharmacyViewModel getViewModel() {

        return viewModel;

    }
}
