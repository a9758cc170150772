/*
 * Base binding that holds a PatientInfoViewModel in itemData for a subclass to bind; the
 * constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PatientInfoViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    protected PatientInfoViewModel itemData;

    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
