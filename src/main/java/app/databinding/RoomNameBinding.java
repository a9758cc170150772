/*
 * Binds a ConsultationRoomItem, held in the inherited room field, to a button that shows the
 * room's name and calls select on the item when clicked. setRoom marks bit 0x1 and invalidateAll
 * marks bit 0x2. executeBindings recomputes the name under either bit but attaches the click
 * listener only on a full rebind. Nothing is observed, so the text changes only when a new item is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms;

import app.clinic.ui.ConsultationRoomItem;
import callback.ClickHandler;

public class RoomNameBinding extends AbstractRoomBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * 0x1 means a new room item and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the all-bits start value with 0x2.
     */
    private  long dirtyFlags = -1L ;
    private  final AppCompatButton nameButton;
    private  final FrameLayout container;
    private  final View.OnClickListener receptionClickListener;

    public RoomNameBinding(DataBindingComponent bindingComponent, View root) {
        // Two bound views: the root container at index 0 and the name button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RoomNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (FrameLayout) bindings[0] ;
        this.container.setTag( null);
        this.nameButton = (AppCompatButton) bindings[1] ;
        this.nameButton.setTag( null);
        setRootTag(root );
        // listeners
        receptionClickListener = new ClickHandler(this, 1);
        // The first full rebind attaches the click listener and writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observer slots exist, so no field change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false.
        if (16 == variableId) {
            setRoom((ConsultationRoomItem) variable);
        }
        else { variableSet = false; }
            return variableSet;
    }

    /**
     * Marks 0x1 so the name is recomputed while the listener is left as is. It then notifies
     * property 16 and schedules the rebind.
     */
    public void setRoom(ConsultationRoomItem newValue) {
        this.room = newValue;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConsultationRoomItem room = this.room;
        String roomName = null;

        // Example: a null item, or an item whose getRoom() is null, gives a null name and the
        // button shows no text.
        if ((dirtyFlags & 0x3L) != 0) {
                ConsultationRooms.Rooms roomRoom = ((room) != null) ? room.getRoom() : null;

                // read room.getRoom().getName(), null when there is no room
                roomName = ((roomRoom) != null) ? roomRoom.getName() : null;
        }
        // Attached once per full rebind; because onClick reads room at click time, a new item
        // needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameButton.setOnClickListener(receptionClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameButton, roomName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ConsultationRoomItem room = this.room;

        // room != null
        boolean roomJavaLangObjectNull = false;

        roomJavaLangObjectNull = (room) != (null);
        if (roomJavaLangObjectNull) {
            // select() is called on the item current at click time, which may differ from the one
            // shown at the last bind if setRoom ran in between.
            room.select();
        }
    }
}
