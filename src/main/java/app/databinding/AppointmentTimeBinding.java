/*
 * Abstract base binding for a time-slot cell that holds the AppointmentTimeItem its subclass
 * renders.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AppointmentTimeItem;

public abstract class AppointmentTimeBinding extends ViewDataBinding {

    protected AppointmentTimeItem mItem;

    protected AppointmentTimeBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
