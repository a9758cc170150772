/*
 * Abstract binding for a month-and-year picker dialog layout. It holds the cancel and confirm
 * buttons, the month and year NumberPickers, the title and a divider. It also keeps a protected
 * handler reference to the dialog fragment, which this class never sets. The two static inflate
 * methods build an instance from the pickerDialog layout, either with the default binding
 * component or with one the caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.dialogs.DatePickerLauncher;
import app.resources2.ResourceIdsA;

public abstract class PickerDialogBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton cancelButton;
    public final NumberPicker monthPicker;
    public final AppCompatButton confirmButton;
    public final View divider;
    public final TextView titleText;
    public final NumberPicker yearPicker;
    /**
     * No setter is declared here, so only a subclass can assign this handler.
     */
    protected DatePickerLauncher.MonthYearPickerDialogFragment handler;

    protected PickerDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton cancelButton, NumberPicker monthPicker, AppCompatButton confirmButton, View divider, TextView titleText, NumberPicker yearPicker) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.monthPicker = monthPicker;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.titleText = titleText;
        this.yearPicker = yearPicker;
    }

    /**
     * Delegates with the default binding component.
     */
    public static PickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; the binding component is
     * passed on unchanged to inflateInternal.
     */
    public static PickerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The resulting binding type is inferred from this method's return type, so the layout
        // referenced by ResourceIdsA.pickerDialog has to produce a PickerDialogBinding.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsA.pickerDialog, root, attachToRoot, bindingComponent);
    }

}
