/*
 * Binds the image viewer layout, whose CoordinatorLayout root holds an app bar, a photo view, a
 * progress bar and a toolbar. The constructor maps five views by id, passes four of them up to
 * ImageUrlViewBinding and keeps the root itself. No variables or observables are bound, so
 * executeBindings only clears the dirty flag and callers use the class as a holder of views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.getstream.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.R;

/**
 * Binds activity_image_url_view: views found by id only.
 */
public class ActivityImageUrlViewBinding extends ImageUrlViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the index its view takes in the array mapBindings returns; index 0 is
        // the root, so the count passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityImageUrlViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityImageUrlViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (PhotoView) bindings[2]
            , (ProgressBar) bindings[3]
            , (Toolbar) bindings[4]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass just clears the pending bit set by invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
