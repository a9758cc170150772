/*
 * Abstract data binding base with no view fields; it holds only a protected ContactItem for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ContactItem;

public abstract class ItemBinding extends ViewDataBinding {

    protected ContactItem itemViewModel;


    protected ItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

}
