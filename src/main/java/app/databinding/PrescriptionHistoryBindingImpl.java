/*
 * Binds a PrescriptionHistoryViewModel to the prescription history layout. The title text shows
 * the second element of the selected-patient pair, and title clicks open the view model's sort
 * dialog. dirtyFlags is a bit set: 1 marks a LiveData change, 2 a new view model and 4 a full
 * invalidation. setViewModel and onFieldChange set bits and request a rebind, and executeBindings
 * later takes the bits under the lock, zeroes them and applies only what they call for. The click
 * listener is attached only on a full invalidation, while the title is refreshed whenever any of
 * the three bits is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import bindingadapter.TextBindingAdapter;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.PrescriptionHistoryViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

import kotlin.Pair;

public class PrescriptionHistoryBindingImpl extends PrescriptionHistoryBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 through 9 of the bindings array; slots 0 and 1, the root and the
     * title text, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.historyCard, 4);
        sViewsWithIds.put(ViewIds.historyFirstText, 5);
        sViewsWithIds.put(ViewIds.historySecondText, 6);
        sViewsWithIds.put(ViewIds.historyThirdText, 7);
        sViewsWithIds.put(ViewIds.historyFourthText, 8);
        sViewsWithIds.put(ViewIds.historyContainer, 9);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final TextView titleText;
    private final View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 4 before
     * any binding runs.
     */
    private long dirtyFlags = -1L;

    public PrescriptionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 10-slot array, which the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrescriptionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the title pair holder, the one onFieldChange dispatches on.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (CustomCardView) bindings[4], (Toolbar) bindings[3]);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is given to the handler, but onCallbackClick does not branch on it because
        // the title is the only clickable view here.
        clickCallback = new ClickHandler(this, 1);
        // Sets bit 4, so the first executeBindings attaches the click listener and sets the title.
        invalidateAll();
    }

    /**
     * Handles the LiveData registered in local slot 0. Only fieldId 0 sets bit 1, and returning
     * true tells the base class that a rebind is needed.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits 1 and 2 are dropped. Nothing is
            // lost, because bit 4 on its own passes mask 7 and so reaches every branch of
            // executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not applied.
        if (16 == variableId) {
            setViewModel((PrescriptionHistoryViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrescriptionHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the selected-patient LiveData from the new model.
            dirtyFlags |= 2L;
        }
        // Reports the change under the same id that setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Reads the field once into a local so the null check and the call use the same object;
        // with no view model the click does nothing.
        final PrescriptionHistoryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showSortDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PrescriptionHistoryViewModel viewModel = this.viewModel;

        // Masks down to the three known bits; any one of them means the title must be recomputed.
        final long dbg_flags = dirtyFlags & 7;
        String pairD = null;
        androidx.lifecycle.LiveData titlePairData = null;
        Pair pair = null;

        if (dbg_flags != 0) {
            // Re-registers slot 0 on every pass, so a replaced view model's LiveData stops being
            // observed; with no view model, null is registered and the slot's observer is removed.
            titlePairData = viewModel != null ? viewModel.getSelectedPatient() : null;
            updateLiveDataRegistration(0, titlePairData);

            // A missing LiveData, a null value or a null pair all leave pairD null, so the title
            // is set to null. A pair whose second element is "A" shows A.
            pair = titlePairData != null ? (Pair) titlePairData.getValue() : null;
            if (pair != null) {
                pairD = (String) pair.getSecond();
            }
        }
        // Only a full invalidation attaches the listener; later passes driven only by bits 1 or 2
        // skip this step.
        if ((dirtyFlags & 4) != 0) {
            titleText.setOnClickListener(clickCallback);
        }
        if (dbg_flags != 0) {
            TextBindingAdapter.setText(titleText, pairD);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a pending change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
