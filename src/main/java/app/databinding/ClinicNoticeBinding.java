/*
 * Concrete binding for the clinic notice layout that switches between the notice list and an
 * empty-state text. Setting the view model, or any change to the view model's observable item
 * list, sets a bit in mDirtyFlags and requests a rebind. executeBindings() then reads and clears
 * the bits, re-registers the list listener, and shows exactly one of the list or the empty text.
 * Setting the activity only stores it and never triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice.ClinicNoticeActivity;
import viewmodel.ClinicNoticeViewModel;

public class ClinicNoticeBinding extends ClinicNoticeBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the binding array that mapBindings fills, so the app bar
     * lands in slot 3 and the toolbar in slot 4; the constructor reads those slots by the same
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appBar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final TextView emptyText;
    /**
     * Starts as all bits set, but the constructor's call to invalidateAll() overwrites it with 8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ClinicNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the array mapBindings fills, covering slots 0 to 4 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClinicNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single id 0 that onFieldChange handles and that executeBindings()
        // passes to T0.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (RecyclerView) bindings[1], (Toolbar) bindings[4]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root layout, the empty text and the list have their tags cleared once the binding
        // has located them.
        this.coordinatorLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll assigns 8 rather than adding it, so the next executeBindings() pass falls inside the 0xd mask
            // and binds both views.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether 0x1, 0x4 or 0x8, counts as pending until executeBindings()
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItems(androidx.databinding.ObservableList Items, int fieldId) {
        // Field id 0 is the code that onFieldChange passes on for a list change; any other id is
        // ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15 and 16 are the only variables this binding accepts; any other id returns false so
        // the caller knows nothing was set.
        if (15 == variableId) {
            setActivity((ClinicNoticeActivity) variable);
        } else if (16 == variableId) {
            setViewModel((ClinicNoticeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ClinicNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses id 16, the same id setVariable routes to setViewModel, so listeners of that
        // property see the change.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setActivity(ClinicNoticeActivity activity) {
        // Sets no dirty bit and requests no rebind, because executeBindings() never reads the
        // activity.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives during this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList viewModelItems = null;
        boolean viewModelItemsIsEmpty = false;
        boolean recyclerViewIsGone = false;
        boolean emptyTextIsGone = false;

        ClinicNoticeViewModel viewModel = this.viewModel;

        // 0xd covers bits 0x1 (items changed), 0x4 (view model set) and 0x8 (full rebind from invalidateAll).
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
            } else {
                viewModelItems = null;
            }
            // Moves the listener in slot 0 to the current list, or drops it when the list is null;
            // that slot is what onFieldChange case 0 receives.
            updateRegistration(0, viewModelItems);

            // With a null view model or list the empty flag stays false, so the list stays visible
            // and the empty text is hidden. With an empty list the list is hidden and the empty
            // text shows.
            if (viewModelItems != null) {
                viewModelItemsIsEmpty = viewModelItems.isEmpty();
            }
            recyclerViewIsGone = viewModelItemsIsEmpty;
            // the empty text is hidden while there are items
            emptyTextIsGone = !viewModelItemsIsEmpty;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            adapters.ViewBinder.setGone(this.emptyText, emptyTextIsGone);
            ViewBinder.setGone(this.recyclerView, recyclerViewIsGone);
        }
    }
}
