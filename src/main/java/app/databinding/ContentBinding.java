/*
 * Abstract data-binding base for a layout with no exposed views, whose only binding input is a
 * ContentViewModel applied by a subclass.
 */
package app.databinding;

import android.view.View;

import content.ContentViewModel;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {

    protected ContentViewModel mViewModel;

    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ContentViewModel viewModel);

    
}
