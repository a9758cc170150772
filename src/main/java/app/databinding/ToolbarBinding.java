/*
 * Binds a ContactCompleteViewModel to a layout with an app bar, a toolbar, a scroll view and one
 * action button, and forwards button clicks to the view model's onActionButtonClick. Nothing is
 * observed, so dirtyFlags only ever holds bit 1, set by setViewModel, and bit 2, set by
 * invalidateAll. executeBindings acts only on bit 2 and attaches the tracked click listener at
 * that point. A new view model needs no view work, because onCallbackClick reads the field when
 * the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import callback.ClickHandler;
import contact.ContactCompleteViewModel;

public class ToolbarBinding extends ToolbarScrollBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 4, the views handed to ToolbarScrollBinding; slots 0 and 1 are
     * the root and the action button.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final AppCompatButton actionButton;
    private final View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout observes nothing, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (NestedScrollView) bindings[4], (Toolbar) bindings[3]);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        actionButton = (AppCompatButton) bindings[1];
        actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the action button; onCallbackClick does not branch on it.
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2 so the next pass attaches the click listener. A pending bit 1 is
            // dropped, which loses nothing because no binding depends on bit 1.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false.
        if (16 == variableId) {
            setViewModel((ContactCompleteViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactCompleteViewModel viewModel) {
        // Stores the model for onCallbackClick. The bit 1 and rebind request that follow leave the
        // views unchanged, since executeBindings checks only bit 2.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // A local copy keeps the null check and the call on the same object; with no view model a
        // click does nothing.
        final ContactCompleteViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onActionButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // The click goes through ViewBinder.setClickListenerWithTracking rather than
            // setOnClickListener, with all four trailing arguments null.
            adapters.ViewBinder.setClickListenerWithTracking(actionButton, clickCallback, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a pending setViewModel or invalidation has not yet passed
            // through executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
