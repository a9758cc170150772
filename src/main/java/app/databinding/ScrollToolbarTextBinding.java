/*
 * Binds an EmailEntryViewModel to a title text and a button. Setting the model through
 * setDetailModel, or through setVariable with id 16, marks bit 1 and requests a rebind.
 * executeBindings then shows the model's email followed by a suffix string from resources. A
 * button tap goes through a ClickHandler to the model's submitEmail. Bit 2 is the full-refresh bit
 * set by invalidateAll, and both bits are read and cleared together under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.email.EmailEntryViewModel;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class ScrollToolbarTextBinding extends ScrollToolbarDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    private final TextView titleText;
    private final AppCompatButton button;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        // Slots 3, 4 and 5 of the six-element bindings array receive the app bar, toolbar and
        // scroll view that are handed to the base class.
        sViewsWithIds.put(ViewIds.scroll_view, 5);
    }

    public ScrollToolbarTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ScrollToolbarTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered because the email is read as a plain string on each pass.
        // Later changes to it show only after setDetailModel or invalidateAll.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (NestedScrollView) bindings[5]
                , (Toolbar) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.button = (AppCompatButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which matches both mask 3 and mask 2, so the title and
            // the click listener are both redone.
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
            setDetailModel((EmailEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(EmailEntryViewModel detailModel) {
        this.detailModel = detailModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int __internalId, View view0) {
        // The internal id is ignored because only one ClickHandler (id 1) exists; with no model
        // set, the tap does nothing.
        EmailEntryViewModel detailModel = this.detailModel;
        if (detailModel != null) {
            detailModel.submitEmail();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str2 = null;
        EmailEntryViewModel detailModel = this.detailModel;
        // Example: after only setDetailModel the flags are 1. Then 1 & 3 rebuilds the title, while
        // 1 & 2 is zero and the listener stays as set before.
        if ((dirtyFlags & 3) != 0) {
            if (detailModel != null) {
                str2 = detailModel.getEmail();
            }
            str2 = str2 + this.titleText.getResources().getString(ResourceIdsD.email_suffix);
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, str2);
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBinder.setClickListenerWithTracking(this.button, this.clickListener, null, null, null, null);
        }
    }
}
