/*
 * Binds a layout whose only mapped view is its root LinearLayout. It accepts a ContentViewModel
 * under variable id 15 but binds nothing from it, so each executeBindings pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import content.ContentViewModel;

public class ListItemBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, with no includes and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange always returns false.
        super(root0, root1, 0);
        // initialize components
        this.mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the one-time bit; executeBindings clears the flags whichever bits are set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContentViewModel ViewModel) {
        // Stores the model without marking dirty or requesting a rebind, as no view in this layout
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
