/*
 * Binds a pharmacy card to a ConnectedPharmacyItem stored in the inherited actionsViewModel field.
 * It fills in the name, today's opening time, the phone button, the opening-time list and the
 * remark, and it shows or hides the list and remark from the item's observable checked flag.
 * setOpenInfo and changes to the registered checked observable OR a bit into mDirtyFlags, while
 * invalidateAll replaces the bits with the full-rebind bit; each then schedules a rebind.
 * executeBindings snapshots and clears the bits under the object lock, derives the values, and
 * writes only the view groups those bits cover. Five ClickHandler instances route clicks by source
 * id to handleClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.ListBindingAdapters;
import adapters.ViewBinder;
import callback.ClickHandler;
import compat.ContextDrawableHelper;
import app.clinic.ui.ConnectedPharmacyItem;
import app.resources2.DrawableIds;
import res.StringIds;
import app.resources2.ViewIds;
import viewadapters.ImageAdapter;
import viewadapters.TextAdapter;

public class PharmacyDetailBinding extends ActionButtonsBinding implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding of their own get fixed slots 13 to 17, so
        // mapBindings can still find them and the constructor can pass them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.frameLayout, 13);
        sViewsWithIds.put(ViewIds.innerGuideline, 14);
        sViewsWithIds.put(ViewIds.labelText, 15);
        sViewsWithIds.put(ViewIds.noteText, 16);
        sViewsWithIds.put(ViewIds.outerGuideline, 17);
    }
    /**
     * Bit 0x1 means checked changed, 0x2 a new item and 0x4 a full rebind. Bits 0x8 to 0x1000 are
     * set on executeBindings' local copy to record which way a condition went; of these, only 0x20
     * (not blocked) is tested again there. The field starts as all ones, but the constructor's
     * invalidateAll replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView openingTimeText;
    private final android.widget.LinearLayout openingTimesList;
    private final android.widget.TextView remarkText;
    private final android.widget.ImageView directionIcon;
    private final android.widget.TextView holidayText;
    // listeners
    private final android.view.View.OnClickListener onClickCall;
    private final android.view.View.OnClickListener onClickRemark;
    private final android.view.View.OnClickListener onClickNavigate;
    private final android.view.View.OnClickListener onClickDetail;
    private final android.view.View.OnClickListener onClickSelect;

    public PharmacyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are 18 slots: 0 to 12 for bound views and 13 to 17 for the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PharmacyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the checked observable. The slot arguments must
        // follow the parameter order of the ActionButtonsBinding constructor, because each cast
        // picks a view by position.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openingTimeText = (android.widget.TextView) bindings[12];
        this.openingTimeText.setTag(null);
        this.openingTimesList = (android.widget.LinearLayout) bindings[5];
        this.openingTimesList.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[6];
        this.remarkText.setTag(null);
        this.directionIcon = (android.widget.ImageView) bindings[7];
        this.directionIcon.setTag(null);
        this.holidayText = (android.widget.TextView) bindings[8];
        this.holidayText.setTag(null);
        // Tags on the inherited bound views are cleared too; the id-only views in slots 13 to 17
        // are not touched.
        this.buttonBar.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.image.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickCall = new ClickHandler(this, 3);
        this.onClickRemark = new ClickHandler(this, 4);
        this.onClickNavigate = new ClickHandler(this, 5);
        this.onClickDetail = new ClickHandler(this, 1);
        this.onClickSelect = new ClickHandler(this, 2);
        invalidateAll();
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites instead of ORing. 0x4 passes both the 0x7 and 0x6 masks, so a
                // full rebind recomputes and writes every view and also attaches the listeners.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    private boolean onChangeDataSource(ObservableBoolean DataSource, int fieldId) {
        switch (fieldId) {
        // Only fieldId 0 sets the checked bit and returns true, which makes the base class
        // schedule a rebind; any other id is ignored.
        case 0 :
            {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Local field 0 is the checked observable registered in executeBindings, and it is the
        // only local field.
        case 0 :
            return onChangeDataSource((ObservableBoolean) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (16 == variableId) {
            setOpenInfo((ConnectedPharmacyItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOpenInfo(ConnectedPharmacyItem OpenInfo) {
        this.actionsViewModel = OpenInfo;
        synchronized(this) {
            // A new item reruns both the 0x6 group and the checked-dependent 0x7 group on the next
            // pass.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and cleared under the lock, so a change that arrives while
        // views are being written sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
        java.lang.String todayOpeningTime = null;
        java.util.List<jp.sytatro.kakari_clinic.rest.dto.response.OpeningTime> openingTimes = null;
        java.lang.String openPharmacyRemark = null;
        boolean supportElectronicPrescription = false;
        java.lang.String pharmacyName = null;
        java.lang.String tel = null;
        jp.sytatro.kakari_clinic.rest.dto.response.ConnectedPharmacy pharmacy = null;
        ObservableBoolean checked = null;
        boolean checkedGet = false;
        boolean notCheckedGet = false;
        android.graphics.drawable.Drawable toggleIcon = null;
        boolean remarkEmpty = false;
        boolean blocked = false;
        boolean available = false;
        boolean offlineGuidanceDisabled = false;
        boolean todayOpeningTimeNull = false;
        boolean todayOpeningTimeNotNull = false;
        boolean notSupportsElectronicPrescription = false;
        boolean telNotNull = false;
        // Any of the three bits re-reads pharmacy and checked. When only 0x1 is set, the
        // item-level values below keep their defaults, and the views that use them are written
        // only under 0x6.
        if ((dirtyFlags & 0x7L) != 0) {
            if(actionsViewModel != null) {
                pharmacy = actionsViewModel.getPharmacy();
                checked = actionsViewModel.getChecked();
            }
            // Registration is redone on every pass, so only the current item's checked observable
            // reaches onFieldChange; a null checked removes the registration.
            updateRegistration(0, checked);
            if ((dirtyFlags & 0x6L) != 0) {
                if(pharmacy != null) {
                    todayOpeningTime = pharmacy.getTodayOpeningTime();
                    openingTimes = pharmacy.getOpeningTimes();
                    supportElectronicPrescription = pharmacy.getSupportElectronicPrescription();
                    pharmacyName = pharmacy.getName();
                    tel = pharmacy.getTel();
                }
                todayOpeningTimeNull = todayOpeningTime == null;
                todayOpeningTimeNotNull = todayOpeningTime != null;
                notSupportsElectronicPrescription = !supportElectronicPrescription;
                // An empty tel string still counts as present here, so the secondary (call) button
                // stays enabled and shows empty text.
                telNotNull = tel != null;
                if(telNotNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if(pharmacy != null) {
                openPharmacyRemark = pharmacy.getOpenPharmacyRemark();
            }
            if(checked != null) {
                checkedGet = checked.get();
            }

            // isEmpty treats null and "" alike, so a missing remark and a blank remark both count
            // as empty.
            remarkEmpty = TextUtils.isEmpty(openPharmacyRemark);
            notCheckedGet = !checkedGet;
            if((dirtyFlags & 0x7L) != 0) {
                if(remarkEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(notCheckedGet) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }

            // The collapsed icon is used when checked is false or the observable is null, and the
            // expanded icon otherwise.
            toggleIcon = notCheckedGet
                ? ContextDrawableHelper.getDrawable(this.directionIcon.getContext(), DrawableIds.collapsedIcon)
                : ContextDrawableHelper.getDrawable(this.directionIcon.getContext(), DrawableIds.expandedIcon);
            if ((dirtyFlags & 0x6L) != 0) {
                if(actionsViewModel != null) {
                    // A null item leaves blocked and available false. That sets 0x20, so the
                    // message becomes the unavailable text and the tertiary button is disabled.
                    blocked = actionsViewModel.getBlocked();
                    available = actionsViewModel.getAvailable();
                }
                if(blocked) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        java.lang.String message = null;
        // This runs only when the item was found not blocked on this pass: offlineGuidanceDisabled
        // true picks the offline-guidance message, and false picks the unavailable message.
        if ((dirtyFlags & 0x20L) != 0) {
            if(actionsViewModel != null) {
                offlineGuidanceDisabled = actionsViewModel.getOfflineGuidanceDisabled();
            }
            if(offlineGuidanceDisabled) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if(offlineGuidanceDisabled) {
                message = this.openingTimeText.getResources().getString(StringIds.offlineGuidanceDisabledMessage);
            }
            else {
                message = this.openingTimeText.getResources().getString(StringIds.unavailableMessage);
            }
        }
        java.lang.String telText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a null tel shows the noTelText string on a disabled button, while tel "012"
            // shows "012" on an enabled one.
            if (!telNotNull) {
                telText = this.secondaryButton.getResources().getString(StringIds.noTelText);
            }
            else {
                telText = tel;
            }
        }
        // the remark is hidden when it is empty or the opening times are collapsed
        boolean remarkGone = false;
        if ((dirtyFlags & 0x7L) != 0) {
            remarkGone = remarkEmpty ? true : notCheckedGet;
        }
        // Blocked overrides the message chosen above. When neither item bit is set the message is
        // reset to null, but the text view is then not written anyway.
        if ((dirtyFlags & 0x6L) != 0) {
            if(blocked) {
                message = this.openingTimeText.getResources().getString(StringIds.blockedMessage);
            }
        }
        else {
            message = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextAdapter.setText(this.openingTimeText, message);
            // The message view's gone flag is the item's available value, so the message and the
            // tertiary button's enabled state both follow availability.
            ViewBinder.setGone(this.openingTimeText, available);
            ListBindingAdapters.setOpeningTimes(this.openingTimesList, openingTimes);
            TextAdapter.setText(this.remarkText, openPharmacyRemark);
            // holidayText and buttonBar get opposite flags from whether today's opening time is
            // null, so they switch together when the time appears or disappears.
            ViewBinder.setGone(this.holidayText, todayOpeningTimeNotNull);
            ViewBinder.setGone(this.buttonBar, todayOpeningTimeNull);
            TextAdapter.setText(this.titleText, pharmacyName);
            this.secondaryButton.setEnabled(telNotNull);
            TextAdapter.setText(this.secondaryButton, telText);
            this.tertiaryButton.setEnabled(available);
            ViewBinder.setGone(this.image, notSupportsElectronicPrescription);
            TextAdapter.setText(this.subtitleText, todayOpeningTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When only the checked flag changes, just the list, the remark and the arrow icon are
            // rewritten.
            ViewBinder.setGone(this.openingTimesList, notCheckedGet);
            ViewBinder.setGone(this.remarkText, remarkGone);
            ImageAdapter.setImageDrawable(this.directionIcon, toggleIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners never depend on the item, so they are attached only on a full rebind; a
            // tap on buttonBar toggles checked.
            this.buttonBar.setOnClickListener(this.onClickSelect);
            this.primaryButton.setOnClickListener(this.onClickRemark);
            this.secondaryButton.setOnClickListener(this.onClickCall);
            this.tertiaryButton.setOnClickListener(this.onClickNavigate);
            this.image.setOnClickListener(this.onClickDetail);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads actionsViewModel when the click happens and does nothing if it is null;
        // an unknown source id also does nothing.
        switch(sourceId) {
            case 1: {
                // actionsViewModel != null
                boolean actionsViewModelJavaLangObjectNull = false;
                // actionsViewModel
                ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
                actionsViewModelJavaLangObjectNull = (actionsViewModel) != (null);
                if (actionsViewModelJavaLangObjectNull) {
                    // actionsViewModel.onDetail()
                    actionsViewModel.onDetail();
                }
                break;
            }
            case 2: {
                // actionsViewModel != null
                boolean actionsViewModelJavaLangObjectNull = false;
                // actionsViewModel
                ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
                actionsViewModelJavaLangObjectNull = (actionsViewModel) != (null);
                if (actionsViewModelJavaLangObjectNull) {
                    // actionsViewModel.toggleChecked()
                    actionsViewModel.toggleChecked();
                }
                break;
            }
            case 3: {
                // actionsViewModel != null
                boolean actionsViewModelJavaLangObjectNull = false;
                // actionsViewModel
                ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
                actionsViewModelJavaLangObjectNull = (actionsViewModel) != (null);
                if (actionsViewModelJavaLangObjectNull) {
                    // actionsViewModel.call()
                    actionsViewModel.call();
                }
                break;
            }
            case 4: {
                // actionsViewModel != null
                boolean actionsViewModelJavaLangObjectNull = false;
                // actionsViewModel
                ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
                actionsViewModelJavaLangObjectNull = (actionsViewModel) != (null);
                if (actionsViewModelJavaLangObjectNull) {
                    // actionsViewModel.onMedication()
                    actionsViewModel.onMedication();
                }
                break;
            }
            case 5: {
                // actionsViewModel != null
                boolean actionsViewModelJavaLangObjectNull = false;
                // actionsViewModel
                ConnectedPharmacyItem actionsViewModel = this.actionsViewModel;
                actionsViewModelJavaLangObjectNull = (actionsViewModel) != (null);
                if (actionsViewModelJavaLangObjectNull) {
                    // actionsViewModel.onServiceButtonClick()
                    actionsViewModel.onYakubato();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from setOpenInfo, invalidateAll or
            // the checked observable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
