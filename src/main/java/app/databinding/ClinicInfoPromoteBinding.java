/*
 * Binds an AccessViewModel to a clinic access screen. It observes four LiveData strings from the
 * view model (telephone, home page URL, full address and postal code) and copies them into text
 * views and buttons, and it hides the footer block when the URL is empty. Observers and setters
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits and refreshes only the views whose bits are set. Three included header bindings are given
 * header strings and are invalidated, given the lifecycle owner and executed together with this
 * binding, and button clicks come back through ClickHandler into onClick, which forwards them to
 * the view model.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.view.mapView.ScrollMapView;
import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access.AccessViewModel;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;
import adapters.ViewBinder;
import callback.ClickHandler;
import textbinding.TextBindingAdapter;

public class ClinicInfoPromoteBinding extends AccessMapBinding implements ClickHandler.Listener {

    /**
     * Describes the three header layouts included in this layout: the parents in binding slots 1,
     * 5 and 7 each hold one include, whose own binding lands in slot 9, 10 or 11, and 16 is the
     * total number of slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the app bar, toolbar, scroll view and map view ids to slots 12 to 15, which the private
     * constructor casts and hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                1
                , new String[]{"include_header"}
                , new int[]{9}
                , new int[]{LayoutIds.include_header});
        sIncludes.setIncludes(
                5
                , new String[]{"include_header"}
                , new int[]{10}
                , new int[]{LayoutIds.include_header});
        sIncludes.setIncludes(
                7
                , new String[]{"include_header"}
                , new int[]{11}
                , new int[]{LayoutIds.include_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 12);
        sViewsWithIds.put(ViewIds.toolbar, 13);
        sViewsWithIds.put(ViewIds.scrollView, 14);
        sViewsWithIds.put(ViewIds.mapView, 15);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout titleContainer;
    @NonNull
    private final HeaderBinding headerInclude;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final AppCompatButton actionButton;
    @NonNull
    private final LinearLayout bodyContainer;
    @NonNull
    private final HeaderBinding bodyInclude;
    @NonNull
    private final AppCompatButton accessButton;
    @NonNull
    private final LinearLayout footerContainer;
    @NonNull
    private final HeaderBinding footerInclude;
    @NonNull
    private final AppCompatButton footerButton;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Created once in the constructor; the number given to each ClickHandler is the sourceId that
     * onClick switches on: 1 for actionButton, 2 for accessButton, 3 for footerButton.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated view tree once and fills a 16-slot array using sIncludes and
     * sViewsWithIds; the private constructor then takes each view out of that array.
     */
    public ClinicInfoPromoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices here must match the static tables; 4 is the number of observable slots,
     * matching the four LiveData registrations in executeBindings.
     */
    private ClinicInfoPromoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[12]
                , (ScrollMapView) bindings[15]
                , (NestedScrollView) bindings[14]
                , (Toolbar) bindings[13]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // The tags cleared on each bound view were only needed by mapBindings to find these views.
        this.rootLayout.setTag(null);
        this.titleContainer = (LinearLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.headerInclude = (HeaderBinding) bindings[9];
        // Links each included header binding to this one as its parent binding.
        setContainedBinding(this.headerInclude);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[4];
        this.actionButton.setTag(null);
        this.bodyContainer = (LinearLayout) bindings[5];
        this.bodyContainer.setTag(null);
        this.bodyInclude = (HeaderBinding) bindings[10];
        setContainedBinding(this.bodyInclude);
        this.accessButton = (AppCompatButton) bindings[6];
        this.accessButton.setTag(null);
        this.footerContainer = (LinearLayout) bindings[7];
        this.footerContainer.setTag(null);
        this.footerInclude = (HeaderBinding) bindings[11];
        setContainedBinding(this.footerInclude);
        this.footerButton = (AppCompatButton) bindings[8];
        this.footerButton.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just the invalidate-all bit,
        // which every mask in executeBindings contains, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x20 is enough to refresh everything, because each mask tested in
        // executeBindings (0x31, 0x32, 0x34, 0x38 and the 0x20 block) contains it; the includes
        // keep their own flags, so they are invalidated separately.
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        this.headerInclude.invalidateAll();
        this.bodyInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes still has dirty bits; the lock
        // is released before the includes are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (bodyInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 16, the view model, is handled; any other id returns false so the
        // caller knows it was not set, and a non-AccessViewModel value fails the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((AccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reached through onFieldChange for slot 2, the full address LiveData; it marks bit 0x4. Only
     * fieldId 0 marks anything, and any other id returns false.
     */
    private boolean onChangeViewModelCount(LiveData<String> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 1, the home page URL LiveData; marks bit 0x2.
     */
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 3, the postal code LiveData; marks bit 0x8.
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 0, the telephone LiveData; marks bit 0x1.
     */
    private boolean onChangeViewModelName(LiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number passed to updateLiveDataRegistration in executeBindings: 0
        // telephone, 1 home page URL, 2 full address, 3 postal code. A true result makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the three includes so that their LiveData observers, and the
        // ones here, receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
        this.bodyInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable AccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four LiveData masks, so the next pass re-reads and re-registers
            // every source from the new view model, even when it is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccessViewModel viewModel = this.viewModel;
        // Stays false unless the URL branch runs, and it is only read under the same 0x32 test
        // further down.
        boolean hpUrlEmpty = false;
        String tel;
        String hpUrl;
        String fullAddress;
        String postalCodeText;

        // 0x3f covers every bit; when none is set, all locals are null and no view below is
        // touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is telephone (0x1), view model (0x10) or invalidate-all (0x20). For example, if
            // only the telephone LiveData fires, the bits are 0x1, so only this branch runs and
            // only accessButton is updated below. The other locals stay null, but the same masks
            // skip their views.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> viewModelTel = null;
                if (viewModel != null) {
                    viewModelTel = viewModel.getTel();
                }
                // Slot 0 is re-registered on every pass so the observer follows the current view
                // model's LiveData; with no view model the slot is given null.
                updateLiveDataRegistration(0, viewModelTel);
                if (viewModelTel != null) {
                    tel = viewModelTel.getValue();
                } else {
                    tel = null;
                }
            } else {
                tel = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> viewModelHpUrl = null;
                if (viewModel != null) {
                    viewModelHpUrl = viewModel.getHpUrl();
                }
                updateLiveDataRegistration(1, viewModelHpUrl);
                if (viewModelHpUrl != null) {
                    hpUrl = viewModelHpUrl.getValue();
                } else {
                    hpUrl = null;
                }
                // True for a null or zero-length URL, in which case the footer container is hidden
                // below.
                hpUrlEmpty = TextUtils.isEmpty(hpUrl);
            } else {
                hpUrl = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<String> viewModelFullAddress = null;
                if (viewModel != null) {
                    viewModelFullAddress = viewModel.getFullAddress();
                }
                updateLiveDataRegistration(2, viewModelFullAddress);
                if (viewModelFullAddress != null) {
                    fullAddress = viewModelFullAddress.getValue();
                } else {
                    fullAddress = null;
                }
            } else {
                fullAddress = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<String> viewModelPostalCode = null;
                if (viewModel != null) {
                    viewModelPostalCode = viewModel.getPostalCode();
                }
                updateLiveDataRegistration(3, viewModelPostalCode);
                String postalCode = viewModelPostalCode != null ? viewModelPostalCode.getValue() : null;
                // The postal code is passed into a format string resource even when it is null,
                // and the resources of titleText, the view that shows it, are used.
                postalCodeText = this.titleText.getResources().getString(StringIds.postalCodeFormat, postalCode);
            } else {
                postalCodeText = null;
            }
        } else {
            postalCodeText = null;
            tel = null;
            hpUrl = null;
            fullAddress = null;
        }
        // Runs only on full invalidation, including the first pass, so header texts and click
        // listeners are set only here and not on data changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.headerInclude.setValue(getRoot().getResources().getString(StringIds.addressHeader));
            // actionButton gets its click through ViewBinder with mCallback1 only, whereas
            // accessButton and footerButton get their listener directly and then a label through
            // setOnClickWithLabel.
            ViewBinder.bindClick(this.actionButton, mCallback1, null, null, null, null);
            this.bodyInclude.setValue(getRoot().getResources().getString(StringIds.telHeader));
            this.accessButton.setOnClickListener(mCallback2);
            View accessButton = this.accessButton;
            ViewBinder.setOnClickWithLabel(accessButton, accessButton.getResources().getString(StringIds.telDescription), null, null, null);
            this.footerInclude.setValue(getRoot().getResources().getString(StringIds.hpUrlHeader));
            this.footerButton.setOnClickListener(mCallback3);
            View footerButton = this.footerButton;
            ViewBinder.setOnClickWithLabel(footerButton, footerButton.getResources().getString(StringIds.hpUrlDescription), null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            TextBindingAdapter.setText(this.titleText, postalCodeText);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextBindingAdapter.setText(this.subtitleText, fullAddress);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextBindingAdapter.setText(this.accessButton, tel);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // The footer container's visibility follows hpUrlEmpty, and the URL text is set on the
            // button inside it either way.
            ViewBinder.setGone(this.footerContainer, hpUrlEmpty);
            TextBindingAdapter.setText(this.footerButton, hpUrl);
        }
        // Includes are executed last, after their header strings were set above, so a pending
        // setValue is applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.bodyInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is the number given to each ClickHandler: 1 action, 2 telephone, 3 home page.
        // The view model is read once into a local, and a click while there is no view model does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                AccessViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onActionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                AccessViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onTelClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AccessViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onHpUrlClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tel
        flag 1 (0x2L): viewModel.hpUrl
        flag 2 (0x4L): viewModel.fullAddress
        flag 3 (0x8L): viewModel.postalCode
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
