/*
 * Abstract base for the reservation type selection binding. It exposes the app bar, scroll view
 * and toolbar and keeps two ReservationTypeSelectViewModel fields. getItem reads the item field,
 * which is separate from viewModel, so a subclass's setItem decides which of the two a caller
 * reads back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel;

public abstract class MedicalReservationTypeBaseBinding extends ViewDataBinding {

    // items
    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    // variables
    protected ReservationTypeSelectViewModel viewModel;
    protected ReservationTypeSelectViewModel item;

    protected MedicalReservationTypeBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setItem(ReservationTypeSelectViewModel item);

    // The names the screen reads.
    public ReservationTypeSelectViewModel getItem() { return item; }

}
