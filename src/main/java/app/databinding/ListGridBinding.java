/*
 * Binds a grid screen to a ListViewModel. The observed items LiveData sets the grid's column count
 * to the item count, and a reusable RefreshListener routes swipe-to-refresh to the view model's
 * refresh. dirtyFlags records 0x1 when items change, 0x2 when the view model is set and 0x4 on a
 * full invalidate, and executeBindings consumes these bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import list.ListViewModel;
import app.resources2.ViewIds;
import data.AcceptDateState;

public class ListGridBinding extends GridRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No included layouts: the refresh layout and grid are found by position in slots 1 and 2,
        // and slots 3 to 5 come from the ids below.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.appBar, 3);
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 4);
        VIEWS_WITH_IDS.put(ViewIds.gridContainer, 5);
    }

    private final CoordinatorLayout coordinatorRoot;
    private RefreshListener refreshListener;
    private long dirtyFlags = -1;

    public ListGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 lines up with the single observed local slot, 0, used for the items LiveData.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (GridView) bindings[2]
                , (FrameLayout) bindings[5]
                , (SwipeRefreshLayout) bindings[1]
                , (Toolbar) bindings[4]
        );
        this.gridView.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. fieldId 0 marks bit 0x1 and returns true to
     * request a rebind; other ids are ignored.
     */
    private boolean onChangeItems(AcceptDateState LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0:
                return onChangeItems((AcceptDateState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * A single listener is reused across rebinds. bind replaces the stored view model and returns
     * null when it is null, so the refresh layout then gets no listener rather than one whose
     * onRefresh would dereference null.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private ListViewModel value;

        public RefreshListener bind(ListViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onRefresh() {
            this.value.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during binding land in the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // presenter
        ListViewModel presenter = mViewModel;
        // presenter.items.value.size()
        int presenterItemsValueSize = 0;
        // presenter::refresh
        RefreshListener presenterRefreshListener = null;

        // Any bit re-reads items and re-registers slot 0 on the current LiveData. The count stays
        // 0 when the view model, LiveData or value is null, so a list of 3 gives setNumColumns(3)
        // and a missing list gives 0.
        if ((dirtyFlags & 0x7L) != 0) {
            // read presenter.items
            androidx.lifecycle.LiveData presenterItems = (presenter != null) ? presenter.getItems() : null;
            updateLiveDataRegistration(0, presenterItems);

            // read presenter.items.value
            List<?> presenterItemsValue = (presenterItems != null) ? (List<?>) presenterItems.getValue() : null;
            if (presenterItemsValue != null) {
                presenterItemsValueSize = presenterItemsValue.size();
            }
            // The listener depends only on the view model, so it is rebound on 0x2 or 0x4 but not
            // on an item change. With no view model, presenterRefreshListener stays null, and the
            // refresh layout's listener is cleared below.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                RefreshListener refreshListener = this.refreshListener;
                if (refreshListener == null) {
                    refreshListener = new RefreshListener();
                    this.refreshListener = refreshListener;
                }
                presenterRefreshListener = refreshListener.bind(presenter);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.gridView.setNumColumns(presenterItemsValueSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.refreshLayout.setOnRefreshListener(presenterRefreshListener);
        }
    }
}
