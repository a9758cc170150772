/*
 * Abstract binding that exposes the views of the number picker dialog layout (three NumberPickers,
 * increment and decrement buttons, a label and a divider) and holds a slot for a picker handler.
 * Static inflate methods create it from that layout, using either the default binding component or
 * one supplied by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialogs.DatePickerDialogHelper;
import app.resources2.LayoutIds;

public abstract class NumberPickerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton decrementButton;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    @NonNull
    public final AppCompatButton incrementButton;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    @NonNull
    public final NumberPicker unitPicker;

    /**
     * Kept for subclasses; this class never reads it.
     */
    protected DatePickerDialogHelper.PickerHandler mPickerHandler;

    protected NumberPickerBinding(Object obj, View view, int i, AppCompatButton decrementButton, NumberPicker hourPicker,
            NumberPicker minutePicker, AppCompatButton incrementButton, View divider, TextView label, NumberPicker unitPicker) {
        super(obj, view, i);
        this.decrementButton = decrementButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.incrementButton = incrementButton;
        this.divider = divider;
        this.label = label;
        this.unitPicker = unitPicker;
    }

    /**
     * Inflates with the default binding component. Pass z = true only when the result should be attached
     * to viewGroup straight away.
     */
    @NonNull
    public static NumberPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateInternal(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * obj is the binding component passed to the base inflater, and z attaches the result to
     * viewGroup when true. The result is cast, so the layout must yield a NumberPickerBinding.
     */
    @NonNull
    public static NumberPickerBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (NumberPickerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.dialog_number_picker, viewGroup, z, obj);
    }
}
