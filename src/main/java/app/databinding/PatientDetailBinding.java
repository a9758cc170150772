/*
 * Drives a patient detail screen with a toolbar from a ReservationCompleteViewModel. setViewModel
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then reads cancel
 * visibility, cancelability and the patient's name, picks one of two resource strings each for the
 * title, status and label, and flips the two icons. It hides the label and primary button when the
 * model is not cancelable. Two ClickHandler listeners with source ids 1 and 2 are attached on full
 * invalidation and route taps through handleClick to the model's primary and secondary callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import app.util.TextBindingAdapter;
import app.viewmodel.ReservationCompleteViewModel;
import jp.sytatro.kakari_clinic.rest.dto.base.Patient;

public class PatientDetailBinding extends ToolbarBinding3 implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout rootLayout;

    private final TextView titleText;

    private final ImageView leftIcon;

    private final ImageView rightIcon;

    private final TextView statusText;

    private final TextView labelText;

    private final AppCompatButton primaryButton;

    private final AppCompatButton secondaryButton;

    private final View.OnClickListener primaryClickListener;

    private final View.OnClickListener secondaryClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The higher bits exist only
     * inside one executeBindings pass, where they record which title variant to format.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The app bar, toolbar and scroll view have ids but no bound expression. These entries
        // tell mapBindings which slots of the 11-element array to fill with them, and the views
        // are handed to the superclass instead of being kept here.
        sViewsWithIds.put(ViewIds.appBar, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.scrollView, 10);
    }

    public PatientDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PatientDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 8 to 10 come from the id table above, and slots 0 to 7 are the bound views
        // assigned below.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (NestedScrollView) bindings[10]
                , (Toolbar) bindings[9]
                );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.leftIcon = (ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[3];
        this.rightIcon.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[6];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[7];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The second argument is the source id that handleClick switches on, so it must match the
        // cases there: 1 for the primary button and 2 for the secondary.
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.primaryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x2 is enough to recompute every value derived from the view
                // model and to reattach the click listeners, because each check below tests either
                // mask 0x3 or bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setViewModel((ReservationCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReservationCompleteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCancelVisibleViewGONEViewVISIBLE = 0;
        int viewModelCancelVisibleViewVISIBLEViewGONE = 0;
        ReservationCompleteViewModel viewModel = this.viewModel;
        boolean viewModelCancelableNot = false;
        java.lang.String viewModelPatientNameViewTitleTextDoctorConsuItem = null;
        java.lang.String viewModelPatientNameViewTitleTextDoctorCreaItemStr = null;
        java.lang.String viewModelTitleTextViewNoteTextDefaultItemStringString = null;
        java.lang.String viewModelTitleTextItemStringL0 = null;
        java.lang.String viewModelPatientNameViewTitleTextDoctorNoteItemStri = null;
        boolean viewModelCancelVisible = false;
        Patient viewModelPatient = null;
        boolean viewModelCancelable = false;
        java.lang.String viewModelPatientName = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model both flags stay false. The default strings are used, the left
            // icon shows and the right icon hides, and the label and primary button are hidden
            // because the negated cancelable flag is true.
            if (viewModel != null) {
                viewModelCancelable = viewModel.isCancelable();
                viewModelCancelVisible = viewModel.isCancelVisible();
            }
            // 0x8 selects the title variant for a visible cancel icon, 0x4 the default one
            if(viewModelCancelVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            viewModelCancelableNot = !viewModelCancelable;
            viewModelTitleTextViewNoteTextDefaultItemStringString = labelText.getResources().getString(viewModelCancelVisible ? ResourceIdsD.labelCancelVisible : ResourceIdsD.labelDefault);
            viewModelCancelVisibleViewGONEViewVISIBLE = ((viewModelCancelVisible) ? (View.GONE) : (View.VISIBLE));
            viewModelCancelVisibleViewVISIBLEViewGONE = ((viewModelCancelVisible) ? (View.VISIBLE) : (View.GONE));
            viewModelTitleTextItemStringL0 = statusText.getResources().getString(viewModelCancelVisible ? ResourceIdsD.statusCancelVisible : ResourceIdsD.statusDefault);
        }
        // The 0x4 or 0x8 bit added just above makes this true whenever 0x3 was dirty. A null model
        // or null patient leaves the name null, and that null is still passed as the format
        // argument.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                viewModelPatient = viewModel.getPatient();
            }
            if (viewModelPatient != null) {
                viewModelPatientName = viewModelPatient.getName();
            }
        }
        // Exactly one of 0x4 and 0x8 was added above, so only one of the two title strings is
        // formatted in each pass.
        if ((dirtyFlags & 0x8L) != 0) {
            viewModelPatientNameViewTitleTextDoctorCreaItemStr = titleText.getResources().getString(ResourceIdsD.titleCancelVisible, viewModelPatientName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            viewModelPatientNameViewTitleTextDoctorNoteItemStri = titleText.getResources().getString(ResourceIdsD.titleDefault, viewModelPatientName);
        }
        // Example: with cancelVisible true, bit 0x8 was set, the cancel-visible title was
        // formatted with the patient's name, and this branch picks it, while the left icon gets
        // GONE and the right icon VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModelCancelVisible) {
                    viewModelPatientNameViewTitleTextDoctorConsuItem = viewModelPatientNameViewTitleTextDoctorCreaItemStr;
            }
            else {
                    viewModelPatientNameViewTitleTextDoctorConsuItem = viewModelPatientNameViewTitleTextDoctorNoteItemStri;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelPatientNameViewTitleTextDoctorConsuItem);
            this.leftIcon.setVisibility(viewModelCancelVisibleViewGONEViewVISIBLE);
            this.rightIcon.setVisibility(viewModelCancelVisibleViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.statusText, viewModelTitleTextItemStringL0);
            TextBindingAdapter.setText(this.labelText, viewModelTitleTextViewNoteTextDefaultItemStringString);
            // ViewBinder.setGone receives the negated cancelable flag, so a non-cancelable model
            // hides both the label and the primary button together.
            ViewBinder.setGone(this.labelText, viewModelCancelableNot);
            ViewBinder.setGone(this.primaryButton, viewModelCancelableNot);
        }
        // Listeners are attached only on full invalidation, not on each setViewModel. handleClick
        // reads this.viewModel at tap time, so it follows later model changes without reattaching.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBinder.setClickListenerWithTracking(this.primaryButton, this.primaryClickListener, null, null, null, null);
                ViewBinder.setClickListenerWithTracking(this.secondaryButton, this.secondaryClickListener, null, null, null, null);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // A tap that arrives while no view model is set is dropped. A source id other than 1 or 2
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                ReservationCompleteViewModel viewModel = this.viewModel;
                if (viewModel != null) {

                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                ReservationCompleteViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {

                    viewModel1.onSecondaryButtonClick();
                }
                break;
            }
        }
    }
}
