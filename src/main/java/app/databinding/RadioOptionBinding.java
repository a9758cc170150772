/*
 * Binds a radio-option row made of a FrameLayout, a LinearLayout and a RadioButton, with the
 * LinearLayout carrying the row's click listener. dirtyFlags uses bit 1 for an observed
 * ObservableBoolean, bit 2 for setOptionModel and bit 4 for a full invalidation. On each pass,
 * executeBindings registers null in slot 0, sets the radio button unchecked and sets its text to
 * null. A full invalidation also attaches the click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import app.clinic.ui.OptionModel;
import bindingadapter.RadioButtonBindingAdapter;
import bindingadapter.TextBindingAdapter;
import callback.ClickHandler;

public class RadioOptionBinding extends EmptyBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because none of the three views is looked up by id; mapBindings fills slots 0 to 2
     * without an id map.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;
    private final RadioButton radioButton;
    private final View.OnClickListener onClickCallback;
    private long dirtyFlags = -1L;

    public RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for an ObservableBoolean, the only slot
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        radioButton = (RadioButton) bindings[2];
        radioButton.setTag(null);
        setRootTag(root);
        // Source id 1 identifies the row click; onCallbackClick receives it but does not branch on
        // it.
        onClickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; any other field id leaves the flags alone and
     * returns false.
     */
    private boolean onChangeObservable(androidx.databinding.ObservableBoolean observable, int fieldId) {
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
            // Sets exactly bit 4 and drops pending bits 1 and 2. Both mask 7 and mask 6 still
            // match 4, so every branch of executeBindings runs.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable((androidx.databinding.ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setOptionModel; any other id returns
        // false.
        if (16 == variableId) {
            setOptionModel((OptionModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 2 and requests a rebind, which reapplies the unchecked state and the null text
     * through masks 7 and 6.
     */
    public void setOptionModel(OptionModel optionModel) {
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final long dbg_flags = dirtyFlags & 7;

        if (dbg_flags != 0) {
            // Registering null in slot 0 drops any ObservableBoolean observer this binding held,
            // so no later change from it can set bit 1.
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((dirtyFlags & 4) != 0) {
            linearLayout.setOnClickListener(onClickCallback);
        }
        if (dbg_flags != 0) {
            RadioButtonBindingAdapter.setChecked(radioButton, false);
        }
        // Mask 6 covers bits 2 and 4, so a pass caused only by an ObservableBoolean change (bit 1)
        // leaves the text alone.
        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapter.setText(radioButton, null);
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
