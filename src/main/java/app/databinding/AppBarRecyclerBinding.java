/*
 * Abstract base binding that exposes an app bar, a recycler view and a toolbar, and holds a
 * nullable reservation-history view model that subclasses set through setHistoryViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel;

public abstract class AppBarRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    protected ReservationHistoryViewModel mHistoryViewModel;

    /**
     * i goes to ViewDataBinding as the observable-local-field count. The three views are stored
     * exactly as given.
     */
    protected AppBarRecyclerBinding(Object obj, View view, int i, AppBarLayout appBarLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setHistoryViewModel(@Nullable ReservationHistoryViewModel reservationHistoryViewModel);
}
