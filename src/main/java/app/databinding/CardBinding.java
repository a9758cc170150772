/*
 * Abstract binding for a card whose title, subtitle, description, item list and click listener are
 * pushed in through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class CardBinding extends ViewDataBinding {

    protected String label;
    protected String subtitle;
    protected View.OnClickListener clickListener;
    protected List items;
    protected String description;

    protected CardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setItems(List items);

    public abstract void setSubtitle(String subtitle);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setDescription(String description);

    /**
     * setErrors, setOnItemClick and setValue are aliases: each forwards unchanged to setItems,
     * setClickListener or setSubtitle. So errors and items share one list, and a value replaces
     * the subtitle.
     */
    public void setErrors(List errors) {
        setItems(errors);
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        setClickListener(onItemClick);
    }

    public void setValue(String value) {
        setSubtitle(value);
    }
}
