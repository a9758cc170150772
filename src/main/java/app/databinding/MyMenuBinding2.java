/*
 * Binds the my menu screen: a toolbar title from MyMenuViewModel and one included menu item row
 * whose title and click listener are set here. Setting the view model marks bit 0x1 and a full
 * invalidate marks 0x2. executeBindings applies the title for either bit but sets the included
 * row's fixed title and listener only on a full pass. The included binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one, so it never
 * lags behind the parent. Clicks on the row come back through onCallbackClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import mymenu.MyMenuViewModel;
import res.LayoutIds;
import res.StringIds;
import app.resources2.ViewIds;

public class MyMenuBinding2 extends ToolbarBaseBinding  implements ClickHandler.Listener {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Six slots: the content layout in slot 2 includes include_my_menu_item, whose binding is
        // placed in slot 3. The app bar and the toolbar are found by id into slots 4 and 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        String[] str2 = {"include_my_menu_item"};
        int[] arr2 = {3};
        int[] arr2_other = {LayoutIds.include_my_menu_item};
        includedLayouts.setIncludes(2, str2, arr2, arr2_other);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.app_bar_layout, 4);
        viewIdMap.put(ViewIds.toolbar, 5);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final MyMenuItemBinding myMenuItem;
    @NonNull
    private final android.view.View.OnClickListener onItemClick;

    public MyMenuBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    /**
     * The field count is 0 because the view model is read only when it is set, not watched for
     * changes.
     */
    private MyMenuBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] list) {
        super(bindingComponent, view, 0
            , (com.google.android.material.appbar.AppBarLayout) list[4]
            , (androidx.appcompat.widget.Toolbar) list[5]
        );
        this.myMenuItem = (MyMenuItemBinding) list[3];
        // Registers the included binding as a child so it shares this binding's rebind scheduling.
        this.setContainedBinding(this.myMenuItem);
        this.rootLayout = (CoordinatorLayout) list[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) list[1];
        this.titleText.setTag(null);
        this.contentLayout = (LinearLayout) list[2];
        this.contentLayout.setTag(null);
        this.setRootTag(view);
        // The ClickHandler forwards clicks to onCallbackClick with source id 1.
        this.onItemClick = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        // Invalidating the child as well makes a full refresh reach the included row's views.
        this.myMenuItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child has work, even when its own flags are
        // clear.
        if (myMenuItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setViewModel((MyMenuViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.myMenuItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The source id is not checked because this binding creates a single handler; with no model
     * set, the click does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        MyMenuViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MyMenuViewModel viewModel = this.viewModel;

        java.lang.String viewModelGetTitle = null;

        // Bit 0x1 or 0x2 rereads the title; a null model gives null, which empties the text view.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel != null ? viewModel.getTitle() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetTitle);
        }
        // The resource title and the listener do not depend on the model, so they are set only on
        // the full-rebind bit.
        if ((dirtyFlags & 0x2L) != 0) {
            this.myMenuItem.setTitle(getRoot().getResources().getString(StringIds.my_menu_item_title));
            this.myMenuItem.setClickListener(this.onItemClick);
        }
        // Runs on every pass, so pending changes in the included row are applied even when this
        // binding's own bits were zero.
        ViewDataBinding.executeBindingsOn(this.myMenuItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
