/*
 * Binds a pharmacy detail screen from a PharmacySearchViewModel. It shows the pharmacy's name,
 * address, distance, phone, today's hours, an opening-time list with a remark, an open-status
 * toggle icon, and a confirm button whose text and enabled state follow a search-loading flag. Two
 * LiveData values, search loading and open status, are observed as fields 0 and 1. Their changes,
 * a new view model and a full invalidation each set their own bit in mDirtyFlags. executeBindings
 * takes those bits and recomputes only the groups each bit feeds. Five ClickHandlers route clicks
 * through handleClick to view-model actions.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ListBindingAdapters;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.resources2.DrawableIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import bindings.ImageBindingAdapter;
import bindings.TextBindingAdapter;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.response.OpeningTime;
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacy;
import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel;
import resources.ContextDrawableHelper;

public class PharmacySearchDetailBinding extends PrescriptionSearchBinding4 implements ClickHandler.Listener {
    /**
     * No layouts are included; views come from layout tags or from the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve views are located by id into slots 14 to 25 of the 26-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CoordinatorLayout rootLayout;
    private final View.OnClickListener onBackClickListener;
    private final View.OnClickListener onCallClickListener;
    private final View.OnClickListener onDetailClickListener;
    private final View.OnClickListener onGroupClickListener;
    private final View.OnClickListener onReserveClickListener;
    private final LinearLayout openingTimesContainer;
    private final TextView openPharmacyRemarkText;
    private final ImageView favoriteIcon;
    private final TextView openingTimeLabel;
    /**
     * -1 sets every bit before the first pass; the constructor's invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(ViewIds.appBar, 14);
        sViewsWithIds.put(ViewIds.toolbar, 15);
        sViewsWithIds.put(ViewIds.scrollView, 16);
        sViewsWithIds.put(ViewIds.infoText, 17);
        sViewsWithIds.put(ViewIds.contentFrame, 18);
        sViewsWithIds.put(ViewIds.guideline, 19);
        sViewsWithIds.put(ViewIds.guideText, 20);
        sViewsWithIds.put(ViewIds.noteText, 21);
        sViewsWithIds.put(ViewIds.divider, 22);
        sViewsWithIds.put(ViewIds.headerText, 23);
        sViewsWithIds.put(ViewIds.headerIcon, 24);
        sViewsWithIds.put(ViewIds.footerText, 25);
    }

    /**
     * There are no included bindings, so this binding's own flags alone decide whether work is
     * pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 8 is inside every mask executeBindings tests (0xf, 0xe, 0xd, 0xc and 8 itself), so a
     * full invalidation recomputes every group and re-attaches the click listeners.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the search-loading LiveData and slot 1 the open-status LiveData, matching the
     * slots given to updateLiveDataRegistration. An unknown slot reports no change.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchLoading((LiveData) object, fieldId);
            case 1:
                return onChangeOpenStatus((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the LiveData's value changed; any other field id is ignored. Returning true
     * after marking bit 1 lets the base class schedule a rebind.
     */
    private boolean onChangeSearchLoading(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as for search loading, but it marks bit 2 so only the open-status groups are
     * recomputed.
     */
    private boolean onChangeOpenStatus(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 lies inside masks 0xe, 0xd and 0xc, so pharmacy details, open status and loading state
     * are all reread from the new view model. The listeners are not re-attached because bit 8 is
     * untouched.
     */
    @Override // app.databinding.PrescriptionSearchBinding4
    public void setViewModel(PharmacySearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only variable id 16 is recognised and routed to setViewModel, where an object of the wrong
     * type fails the cast. Any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setViewModel((PharmacySearchViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Maps the inflated tree into 26 slots using only the id table, since there are no includes.
     */
    public PharmacySearchDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass receives 2 as its observed-field count, plus the views in slots 1 to 4 and 9
     * to 25, while slots 0 and 5 to 8 are kept here. ClickHandler ids 1 to 5 are the cases
     * handleClick switches on, and invalidateAll last makes the first pass a full one.
     */
    private PharmacySearchDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[11], (AppBarLayout) bindings[14], (ImageView) bindings[24], (TextView) bindings[23], (AppCompatButton) bindings[13], (View) bindings[22], (TextView) bindings[25], (LinearLayout) bindings[3], (TextView) bindings[2], (AppCompatButton) bindings[10], (TextView) bindings[1], (FrameLayout) bindings[18], (AppCompatButton) bindings[9], (AppCompatButton) bindings[12], (NestedScrollView) bindings[16], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[21], (Guideline) bindings[19], (TextView) bindings[20], (Toolbar) bindings[15]);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openingTimesContainer = (LinearLayout) bindings[5];
        this.openingTimesContainer.setTag(null);
        this.openPharmacyRemarkText = (TextView) bindings[6];
        this.openPharmacyRemarkText.setTag(null);
        this.favoriteIcon = (ImageView) bindings[7];
        this.favoriteIcon.setTag(null);
        this.openingTimeLabel = (TextView) bindings[8];
        this.openingTimeLabel.setTag(null);
        this.containerLayout.setTag(null);
        this.countText.setTag(null);
        this.searchButton.setTag(null);
        this.resultText.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.labelOne.setTag(null);
        setRootTag(root);
        this.onGroupClickListener = new ClickHandler(this, 3);
        this.onCallClickListener = new ClickHandler(this, 4);
        this.onBackClickListener = new ClickHandler(this, 5);
        this.onDetailClickListener = new ClickHandler(this, 1);
        this.onReserveClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    // Dirty bits: 1 = search loading, 2 = open status, 4 = view model, 8 = everything.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a change arriving mid-pass schedules
        // another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PharmacySearchViewModel viewModel = this.viewModel;
        String tel;
        String openPharmacyRemark;
        boolean remarkEmpty;
        boolean openStatusOff;
        Drawable toggleIcon;
        boolean confirmEnabled;
        String todayOpeningTime;
        boolean enableYakubato;
        List<OpeningTime> openingTimes;
        String address;
        double distance;
        String name;
        boolean todayOpeningTimeMissing;
        boolean todayOpeningTimePresent;
        boolean hasTel;
        boolean openingTimesGone;
        String confirmText;
        // 0xf covers all four bits; when none is set, every output keeps its default and nothing
        // below is written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe means open status, view model or full refresh. The open-status registration is
            // refreshed here, so after a view-model swap the new LiveData is observed. A null view
            // model passes null, which drops the old registration.
            if ((dirtyFlags & 0xeL) != 0) {
                SearchPharmacy pharmacy;
                LiveData<Boolean> openStatus;
                if (viewModel != null) {
                    pharmacy = viewModel.getPharmacy();
                    openStatus = viewModel.getOpenStatus();
                } else {
                    pharmacy = null;
                    openStatus = null;
                }
                updateLiveDataRegistration(1, openStatus);
                // Pharmacy fields depend only on the view model (0xc), so an open-status change
                // alone skips rereading them. Example: flags 2 give 2 & 0xc = 0.
                long pharmacyDirty = dirtyFlags & 0xcL;
                if (pharmacyDirty != 0) {
                    if (pharmacy != null) {
                        todayOpeningTime = pharmacy.getTodayOpeningTime();
                        enableYakubato = pharmacy.getEnableYakubato();
                        openingTimes = pharmacy.getOpeningTimes();
                        address = pharmacy.getAddress();
                        distance = pharmacy.getDistance();
                        name = pharmacy.getName();
                        tel = pharmacy.getTel();
                    } else {
                        // With no pharmacy, distance becomes 0.0 and the texts null, so hasTel
                        // below is false.
                        distance = 0.0;
                        todayOpeningTime = null;
                        openingTimes = null;
                        address = null;
                        name = null;
                        tel = null;
                        enableYakubato = false;
                    }
                    todayOpeningTimeMissing = todayOpeningTime == null;
                    todayOpeningTimePresent = todayOpeningTime != null;
                    hasTel = tel != null;
                    if (pharmacyDirty != 0) {
                        dirtyFlags |= hasTel ? 32 : 16;
                    }
                } else {
                    todayOpeningTimeMissing = false;
                    todayOpeningTimePresent = false;
                    hasTel = false;
                    distance = 0.0;
                    todayOpeningTime = null;
                    openingTimes = null;
                    address = null;
                    name = null;
                    tel = null;
                    enableYakubato = false;
                }
                // The remark is read on every open-status change, not only with the pharmacy,
                // because remarkGone below combines the remark with the open status.
                if (pharmacy != null) {
                    openPharmacyRemark = pharmacy.getOpenPharmacyRemark();
                } else {
                    openPharmacyRemark = null;
                }
                Boolean openStatusValue = openStatus != null ? openStatus.getValue() : null;
                remarkEmpty = TextUtils.isEmpty(openPharmacyRemark);
                // safeUnbox turns a null LiveData value into false, so an open status that was
                // never set counts as off.
                boolean openStatusOn = safeUnbox(openStatusValue);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= remarkEmpty ? 512 : 256;
                }
                openStatusOff = !openStatusOn;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= !openStatusOn ? 2048 : 1024;
                }
                // openingTimesGone is true exactly when the open status is off.
                openingTimesGone = safeUnbox(openStatusOff);
                // Off selects the expand icon and on selects the collapse icon, both resolved
                // against the icon view's context.
                toggleIcon = !openStatusOn
                        ? ContextDrawableHelper.getDrawable(favoriteIcon.getContext(), DrawableIds.expandIcon)
                        : ContextDrawableHelper.getDrawable(favoriteIcon.getContext(), DrawableIds.collapseIcon);
            } else {
                remarkEmpty = false;
                todayOpeningTimeMissing = false;
                todayOpeningTimePresent = false;
                hasTel = false;
                openStatusOff = false;
                openingTimesGone = false;
                distance = 0.0;
                openPharmacyRemark = null;
                toggleIcon = null;
                todayOpeningTime = null;
                openingTimes = null;
                address = null;
                name = null;
                tel = null;
                enableYakubato = false;
            }
            // 0xd means search loading, view model or full refresh; the loading LiveData is
            // registered in slot 0 here.
            long loadingDirty = dirtyFlags & 0xdL;
            if (loadingDirty != 0) {
                LiveData<Boolean> searchLoading;
                if (viewModel != null) {
                    searchLoading = viewModel.getSearchLoading();
                } else {
                    searchLoading = null;
                }
                updateLiveDataRegistration(0, searchLoading);
                boolean loading = safeUnbox(searchLoading != null ? searchLoading.getValue() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= loading ? 128 : 64;
                }
                boolean notLoading = !loading;
                Resources resources;
                int confirmTextId;
                // Example: loading true gives the searchingLabel text and confirmEnabled false;
                // loading false or null gives searchLabel and an enabled button.
                if (loading) {
                    resources = confirmButton.getResources();
                    confirmTextId = StringIds.searchingLabel;
                } else {
                    resources = confirmButton.getResources();
                    confirmTextId = StringIds.searchLabel;
                }
                confirmText = resources.getString(confirmTextId);
                confirmEnabled = safeUnbox(notLoading);
            } else {
                confirmText = null;
                confirmEnabled = false;
            }
        } else {
            distance = 0.0;
            confirmText = null;
            openPharmacyRemark = null;
            hasTel = false;
            openingTimesGone = false;
            toggleIcon = null;
            confirmEnabled = false;
            todayOpeningTime = null;
            remarkEmpty = false;
            tel = null;
            openStatusOff = false;
            enableYakubato = false;
            openingTimes = null;
            address = null;
            name = null;
            todayOpeningTimeMissing = false;
            todayOpeningTimePresent = false;
        }
        long pharmacyDirty = dirtyFlags & 0xcL;
        // Uses the phone number when present and otherwise the noTelLabel string; it is computed
        // only when pharmacy fields were reread.
        String telText = pharmacyDirty != 0 ? (hasTel ? tel : cancelButton.getResources().getString(StringIds.noTelLabel)) : null;
        long openStatusDirty = dirtyFlags & 0xeL;
        // remarkGone is true when the remark is null or empty, or when the open status is off.
        // Example: open status true with an empty remark gives true; open status false gives true
        // whatever the text.
        boolean remarkGone = openStatusDirty != 0 ? (remarkEmpty ? true : openStatusOff) : false;
        if (pharmacyDirty != 0) {
            TextBindingAdapter.setText(titleText, address);
            // submitButton's flag is enableYakubato itself. openingTimeLabel and containerLayout
            // get opposite flags derived from today's opening time.
            ViewBinder.setGone(submitButton, enableYakubato);
            ListBindingAdapters.setOpeningTimes(openingTimesContainer, openingTimes);
            TextBindingAdapter.setText(openPharmacyRemarkText, openPharmacyRemark);
            ViewBinder.setGone(openingTimeLabel, todayOpeningTimePresent);
            ViewBinder.setGone(containerLayout, todayOpeningTimeMissing);
            TextViewBinder.setDistance(countText, distance);
            TextBindingAdapter.setText(resultText, name);
            // The phone button is enabled only when a number exists.
            cancelButton.setEnabled(hasTel);
            TextBindingAdapter.setText(cancelButton, telText);
            TextBindingAdapter.setText(labelOne, todayOpeningTime);
        }
        // The ClickHandlers never change, so they are attached only on full refresh: submitButton
        // gets back (5), containerLayout detail (1), searchButton group (3), cancelButton call (4)
        // and confirmButton reserve (2).
        if ((dirtyFlags & 8) != 0) {
            submitButton.setOnClickListener(onBackClickListener);
            containerLayout.setOnClickListener(onDetailClickListener);
            searchButton.setOnClickListener(onGroupClickListener);
            cancelButton.setOnClickListener(onCallClickListener);
            confirmButton.setOnClickListener(onReserveClickListener);
        }
        // Example: open status changes to false, so the flags are 2. Then 2 & 0xe is nonzero here,
        // but 2 & 0xc and 2 & 0xd are zero, so only the list, the remark and the icon update.
        if (openStatusDirty != 0) {
            ViewBinder.setGone(openingTimesContainer, openingTimesGone);
            ViewBinder.setGone(openPharmacyRemarkText, remarkGone);
            ImageBindingAdapter.setImageDrawable(favoriteIcon, toggleIcon);
        }
        // The confirm button is rewritten only under 0xd, so open-status changes leave its text
        // and enabled state untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            confirmButton.setEnabled(confirmEnabled);
            TextBindingAdapter.setText(confirmButton, confirmText);
        }
    }

    /**
     * Each source id maps to one view-model action. With no view model set the click is dropped,
     * and an unknown id does nothing.
     */
    @Override // callback.ClickHandler.Listener
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                PharmacySearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDetailClick();
                    return;
                }
                return;
            case 2:
                PharmacySearchViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onReserveClick();
                    return;
                }
                return;
            case 3:
                PharmacySearchViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onGroupClick();
                    return;
                }
                return;
            case 4:
                PharmacySearchViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.onCallClick();
                    return;
                }
                return;
            case 5:
                PharmacySearchViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.onBackClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
