/*
 * Concrete binding for the app-bar screen that adds a root coordinator and an action button, whose
 * text comes from the view model's button-text LiveData. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and touches just the views they cover. Button taps go through a ClickHandler back into
 * handleClick, which forwards to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickHandler;
import app.payment.PaymentMethodCreditCompleteViewModel;
import app.resources2.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppBarItemBinding extends AppBarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to their slots in the array built by mapBindings. Slots 0 and 1, the
     * root and the button, are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final AppCompatButton button;

    private final View.OnClickListener clickCallback;

    /**
     * Bit 1 means the button-text LiveData changed, bit 2 means a new view model and bit 4 means a
     * full invalidation. Every read and write of this field happens inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.app_bar, 2);
        sparseIntArray.put(ViewIds.toolbar, 3);
        sparseIntArray.put(ViewIds.scroll_view, 4);
        sparseIntArray.put(ViewIds.body_text, 5);
        sparseIntArray.put(ViewIds.image, 6);
        sparseIntArray.put(ViewIds.title_text, 7);
    }

    public AppBarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the root, the button, and the six ids from sViewsWithIds at indices 2 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts. Returning true tells the base class a rebind is needed; false leaves
     * the change ignored.
     */
    private boolean onChangeButtonText(MutableLiveData buttonText, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone makes executeBindings both refresh the text and
            // reattach the click listener, because both checks include bit 4.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeButtonText((MutableLiveData) obj, i2);
    }

    @Override
    public final void handleClick(int i, View view) {
        // Reads the field into a local so the null check and the call use the same object. With no
        // view model the tap is ignored, and the id and view arguments are unused.
        PaymentMethodCreditCompleteViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onButtonClick();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 16 is accepted. Any other id returns false, so the caller knows this
        // binding has no such variable.
        if (16 != i) {
            return false;
        }
        setViewModel((PaymentMethodCreditCompleteViewModel) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentMethodCreditCompleteViewModel viewModel = this.mViewModel;
        String str = null;
        // Mask 7 covers all three bits. Example: after setViewModel only bit 2 is set, so the text
        // is re-read here but the listener block below is skipped.
        if ((j & 7) != 0) {
            LiveData buttonText;
            if (viewModel != null) {
                buttonText = viewModel.getButtonText();
            } else {
                buttonText = null;
            }
            // Moves the slot-0 observer onto the current view model's LiveData, dropping the
            // previous registration. A null argument leaves slot 0 unobserved and the text null.
            updateLiveDataRegistration(0, buttonText);
            if (buttonText != null) {
                str = (String) buttonText.getValue();
            }
        }
        if ((4 & j) != 0) {
            // Runs only on full invalidation, because the listener object never changes after
            // construction.
            this.button.setOnClickListener(this.clickCallback);
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private AppBarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 1, (AppBarLayout) objArr[2], (ImageView) objArr[6], (TextView) objArr[7], (NestedScrollView) objArr[4], (TextView) objArr[5], (Toolbar) objArr[3]);
        // -1 marks every bit until invalidateAll below replaces it with 4.
        this.mDirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        AppCompatButton button = (AppCompatButton) objArr[1];
        this.button = button;
        button.setTag(null);
        setRootTag(view);
        // Source id 1 comes back as handleClick's first argument.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodCreditCompleteViewModel viewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model and re-registers its LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
