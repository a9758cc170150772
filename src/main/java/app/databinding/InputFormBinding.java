/*
 * Abstract binding type on top of IncludeEditItemBinding that keeps form values (title, hint,
 * labels, items, flags, count and a click handler) in protected fields for a subclass. Only the
 * hint has a getter here, and all eight setters are abstract, so each subclass decides how a value
 * is stored and pushed to its views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class InputFormBinding extends IncludeEditItemBinding
{

    protected String mTitle;
    protected String mHint;
    protected String mLabel;
    protected View.OnClickListener mClickHandler;
    protected List mItems;
    protected boolean mChecked;
    protected boolean mVisible;
    protected Integer mCount;
    protected String mSubLabel;

    protected InputFormBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public String getHint() {
        return mHint;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    public abstract void setSubtitle(@Nullable java.lang.String subtitle);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    public abstract void setItems(@Nullable java.util.List items);

    public abstract void setLabel(@Nullable java.lang.String label);

    public abstract void setSubLabel(@Nullable java.lang.String subLabel);

    public abstract void setCount(@Nullable java.lang.Integer count);

    public abstract void setChecked(boolean checked);

}
