/*
 * Binds the insurance-card upload screen, whose only bound behaviour is the action button's click.
 * The button gets its ClickHandler once, on the full rebind. Each click then calls
 * onRegisterClicked on whatever view model is set at that moment. Setting the model marks bit 1
 * but changes no view, because executeBindings never reads the model; bit 2 is the full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadViewModel;

public class InsuranceCardUploadBinding2 extends InsuranceCardUploadBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The app bar, toolbar and scroll view take slots 2 to 4 of the five-slot mapBindings
        // array; slot 0 is the root and slot 1 is the action button.
        viewsWithIds.put(ViewIds.appBar, 2);
        viewsWithIds.put(ViewIds.toolbar, 3);
        viewsWithIds.put(ViewIds.scrollView, 4);
    }

    private final CoordinatorLayout root;
    private final AppCompatButton actionButton;

    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public InsuranceCardUploadBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private InsuranceCardUploadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 no observable values are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (NestedScrollView) bindings[4], (Toolbar) bindings[3]);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.actionButton = (AppCompatButton) bindings[1];
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.InsuranceCardUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InsuranceCardUploadViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is set and a rebind is requested, but executeBindings tests only bit 2, so
            // that pass only clears the flags.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * sourceId is ignored, so a click with any id goes to onRegisterClicked; with no model set,
     * the click is dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        InsuranceCardUploadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onRegisterClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the first pass after invalidateAll attaches the listener; later model changes leave
        // it in place.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
