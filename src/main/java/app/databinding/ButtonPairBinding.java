/*
 * Abstract binding for a layout holding a primary and a secondary button, with static factories
 * that inflate the button_pair layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import resources.Layouts;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    protected ButtonPairBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Delegates with DataBindingUtil's default binding component, for callers that have no custom
     * component of their own.
     */
    public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonPairBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // inflateInternal returns the binding created for Layouts.button_pair. The cast throws
        // ClassCastException if that binding is not a ButtonPairBinding. attachToParent is handed
        // on as given.
        return (ButtonPairBinding) ViewDataBinding.inflateInternal(inflater, Layouts.button_pair, parent, attachToParent, bindingComponent);
    }
}
