/*
 * Abstract data-binding base that exposes a list item's views as final fields: three TextViews, an
 * ImageView and a divider View. It also keeps a PatientMessageViewModel in the protected state
 * field.
 */
package app.databinding;

import android.view.View;

import app.clinic.ui.PatientMessageViewModel;

public abstract class ItemBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    public final android.view.View divider;
    public final android.widget.TextView labelView;
    public final android.widget.TextView valueView;
    // variables
    protected PatientMessageViewModel state;

    /**
     * The constructor only stores the views. Nothing here assigns state, which stays null unless a
     * subclass sets it.
     */
    protected ItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.view.View divider
        , android.widget.TextView labelView
        , android.widget.TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.labelView = labelView;
        this.valueView = valueView;
    }

}
