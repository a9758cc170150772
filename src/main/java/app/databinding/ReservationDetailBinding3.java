/*
 * Abstract binding base for the reservation detail screen. It holds the app bar, the scrolling
 * content area and the toolbar, all set once through the constructor. It also carries a
 * ReservationDetailViewModel that subclasses assign through setViewModel and that getViewModel()
 * reads back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel;

public abstract class ReservationDetailBinding3 extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView contentScroll;
    public final Toolbar toolbar;
    protected ReservationDetailViewModel viewModel;

    /**
     * Subclasses pass the three views in this fixed order, app bar, then scroll view, then
     * toolbar.
     */
    protected ReservationDetailBinding3(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView contentScroll, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentScroll = contentScroll;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ReservationDetailViewModel viewModel);


    public ReservationDetailViewModel getViewModel() {
        return viewModel;
    }
}
