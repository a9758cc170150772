/*
 * Connects the pharmacy edit form to a PrescriptionPharmacyEditViewModel in one direction only,
 * from the inputs to the model. The constructor maps eight views by id and hands seven of them to
 * PrescriptionEditBinding. setViewModel marks bit 0x1 and invalidateAll marks 0x2. Each pass with
 * a non-null model installs listeners that copy the name and number inputs into the model, plus a
 * save click handler; nothing is written back to the inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.R;
import pharmacyedit.PrescriptionPharmacyEditViewModel;

/**
 * Binds activity_prescription_pharmacy_edit: views found by id, and the view model the screen sets.
 */
public class ActivityPrescriptionPharmacyEditBinding extends PrescriptionEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is the root and 1 to 7 follow the super call order, hence 8 in mapBindings; the
        // three inputs sit at indices 2, 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.pharmacyAddressInput, 2);
        sViewsWithIds.put(R.id.pharmacyNameInput, 3);
        sViewsWithIds.put(R.id.pharmacyTelInput, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
        sViewsWithIds.put(R.id.scrollContainer, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityPrescriptionPharmacyEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPrescriptionPharmacyEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (AppCompatButton) bindings[5]
            , (NestedScrollView) bindings[6]
            , (Toolbar) bindings[7]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (16 == variableId) {
            setViewModel((PrescriptionPharmacyEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrescriptionPharmacyEditViewModel viewModel) {
        this.viewModel = viewModel;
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
        // Copying and clearing under the lock lets a change made during the pass schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The lambdas capture this local copy, so edits go to the model bound at this pass rather
        // than to whatever the field holds when the user types.
        PrescriptionPharmacyEditViewModel viewModel = this.viewModel;
        // Typed name and number go to the view model; the save button asks to confirm.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The three nulls skip the before, on and after callbacks. The last argument runs on
            // each text change and writes the whole current text, so typing "ab" stores "a" and
            // then "ab".
            TextViewBindingAdapter.setTextWatcher(pharmacyNameInput, null, null, null,
                    () -> viewModel.getPharmacyName().setValue(pharmacyNameInput.getText().toString()));
            TextViewBindingAdapter.setTextWatcher(pharmacyTelInput, null, null, null,
                    () -> viewModel.getPharmacyTel().setValue(pharmacyTelInput.getText().toString()));
            // setOnClickListener replaces the previous handler, so save clicks reach the model
            // from the latest pass that had a non-null model.
            saveButton.setOnClickListener(v -> viewModel.onSaveClicked());
        }
    }
}
