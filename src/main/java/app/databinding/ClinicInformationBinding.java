/*
 * Concrete binding for the clinic information layout. It finds the root CoordinatorLayout plus
 * four views by id and hands them to the base class. No view is filled from data: setItem only
 * stores the view model, and executeBindings just clears the single dirty bit 0x2 that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel;

public class ClinicInformationBinding extends ClinicInformationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingInfo =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.scrollView, 3);
        sViewsWithIds.put(ViewIds.container, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ClinicInformationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sBindingInfo, sViewsWithIds));
    }
    private ClinicInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slots 4 (container) and 3 (scrollView) are passed in the base
        // constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setItem((ClinicPromoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ClinicPromoteViewModel item) {
        // Sets no dirty bit and requests no rebind, so hasPendingBindings does not change after
        // this call.
        this.viewModel = item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind. Afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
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
