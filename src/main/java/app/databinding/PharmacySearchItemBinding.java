/*
 * Binds one pharmacy search result row to a PharmacyItem. The pharmacy data fills the name,
 * distance, phone and opening-time views and sets which buttons are hidden. The item's checked
 * ObservableBoolean collapses or expands the opening-times section and picks the open or close
 * icon. Six views send clicks through ClickHandler source ids 1 to 6 to the matching PharmacyItem
 * action. Dirty bits 0x1 (checked changed), 0x2 (new item) and 0x4 (initial bind) gate the work in
 * executeBindings: 0x2 or 0x4 re-reads the pharmacy fields, any bit refreshes the
 * checked-dependent views, and only 0x4 attaches listeners.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import adapters.ListBindingAdapters;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import callback.ClickHandler;
import app.clinic.ui.PharmacyItem;
import jp.sytatro.kakari_clinic.rest.dto.response.OpeningTime;
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy;
import app.resources2.DrawableIds;
import resources.StringIds;
import app.resources2.ViewIds;

public class PharmacySearchItemBinding extends ItemBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 14 to 18; slots 0 to 13 are the bound views that the
        // two constructors cast into fields.
        sViewsWithIds.put(ViewIds.buttonsFrame, 14);
        sViewsWithIds.put(ViewIds.guidelineEnd, 15);
        sViewsWithIds.put(ViewIds.labelText, 16);
        sViewsWithIds.put(ViewIds.captionText, 17);
        sViewsWithIds.put(ViewIds.guidelineStart, 18);
    }

    private final ConstraintLayout mRoot;
    private final LinearLayout mOpeningTimesLayout;
    private final TextView mOpenRemarkText;
    private final ImageView mOpenStatusIcon;
    private final TextView mOpenStatusText;
    private final View.OnClickListener mOnClickMap;
    private final View.OnClickListener mOnClickWebsite;
    private final View.OnClickListener mOnClickDirections;
    private final View.OnClickListener mOnClickReserve;
    private final View.OnClickListener mOnClickDetails;
    private final View.OnClickListener mOnClickCall;
    // bit 0: checked state changed, bit 1: view model set, bit 2: initial bind
    private long mDirtyFlags = -1;

    public PharmacySearchItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // A 19-slot array, indexes 0 to 18, matching the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PharmacySearchItemBinding(final DataBindingComponent bindingComponent, final View root,
                                      final Object[] bindings) {
        // One observed local field: the checked ObservableBoolean at local id 0. The views passed
        // here go to base-class fields, in the base constructor's parameter order.
        super(bindingComponent, root, 1
                , (Guideline) bindings[18]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[11]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[14]
                , (AppCompatButton) bindings[10]
                , (AppCompatButton) bindings[13]
                , (AppCompatButton) bindings[12]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (Guideline) bindings[15]
                , (TextView) bindings[16]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mOpeningTimesLayout = (LinearLayout) bindings[6];
        this.mOpeningTimesLayout.setTag(null);
        this.mOpenRemarkText = (TextView) bindings[7];
        this.mOpenRemarkText.setTag(null);
        this.mOpenStatusIcon = (ImageView) bindings[8];
        this.mOpenStatusIcon.setTag(null);
        this.mOpenStatusText = (TextView) bindings[9];
        this.mOpenStatusText.setTag(null);
        // These views are held by the base class and exist only after super returns, so their tags
        // are cleared here rather than there.
        this.mTodayOpeningTimeLayout.setTag(null);
        this.mDistanceText.setTag(null);
        this.mMapButton.setTag(null);
        this.mNameText.setTag(null);
        this.mCallButton.setTag(null);
        this.mReserveButton.setTag(null);
        this.mWebsiteButton.setTag(null);
        this.mDirectionsIcon.setTag(null);
        this.mTodayOpeningTimeText.setTag(null);
        setRootTag(root);
        // Source ids are 1 route (directions icon), 2 toggleChecked (today's opening-time row), 3
        // call, 4 showMap, 5 openWebsite and 6 reserve; onClick switches on them.
        mOnClickMap = new ClickHandler(this, 4);
        mOnClickWebsite = new ClickHandler(this, 5);
        mOnClickDirections = new ClickHandler(this, 1);
        mOnClickReserve = new ClickHandler(this, 6);
        mOnClickDetails = new ClickHandler(this, 2);
        mOnClickCall = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both the 0x7 and 0x6 masks, so the first pass binds every view and
            // also attaches the listeners.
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 16 is the binding variable id of the view model
        if (16 == variableId) {
            setPharmacyViewModel((PharmacyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPharmacyViewModel(final PharmacyItem pharmacyViewModel) {
        // Stores the item in the base class's viewModel field, which both executeBindings and
        // onClick read.
        this.viewModel = pharmacyViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is the ObservableBoolean registered at local id 0 in executeBindings.
                return onChangeStatus((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(final ObservableBoolean checked, final int fieldId) {
        // Only field id 0 marks the checked state dirty; returning true makes ViewDataBinding
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a checked toggle during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PharmacyItem pharmacyViewModel = this.viewModel;
        String viewModelTodayOpeningTime;
        String pharmacyTel;
        String viewModelOpenPharmacyRemark;
        Drawable openStatusDrawable;
        boolean pharmacyEnableYakubato;
        List<OpeningTime> pharmacyOpeningTimes;
        boolean notSupportElectronicPrescription;
        double pharmacyDistance;
        String pharmacyName;
        boolean viewModelTodayOpeningTimeNull;
        boolean viewModelTodayOpeningTimeNotNull;
        boolean notEnableYakubato;
        boolean pharmacyTelNotNull;
        boolean notChecked;
        boolean openPharmacyRemarkEmpty;
        // Any of the three bits needs the current item and its checked state, because the
        // registration below must always point at the current ObservableBoolean.
        if ((dirtyFlags & 0x7L) != 0) {
            SearchPharmacy pharmacy;
            ObservableBoolean viewModelChecked;
            if (pharmacyViewModel != null) {
                // read viewModel.pharmacy
                pharmacy = pharmacyViewModel.getPharmacy();
                // read viewModel.checked
                viewModelChecked = pharmacyViewModel.getChecked();
            } else {
                viewModelChecked = null;
                pharmacy = null;
            }
            // Registering at local id 0 replaces the earlier ObservableBoolean, so a row given a
            // new item stops reacting to the old item's checked state; a null item registers null.
            updateRegistration(0, viewModelChecked);
            // When only 0x1 is set, the pharmacy fields are skipped and their locals keep
            // defaults, which the 0x6-gated block below never applies.
            final long pharmacyDirtyFlags = dirtyFlags & 0x6L;
            if (pharmacyDirtyFlags != 0) {
                boolean pharmacySupportElectronicPrescription;
                if (pharmacy != null) {
                    viewModelTodayOpeningTime = pharmacy.getTodayOpeningTime();
                    pharmacyEnableYakubato = pharmacy.getEnableYakubato();
                    pharmacyOpeningTimes = pharmacy.getOpeningTimes();
                    pharmacySupportElectronicPrescription = pharmacy.getSupportElectronicPrescription();
                    pharmacyDistance = pharmacy.getDistance();
                    pharmacyName = pharmacy.getName();
                    pharmacyTel = pharmacy.getTel();
                } else {
                    // A null pharmacy gives distance 0.0, null texts and both feature flags false,
                    // so the call button ends up disabled with the noTel text.
                    pharmacySupportElectronicPrescription = false;
                    pharmacyDistance = 0.0;
                    viewModelTodayOpeningTime = null;
                    pharmacyOpeningTimes = null;
                    pharmacyName = null;
                    pharmacyTel = null;
                    pharmacyEnableYakubato = false;
                }
                // The two opposite flags drive the open-status text and today's opening-time row,
                // so the two views always receive opposite values.
                viewModelTodayOpeningTimeNull = viewModelTodayOpeningTime == null;
                viewModelTodayOpeningTimeNotNull = viewModelTodayOpeningTime != null;
                notEnableYakubato = !pharmacyEnableYakubato;
                notSupportElectronicPrescription = !pharmacySupportElectronicPrescription;
                pharmacyTelNotNull = pharmacyTel != null;
                if (pharmacyDirtyFlags != 0) {
                    dirtyFlags |= pharmacyTelNotNull ? 0x10L : 0x8L;
                }
            } else {
                notSupportElectronicPrescription = false;
                viewModelTodayOpeningTimeNull = false;
                viewModelTodayOpeningTimeNotNull = false;
                notEnableYakubato = false;
                pharmacyTelNotNull = false;
                pharmacyDistance = 0.0;
                viewModelTodayOpeningTime = null;
                pharmacyOpeningTimes = null;
                pharmacyName = null;
                pharmacyTel = null;
                pharmacyEnableYakubato = false;
            }
            // Read outside the 0x6 block because the remark's emptiness also decides, on a
            // checked-only change, whether the remark is hidden.
            if (pharmacy != null) {
                // read viewModel.pharmacy.openPharmacyRemark
                viewModelOpenPharmacyRemark = pharmacy.getOpenPharmacyRemark();
            } else {
                viewModelOpenPharmacyRemark = null;
            }
            boolean checked;
            if (viewModelChecked != null) {
                // read viewModel.checked.get()
                checked = viewModelChecked.get();
            } else {
                checked = false;
            }
            // TextUtils.isEmpty counts both null and the empty string as empty.
            openPharmacyRemarkEmpty = TextUtils.isEmpty(viewModelOpenPharmacyRemark);
            notChecked = !checked;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= openPharmacyRemarkEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= !checked ? 0x40L : 0x20L;
            }
            Context context;
            int drawableId;
            // Unchecked picks the close icon and checked the open icon, resolved through
            // AppCompatResources with the icon view's own context.
            if (!checked) {
                context = mOpenStatusIcon.getContext();
                drawableId = DrawableIds.icClose;
            } else {
                context = mOpenStatusIcon.getContext();
                drawableId = DrawableIds.icOpen;
            }
            openStatusDrawable = AppCompatResources.getDrawable(context, drawableId);
        } else {
            pharmacyTelNotNull = false;
            notChecked = false;
            pharmacyEnableYakubato = false;
            openPharmacyRemarkEmpty = false;
            notSupportElectronicPrescription = false;
            viewModelTodayOpeningTimeNull = false;
            viewModelTodayOpeningTimeNotNull = false;
            notEnableYakubato = false;
            pharmacyDistance = 0.0;
            openStatusDrawable = null;
            viewModelOpenPharmacyRemark = null;
            viewModelTodayOpeningTime = null;
            pharmacyOpeningTimes = null;
            pharmacyTel = null;
            pharmacyName = null;
        }
        final long pharmacyDirtyFlags = 0x6L & dirtyFlags;
        // With a non-null tel the button shows the number itself; with a null tel it shows the
        // noTel string and is disabled below. On a checked-only pass this is null and is not
        // applied.
        final String callButtonText = pharmacyDirtyFlags != 0
                ? pharmacyTelNotNull ? pharmacyTel : mCallButton.getResources().getString(StringIds.noTel)
                : null;
        final long viewModelDirtyFlags = dirtyFlags & 0x7L;
        // The remark is hidden if it is empty or the row is unchecked; for example, checked with a
        // non-empty remark gives false, and unchecked with any remark gives true.
        final boolean openRemarkGone = viewModelDirtyFlags != 0 ? openPharmacyRemarkEmpty ? true : notChecked : false;
        if (viewModelDirtyFlags != 0) {
            // Runs on every change, so toggling checked shows or hides the opening-times list
            // without rebuilding it.
            ViewBinder.setGone(mOpeningTimesLayout, notChecked);
            ViewBinder.setGone(mOpenRemarkText, openRemarkGone);
            ImageViewBindingAdapter.setImageDrawable(mOpenStatusIcon, openStatusDrawable);
        }
        if (pharmacyDirtyFlags != 0) {
            // The opening-times list is rebuilt only for a new item or the initial bind, since a
            // checked toggle leaves the data unchanged.
            ListBindingAdapters.setOpeningTimes(mOpeningTimesLayout, pharmacyOpeningTimes);
            TextViewBindingAdapter.setText(mOpenRemarkText, viewModelOpenPharmacyRemark);
            ViewBinder.setGone(mOpenStatusText, viewModelTodayOpeningTimeNotNull);
            ViewBinder.setGone(mTodayOpeningTimeLayout, viewModelTodayOpeningTimeNull);
            TextViewBinder.setDistance(mDistanceText, pharmacyDistance);
            TextViewBindingAdapter.setText(mNameText, pharmacyName);
            mCallButton.setEnabled(pharmacyTelNotNull);
            TextViewBindingAdapter.setText(mCallButton, callButtonText);
            // The reserve and website buttons get opposite flags from the yakubato setting, so
            // exactly one of them is passed true.
            ViewBinder.setGone(mReserveButton, pharmacyEnableYakubato);
            ViewBinder.setGone(mWebsiteButton, notEnableYakubato);
            // The directions icon gets true when the pharmacy does not support electronic
            // prescriptions.
            ViewBinder.setGone(mDirectionsIcon, notSupportElectronicPrescription);
            TextViewBindingAdapter.setText(mTodayOpeningTimeText, viewModelTodayOpeningTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners read this.viewModel at click time, so attaching them once on the
            // initial bind also serves every later item.
            mTodayOpeningTimeLayout.setOnClickListener(mOnClickDetails);
            mMapButton.setOnClickListener(mOnClickMap);
            mCallButton.setOnClickListener(mOnClickCall);
            mReserveButton.setOnClickListener(mOnClickReserve);
            mWebsiteButton.setOnClickListener(mOnClickWebsite);
            mDirectionsIcon.setOnClickListener(mOnClickDirections);
        }
    }

    @Override
    public final void onClick(final int sourceId, final View src) {
        // Each case reads viewModel again, so a click before an item is bound does nothing.
        switch (sourceId) {
            case 1: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.route();
                }
                break;
            }
            case 2: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.toggleChecked();
                }
                break;
            }
            case 3: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.call();
                }
                break;
            }
            case 4: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.showMap();
                }
                break;
            }
            case 5: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.openWebsite();
                }
                break;
            }
            case 6: {
                final PharmacyItem viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.reserve();
                }
                break;
            }
            default:
                break;
        }
    }
}
