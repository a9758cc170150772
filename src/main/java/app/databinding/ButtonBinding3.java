/*
 * Abstract holder for a layout with one AppCompatButton, kept as actionButton, plus a nullable
 * FavoriteClinicItem view model for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    // variables
    @Nullable
    protected app.clinic.ui.FavoriteClinicItem viewModel;

    // 1: actionButton
    protected ButtonBinding3(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
    ) {
        // localFieldCount is handed on to the base, which sizes its observable slots from it.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

}
