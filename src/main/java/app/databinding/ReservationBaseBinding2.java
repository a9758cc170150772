/*
 * Abstract binding base that only holds a ConsultationWeeklyRoomListItem view model for subclasses
 * and passes its constructor arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ConsultationWeeklyRoomListItem;

public abstract class ReservationBaseBinding2 extends ViewDataBinding {

    // variables
    protected ConsultationWeeklyRoomListItem viewModel;

    protected ReservationBaseBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
