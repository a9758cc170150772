/*
 * Binds a button row. The title string becomes the button text and the click listener is attached
 * to the button, both held in fields inherited from TextActionBinding. Bits 0x1 (title), 0x2
 * (listener) and 0x4 (invalidateAll) record what changed, and executeBindings reapplies only the
 * affected property.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonItemBinding extends TextActionBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingInfo =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final AppCompatButton button;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so a full rebind sets both the
                // listener and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sBindingInfo, sViewsWithIds));
    }
    private ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button = (AppCompatButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 is the title and id 12 the click listener. Other ids return false, and a value of
        // the wrong type fails the cast.
        if (10 == variableId) {
            setTitle((String) variable);
        }
        else if (12 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String titleValue = title;
        View.OnClickListener clickListenerValue = clickListener;

        // Mask 0x6 covers a new listener or a full rebind. Example: after only setTitle the flags
        // are 0x1; 0x1 & 0x6 is 0, so the listener is left alone, while 0x1 & 0x5 is non-zero, so
        // the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
