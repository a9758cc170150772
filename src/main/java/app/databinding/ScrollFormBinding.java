/*
 * Binds a scrolling layout to a CheckboxDialogFragment whose getSupport value both checks and
 * shows the check box. The title, message, image and button are found by id, and the root and
 * check box by binding tags; all of them are passed to MenuItemBinding. setItemModel marks bit 1
 * and requests a rebind, invalidateAll marks bit 2, and executeBindings reacts to either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;

import bindingadapters.RadioButtonBindingAdapter;

import app.dialogs.CheckboxDialogFragment;

import app.resources2.ViewIds;

public class ScrollFormBinding extends MenuItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 2 to 5 come from these ids; slot 1, the check box, is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ScrollView mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.messageText, 3);
        sViewsWithIds.put(ViewIds.image, 4);
        sViewsWithIds.put(ViewIds.button, 5);
    }

    public ScrollFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private ScrollFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatButton) bindings[5], (TextView) bindings[3], (AppCompatCheckBox) bindings[1], (ImageView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The check box is the only view here with a binding expression, so its tag is cleared
        // once mapBindings has located it.
        this.checkBox.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (15 != variableId) {
            return false;
        }
        setItemModel((CheckboxDialogFragment) variable);
        return true;
    }

    @Override
    public void setItemModel(CheckboxDialogFragment checkboxDialogFragment) {
        this.menuItemModel = checkboxDialogFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: getSupport returning true checks and shows the box. False, or no model at all,
        // leaves it unchecked and gone, so this view is never shown unchecked.
        boolean hidden = false;
        CheckboxDialogFragment checkboxDialogFragment = this.menuItemModel;
        boolean checked = false;
        if ((flags & 3) != 0) {
            if (checkboxDialogFragment != null) {
                checked = checkboxDialogFragment.getSupport();
            }
            hidden = !checked;
        }
        // Mask 3 covers both the model bit and the invalidateAll bit, so the check box is
        // refreshed after either.
        if ((flags & 3) != 0) {
            RadioButtonBindingAdapter.setChecked(this.checkBox, checked);
            ViewBinder.setGone(this.checkBox, hidden);
        }
    }
}
