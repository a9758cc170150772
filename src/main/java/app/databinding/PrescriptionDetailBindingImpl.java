/*
 * Binds an AppointmentViewModel to a layout with a subtitle text and one action button. The
 * subtitle is formatted with a string resource and shown in the text view at slot 1, and a click
 * on the button at slot 2 calls onActionClick. setViewModel sets bit 0 and requests a rebind,
 * while invalidateAll sets bit 1, which also reattaches the click listener. The subtitle is read
 * once per pass and not observed, so later changes inside the view model appear only after another
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import appointment.AppointmentViewModel;
import binding.TextBindingAdapter;
import callback.ClickHandler;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class PrescriptionDetailBindingImpl extends AppBarTextBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four views found by id fill slots 3 to 6: the app bar, toolbar, caption text and detail
        // text; slots 0 to 2 are the root, the subtitle text and the button.
        sViewsWithIds.put(ViewIds.app_bar, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.caption_text, 5);
        sViewsWithIds.put(ViewIds.detail_text, 6);
    }

    // views
    private final CoordinatorLayout mboundView0;
    private final AppCompatButton mboundView2;
    private final TextView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;
    // bit 0: viewModel, bit 1: one-time bindings
    private long mDirtyFlags = -1L;

    public PrescriptionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrescriptionDetailBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        // The caption and detail texts go to the superclass between the app bar and toolbar; this
        // class never binds them.
        super(root0, root1, 0, (AppBarLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (Toolbar) bindings[4]);
        // initialize components
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root1);
        // listeners
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((AppointmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppointmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0 lies inside the 0x3 mask, so the next pass re-reads the subtitle from the new
            // model.
            mDirtyFlags |= 1L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubtitleMboundView1 = null;
        AppointmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleMboundView1 = viewModel.getSubtitle();
                }

                // Formatting runs even with a null view model, passing null as the format
                // argument; the formatted string, not the raw subtitle, is what the text view
                // shows.
                viewModelSubtitleMboundView1 = mboundView1.getResources().getString(ResourceIdsD.subtitle_format, viewModelSubtitleMboundView1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.mboundView1, viewModelSubtitleMboundView1);
        }
        // The listener is set only for bit 1, since the click reads mViewModel when it happens and
        // does not need reattaching after setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this layout has one callback; with a null view model the
        // click does nothing.
        AppointmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onActionClick();
        }
    }
}
