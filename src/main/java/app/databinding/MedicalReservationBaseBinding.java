/*
 * Abstract base for the credit card binding. It holds eleven views passed in by the subclass plus
 * the bound CreditCardViewModel, exposes the views as public fields, and leaves setViewModel to
 * the subclass. getViewModel returns whatever the subclass last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.payment.CreditCardViewModel;

public abstract class MedicalReservationBaseBinding extends ViewDataBinding {

    // items
    public final AppBarLayout appBar;
    public final TextView cardTypeText;
    public final TextView titleText;
    public final AppCompatButton completeButton;
    public final TextView expiryText;
    public final TextView expiryLabel;
    public final View divider;
    public final TextView maskedNumberText;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final Guideline guideline;
    // variables
    protected CreditCardViewModel viewModel;

    /**
     * The parameter order is fixed, and the subclass must cast each binding slot into the matching
     * position. Several parameters share the TextView type, so a wrong order swaps views without
     * any compile error.
     */
    protected MedicalReservationBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView cardTypeText, TextView titleText, AppCompatButton completeButton, TextView expiryText, TextView expiryLabel, View divider, TextView maskedNumberText, NestedScrollView scrollView, Toolbar toolbar, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.cardTypeText = cardTypeText;
        this.titleText = titleText;
        this.completeButton = completeButton;
        this.expiryText = expiryText;
        this.expiryLabel = expiryLabel;
        this.divider = divider;
        this.maskedNumberText = maskedNumberText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.guideline = guideline;
    }

    public abstract void setViewModel(CreditCardViewModel item);

    public CreditCardViewModel getViewModel() { return viewModel; }
}
