/*
 * Abstract binding base for the credit card edit screen. It keeps references to the screen's
 * views: the app bar, the text labels, the two input fields, the save button, the error text, the
 * divider and separator, the scroll view, the toolbar and the guideline. A subclass constructor
 * passes all of these in once, and they stay final. The screen reads the CreditCardEditViewModel
 * through getViewModel(), while a subclass's implementation of setViewModel decides how setting it
 * updates the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel;

public abstract class CreditCardEditBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView cardNumberText;
    public final TextView expiryText;
    public final TextView nameText;
    public final View divider;
    public final AppCompatButton saveButton;
    public final AppCompatEditText cardNumberInput;
    public final TextView errorText;
    public final View separator;
    public final NestedScrollView scrollView;
    public final AppCompatEditText nameInput;
    public final Toolbar toolbar;
    public final Guideline guideline;
    /**
     * Stays null until a subclass's setViewModel stores one, so getViewModel() returns null before
     * that.
     */
    protected CreditCardEditViewModel viewModel;

    /**
     * The views arrive positionally, so a subclass must pass them in exactly this order; swapping
     * two arguments of the same type, such as the text views or the edit fields, compiles without
     * error but wires the wrong view.
     */
    protected CreditCardEditBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView titleText, TextView subtitleText, TextView cardNumberText, TextView expiryText, TextView nameText, View divider, AppCompatButton saveButton, AppCompatEditText cardNumberInput, TextView errorText, View separator, NestedScrollView scrollView, AppCompatEditText nameInput, Toolbar toolbar, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardNumberText = cardNumberText;
        this.expiryText = expiryText;
        this.nameText = nameText;
        this.divider = divider;
        this.saveButton = saveButton;
        this.cardNumberInput = cardNumberInput;
        this.errorText = errorText;
        this.separator = separator;
        this.scrollView = scrollView;
        this.nameInput = nameInput;
        this.toolbar = toolbar;
        this.guideline = guideline;
    }

    public abstract void setViewModel(CreditCardEditViewModel viewModel);

    public CreditCardEditViewModel getViewModel() {
        return viewModel;
    }

}
