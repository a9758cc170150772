/*
 * Abstract base binding for a layout with two buttons, which it exposes as final public fields.
 * Both static inflate overloads end in ViewDataBinding.inflateInternal with the dual_button layout
 * id, so the object returned is the binding the data binding library builds for that layout, cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton firstButton, AppCompatButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    /**
     * Overload without a binding component. It delegates with the default binding component.
     */
    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast succeeds only if the binding built for the dual_button layout extends this
        // class.
        return (DualButtonBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dual_button, root,
                attachToRoot, component);
    }
}
