/*
 * Binds a scrolling page to a ConsultationWeeklyItem by handing the item's observable room list to
 * ListBindingAdapters.bindObservableList on the inner LinearLayout. Setting the item raises bit
 * 0x2 and schedules a rebind. executeBindings then reads the rooms, registers for changes to that
 * list as local field 0, and rebinds the rows. A later change to the list comes back through
 * onFieldChange, which raises 0x1 so the next pass repeats the same work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import adapters.ListBindingAdapters;
import app.clinic.ui.ConsultationWeeklyItem;

/**
 * Binds item_consultation_day, one page of the weekly consultation times: the rooms of the
 * page's ConsultationWeeklyItem, one row each, kept in step with the observable room list.
 */
public class ItemConsultationDayBinding extends ItemModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final NestedScrollView mboundView0;

    private final LinearLayout mboundView1;

    // 0x1: rooms changed, 0x2: item set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ItemConsultationDayBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: the NestedScrollView root at index 0 and the LinearLayout at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemConsultationDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the observed room list.
        super(bindingComponent, root, 1);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Accepts only id 16, the same id setItemModel announces through notifyPropertyChanged.
        // Any other id returns false and leaves the binding untouched.
        if (16 == variableId) {
            setItemModel((ConsultationWeeklyItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(ConsultationWeeklyItem itemModel) {
        this.itemModel = itemModel;
        // The model is written before the flag is raised, so the rebind that follows reads the new
        // item.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModelRooms((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModelRooms(ObservableList itemModelRooms, int fieldId) {
        // Only fieldId 0 counts. Any other id returns false, so ViewDataBinding schedules no
        // rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsultationWeeklyItem itemModel = this.itemModel;
        ObservableList itemModelRooms = null;
        // Any of the three bits triggers the same full pass. For example, with no item set, rooms
        // stays null and updateRegistration(0, null) drops the listener on the previous list. The
        // adapter is then skipped, so the rows already in the LinearLayout remain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (itemModel != null) {
                itemModelRooms = itemModel.getRooms();
            }
            updateRegistration(0, itemModelRooms);
            if (itemModelRooms != null) {
                ListBindingAdapters.bindObservableList(this.mboundView1, itemModelRooms);
            }
        }
    }
}
