/*
 * Abstract binding base that carries only a protected CalendarDayItem field. It declares no views,
 * setter or getter, so subclasses supply all access to that field.
 */
package app.databinding;

import android.view.View;

import app.clinic.ui.CalendarDayItem;

public abstract class ViewModelBinding2 extends androidx.databinding.ViewDataBinding {

    protected CalendarDayItem viewModel;

    protected ViewModelBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
