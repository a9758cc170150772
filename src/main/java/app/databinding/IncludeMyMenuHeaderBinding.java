/*
 * Adds nothing to MyMenuHeaderBinding; callers set the icon and title through the inherited
 * abstract setters.
 */
package app.databinding;

import android.view.View;

/**
 * The same include_my_menu_header type under the name the add-user binding uses.
 */
public abstract class IncludeMyMenuHeaderBinding extends MyMenuHeaderBinding {

    protected IncludeMyMenuHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
