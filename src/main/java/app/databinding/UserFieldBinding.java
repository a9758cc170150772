/*
 * Base binding with no located views that only reserves a field for an AttachmentViewModel, which
 * subclasses set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.ui.AttachmentViewModel;

public abstract class UserFieldBinding extends ViewDataBinding {
    protected AttachmentViewModel viewModel;

    protected UserFieldBinding(Object observerList, View root, int seen) {
        super(observerList, root, seen);
    }
}
