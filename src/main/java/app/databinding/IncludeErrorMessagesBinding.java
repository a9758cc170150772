/*
 * Adds no members: a subclass of ErrorMessagesBinding that only forwards its constructor, so
 * either type can hold the binding.
 */
package app.databinding;

import android.view.View;

/**
 * The same include_error_messages type under the name the add-user binding uses.
 */
public abstract class IncludeErrorMessagesBinding extends ErrorMessagesBinding {

    protected IncludeErrorMessagesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
