/*
 * Abstract data-binding base carrying a PharmacyItem. Subclasses implement setViewModel, and
 * getViewModel returns the stored item, which is null until one is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.consent.PharmacyItem;

public abstract class ViewModelBinding extends ViewDataBinding {
    protected PharmacyItem viewModel;

    protected ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PharmacyItem viewModel);

    @Nullable
    public PharmacyItem getViewModel() {
        return viewModel;
    }
}
