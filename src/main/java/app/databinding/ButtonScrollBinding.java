/*
 * Binds a scrolling page layout to a MyPageViewModel, with one button whose click calls
 * loadAccount on the current view model. Construction maps the views, clears their tags and
 * schedules a full rebind, and that first executeBindings attaches the click listener. Setting the
 * view model only marks a dirty bit and schedules a rebind. onClick reads the field at click time,
 * so a view model set after binding is still used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.R;
import app.mypage2.MyPageViewModel;
import callback.ClickHandler;

public class ButtonScrollBinding extends AppBarScrollBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Views with ids are found by id at these binding indices; indices 0 and 1, the root and
        // the button, are found by their layout tags. messageView at index 5 becomes the base
        // class's titleView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.scrollView, 4);
        VIEW_IDS.put(R.id.messageView, 5);
    }

    // bit 0: view model, bit 1: full rebind
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final AppCompatButton actionButton;
    // click listeners
    private final View.OnClickListener clickListener;

    public ButtonScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ButtonScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (Toolbar) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the full-rebind bit; in executeBindings
            // only this bit changes a view, while the bit-0 view model flag alone changes none.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; the cast makes a non-MyPageViewModel value throw
        // ClassCastException, and other ids return false.
        if (16 == variableId) {
            setViewModel((MyPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // localize variables for thread safety
        MyPageViewModel viewModel
            = this.viewModel;
        // A click before a view model is set, or after it is set to null, does nothing.
        if (viewModel != null) {
            viewModel.loadAccount();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so flags set while binding runs are kept for the
            // next pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }
}
