/*
 * Abstract data-binding base that holds an AcceptTimeItem in cardModel for subclasses to bind,
 * with no views or accessors of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AcceptTimeItem;

public abstract class CardBinding2 extends ViewDataBinding {
    protected AcceptTimeItem cardModel;

    protected CardBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
