/*
 * Abstract binding with title and subtitle String variables whose setters subclasses implement.
 * setText is a shortcut that only sets the subtitle.
 */
package app.databinding;

import android.view.View;

public abstract class TwoLineBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected String title;
    protected String subtitle;

    protected TwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);


    public void setText(String text) {
        setSubtitle(text);
    }
}
