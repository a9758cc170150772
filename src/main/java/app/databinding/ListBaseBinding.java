/*
 * Base binding for a payment-history list screen. It stores the app bar, recycler view and toolbar
 * given by the subclass constructor. It also holds a PaymentHistoryViewModel that subclasses set
 * through setViewModel and callers read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.payment2.PaymentHistoryViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected PaymentHistoryViewModel viewModel;

    protected ListBaseBinding(Object component, View root, int fieldId
            , AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(component, root, fieldId);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(PaymentHistoryViewModel model);

    /**
     * Returns null until a subclass has stored a model.
     */
    public PaymentHistoryViewModel getViewModel() { return viewModel; }

    /** The payment list (the recycler view). */
    public androidx.recyclerview.widget.RecyclerView getPaymentList() { return recyclerView; }
}
