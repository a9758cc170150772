/*
 * Abstract HeaderBinding subtype that adds a String binding variable, set through the setValue
 * method that the concrete binding implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBinding extends HeaderBinding {


    // variables
    protected String value;

    protected StringBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(String value);

}
