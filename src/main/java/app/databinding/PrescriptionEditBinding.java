/*
 * Declares the pharmacy edit screen binding. A subclass constructor hands over seven views, which
 * are kept as public final fields. getViewModel returns the protected viewModel field; nothing
 * here writes that field, so it stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import pharmacyedit.PrescriptionPharmacyEditViewModel;

/**
 * Holds the pharmacy edit screen's views, plus its PrescriptionPharmacyEditViewModel.
 */
public abstract class PrescriptionEditBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final EditText pharmacyAddressInput;

    public final EditText pharmacyNameInput;

    public final EditText pharmacyTelInput;

    public final AppCompatButton saveButton;

    public final NestedScrollView scrollContainer;

    public final Toolbar toolbar;

    protected PrescriptionPharmacyEditViewModel viewModel;

    /**
     * Assigns strictly by position. The three EditText parameters share a type, so passing the
     * name input in the address slot compiles and binds the wrong field. Callers must keep the
     * address, name, tel order.
     */
    protected PrescriptionEditBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, EditText pharmacyAddressInput, EditText pharmacyNameInput, EditText pharmacyTelInput, AppCompatButton saveButton, NestedScrollView scrollContainer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.pharmacyAddressInput = pharmacyAddressInput;
        this.pharmacyNameInput = pharmacyNameInput;
        this.pharmacyTelInput = pharmacyTelInput;
        this.saveButton = saveButton;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PrescriptionPharmacyEditViewModel viewModel);


    /**
     * Returns the model last stored by a subclass, or null before any has been stored.
     */
    public PrescriptionPharmacyEditViewModel getViewModel() {

        return viewModel;

    }
}
