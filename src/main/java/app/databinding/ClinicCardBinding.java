/*
 * Binds one clinic card to a PatientMessageViewModel. Setting the model through
 * setClinicCardModel, or through setVariable with id 16, marks a dirty bit and requests a rebind.
 * executeBindings later formats the patient name and sent time into the inherited text views. A
 * tap on the root layout reaches onClick through the ClickHandler and opens the message. Bit 1
 * means a new model and bit 2 means a full refresh; both are kept in mDirtyFlags, which is read
 * and cleared under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.clinic.ui.PatientMessageViewModel;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class ClinicCardBinding extends ItemBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view goes to slot 5 of the six-element array that mapBindings fills; the other
        // slots come from the layout's tagged views.
        sViewsWithIds.put(ViewIds.image_view, 5);
    }

    public ClinicCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClinicCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[5]
                , (View) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // This is the only ClickHandler created here, so onClick ignores the internal id.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces any pending bits with bit 2 alone, and that bit
            // makes executeBindings redo both the texts (mask 3) and the click listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setClinicCardModel((PatientMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClinicCardModel(PatientMessageViewModel ClinicCardModel) {
        this.state = ClinicCardModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same variable id that setVariable matches.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int __internalId, View view0) {
        PatientMessageViewModel ClinicCardModel = this.state;
        if (ClinicCardModel != null) {
            ClinicCardModel.openMessage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String stringValueVar1 = null;
        String stringValueVar2 = null;
        boolean booleanValue = false;
        PatientMessageViewModel ClinicCardModel = this.state;
        // Example: after only setClinicCardModel the flags are 1. Since 1 & 3 is nonzero the texts
        // are recomputed, and since 1 & 2 is zero the click listener is not set again.
        if ((dirtyFlags & 3) != 0) {
            String patientName = null;
            String sentDate = null;
            if (ClinicCardModel != null) {
                patientName = ClinicCardModel.getPatientName();
                sentDate = ClinicCardModel.getSentAt();
            }
            stringValueVar1 = this.titleView.getResources().getString(ResourceIdsD.patient_name_format, patientName);
            // A missing sent time hides the divider, label and value views below, so the label
            // text built next is not shown in that case.
            booleanValue = (sentDate == null);
            stringValueVar2 = sentDate + this.labelView.getResources().getString(ResourceIdsD.sent_at_suffix);
        }
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleView, stringValueVar1);
            ViewBinder.setGone(this.divider, booleanValue);
            TextBindingAdapter.setText(this.labelView, stringValueVar2);
            ViewBinder.setGone(this.labelView, booleanValue);
            ViewBinder.setGone(this.valueView, booleanValue);
        }
    }
}
