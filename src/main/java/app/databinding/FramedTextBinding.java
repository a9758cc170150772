/*
 * Binds one nullable String to a TextView inside a FrameLayout. setText stores the string and sets
 * dirty bit 0, invalidateAll sets bit 1, and executeBindings, run later by the binding library,
 * copies the text into the view when either bit is set. There are no observed fields, so
 * onFieldChange returns false and never requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FramedTextBinding extends TextBinding {

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView textView;

    /**
     * Bit 0 is new text and bit 1 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts INCLUDES; // just a null
    private static final SparseIntArray VIEW_IDS; // just a null
    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public FramedTextBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // Two slots, both taken from binding tags because no view ids are mapped: slot 0 is the
        // FrameLayout root and slot 1 the TextView.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS)
        );
    }
    private FramedTextBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);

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
        // Only variable id 16 maps to setText; other ids return false.
        if (16 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets a setText that arrives during binding
            // schedule a fresh pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final String text = this.text;

        if(((dirtyFlags) & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
