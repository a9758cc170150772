/*
 * Concrete binding for the user edit screen. mapBindings fills four slots: the root
 * CoordinatorLayout at 0 and the views listed in sViewsWithIds at 1 to 3, which the constructor
 * hands to AbstractUserEditBinding. Setting activity or viewModel stores the value, sets a dirty
 * bit, notifies listeners and requests a rebind. executeBindings only clears the bits, so neither
 * value reaches any view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.R;
import jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel;
import jp.sytatro.kakari_clinic.ui.myPage.user.UserEditActivity;

/**
 * Binds activity_user_edit: views found by id, and the activity and view model the screen sets.
 */
public class UserEditBinding extends AbstractUserEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the AppBarLayout, 2
        // the NestedScrollView and 3 the Toolbar.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.scrollContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    private final CoordinatorLayout mboundView0;

    /**
     * Bits: 0x1 is activity, 0x2 is viewModel and 0x4 is everything; the value is -1 only until
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public UserEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (NestedScrollView) bindings[2]
            , (Toolbar) bindings[3]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the 0x4 bit already stands for all bindings.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the id setActivity notifies and 16 the one setViewModel notifies; any other id
        // returns false and stores nothing.
        if (15 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setActivity((UserEditActivity) variable);
        }
        else if (16 == variableId) {
            setViewModel((PatientEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(UserEditActivity activity) {
        this.activity = activity;
        // The lock keeps this OR from racing the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PatientEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
