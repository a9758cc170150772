/*
 * Abstract binding base with no views that keeps two separate protected PlaceItem fields,
 * viewModel and mViewModel, for subclasses to assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PlaceItem;

public abstract class MedicalListBaseBinding extends ViewDataBinding {

    protected PlaceItem viewModel;

    protected PlaceItem mViewModel;

    protected MedicalListBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
