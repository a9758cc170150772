/*
 * Base binding that only holds an AppointmentDatePicker in a protected field for subclasses; it
 * adds no views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AppointmentDatePicker;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    protected AppointmentDatePicker viewModel;

    protected ViewModelBaseBinding(Object component, View root, int fieldId) {
        super(component, root, fieldId);
    }

}
