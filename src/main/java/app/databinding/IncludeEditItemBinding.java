/*
 * Declares the binding for an included edit row. Subclasses implement the title, subtitle, label,
 * count, click and list setters, and two concrete methods map other names onto them.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.util.List;

/**
 * The type the add-user binding gives an included include_edit_item. Its status text is the item's title, and its subtitle the edited value.
 */
public abstract class IncludeEditItemBinding extends ViewDataBinding {

    protected IncludeEditItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract String getHint();

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLabel(String label);

    public abstract void setSubLabel(String subLabel);

    public abstract void setCount(Integer count);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setItems(List items);

    /**
     * Returns the hint, not a stored subtitle, so the value read back comes from the subclass's
     * getHint.
     */
    public String getSubtitle() {
        return getHint();
    }

    /**
     * Forwards to setTitle, so status text and title share one slot and the later call wins.
     */
    public void setStatusText(String statusText) {
        setTitle(statusText);
    }
}
