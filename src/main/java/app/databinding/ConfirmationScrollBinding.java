/*
 * Abstract binding base for a reservation confirmation layout with an app bar, a toolbar, a scroll
 * view and an editable text field. It holds a ReservationConfirmationViewModel. Subclasses supply
 * the views to the constructor and implement setConfirmationModel. The model is kept in the
 * protected field viewModel, which getConfirmationModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel;

public abstract class ConfirmationScrollBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    // variables
    protected ReservationConfirmationViewModel viewModel;

    protected ConfirmationScrollBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , EditText inputText
        , NestedScrollView scrollView
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.inputText = inputText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * The setter and getter use the confirmation-model name while the field is named viewModel;
     * getConfirmationModel returns null until a subclass stores a value.
     */
    public abstract void setConfirmationModel(@Nullable ReservationConfirmationViewModel ConfirmationModel);

    // The names the screen reads.
    public ReservationConfirmationViewModel getConfirmationModel() { return viewModel; }
}
