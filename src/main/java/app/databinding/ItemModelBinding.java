/*
 * Abstract data-binding base that holds a ConsultationWeeklyItem for subclasses and passes the
 * root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import app.clinic.ui.ConsultationWeeklyItem;

public abstract class ItemModelBinding extends androidx.databinding.ViewDataBinding {

    protected ConsultationWeeklyItem itemModel;

    protected ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
