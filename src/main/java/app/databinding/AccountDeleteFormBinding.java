/*
 * Binds the account-deletion form to a MyPageViewModel. The view model's loading-state LiveData
 * sets the agreement checkbox's checked state and whether the first button is enabled. Clicks on
 * the checkbox and on the two buttons call back into view-model methods. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. Click listeners are attached
 * on the pass that follows invalidateAll and are routed through the sourceId switch in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity;

public class AccountDeleteFormBinding extends AccountDeleteBinding implements ClickHandler.Listener {
    /**
     * Maps view IDs to slots in the bindings array for views found by ID rather than by binding
     * tag; slots 4 to 6 are filled this way.
     */
    private static final SparseIntArray viewsWithIds;

    private final CoordinatorLayout coordinatorLayout;
    private final AppCompatButton mboundView2;
    private final AppCompatButton mboundView3;
    private final android.view.View.OnClickListener primaryButtonClickListener;
    private final android.view.View.OnClickListener secondaryButtonClickListener;
    private final android.view.View.OnClickListener agreeCheckBoxClickListener;
    /**
     * Bit 0x1 means the loading-state value changed, 0x4 means a new view model was set and 0x8
     * means everything must be rebound.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.app_bar, 4);
        viewsWithIds.put(ViewIds.toolbar, 5);
        viewsWithIds.put(ViewIds.scroll_view, 6);
    }

    public AccountDeleteFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root coordinator layout, 1 is the checkbox, 2 and 3 are the
        // two buttons, and 4 to 6 are the ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private AccountDeleteFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used as local field 0 for the loading-state
        // LiveData.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[4],
                (AppCompatCheckBox) bindings[1],
                (NestedScrollView) bindings[6],
                (Toolbar) bindings[5]);
        dirtyFlags = -1L;

        // Clears the tag that mapBindings used to find each view, which leaves the tag free for
        // other code.
        this.agreeCheckBox.setTag(null);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        mboundView2 = (AppCompatButton) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (AppCompatButton) bindings[3];
        mboundView3.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onClick switches on: 2 for the first button, 3
        // for the second and 1 for the checkbox.
        primaryButtonClickListener = new ClickHandler(this, 2);
        secondaryButtonClickListener = new ClickHandler(this, 3);
        agreeCheckBoxClickListener = new ClickHandler(this, 1);
        // Replaces the -1 set above with the full-rebind flag 8 and schedules the first binding
        // pass.
        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Any other id returns false, so the caller can tell this layout has no such variable.
        if (15 == variableId) {
            setActivity((jp.sytatro.kakari_clinic.ui.myPage.account.delete.AccountDeleteActivity) variable);
        } else if (16 == variableId) {
            setViewModel((mypage.MyPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData LoadingState, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Setting bit 0x1 and returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable mypage.MyPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only stores the activity: no flag is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    public void setActivity(@Nullable AccountDeleteActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        mypage.MyPageViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData loadingState = null;
        boolean loadingStateBooleanUnboxed = false;
        Boolean loadingState2 = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel alone the flags are 4. Since 4 &
        // 0xd is nonzero, the value is reread and applied; since 4 & 0x8 is zero, the listeners
        // are not attached again.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.loadingState
                loadingState = viewModel.getLoadingState();
            }
            // Re-registering slot 0 moves observation to the current view model's LiveData; with a
            // null view model, slot 0 is registered with null.
            updateLiveDataRegistration(0, loadingState);


            loadingState2 = loadingState != null ? (Boolean) loadingState.getValue() : null;
            // safeUnbox turns a null value into false, so with no view model or no value the
            // checkbox is unchecked and the first button is disabled.
            loadingStateBooleanUnboxed = ViewDataBinding.safeUnbox(loadingState2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, loadingStateBooleanUnboxed);
            this.mboundView2.setEnabled(loadingStateBooleanUnboxed);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.agreeCheckBox.setOnClickListener(agreeCheckBoxClickListener);
            ViewBinder.setClickListenerWithTracking(this.mboundView2, primaryButtonClickListener, null, null, null, null);
            this.mboundView3.setOnClickListener(secondaryButtonClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                mypage.MyPageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sourceId 2 comes from the first button's listener.
                    viewModel.requestNavigation();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                mypage.MyPageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sourceId 3 comes from the second button's listener.
                    viewModel.notifyBaseError();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                mypage.MyPageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // sourceId 1 comes from the agreement checkbox's listener.
                    viewModel.toggleLoading();
                }
                break;
            }
            default: {
            }
        }
    }
}
