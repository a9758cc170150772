/*
 * Binds one String to the text of a TextView inside a LinearLayout root. setValue stores the
 * string and marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings sets the label text
 * when either bit is set. Both views carry binding tags, so no id map is needed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

public class TextLineBinding extends StringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by tag: the array size 2 covers slot 0 for the root and
     * slot 1 for the label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView label;
    private long dirtyFlags = -1L;

    public TextLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root0) {
        this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 2, sIncludes, sViewsWithIds));
    }

    private TextLineBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(
                bindingComponent,
                root0,
                0
        );
                this.container = (LinearLayout)bindings[0];
                this.container.setTag(null);
                this.label = (TextView)bindings[1];
                this.label.setTag(null);

        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, which the 0x3 mask in executeBindings treats the same as
            // a new value.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable accepted; any other id returns false and stores nothing.
        if (5 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after setValue("abc") the flags hold 0x1, plus 0x2 if the first pass has not
        // run yet; the 0x3 mask matches and the label gets "abc". A null value is passed to
        // setText as is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // value
        String value = this.value;

        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label, value);
        }
    }
}
