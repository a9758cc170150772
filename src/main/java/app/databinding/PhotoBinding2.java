/*
 * Binding for a layout with a FrameLayout root and one PhotoView, to which it binds no data. The
 * constructor maps the root by its tag and the photo by id into a two-slot array, then
 * invalidateAll sets bit 0x1 and schedules a pass. executeBindings only clears the flags, so
 * hasPendingBindings is true from construction until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

import app.resources2.ViewIds;

public class PhotoBinding2 extends PhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // photo has no binding tag, so it is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(ViewIds.photo, 1);
    }
    // views
    @NonNull
    private final FrameLayout container;
    private long dirtyFlags = -1L;

    public PhotoBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root0) {
        this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 2, sIncludes, sViewsWithIds));
    }

    private PhotoBinding2(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(
                bindingComponent,
                root0,
                0,
                (PhotoView)bindings[1]  // photo
        );
                this.container = (FrameLayout)bindings[0];
                this.container.setTag(null);

        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change here ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no variables or expressions to apply, so a pass only resets the flags to 0.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
