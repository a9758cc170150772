/*
 * Binds a panel with a title, a divider, a scroll area, a radio group and two buttons, but has no
 * variables and no expressions: it only finds the views and hands them to RadioGroupBinding. The
 * dirty-flag bookkeeping is still kept, so the binding reports and clears pending work the same
 * way the other bindings do.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class ButtonPanelBinding2 extends RadioGroupBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Maps view ids to slots 1 to 6 of the seven-slot array that mapBindings fills; slot 0 is
        // the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.panel_title, 1);
        viewIdMap.put(ViewIds.panel_divider, 2);
        viewIdMap.put(ViewIds.panel_scroll, 3);
        viewIdMap.put(ViewIds.radio_group, 4);
        viewIdMap.put(ViewIds.first_button, 5);
        viewIdMap.put(ViewIds.second_button, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public ButtonPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private ButtonPanelBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] list) {
        // The super call takes the views in its own order, not in slot order: the buttons from
        // slots 5 and 6, then the radio group from 4, the scroll view from 3, the divider from 2
        // and the title from 1. The field count passed is 0 because nothing here is observed.
        super(bindingComponent, view, 0
            , (androidx.appcompat.widget.AppCompatButton) list[5]
            , (androidx.appcompat.widget.AppCompatButton) list[6]
            , (android.widget.RadioGroup) list[4]
            , (android.widget.ScrollView) list[3]
            , (android.view.View) list[2]
            , (android.widget.TextView) list[1]
        );
        this.rootLayout = (ConstraintLayout) list[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags and changes no view, so hasPendingBindings turns false after a
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
