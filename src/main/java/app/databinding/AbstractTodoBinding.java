/*
 * Base for bindings of a screen with an app bar, scroll container and toolbar, tied to a
 * PrescriptionPharmacyViewModel. The generated subclass passes those three views to the
 * constructor and implements setViewModel. Code using the binding reads the current model through
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import pharmacy.PrescriptionPharmacyViewModel;

public abstract class AbstractTodoBinding extends ViewDataBinding {

    // views

    public final AppBarLayout appBar;
    /**
     * Assigned only in the constructor from the views the subclass mapped, so they cannot be
     * swapped later.
     */
    public final NestedScrollView scrollContainer;
    public final Toolbar toolbar;
    // variables

    protected PrescriptionPharmacyViewModel viewModel;

    // constructor

    protected AbstractTodoBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            NestedScrollView scrollContainer,
            Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

    // variable setters (abstract)

    public abstract void setViewModel(PrescriptionPharmacyViewModel viewModel);



    /**
     * Null until the subclass's setViewModel has stored a model.
     */
    public PrescriptionPharmacyViewModel getViewModel() {

        return viewModel;

    }
}
