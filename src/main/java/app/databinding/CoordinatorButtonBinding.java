/*
 * Binds a screen with an app bar, a toolbar and one button for a mail-change completion view
 * model. It has no observable fields; its only binding work is attaching a click listener on full
 * invalidation. Taps are routed through a ClickHandler to handleClick, which reads the view model
 * at tap time. Setting the view model therefore changes no view, although it still schedules a
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.mail.MailChangeCompleteViewModel;
import app.resources2.ViewIds;

public class CoordinatorButtonBinding extends AppBarToolbarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final AppCompatButton button;

    private final View.OnClickListener clickCallback;

    /**
     * Bit 1 means the view model was set and bit 2 means a full invalidation.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.app_bar, 2);
        sparseIntArray.put(ViewIds.toolbar, 3);
    }

    public CoordinatorButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: the root, the button, and the app bar and toolbar at 2 and 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable local fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public final void handleClick(int i, View view) {
        // Looked up on each tap, so a view model set after binding is used without rebinding. When
        // it is null the tap is ignored.
        MailChangeCompleteViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onButtonClick();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (16 != i) {
            return false;
        }
        setViewModel((MailChangeCompleteViewModel) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Checks only bit 2. A pass caused by setViewModel alone clears its bit and changes no
        // view.
        if ((j & 2) != 0) {
            ViewBinder.setClickListenerWithTracking(this.button, this.clickCallback, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private CoordinatorButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Zero observable slots; the app bar and toolbar come from slots 2 and 3.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[2], (Toolbar) objArr[3]);
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        AppCompatButton button = (AppCompatButton) objArr[1];
        this.button = button;
        button.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickHandler(this, 1);
        // Replaces -1 with bit 2, so the first pass attaches the listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MailChangeCompleteViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
