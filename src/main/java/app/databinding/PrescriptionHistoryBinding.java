/*
 * Abstract binding base for a prescription history screen with an app bar, a toolbar, a card, four
 * text views and a LinearLayout that holds the history rows. PrescriptionHistoryBindingImpl fills
 * these fields from its binding array and implements setViewModel. getHistoryList is a second
 * accessor for the same linearLayout field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public abstract class PrescriptionHistoryBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final LinearLayout linearLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final CustomCardView cardView;
    public final Toolbar toolbar;
    /**
     * Null until setViewModel runs; the implementation reads it again at every rebind and on every
     * title click.
     */
    protected PrescriptionHistoryViewModel viewModel;

    /**
     * Stores each view in the order given, so callers must pass views that match the parameter
     * types, as PrescriptionHistoryBindingImpl does from binding slots 2 through 9.
     */
    protected PrescriptionHistoryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            LinearLayout linearLayout,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            CustomCardView cardView,
            Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.linearLayout = linearLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.cardView = cardView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so that the implementation can mark its dirty bit and request a rebind in addition
     * to storing the model.
     */
    public abstract void setViewModel(PrescriptionHistoryViewModel viewModel);

    public PrescriptionHistoryViewModel getViewModel() { return viewModel; }

    /** The rows of the sent prescriptions. */
    public LinearLayout getHistoryList() { return linearLayout; }
}
