/*
 * Keeps one button in step with an AcceptTimeItem. setViewModel stores the item and schedules a
 * pass, executeBindings reads the label and two ObservableBoolean flags and applies them, and
 * onFieldChange turns later flag changes into dirty bits so only the affected views are redrawn.
 * The dirty bits in mDirtyFlags, guarded by the binding's own lock, are the only state these paths
 * share. A click goes through ClickHandler to _internalCallbackOnClick, which calls accept() on
 * whatever item is current at that moment, and views are changed only in executeBindings, which
 * ViewDataBinding runs after requestRebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import adapters.ViewStateHelper;
import callback.ClickHandler;
import app.clinic.ui.AcceptTimeItem;
import app.compat.ContextDrawableHelper;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.util.BackgroundBindingAdapter;
import app.util.TextBindingAdapter;

/**
 * Binds an AcceptTimeItem to a single button. Dirty bits: 0x1 means the item's getSelected()
 * changed, 0x2 its getEnabled() changed, 0x4 a new item and 0x8 a full rebind.
 */
public class ActionButtonBinding2 extends CardBinding2 implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final AppCompatButton button;

    private final View.OnClickListener clickListener;

    /**
     * Starts at all ones only until the constructor calls invalidateAll, which replaces it with
     * 0x8; hasPendingBindings reports true whenever any bit is set.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActionButtonBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view with no includes and no ids, so the array it returns
        // holds only the button at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observable slots: 0 holds getSelected() and 1 holds getEnabled(), as registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.button = (AppCompatButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // Source id 1 is handed to ClickHandler, but _internalCallbackOnClick ignores sourceId, so
        // every click on this button ends the same way.
        this.clickListener = new ClickHandler(this, 1);
        // The first full pass is requested here, so a binding built before setViewModel still
        // attaches the click listener and shows a disabled, unselected button with no text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the masks 0xc, 0xd and 0xe, so a full rebind refreshes every view
                // and also attaches the click listener.
                mDirtyFlags = 0x8L;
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
        // 16 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false, so the caller knows it was not set.
        if (16 == variableId) {
            setViewModel((AcceptTimeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AcceptTimeItem ViewModel) {
        // The field is written before the dirty bit is set, so the pass that bit triggers always
        // sees the new item; a null item is accepted and yields a blank, disabled, unselected
        // button.
        this.cardModel = ViewModel;
        synchronized(this) {
            // The 0x4 bit makes the next pass read label, enabled and selected from the new item
            // and re-register both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the selected flag even though its handler is named onChangeLabel. It marks
            // 0x1, which drives the background, text colour and activated state.
            case 0 :
                return onChangeLabel((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(ObservableBoolean LabelInt, int fieldId) {
        // fieldId 0 is what ObservableBoolean sends when its value is set; other ids are not
        // tracked.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean EnabledBoolean, int fieldId) {
        // Same rule as the selected handler, but bit 0x2 only re-evaluates setEnabled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable cardModelEnabledContextDrawableViewModelSel = null;
        boolean cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled = false;
        int viewModelEnabledViewModelTextPrimaryDisableB = 0;
        java.lang.String cardModelLabelDynamicUtilObservableFieldGetViewModelLabel = null;
        boolean cardModelLabelDynamicUtilObservableFieldGetViewModelLab = false;
        ObservableBoolean cardModelSelected = null;
        ObservableBoolean cardModelEnabled = null;
        AcceptTimeItem cardModel = this.cardModel;
        // The label is read only for a new item or a full rebind; it is not observed.
        if ((dirtyFlags & 0xcL) != 0) {
            if (cardModel != null) {
                cardModelLabelDynamicUtilObservableFieldGetViewModelLabel = cardModel.getDisplayLabel();
            }
        }
        // Example: an enabled toggle arrives as 0x2. Because 0x2 & 0xe is non-zero, this block and
        // the setEnabled block run, while 0x2 & 0xc and 0x2 & 0xd are zero, leaving the label and
        // background untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            if (cardModel != null) {
                cardModelEnabled = cardModel.getEnabled();
            }
                // Runs even with null so that slot 1 follows the current item rather than a
                // previous one.
                updateRegistration(1, cardModelEnabled);
            if (cardModelEnabled != null) {
                // A null item or null flag leaves the button disabled.
                cardModelLabelDynamicUtilObservableFieldGetViewModelLab = cardModelEnabled.get();
            }
        }
        // Example: a new item sets 0x4, which falls inside 0xc, 0xd and 0xe, so label, enabled and
        // selected are all read; only the 0x8 from invalidateAll also reaches the click-listener
        // block.
        if ((dirtyFlags & 0xdL) != 0) {
            if (cardModel != null) {
                cardModelSelected = cardModel.getSelected();
            }
                updateRegistration(0, cardModelSelected);
            if (cardModelSelected != null) {
                // Selected defaults to false, giving the unselected background and text colour.
                cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled = cardModelSelected.get();
            }
            if(cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            // Background, text colour and activated state all follow the same selected flag and
            // change together.
            cardModelEnabledContextDrawableViewModelSel = ContextDrawableHelper.getDrawable(this.button.getContext(), cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled ? DrawableIds.selectedBackground : DrawableIds.unselectedBackground);
            viewModelEnabledViewModelTextPrimaryDisableB = getColorFromResource(this.button, cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled ? ColorIds.selectedText : ColorIds.unselectedText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BackgroundBindingAdapter.setBackground(this.button, cardModelEnabledContextDrawableViewModelSel);
            this.button.setTextColor(viewModelEnabledViewModelTextPrimaryDisableB);
            ViewStateHelper.setActivatedState(this.button, cardModelEnabledDynamicUtilObservableFieldGetViewModelEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Enabled uses its own mask, so toggling it does not redraw the background, and
            // toggling selected does not touch enabled.
            this.button.setEnabled(cardModelLabelDynamicUtilObservableFieldGetViewModelLab);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.button, cardModelLabelDynamicUtilObservableFieldGetViewModelLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The item is read at click time, so after setViewModel a click goes to the new item; with
        // no item set, the click does nothing.
        AcceptTimeItem cardModel = this.cardModel;
        if (cardModel != null) {
            cardModel.accept();
        }
    }
}
