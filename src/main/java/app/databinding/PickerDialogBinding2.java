/*
 * Binding for the month/year picker dialog layout. It finds the title, divider, two number pickers
 * and two buttons by id, passes them to PickerDialogBinding, and keeps the dialog fragment given
 * to setItem in the inherited handler field. No view is filled from data, so executeBindings only
 * clears the dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.DatePickerLauncher;
import app.resources2.ViewIds;

public class PickerDialogBinding2 extends PickerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingInfo =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 hold views found by id and slot 0 holds the root, which is why mapBindings
        // is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.pickerTitle, 1);
        sViewsWithIds.put(ViewIds.pickerDivider, 2);
        sViewsWithIds.put(ViewIds.pickerFirstNumber, 3);
        sViewsWithIds.put(ViewIds.pickerSecondNumber, 4);
        sViewsWithIds.put(ViewIds.pickerFirstButton, 5);
        sViewsWithIds.put(ViewIds.pickerSecondButton, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public PickerDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBindingInfo, sViewsWithIds));
    }
    private PickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass constructor's order: first button, first number picker,
        // second button, divider, title, second number picker.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (NumberPicker) bindings[3]
            , (AppCompatButton) bindings[6]
            , (View) bindings[2]
            , (TextView) bindings[1]
            , (NumberPicker) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 15 is the picker dialog fragment. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (15 == variableId) {
            setItem((DatePickerLauncher.MonthYearPickerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(DatePickerLauncher.MonthYearPickerDialogFragment Item) {
        // Stores the fragment without setting a dirty bit or asking for a rebind.
        this.handler = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
