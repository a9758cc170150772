/*
 * Abstract binding base for a reservation screen with an app bar, two grid views, a frame, a side
 * linear layout, a nested scroll view and a toolbar. The constructor keeps the seven view
 * references, and the concrete subclass implements setReservation. The getters below expose the
 * stored view model and three of the views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel;

public abstract class ReservationGridBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final GridView grid;
    public final FrameLayout container;
    public final LinearLayout sideContainer;
    public final GridView secondGrid;
    public final NestedScrollView scroll;
    public final Toolbar toolbar;

    // variables
    protected ReservationViewModel reservation;

    protected ReservationGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , GridView grid
        , FrameLayout container
        , LinearLayout sideContainer
        , GridView secondGrid
        , NestedScrollView scroll
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.grid = grid;
        this.container = container;
        this.sideContainer = sideContainer;
        this.secondGrid = secondGrid;
        this.scroll = scroll;
        this.toolbar = toolbar;
    }

    public abstract void setReservation(ReservationViewModel reservation);

    // The names the screen reads.
    public ReservationViewModel getReservation() { return reservation; }

    /**
     * These aliases map hours to sideContainer, minutes to secondGrid and cells to grid, so
     * renaming a field here must keep each getter paired with the same view.
     */
    public LinearLayout getHoursView() { return sideContainer; }

    public GridView getMinutesView() { return secondGrid; }

    public GridView getCellView() { return grid; }

}
