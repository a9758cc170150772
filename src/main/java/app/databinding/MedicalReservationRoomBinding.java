/*
 * Abstract data binding base for a screen with an app bar, a toolbar, a scroll view and a
 * container. A subclass passes the views in and implements setRoomViewModel, and getRoom returns
 * the container under a second name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomViewModel;

public abstract class MedicalReservationRoomBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppBarLayout appBar;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected ConsultationRoomViewModel roomViewModel;


    /**
     * The app bar comes before the container in this parameter list, unlike the field order, so
     * subclass calls must pass the views in this order.
     */
    protected MedicalReservationRoomBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar, LinearLayout container, NestedScrollView scrollView, Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.container = container;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setRoomViewModel(@Nullable ConsultationRoomViewModel RoomViewModel);

    // The names the screen reads.
    public LinearLayout getRoom() { return container; }

}
