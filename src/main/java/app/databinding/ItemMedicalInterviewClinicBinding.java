/*
 * Binds a clinic row whose button shows a ClinicSearchItem's name and, when clicked, calls submit
 * on whichever item is bound at that moment. setDetailModel stores the item, raises 0x1 and
 * schedules a rebind. executeBindings rewrites the button text on either bit but attaches the
 * click listener only on a full rebind (0x2). The binding is itself the ClickHandler.Listener: the
 * constructor builds one ClickHandler with source id 1 and keeps it for the life of the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clinic.ui.ClinicSearchItem;
import callback.ClickHandler;

/**
 * Binds item_medical_interview_clinic to a ClinicSearchItem: the button shows the item's name, and a click calls
 * submit() on it.
 */
public class ItemMedicalInterviewClinicBinding extends DetailModelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mboundView0;

    private final AppCompatButton mboundView1;

    /**
     * Created once in the constructor and never replaced, so it needs attaching only on the full
     * rebind.
     */
    private final View.OnClickListener mCallback1;

    // 0x1: item set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemMedicalInterviewClinicBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views: the FrameLayout root at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMedicalInterviewClinicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first rebind, which carries bit 0x2, has a
        // listener to attach.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 16, the same id setDetailModel announces.
        if (16 == variableId) {
            setDetailModel((ClinicSearchItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailModel(ClinicSearchItem detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClinicSearchItem detailModel = this.detailModel;
        String detailModelName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (detailModel != null) {
                detailModelName = detailModel.getName();
            }
        }
        // For example, after setDetailModel the flags are 0x1, so the text is rewritten but
        // setOnClickListener is skipped, and the listener attached on the first pass stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, detailModelName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field at click time, so a click reaches the current item. With no item bound
        // the click does nothing, and sourceId is not consulted.
        ClinicSearchItem detailModel = this.detailModel;
        if (detailModel != null) {
            detailModel.submit();
        }
    }
}
