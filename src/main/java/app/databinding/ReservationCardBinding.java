/*
 * The clinicListEmpty LiveData is observed as local field 0. A change reaches
 * onChangeViewModelState and sets bit 0x1, setDataViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings re-reads the value whenever any of the three bits is pending. The tracked click
 * listener and its label are attached only under 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.ViewBinder;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import app.ui.top.ClinicListViewModel;
import n9.ClickHandler;

/**
 * Binds a card whose content is shown or hidden from the view model's clinicListEmpty LiveData.
 * Tapping the card calls updateCanAddClinic.
 */
public class ReservationCardBinding extends DataSectionBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 of the mapBindings array receive the section layout, labels and icons
        // passed to the superclass.
        sViewsWithIds.put(ViewIds.sectionLayout, 3);
        sViewsWithIds.put(ViewIds.firstLabel, 4);
        sViewsWithIds.put(ViewIds.firstIcon, 5);
        sViewsWithIds.put(ViewIds.secondLabel, 6);
        sViewsWithIds.put(ViewIds.secondIcon, 7);
    }

    private final androidx.cardview.widget.CardView cardView;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public ReservationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 is the root scroll view, 1 the card, 2 the content layout, and 3 to 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReservationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        // scrollView is the superclass field filled from slot 0, the same view as root.
        this.scrollView.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Must come after the view fields are set, because it requests the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a LiveData change during binding
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClinicListViewModel dataViewModel = this.dataViewModel;
        boolean androidDatabindingDynamicConverterBoolToVisibleViewGONEViewVISIBLE = false;
        androidx.lifecycle.LiveData<?> viewModelState = null;

        // Mask 0x7 includes all three bits. A new model, a LiveData change or a full rebind each
        // re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (dataViewModel != null) {
                        // read dataViewModel.getClinicListEmpty()
                        viewModelState = dataViewModel.getClinicListEmpty();
                    }
                    // Registering on each pass lets a newly set model's LiveData replace the old
                    // registration under local field 0.
                    updateLiveDataRegistration(0, viewModelState);

                    // read !safeUnbox(dataViewModel.getClinicListEmpty().getValue())
                    androidDatabindingDynamicConverterBoolToVisibleViewGONEViewVISIBLE = safeUnbox(!safeUnbox(viewModelState != null ? (Boolean) viewModelState.getValue() : null));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBinder.setGone(this.contentLayout, androidDatabindingDynamicConverterBoolToVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label string from resources and the listener are passed together to
            // setClickListenerWithTracking, but only on a full rebind, since onClick looks up
            // dataViewModel at tap time.
            ViewBinder.setClickListenerWithTracking(this.cardView, this.clickListener, this.cardView.getResources().getString(ResourceIdsD.cardClickLabel), null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. 0x4 still passes the 0x7 mask, so the content
                // visibility is refreshed as well.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 16 is accepted; any other id returns false.
            if (16 == variableId) {
                setDataViewModel((ClinicListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDataViewModel(ClinicListViewModel DataViewModel) {
        this.dataViewModel = DataViewModel;
        synchronized(this) {
            // Marks 0x2 and then requests a rebind. The card's visibility changes only when
            // executeBindings runs.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId1, View callbackArg_0) {
        ClinicListViewModel dataViewModel = this.dataViewModel;
        boolean dataViewModelJavaLangObjectNull = false;

        dataViewModelJavaLangObjectNull = (dataViewModel) != (null);
        // Taps made before a model is set do nothing.
        if (dataViewModelJavaLangObjectNull) {
            dataViewModel.updateCanAddClinic();
        }
    }

    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<?> ViewModelState, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes ViewDataBinding request a
        // rebind. Other ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
}
