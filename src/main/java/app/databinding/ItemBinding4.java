/*
 * Abstract binding base with no view fields, holding an EmailSection model that subclasses set
 * through setModel and that getModel returns, null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.consent.EmailSection;

public abstract class ItemBinding4 extends ViewDataBinding {

    // variables
    protected EmailSection model;

    protected ItemBinding4(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setModel(@Nullable EmailSection Model);

    @Nullable
    public EmailSection getModel() { return model; }
}
