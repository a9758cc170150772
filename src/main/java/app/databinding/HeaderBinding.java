/*
 * Declares the binding type for an included header; the generated subclass implements setValue,
 * which is the only way callers pass in its text.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The type the bindings give an included include_header: one line of text.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setValue(String value);
}
