/*
 * Abstract binding base for an announcement row layout with five text views and an icon. It holds
 * two AnnouncementItem variables, viewModel and item. The constructor only stores the view
 * references a subclass passes in. Neither variable has a setter or getter here, so they are
 * reachable only from subclasses and the same package.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AnnouncementItem;

public abstract class InfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView iconView;
    // variables
    protected AnnouncementItem viewModel;
    protected AnnouncementItem item;

    protected InfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameText
        , TextView dateText
        , TextView valueText
        , TextView labelText
        , TextView statusText
        , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.nameText = nameText;
        this.dateText = dateText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.iconView = iconView;
    }
}
