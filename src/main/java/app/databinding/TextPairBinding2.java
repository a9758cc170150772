/*
 * Base binding holding two strings. setLabel and setValue are aliases that forward to the abstract
 * setFirstText and setSecondText, so a subclass implements only those two to handle both names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
    protected String firstText;
    protected String secondText;

    protected TextPairBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public void setLabel(String label) {
        setFirstText(label);
    }

    public void setValue(String value) {
        setSecondText(value);
    }
}
