/*
 * Holds the views of a screen built on a NestedScrollView root, plus a PharmacySelectViewModel.
 * The views are action buttons, texts, a pharmacy history list, a card and an image. The
 * constructor maps ten views by id and passes all of them, the root included as scrollView, to
 * ListDetailBinding, and setViewModel stores the model under id 16 and requests a rebind.
 * executeBindings only clears the dirty bits, so no view is filled from the model here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.mireto.home.PharmacySelectViewModel;
import jp.sytatro.kakari_clinic.R;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

/**
 * Binds fragment_prescription_send: views found by id, and the view model the fragment sets.
 */
public class FragmentMireToBinding extends ListDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 9 are the ids below; index 0 is the root, which is why 10 is passed to
        // mapBindings and bindings[0] becomes scrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.pharmacyHistoryList, 4);
        sViewsWithIds.put(R.id.countText, 5);
        sViewsWithIds.put(R.id.secondActionButton, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.footerText, 9);
    }

    private long mDirtyFlags = -1L;

    public FragmentMireToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMireToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatButton) bindings[6]
            , (CustomCardView) bindings[7]
            , (ImageView) bindings[8]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[9]);
        // The root's tag is cleared through the scrollView field, since this class keeps no
        // separate root field.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a full rebind and 0x1 a new model; both only keep hasPendingBindings true
            // until the next pass.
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
            setViewModel((PharmacySelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PharmacySelectViewModel viewModel) {
        // A null model is accepted and only stored.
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
        // Nothing is applied; resetting to 0 ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
