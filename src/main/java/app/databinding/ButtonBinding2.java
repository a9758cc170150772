/*
 * Base binding for a layout holding one button, with static factories that inflate
 * LayoutIds.singleButton through the data-binding inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class ButtonBinding2 extends ViewDataBinding {

    public final AppCompatButton button;

    protected ButtonBinding2(Object component, View root, int fieldId, AppCompatButton button) {
        super(component, root, fieldId);
        this.button = button;
    }

    public static ButtonBinding2 inflate(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default component held by DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonBinding2 inflateWithComponent(LayoutInflater inflater
            , ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the binding created for LayoutIds.singleButton is a ButtonBinding2; any
        // other binding type throws ClassCastException.
        return (ButtonBinding2) ViewDataBinding.inflateInternal(inflater
                , LayoutIds.singleButton, parent, attachToParent, component);
    }
}
