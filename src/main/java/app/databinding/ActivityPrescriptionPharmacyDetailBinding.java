/*
 * Shows a chosen pharmacy's details from a PrescriptionPharmacyViewModel. The constructor maps the
 * root and three views by id and passes the app bar, scroll container and toolbar to
 * AbstractTodoBinding. setViewModel marks bit 0x1 and invalidateAll marks 0x2, and each pass then
 * finds the three texts and the select button under the root and fills them from the model. The
 * model is not observed, so its values reach the views only when a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.R;
import pharmacy.PrescriptionPharmacyViewModel;

/**
 * Binds activity_prescription_pharmacy_detail: views found by id, and the view model the screen sets.
 */
public class ActivityPrescriptionPharmacyDetailBinding extends AbstractTodoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only these three ids are mapped; the texts and button used in executeBindings are looked
        // up by id at bind time instead.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityPrescriptionPharmacyDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPrescriptionPharmacyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (NestedScrollView) bindings[2]
            , (Toolbar) bindings[3]);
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
            setViewModel((PrescriptionPharmacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrescriptionPharmacyViewModel viewModel) {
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
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setViewModel during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied to a local once, so every view in this pass and the click lambda
        // refer to the same model even if setViewModel runs meanwhile.
        PrescriptionPharmacyViewModel viewModel = this.viewModel;
        // The chosen pharmacy's name, number and address; its button asks to confirm the choice.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ((TextView) mboundView0.findViewById(R.id.pharmacyNameText)).setText(viewModel.getPharmacyName());
            ((TextView) mboundView0.findViewById(R.id.pharmacyTelText)).setText(viewModel.getPharmacyTel());
            ((TextView) mboundView0.findViewById(R.id.pharmacyAddressText)).setText(viewModel.getPharmacyAddress());
            // Setting the listener replaces any previous one. Because a null model skips the whole
            // block, the last non-null model's texts and listener stay in place.
            mboundView0.findViewById(R.id.selectButton).setOnClickListener(v -> viewModel.onSelectClicked());
        }
    }
}
