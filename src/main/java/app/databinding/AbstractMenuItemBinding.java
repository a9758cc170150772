/*
 * Base type for a bottom-menu item binding. The constructor stores the three views a layout passes
 * in as public final fields. The item field is left for a subclass to set and read when it binds,
 * and no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.clinic.ui.BottomMenuItem;

/**
 * Holds one bottom-menu item's icon, label and badge, plus the BottomMenuItem it shows.
 */
public abstract class AbstractMenuItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView labelText;

    public final ImageView badge;

    protected BottomMenuItem item;

    protected AbstractMenuItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView labelText, ImageView badge) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
        this.badge = badge;
    }
}
