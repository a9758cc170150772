/*
 * Abstract data-binding base that holds a ClinicSearchItem for subclasses and passes the root view
 * and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import app.clinic.ui.ClinicSearchItem;

public abstract class DetailModelBinding extends androidx.databinding.ViewDataBinding {

    protected ClinicSearchItem detailModel;

    protected DetailModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
