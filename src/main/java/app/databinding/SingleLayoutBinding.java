/*
 * Binds a layout whose only located view is its root LinearLayout and which has no variables or
 * expressions. A binding pass does nothing except clear the flag that invalidateAll sets, so
 * hasPendingBindings becomes true after invalidateAll and false again after the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends PlainBinding {
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final LinearLayout containerLayout;
    private long dirtyFlags;

    public SingleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root layout; no views are found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private SingleLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;

        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single full-rebind bit; nothing else ever sets a flag here.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts any id and discards the value, so callers always get true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flag.
            dirtyFlags = 0L;
        }

    }
}
