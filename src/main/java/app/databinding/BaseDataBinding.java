/*
 * Base type for a message row binding. It passes the slot count up and leaves mViewModel for
 * subclasses to set and use.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.clinic.ui.MessageViewModel;

/**
 * Holds the MessageViewModel one message row shows.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    protected MessageViewModel mViewModel;

    protected BaseDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
