/*
 * Binds a layout whose root CoordinatorLayout holds an app bar, a toolbar and a ViewPager2, and
 * hands those three views to PagerToolbarBinding. It declares no variables and observes nothing,
 * so its dirty flags only track whether a binding pass is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;

public class AppBarViewPagerBinding extends PagerToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings: app bar 1, toolbar 2, pager
     * 3, with the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final CoordinatorLayout mboundView0;

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.viewPager, 3);
    }

    public AppBarViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots hold the root and the three id-mapped views, which the private constructor
        // then unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private AppBarViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (ViewPager2) bindings[3], (Toolbar) bindings[2]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and its value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
