/*
 * Binds the category layout: it maps seven views from the inflated root, shows text from the view
 * model's LiveData in the title view and sends the single button's click to the view model.
 * Setting a model or a LiveData value change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views they
 * cover. Bit 0x1 marks a title value change, 0x2 a new view model, and 0x4 the initial bind, which
 * also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel;
import app.resources2.ViewIds;

public class CategoryBinding extends CategoryBaseBinding implements ClickHandler.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id go to slots 3 to 6 of the bindings array; slots 0 to 2 hold the
        // root, title and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.scrollView, 5);
        sViewsWithIds.put(ViewIds.container, 6);
    }

    private final CoordinatorLayout mRoot;
    private final TextView mTitle;
    private final Button mButton;
    private final View.OnClickListener mOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public CategoryBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a seven-slot array, one slot per indexed view, which the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        // One observed local field: the title LiveData, registered at local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[5]
                , (Toolbar) bindings[4]
        );
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mButton = (Button) bindings[2];
        this.mButton.setTag(null);
        setRootTag(root);
        // The button is the only clickable view, so onClick ignores the source id 1 given here.
        mOnClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks that executeBindings checks, so the first pass sets the
            // title and attaches the listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 16 is the binding variable id of the view model
        if (16 == variableId) {
            setCategoryViewModel((CategorySelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategoryViewModel(final CategorySelectViewModel categoryViewModel) {
        this.mViewModel = categoryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 16, then schedules a rebind so the new model's LiveData
        // is read and registered.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only observed field; changes reported for any other id return
                // false and cause no rebind.
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(final LiveData<String> title, final int fieldId) {
        // Only field id 0, the whole-value change, marks the title dirty; returning true lets
        // ViewDataBinding schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting the bits under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategorySelectViewModel categoryViewModel = this.mViewModel;
        String viewModelTitleGetValue = null;
        LiveData<String> viewModelTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (categoryViewModel != null) {
                // read viewModel.title
                viewModelTitle = categoryViewModel.getCategoryDescriptions();
            }
            // Registers the current LiveData at local id 0 and replaces any earlier one; with a
            // null model it passes null and stops observing.
            updateLiveDataRegistration(0, viewModelTitle);

            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or LiveData, or a LiveData with no value yet, gives null text.
            TextViewBindingAdapter.setText(this.mTitle, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on the initial bind.
            this.mButton.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View src) {
        final CategorySelectViewModel categoryViewModel = this.mViewModel;
        // A click that arrives before a model is set does nothing.
        if (categoryViewModel != null) {
            categoryViewModel.emitNotice();
        }
    }
}
