/*
 * Declares the binding for an included section header. The generated subclass implements both
 * setters, which are the only way callers pass in the icon drawable and the title text.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The type the bindings give an included include_my_menu_header: a section header with an icon and a title.
 */
public abstract class MyMenuHeaderBinding extends ViewDataBinding {

    protected MyMenuHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);
}
