/*
 * Declares the binding for an included menu row. Three concrete methods rename the abstract
 * setters so callers can use title, description and onClick.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * The type the bindings give an included include_my_menu_item: a row with a label, a value and a click listener. The title is the row's label and the description its value.
 */
public abstract class MyMenuItemBinding extends ViewDataBinding {

    protected MyMenuItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSecondText(String secondText);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setDetail(String detail);

    /**
     * The title lands in the second text slot; there is no separate title setter to implement.
     */
    public void setTitle(String title) {
        setSecondText(title);
    }

    public void setDescription(String description) {
        setDetail(description);
    }

    /**
     * Passes the listener through unchanged; whether a null clears it is up to the subclass's
     * setClickListener.
     */
    public void setOnClick(View.OnClickListener onClick) {
        setClickListener(onClick);
    }
}
