/*
 * Concrete binding for the number picker dialog layout that only maps views. Its constructor fills
 * the base fields from the slots built by mapBindings, and no data is ever bound. The picker
 * handler is stored through setPickerHandler, but nothing reads it during a pass, so
 * executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialogs.DatePickerDialogHelper;
import app.resources2.ViewIds;

public class NumberPickerLayoutBinding extends NumberPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids map to slots 1 to 7; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.label, 1);
        sparseIntArray.put(ViewIds.divider, 2);
        sparseIntArray.put(ViewIds.unit_picker, 3);
        sparseIntArray.put(ViewIds.minute_picker, 4);
        sparseIntArray.put(ViewIds.hour_picker, 5);
        sparseIntArray.put(ViewIds.decrement_button, 6);
        sparseIntArray.put(ViewIds.increment_button, 7);
    }

    public NumberPickerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable slots exist, so any change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 15 is accepted here, whereas the sibling bindings in this package
        // accept 16.
        if (15 != i) {
            return false;
        }
        setPickerHandler((DatePickerDialogHelper.PickerHandler) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags so that hasPendingBindings becomes
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private NumberPickerLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Slots map to parameters as follows: decrement 6, hour 5, minute 4, increment 7, divider
        // 2, label 1, unit 3. There are zero observable slots.
        super(bindingComponent, view, 0, (AppCompatButton) objArr[6], (NumberPicker) objArr[5], (NumberPicker) objArr[4], (AppCompatButton) objArr[7], (View) objArr[2], (TextView) objArr[1], (NumberPicker) objArr[3]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setPickerHandler(@Nullable DatePickerDialogHelper.PickerHandler pickerHandler) {
        // Sets no dirty bit and requests no rebind, since no binding step reads the handler.
        this.mPickerHandler = pickerHandler;
    }
}
