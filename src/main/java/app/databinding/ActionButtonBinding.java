/*
 * Binds a button inside a frame to a ContactItem held in the inherited itemViewModel field: the
 * item's label becomes the button text, and a click calls dial() on whatever item is set at that
 * moment. setActionInfo and invalidateAll record work as bits in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views the bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.clinic.ui.ContactItem;
import viewadapters.TextAdapter;

public class ActionButtonBinding extends ItemBinding implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new item and 0x2 marks a full rebind. It starts with every bit set, but the
     * constructor's invalidateAll replaces that with 0x2 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout actionButtonFrame;
    private final androidx.appcompat.widget.AppCompatButton actionButton;
    // listeners
    private final android.view.View.OnClickListener onClickListener;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of binding slots: slot 0 holds the frame and slot 1 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.actionButtonFrame = (android.widget.FrameLayout) bindings[0];
        this.actionButtonFrame.setTag(null);
        this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is dropped. The label is
                // still refreshed, because its test uses the mask 0x3.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id is ignored and returns false.
        if (16 == variableId) {
            setActionInfo((ContactItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionInfo(ContactItem ActionInfo) {
        this.itemViewModel = ActionInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = null;
        ContactItem actionInfo = this.itemViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if(actionInfo != null) {
                label = actionInfo.getLabel();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never depends on the item, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextAdapter.setText(this.actionButton, label);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // actionInfo != null
        boolean actionInfoJavaLangObjectNull = false;
        // actionInfo
        ContactItem actionInfo = this.itemViewModel;
        // The item is read when the click happens, so after setActionInfo(null) a click does
        // nothing.
        actionInfoJavaLangObjectNull = (actionInfo) != (null);
        if (actionInfoJavaLangObjectNull) {
            // actionInfo.dial()
            actionInfo.dial();
        }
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
}
