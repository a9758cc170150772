/*
 * Abstract binding base with no view fields and one protected String text variable, without a
 * setter or getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    // variables
    protected String text;

    protected TextBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

}
