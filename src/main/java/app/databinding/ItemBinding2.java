/*
 * Base binding whose only state is a protected ConsultationCategoryItem for subclasses; no setter
 * or getter for it is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ConsultationCategoryItem;

public abstract class ItemBinding2 extends ViewDataBinding {


    protected ConsultationCategoryItem mItem;

    protected ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
