/*
 * Base type for an included error-message list binding. Subclasses implement setMap, which takes a
 * raw Map, so no key or value types are checked.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.util.Map;

/**
 * The type the bindings give an included include_error_messages: the list of error messages.
 */
public abstract class ErrorMessagesBinding extends ViewDataBinding {

    protected ErrorMessagesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMap(Map map);
}
