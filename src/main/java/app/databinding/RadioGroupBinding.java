/*
 * Abstract binding for the radio group dialog layout that exposes its two buttons, radio group,
 * scroll view, divider and title as public fields. The static inflate methods inflate
 * LayoutIds.radioGroupLayout through ViewDataBinding's inflateInternal and return the result as
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class RadioGroupBinding extends ViewDataBinding {

    // items
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final RadioGroup radioGroup;
    public final ScrollView scrollView;
    public final View divider;
    public final TextView titleText;

    protected RadioGroupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton, RadioGroup radioGroup, ScrollView scrollView, View divider, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for that layout is not a
        // RadioGroupBinding.
        return (RadioGroupBinding)inflateInternal(inflater, LayoutIds.radioGroupLayout, root, attachToRoot, bindingComponent);
    }

}
