/*
 * Binding for a layout whose only mapped view is the CoordinatorLayout root, with no variables, no
 * observed fields and nothing to bind. It still follows the ViewDataBinding dirty-flag contract:
 * the constructor marks the binding dirty and requests a rebind, and executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoordinatorBinding extends BaseEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no includes and no id-mapped views, mapBindings returns a one-slot array that holds
        // the root.
        sViewsWithIds = null;
    }

    private final CoordinatorLayout mRoot;
    private long mDirtyFlags = -1;

    public CoordinatorBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CoordinatorBinding(final DataBindingComponent bindingComponent, final View root,
                               final Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
        );
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for the initial bind.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is reported as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No field is ever registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is enough for hasPendingBindings to return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
