/*
 * Binds a scroll view holding two buttons that have no binding expressions, so the binding only
 * wires views and tracks one dirty bit. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings merely clears the flags, which is what turns hasPendingBindings false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class ScrollButtonsBinding extends DualButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The two buttons are found by id into slots 1 and 2, and slot 0 is the tagged scroll view,
     * which gives the 3 slots passed to mapBindings.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.firstButton, 1);
        viewIds.put(ViewIds.secondButton, 2);
    }

    // views
    private final ScrollView scrollView;

    // variable values
    private long dirtyFlags = -1;

    public ScrollButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    private ScrollButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, the secondButton id, is passed before slot 1, the firstButton id.
        super(bindingComponent, view, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[1]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
