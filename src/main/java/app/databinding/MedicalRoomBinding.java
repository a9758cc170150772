/*
 * Binds a consultation-room layout whose only dynamic part is a submit button. A tap calls
 * navigateToTopEvent on the ConsultationRoomViewModel when one is set. The model drives no view,
 * so setRoomViewModel only marks bit 0x1 and requests a rebind. The click listener is attached
 * under the full-rebind bit 0x2, which invalidateAll sets after the constructor has located the
 * views through mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel;
import n9.ClickHandler;
import app.resources2.ViewIds;

public class MedicalRoomBinding extends MedicalReservationRoomBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 in the mapBindings array receive the app bar, toolbar, scroll view and
        // content layout passed to the superclass.
        sViewsWithIds.put(ViewIds.appBarLayout, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.contentLayout, 5);
    }

    private final Button submitButton;
    private final View.OnClickListener clickListener;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;

    public MedicalRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots: 0 is the root, 1 is the submit button, and 2 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MedicalRoomBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.submitButton = (Button) bindings[1];
        this.submitButton.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Runs last, so the button field already holds its view when the first bind is requested.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshot and cleared under the lock, so changes made during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A new view model (0x1) leads to an empty pass,
        // because onClick reads roomViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This is harmless here, because bit 0x1 triggers no
                // view work.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 16 is the only one accepted; every other id returns false.
            if (16 == variableId) {
                setRoomViewModel((ConsultationRoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setRoomViewModel(ConsultationRoomViewModel RoomViewModel) {
        this.roomViewModel = RoomViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId1, View callbackArg_0) {
        ConsultationRoomViewModel roomViewModel = this.roomViewModel;
        boolean roomViewModelJavaLangObjectNull = false;

        roomViewModelJavaLangObjectNull = (roomViewModel) != (null);
        // Taps made while no model is set are ignored.
        if (roomViewModelJavaLangObjectNull) {
            roomViewModel.navigateToTopEvent();
        }
    }
}
