/*
 * Binds one string to a TextView inside a LinearLayout. setText or setVariable stores the string
 * in the inherited title field, sets a dirty bit and requests a rebind. executeBindings later
 * takes a snapshot of the bits, clears them under the lock and pushes the string through
 * TextBindingAdapter. The constructor maps both views from the root, clears their tags and calls
 * invalidateAll, so the first pass always writes the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util.TextBindingAdapter;

public class LabelBinding extends TitleBinding3 {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout container;

    private final TextView label;

    /**
     * Bit 0x1 marks a new text value and bit 0x2 a full invalidation. The starting all-ones value
     * is replaced by 0x2 before the constructor returns.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled. Any other id leaves the binding untouched and returns
        // false.
        if (16 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(java.lang.String Text) {
        this.title = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setText that runs after the
            // snapshot sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Mask 0x3 covers both bits, so the label is rewritten after the first invalidation and
        // after every setText, including a null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label, title);
        }
    }
}
