/*
 * Holds the one button view of a layout and the receipt view model it binds, as an abstract base
 * that a concrete binding fills. The constructor passes the root and the local field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ReceiptViewModel;

public abstract class ButtonBinding extends ViewDataBinding {

    public final AppCompatButton button;

    protected ReceiptViewModel viewModel;

    protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = actionButton;
    }
}
