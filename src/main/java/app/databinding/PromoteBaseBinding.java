package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AnnouncementReadItem;

/**
 * No views of its own, only the AnnouncementReadItem field for subclasses to set.
 */
public abstract class PromoteBaseBinding extends ViewDataBinding {

    // variables
    protected AnnouncementReadItem viewModel;

    // The field the clinic notice row binding sets and reads.
    protected AnnouncementReadItem announcement;

    protected PromoteBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
