/*
 * Shows an EmailSection as a formatted message above a button in a ScrollView, and forwards button
 * taps to the section's onActionClicked. setModel sets dirty bit 0 and invalidateAll sets bit 1.
 * executeBindings formats the message when either bit is set and attaches the button listener only
 * on the full pass. The listener reads the model at tap time, so swapping models keeps the same
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.consent.EmailSection;
import app.resources2.StringIds;
import callback.ClickHandler;

public class ScrollTextButtonBinding extends ItemBinding4 implements ClickHandler.Listener {

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView messageView;
    @NonNull
    private final AppCompatButton actionButton;

    private final View.OnClickListener clickListener;

    /**
     * Bit 0 means a new model and bit 1 a full rebind; the constructor's invalidateAll sets this
     * to 2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts INCLUDES; // just a null
    private static final SparseIntArray VIEW_IDS; // just a null
    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ScrollTextButtonBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // Three slots filled from binding tags: the ScrollView root at 0, the message TextView at
        // 1 and the button at 2.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS)
        );
    }
    private ScrollTextButtonBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        this.actionButton = (AppCompatButton) bindings[2];
        this.actionButton.setTag(null);
        this.setRootTag(root);

        this.clickListener = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; other ids return false.
        if (16 == variableId) {
            setModel((EmailSection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable EmailSection model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // The model is read at tap time, so a tap with no model bound is ignored.
        final EmailSection model = this.model;
        if (model != null) {
            model.onActionClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags under the lock makes a setModel that lands during binding
            // schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final EmailSection model = this.model;
        String modelGetEmail = null;

        if (((dirtyFlags) & 0x3L) != 0) {
            // The email is read only when a model is present; otherwise null is passed as the
            // format argument, and the message string is still built and shown.
            if (model != null) {
                modelGetEmail = model.getEmail();
            }
            modelGetEmail = this.messageView.getResources().getString(StringIds.messageFormat, modelGetEmail);
        }

        if(((dirtyFlags) & 3L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, modelGetEmail);
        }
        if(((dirtyFlags) & 2L) != 0) {
            // Attached once per full rebind; bit 0 alone does not reattach it.
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
