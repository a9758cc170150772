/*
 * Abstract binding base with no views that keeps two separate protected PromotePageItem fields,
 * viewModel and mViewModel, for subclasses to assign and read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PromotePageItem;

public abstract class ReservationBaseBinding extends ViewDataBinding {

    protected PromotePageItem viewModel;

    protected PromotePageItem mViewModel;

    protected ReservationBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
