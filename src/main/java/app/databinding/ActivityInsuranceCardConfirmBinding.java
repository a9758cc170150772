/*
 * Holds the insurance-card confirmation screen's views and its HealthInsuranceCardViewModel. The
 * constructor maps eight views by id, hands seven of them to InsuranceCardConfirmBinding and keeps
 * the CoordinatorLayout root. setViewModel stores the model under variable id 16 and requests a
 * rebind. executeBindings only clears the dirty bits and writes nothing to the views, so setting
 * the model changes no view by itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import app.insurancecard.HealthInsuranceCardViewModel;
import jp.sytatro.kakari_clinic.R;

/**
 * Binds activity_insurance_card_confirm: views found by id, and the view model the screen sets.
 */
public class ActivityInsuranceCardConfirmBinding extends InsuranceCardConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 7 follow the order of the super call below; index 0 is the root, giving the
        // count of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.imageMissingText, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.retakeButton, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityInsuranceCardConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInsuranceCardConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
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
            // Bit 0x2 marks a full rebind and 0x1 a new view model; executeBindings clears both
            // without further effect, so they only drive hasPendingBindings.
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
        // Ids other than 16 are refused, leave the binding unchanged and return false.
        if (16 == variableId) {
            setViewModel((HealthInsuranceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HealthInsuranceCardViewModel viewModel) {
        // The field is assigned before the bit is set, so any later pass sees this model; null is
        // accepted and simply stored.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(16) tells observers of this binding that its view model variable
        // changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
