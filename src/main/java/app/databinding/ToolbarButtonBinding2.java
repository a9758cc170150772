/*
 * Concrete binding for the home toolbar layout: it finds the coordinator, action button, app bar,
 * toolbar and scroll view, and wires the button to a HomeViewModel. Nothing is observed
 * (localFieldCount 0), so onFieldChange always returns false. Only setViewModel (bit 1) and
 * invalidateAll (bit 2) mark work. executeBindings acts only on bit 2 and attaches the click
 * listener. The listener reads the current model at tap time, so changing the model needs no view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import home.HomeViewModel;
import listener.ClickHandler;
import adapters.ViewBinder;

public class ToolbarButtonBinding2 extends HomeToolbarBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 4. Slots 0 and 1 are found by binding tag, and the constructor then
     * clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout coordinator;
    private final View.OnClickListener clickListener;
    @NonNull
    private final AppCompatButton actionButton;

    private long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
    }

    public ToolbarButtonBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (NestedScrollView) bindings[4], (Toolbar) bindings[3]);
        dirtyFlags = -1L;
        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);
        actionButton = (AppCompatButton) bindings[1];
        actionButton.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        // Sets bit 2, so the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces pending bits; losing bit 1 changes nothing, since executeBindings ignores
            // it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the rebind runs, though executeBindings
            // writes no view for it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        HomeViewModel vm = viewModel;
        // With no view model the tap is ignored.
        if (vm != null) {
            vm.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setViewModel alone the flags are 1, this test fails, and nothing is
        // written.
        if ((dirtyFlags & 2L) != 0) {
            ViewBinder.setClickListenerWithTracking(actionButton, clickListener, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
