/*
 * Binds a prescription card. setItem stores a PrescriptionViewModel in the inherited
 * profileViewModel field and sets a dirty bit, and executeBindings later copies the model's
 * sent-at value into footerText and its pharmacy name into valueText. A single ClickHandler with
 * callback id 1 is attached to the card view, and handleClick forwards every click to
 * openPrescription on the current model. Dirty bits live in mDirtyFlags under the instance lock:
 * 0x1 for a new item and 0x2 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import bindings.TextBindingAdapter;
import adapters.TextViewBinder;
import app.clinic.ui.PrescriptionViewModel;
import app.resources2.ViewIds;
import app.callback.ClickHandler;

public class CardItemBinding extends ProfileHeaderBinding implements ClickHandler.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to binding slots 4 to 7. Slots 0 to 3 are the tagged views that
     * mapBindings finds, and it is asked for 8 slots in total.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.labelText, 4);
        sViewsWithIds.put(ViewIds.captionText, 5);
        sViewsWithIds.put(ViewIds.iconImage, 6);
        sViewsWithIds.put(ViewIds.headerText, 7);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private final androidx.cardview.widget.CardView cardView;
    private final android.view.View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them. The constructor calls this, so the
            // starting -1 becomes 0x2 before the first binding pass.
            mDirtyFlags = 2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 16 is the same id that setItem reports through notifyPropertyChanged. Any other id is
        // left unhandled, so the caller gets false.
        if (16 == variableId) {
            setItem((PrescriptionViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void setItem(PrescriptionViewModel item) {
        this.profileViewModel = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrescriptionViewModel profileViewModel = this.profileViewModel;
        // Either bit makes the texts refresh. With a null model, both TextViews are given null.
        long itemDirty = dirtyFlags & 0x3L;
        String description;
        String value;
        if (itemDirty != 0 && profileViewModel != null) {
            description = profileViewModel.getSentAt();
            value = profileViewModel.getPharmacyName();
        } else {
            description = null;
            value = null;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            cardView.setOnClickListener(clickListener);
        }
        if (itemDirty != 0) {
            TextBindingAdapter.setText(valueText, value);
            TextViewBinder.bindText(footerText, description);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackId, android.view.View callbackArg_0) {
        // callbackId is not checked, because this binding creates only one handler.
        PrescriptionViewModel profileViewModel = this.profileViewModel;
        if (profileViewModel != null) {
            profileViewModel.openPrescription();
        }
    }
}
