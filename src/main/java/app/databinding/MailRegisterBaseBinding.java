/*
 * Base binding for the mail registration screen, holding its app bar, two text inputs, primary and
 * secondary buttons and toolbar as fields fixed at construction. The RegisterMailViewModel is
 * stored by the subclass implementation of setViewModel and exposed through getViewModel, which
 * returns null before any model has been set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel;

public abstract class MailRegisterBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final EditText firstInput;
    public final EditText secondInput;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final Toolbar toolbar;

    protected RegisterMailViewModel viewModel;

    /**
     * The fields are final, so the views cannot be swapped after the subclass passes them in.
     */
    protected MailRegisterBaseBinding(Object component, View root, int fieldId
            , AppBarLayout appBar, EditText firstInput, EditText secondInput
            , AppCompatButton primaryButton, AppCompatButton secondaryButton, Toolbar toolbar) {
        super(component, root, fieldId);
        this.appBar = appBar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RegisterMailViewModel model);

    public RegisterMailViewModel getViewModel() { return viewModel; }
}
