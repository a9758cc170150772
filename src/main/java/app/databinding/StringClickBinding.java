/*
 * Abstract binding that adds a click listener and three nullable strings to MyMenuItemBinding;
 * subclasses implement the setters and decide which views each value reaches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringClickBinding extends MyMenuItemBinding {

    protected View.OnClickListener clickListener;
    @Nullable
    protected String firstText;
    @Nullable
    protected String secondText;
    @Nullable
    protected String thirdText;

    protected StringClickBinding(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);

    }
    public abstract void setFirstText(@Nullable java.lang.String FirstText);
    public abstract void setSecondText(@Nullable java.lang.String SecondText);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    /**
     * Declared without a matching field here, so the implementation decides where the detail text
     * is kept.
     */
    public abstract void setDetail(@Nullable java.lang.String Detail);
}
