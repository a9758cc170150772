/*
 * Binds a list screen to a PaymentHistoryViewModel by observing its payment-items LiveData and
 * switching the empty-state text and the RecyclerView on whether that list is empty. Setting the
 * view model, a LiveData change and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock, then reapplies the
 * views. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.payment2.PaymentHistoryViewModel;
import app.resources2.ViewIds;
import adapters.ViewBinder;

public class AppBarListBinding2 extends ListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the app bar and toolbar ids to binding slots 3 and 4. Slots 0 to 2 (coordinator,
     * RecyclerView, empty text) are located by mapBindings from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
    }
    // views
    private final CoordinatorLayout coordinator;
    private final TextView emptyText;

    // dirty flag
    private long mDirtyFlags = -1L;

    public AppBarListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppBarListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed-field slots, matching the single slot 0 that
        // executeBindings uses for the payment LiveData.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3], (RecyclerView) bindings[1]
            , (Toolbar) bindings[4]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Each tag is cleared once mapBindings has located its view.
        this.coordinator.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough here because 0x4 alone already falls inside the 0x7
            // mask that executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller can tell the variable was not taken.
        if (16 == variableId) {
            setViewModel((PaymentHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports, and only that change requires
        // the list to be reread.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock. A change that arrives
            // after this point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentHistoryViewModel viewModel = this.viewModel;
        java.util.List liveDataValue = null;
        boolean nullLiveData = false;
        boolean nullableLiveDataBoolean = false;

        LiveData liveData = null;
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    liveData = viewModel.getPaymentItems();
                }
            // Registering on every pass moves the observer to the new LiveData when the view model
            // changes. With a null view model, null is registered and slot 0 observes nothing.
            updateLiveDataRegistration(0, liveData);

                if (liveData != null) {
                    liveDataValue = (java.util.List) liveData.getValue();
                }

                // the empty text is hidden while there are items, the list while there are none
                nullLiveData = (liveDataValue != null);
                // Traced: a null list gives false here and true on the next line, so emptyText
                // gets true and recyclerView false, the same as [a]. An empty list [] gives true
                // here, so emptyText gets false and recyclerView true.
                nullableLiveDataBoolean = nullLiveData ? liveDataValue.isEmpty() : false;
                nullLiveData = !nullableLiveDataBoolean;

        }

        // This uses the same mask as the read block, so the views are touched only on passes that
        // recomputed both booleans.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBinder.setGone(this.emptyText, nullLiveData);
            ViewBinder.setGone(this.recyclerView, nullableLiveDataBoolean);

        }
    }
}
