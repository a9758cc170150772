/*
 * Shows a pharmacy entry from a PharmacyItem in a scrolling layout. setViewModel stores the item,
 * sets bit 0x1 and requests a rebind. executeBindings then reads the name, phone and address and
 * writes them into three text views. When the address is null, the detail and note views are both
 * hidden. A single ClickHandler listener on the action button calls the item's select method
 * through handleClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.consent.PharmacyItem;
import app.util.TextBindingAdapter;

public class PatientSummaryBinding extends ViewModelBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ScrollView rootView;

    private final TextView titleText;

    private final TextView subtitleText;

    private final TextView detailText;

    private final TextView noteText;

    private final AppCompatButton actionButton;

    private final View.OnClickListener actionClickListener;

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PatientSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the root ScrollView and the five views below it. No id table is needed
        // because every mapped view is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PatientSummaryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.noteText = (TextView) bindings[4];
        this.noteText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[5];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but handleClick ignores the id because this is the only listener
        // routed to it.
        this.actionClickListener = new ClickHandler(this, 1);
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
        if (16 == variableId) {
            setViewModel((PharmacyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PharmacyItem ViewModel) {
        this.viewModel = ViewModel;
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
        // The bits are read and cleared under the lock, so a setViewModel that runs during this
        // pass schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTitlePregnancyItemSubTitleP = null;
        boolean viewModelInfoTitlePregnancyItemInfoDetailAltString = false;
        java.lang.String viewModelInfoTitlePregnancyItemInfoDetail = null;
        java.lang.String viewModelInfoTitlePregnancyItemInfoNoteO = null;
        PharmacyItem viewModel = this.viewModel;
        // A null item leaves the name, phone and address all null. The title and subtitle are then
        // set to null, and both address views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelInfoTitlePregnancyItemSubTitleP = viewModel.getPharmacyName();
                viewModelInfoTitlePregnancyItemInfoNoteO = viewModel.getPharmacyTel();
                viewModelInfoTitlePregnancyItemInfoDetail = viewModel.getPharmacyAddress();
            }
            // Example: an item with a non-null address yields false here, so both detailText and
            // noteText are shown and noteText holds the address. A null address yields true and
            // hides both.
            if(viewModelInfoTitlePregnancyItemInfoDetail == null) {
                    viewModelInfoTitlePregnancyItemInfoDetailAltString = true;
            }
            else {
                    viewModelInfoTitlePregnancyItemInfoDetailAltString = false;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelInfoTitlePregnancyItemSubTitleP);
            TextBindingAdapter.setText(this.subtitleText, viewModelInfoTitlePregnancyItemInfoNoteO);
            // detailText receives only a visibility from this binding, never text, and that
            // visibility follows the same null-address check as noteText.
            ViewBinder.setGone(this.detailText, viewModelInfoTitlePregnancyItemInfoDetailAltString);
            TextBindingAdapter.setText(this.noteText, viewModelInfoTitlePregnancyItemInfoDetail);
            ViewBinder.setGone(this.noteText, viewModelInfoTitlePregnancyItemInfoDetailAltString);
        }
        // The listener is set only on full invalidation, because handleClick reads this.viewModel
        // at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
                this.actionButton.setOnClickListener(this.actionClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // With no item set, the tap is ignored.
        PharmacyItem viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.select();
        }
    }
}
