/*
 * Abstract binding that declares no views and holds a PaymentGroupViewModel in summaryModel for
 * subclasses; its constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PaymentGroupViewModel;

public abstract class PaymentGroupBinding extends ViewDataBinding {

    // variables
    protected PaymentGroupViewModel summaryModel;
    protected PaymentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
