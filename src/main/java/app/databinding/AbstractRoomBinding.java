/*
 * Base type for a consultation-room row binding. It only passes the slot count to ViewDataBinding
 * and leaves room for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.clinic.ui.ConsultationRoomItem;

/**
 * Holds the ConsultationRoomItem one consultation-room row shows.
 */
public abstract class AbstractRoomBinding extends ViewDataBinding {
    protected ConsultationRoomItem room;

    protected AbstractRoomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
