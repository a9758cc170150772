/*
 * Abstract base for the payment detail binding, holding the detail view model that the subclass
 * sets and reads while binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PaymentDetailViewModel;

public abstract class PaymentDetailBinding extends ViewDataBinding {

    protected PaymentDetailViewModel detailViewModel;

    protected PaymentDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
