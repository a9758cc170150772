/*
 * Binds a reservation detail screen to a ReservationDetailViewModel. The constructor maps the
 * inflated view tree, including 21 included layouts, into fields. executeBindings then copies
 * LiveData values from the view model into texts, background colors, enabled states and gone
 * flags. Each of the 17 observed LiveData sources owns one bit of mDirtyFlags (field id n is bit 1
 * << n); bit 0x20000 marks a new view model and bit 0x40000 a full invalidation. Observer
 * callbacks and setViewModel only set bits and request a rebind, and executeBindings later reads
 * and clears them under the same lock, updating only the views whose masks intersect them. Clicks
 * reach onCallbackClick through ClickHandler listeners whose source id picks the view model
 * method.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import bindingadapter.BindingAdapters;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.BillingTypeCodeEnum;
import jp.sytatro.kakari_clinic.enums.MedicalInterviewDisplayTypeEnum;
import jp.sytatro.kakari_clinic.enums.ReservationStatusTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy;
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail;
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationDetailViewModel;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import resources.LayoutIds;
import resources.StringIds;
import app.resources2.ViewIds;

/**
 * 予約詳細画面
 *
 */
public class ReservationDetailBindingImpl extends ReservationDetailBinding3 implements ClickHandler.Listener {

    /**
     * Table of the 21 included layouts. Each setIncludes call names a parent slot in the 54-entry
     * bindings array, the layout names included there, the slots that receive the child bindings
     * and their layout resources. mapBindings reads this table, so slots 30 to 50 end up holding
     * child binding objects rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(54);
    static {
        // Slot 2 (frameTop) hosts one menu header whose binding lands in slot 30. The constructor
        // stores that slot as headerCancel, so the slot number, not the layout name, decides which
        // field a header becomes.
        INCLUDES.setIncludes(2, new String[]{"include_my_menu_header"}, new int[]{30}, new int[]{LayoutIds.include_my_menu_header});
        INCLUDES.setIncludes(3, new String[]{"include_text_disable_item"}, new int[]{31}, new int[]{LayoutIds.include_text_disable_item});
        INCLUDES.setIncludes(4, new String[]{"include_my_menu_header"}, new int[]{32}, new int[]{LayoutIds.include_my_menu_header});
        // Slot 5 (rowDetail) hosts five text rows in slots 33 to 37. The array order decides which
        // child becomes disableRow, disableTitle, disableNote, disableTotal and disableCode, so
        // reordering the arrays here would swap what those fields show.
        INCLUDES.setIncludes(5, new String[]{"include_text_disable_item", "include_text_disable_item", "include_text_disable_item", "include_text_disable_item", "include_text_disable_item"}, new int[]{33, 34, 35, 36, 37}, new int[]{LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item});
        // Slot 6 (frameSupplement) hosts the header stored as headerSupplement, and slots 7 and 8
        // below host the rows stored as disableSupplement and disableAmount.
        INCLUDES.setIncludes(6, new String[]{"include_my_menu_header"}, new int[]{38}, new int[]{LayoutIds.include_my_menu_header});
        INCLUDES.setIncludes(7, new String[]{"include_text_disable_item"}, new int[]{39}, new int[]{LayoutIds.include_text_disable_item});
        INCLUDES.setIncludes(8, new String[]{"include_text_disable_item"}, new int[]{40}, new int[]{LayoutIds.include_text_disable_item});
        INCLUDES.setIncludes(9, new String[]{"include_my_menu_header"}, new int[]{41}, new int[]{LayoutIds.include_my_menu_header});
        // Slot 11 (frameNotice) hosts the header read back from slot 42 as headerMenuFirst;
        // frameNotice's gone flag therefore hides that header with it.
        INCLUDES.setIncludes(11, new String[]{"include_my_menu_header"}, new int[]{42}, new int[]{LayoutIds.include_my_menu_header});
        // Slot 15 (frameFirst) hosts the reservation type row, stored from slot 43 as
        // reservationTypeItem; its click listener has source id 2.
        INCLUDES.setIncludes(15, new String[]{"item_reservation_type_item"}, new int[]{43}, new int[]{LayoutIds.item_reservation_type_item});
        INCLUDES.setIncludes(16, new String[]{"include_my_menu_header"}, new int[]{44}, new int[]{LayoutIds.include_my_menu_header});
        INCLUDES.setIncludes(18, new String[]{"include_my_menu_header"}, new int[]{45}, new int[]{LayoutIds.include_my_menu_header});
        INCLUDES.setIncludes(23, new String[]{"include_my_menu_header"}, new int[]{46}, new int[]{LayoutIds.include_my_menu_header});
        // Slots 24 and 28 (cardCancel and cardPharmacy) host the two arrow rows, stored as
        // arrowPaymentInfo and arrowPharmacy, which carry the payment info and pharmacy click
        // listeners.
        INCLUDES.setIncludes(24, new String[]{"include_text_arrow_item"}, new int[]{47}, new int[]{LayoutIds.include_text_arrow_item});
        INCLUDES.setIncludes(25, new String[]{"include_text_disable_item"}, new int[]{48}, new int[]{LayoutIds.include_text_disable_item});
        INCLUDES.setIncludes(27, new String[]{"include_my_menu_header"}, new int[]{49}, new int[]{LayoutIds.include_my_menu_header});
        INCLUDES.setIncludes(28, new String[]{"include_text_arrow_item"}, new int[]{50}, new int[]{LayoutIds.include_text_arrow_item});
    }

    /**
     * Maps view ids that carry no binding expressions to slots 51 to 53. The private constructor
     * hands these slots to the superclass as the app bar, the scroll view and the toolbar.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(ViewIds.app_bar, 51);
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 52);
        VIEWS_WITH_IDS.put(ViewIds.scroll_view, 53);
    }

    /**
     * Root of the layout, read from slot 0 of the bindings array. Every view field below is read
     * from a fixed slot in the constructor.
     */
    private final @NonNull CoordinatorLayout coordinatorLayout;
    private final @NonNull TextView statusText;
    private final @NonNull TextView paymentText;
    private final @NonNull FrameLayout frameNotice;
    /**
     * Child bindings such as this one are linked with setContainedBinding. They are invalidated,
     * given the lifecycle owner, polled for pending work and executed alongside this binding by
     * the forwarding sequences below.
     */
    private final @NonNull TitleIconBinding headerMenuFirst;
    private final @NonNull CardView cardFirst;
    private final @NonNull LinearLayout rowFirst;
    private final @NonNull AppCompatButton buttonFirst;
    private final @NonNull FrameLayout frameFirst;
    private final @NonNull TextActionBinding reservationTypeItem;
    private final @NonNull LinearLayout rowInterview;
    private final @NonNull TitleIconBinding headerMenuSecond;
    private final @NonNull AppCompatButton buttonSecond;
    private final @NonNull FrameLayout frameWarning;
    private final @NonNull TitleIconBinding headerMenuThird;
    private final @NonNull CardView cardWarning;
    private final @NonNull FrameLayout frameTop;
    private final @NonNull LinearLayout rowTextSecond;
    private final @NonNull AppCompatButton buttonCancel;
    private final @NonNull TitleIconBinding headerCancel;
    private final @NonNull LinearLayout rowBilling;
    private final @NonNull FrameLayout frameBilling;
    private final @NonNull TitleIconBinding headerPayment;
    private final @NonNull CardView cardCancel;
    private final @NonNull CardBinding arrowPaymentInfo;
    private final @NonNull CardView cardPrescription;
    private final @NonNull TwoLineBinding disablePrescription;
    private final @NonNull LinearLayout rowPrescription;
    private final @NonNull FrameLayout framePrescription;
    private final @NonNull TitleIconBinding headerPrescription;
    private final @NonNull CardView cardPharmacy;
    private final @NonNull CardBinding arrowPharmacy;
    private final @NonNull AppCompatButton buttonMap;
    private final @NonNull LinearLayout rowMedical;
    private final @NonNull TwoLineBinding disableDetail;
    private final @NonNull FrameLayout frameDetail;
    private final @NonNull TitleIconBinding headerDetail;
    private final @NonNull LinearLayout rowDetail;
    private final @NonNull TwoLineBinding disableRow;
    private final @NonNull TwoLineBinding disableTitle;
    private final @NonNull TwoLineBinding disableNote;
    private final @NonNull TwoLineBinding disableTotal;
    private final @NonNull TwoLineBinding disableCode;
    private final @NonNull FrameLayout frameSupplement;
    private final @NonNull TitleIconBinding headerSupplement;
    private final @NonNull LinearLayout rowSupplement;
    private final @NonNull TwoLineBinding disableSupplement;
    private final @NonNull LinearLayout rowSupplementTwo;
    private final @NonNull TwoLineBinding disableAmount;
    private final @NonNull FrameLayout frameAmount;
    private final @NonNull TitleIconBinding headerAmount;
    /**
     * Seven click listeners built once in the constructor, each a ClickHandler carrying a source
     * id from 1 to 7 that onCallbackClick maps to a view model method. They are attached to views
     * only when bit 0x40000 is set in executeBindings.
     */
    private final android.view.View.OnClickListener reservationTypeClickListener;
    private final android.view.View.OnClickListener buttonMapClickListener;
    private final android.view.View.OnClickListener buttonFirstClickListener;
    private final android.view.View.OnClickListener paymentInfoClickListener;
    private final android.view.View.OnClickListener pharmacyClickListener;
    private final android.view.View.OnClickListener buttonSecondClickListener;
    private final android.view.View.OnClickListener buttonCancelClickListener;

    /**
     * Pending-change bitmask shared by the observer callbacks, setViewModel, invalidateAll and
     * executeBindings, always accessed inside synchronized(this). Bits 0x1 to 0x10000 belong to
     * LiveData field ids 0 to 16, 0x20000 marks a view model change and 0x40000 a full rebind. It
     * starts at -1 so every bit is set until the constructor's invalidateAll narrows it to
     * 0x40000.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding for an already inflated root. mapBindings walks the tree and fills a
     * 54-slot array using INCLUDES and VIEWS_WITH_IDS, and the private constructor then unpacks
     * that array into fields.
     */
    public ReservationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, INCLUDES, VIEWS_WITH_IDS));
    }
    private ReservationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed here is the number of local field ids the superclass tracks for LiveData
        // registrations, matching cases 0 to 16 in onFieldChange and the ids given to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 17
            , (com.google.android.material.appbar.AppBarLayout) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[53]
            , (androidx.appcompat.widget.Toolbar) bindings[52]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view, so the view no
        // longer carries it after setup; every plain view field below gets the same treatment.
        this.coordinatorLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.paymentText = (android.widget.TextView) bindings[10];
        this.paymentText.setTag(null);
        this.frameNotice = (android.widget.FrameLayout) bindings[11];
        this.frameNotice.setTag(null);
        this.headerMenuFirst = (TitleIconBinding) bindings[42];
        // setContainedBinding links the child to this binding as its container. Slot 42 comes from
        // the include under frameNotice (slot 11).
        setContainedBinding(this.headerMenuFirst);
        this.cardFirst = (androidx.cardview.widget.CardView) bindings[12];
        this.cardFirst.setTag(null);
        this.rowFirst = (android.widget.LinearLayout) bindings[13];
        this.rowFirst.setTag(null);
        this.buttonFirst = (androidx.appcompat.widget.AppCompatButton) bindings[14];
        this.buttonFirst.setTag(null);
        this.frameFirst = (android.widget.FrameLayout) bindings[15];
        this.frameFirst.setTag(null);
        this.reservationTypeItem = (TextActionBinding) bindings[43];
        setContainedBinding(this.reservationTypeItem);
        this.rowInterview = (android.widget.LinearLayout) bindings[16];
        this.rowInterview.setTag(null);
        this.headerMenuSecond = (TitleIconBinding) bindings[44];
        setContainedBinding(this.headerMenuSecond);
        this.buttonSecond = (androidx.appcompat.widget.AppCompatButton) bindings[17];
        this.buttonSecond.setTag(null);
        this.frameWarning = (android.widget.FrameLayout) bindings[18];
        this.frameWarning.setTag(null);
        this.headerMenuThird = (TitleIconBinding) bindings[45];
        setContainedBinding(this.headerMenuThird);
        this.cardWarning = (androidx.cardview.widget.CardView) bindings[19];
        this.cardWarning.setTag(null);
        // frameTop is slot 2, the parent of the header stored as headerCancel (slot 30).
        this.frameTop = (android.widget.FrameLayout) bindings[2];
        this.frameTop.setTag(null);
        this.rowTextSecond = (android.widget.LinearLayout) bindings[20];
        this.rowTextSecond.setTag(null);
        this.buttonCancel = (androidx.appcompat.widget.AppCompatButton) bindings[21];
        this.buttonCancel.setTag(null);
        this.headerCancel = (TitleIconBinding) bindings[30];
        setContainedBinding(this.headerCancel);
        this.rowBilling = (android.widget.LinearLayout) bindings[22];
        this.rowBilling.setTag(null);
        this.frameBilling = (android.widget.FrameLayout) bindings[23];
        this.frameBilling.setTag(null);
        this.headerPayment = (TitleIconBinding) bindings[46];
        setContainedBinding(this.headerPayment);
        this.cardCancel = (androidx.cardview.widget.CardView) bindings[24];
        this.cardCancel.setTag(null);
        this.arrowPaymentInfo = (CardBinding) bindings[47];
        setContainedBinding(this.arrowPaymentInfo);
        this.cardPrescription = (androidx.cardview.widget.CardView) bindings[25];
        this.cardPrescription.setTag(null);
        // Slot 48 is the text row included under cardPrescription (slot 25); its title is bound
        // from a string resource on full rebinds.
        this.disablePrescription = (TwoLineBinding) bindings[48];
        setContainedBinding(this.disablePrescription);
        this.rowPrescription = (android.widget.LinearLayout) bindings[26];
        this.rowPrescription.setTag(null);
        this.framePrescription = (android.widget.FrameLayout) bindings[27];
        this.framePrescription.setTag(null);
        this.headerPrescription = (TitleIconBinding) bindings[49];
        setContainedBinding(this.headerPrescription);
        this.cardPharmacy = (androidx.cardview.widget.CardView) bindings[28];
        this.cardPharmacy.setTag(null);
        this.arrowPharmacy = (CardBinding) bindings[50];
        setContainedBinding(this.arrowPharmacy);
        this.buttonMap = (androidx.appcompat.widget.AppCompatButton) bindings[29];
        this.buttonMap.setTag(null);
        this.rowMedical = (android.widget.LinearLayout) bindings[3];
        this.rowMedical.setTag(null);
        // Slots 31 to 41 are the includes under rowMedical, frameDetail, rowDetail,
        // frameSupplement, rowSupplement, rowSupplementTwo and frameAmount, in that order.
        this.disableDetail = (TwoLineBinding) bindings[31];
        setContainedBinding(this.disableDetail);
        this.frameDetail = (android.widget.FrameLayout) bindings[4];
        this.frameDetail.setTag(null);
        this.headerDetail = (TitleIconBinding) bindings[32];
        setContainedBinding(this.headerDetail);
        this.rowDetail = (android.widget.LinearLayout) bindings[5];
        this.rowDetail.setTag(null);
        this.disableRow = (TwoLineBinding) bindings[33];
        setContainedBinding(this.disableRow);
        this.disableTitle = (TwoLineBinding) bindings[34];
        setContainedBinding(this.disableTitle);
        this.disableNote = (TwoLineBinding) bindings[35];
        setContainedBinding(this.disableNote);
        this.disableTotal = (TwoLineBinding) bindings[36];
        setContainedBinding(this.disableTotal);
        this.disableCode = (TwoLineBinding) bindings[37];
        setContainedBinding(this.disableCode);
        this.frameSupplement = (android.widget.FrameLayout) bindings[6];
        this.frameSupplement.setTag(null);
        this.headerSupplement = (TitleIconBinding) bindings[38];
        setContainedBinding(this.headerSupplement);
        this.rowSupplement = (android.widget.LinearLayout) bindings[7];
        this.rowSupplement.setTag(null);
        this.disableSupplement = (TwoLineBinding) bindings[39];
        setContainedBinding(this.disableSupplement);
        this.rowSupplementTwo = (android.widget.LinearLayout) bindings[8];
        this.rowSupplementTwo.setTag(null);
        this.disableAmount = (TwoLineBinding) bindings[40];
        setContainedBinding(this.disableAmount);
        this.frameAmount = (android.widget.FrameLayout) bindings[9];
        this.frameAmount.setTag(null);
        this.headerAmount = (TitleIconBinding) bindings[41];
        setContainedBinding(this.headerAmount);
        // setRootTag stores this binding on the root view so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // Source ids: 1 buttonFirst, 2 the reservation type row, 3 buttonSecond, 4 buttonCancel, 5
        // the payment info row, 6 the pharmacy row, 7 buttonMap. The switch in onCallbackClick
        // must use the same numbering.
        this.reservationTypeClickListener = new ClickHandler(this, 2);
        this.buttonMapClickListener = new ClickHandler(this, 7);
        this.buttonFirstClickListener = new ClickHandler(this, 1);
        this.paymentInfoClickListener = new ClickHandler(this, 5);
        this.pharmacyClickListener = new ClickHandler(this, 6);
        this.buttonSecondClickListener = new ClickHandler(this, 3);
        this.buttonCancelClickListener = new ClickHandler(this, 4);
        // Must come after every field and listener is assigned, since it touches each child
        // binding and schedules the first executeBindings pass, which attaches the listeners and
        // static texts.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and all 21 child bindings, then requests one pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending single bits are subsumed, because every
                // mask that guards a LiveData read in executeBindings includes 0x40000.
                mDirtyFlags = 0x40000L;
        }
        // Each child is invalidated as well, so its own views are rewritten when executeBindingsOn
        // runs for it at the end of this binding's pass.
        headerCancel.invalidateAll();
        disableDetail.invalidateAll();
        headerDetail.invalidateAll();
        disableRow.invalidateAll();
        disableTitle.invalidateAll();
        disableNote.invalidateAll();
        disableTotal.invalidateAll();
        disableCode.invalidateAll();
        headerSupplement.invalidateAll();
        disableSupplement.invalidateAll();
        disableAmount.invalidateAll();
        headerAmount.invalidateAll();
        headerMenuFirst.invalidateAll();
        reservationTypeItem.invalidateAll();
        headerMenuSecond.invalidateAll();
        headerMenuThird.invalidateAll();
        headerPayment.invalidateAll();
        arrowPaymentInfo.invalidateAll();
        disablePrescription.invalidateAll();
        headerPrescription.invalidateAll();
        arrowPharmacy.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true while this binding has any dirty bit or any of the 21 child bindings still has
     * pending work; the first hit returns at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because observer callbacks and setViewModel set bits while
            // holding the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the same order they are invalidated and executed; the order does
        // not affect the result, only how soon true is returned.
        if (headerCancel.hasPendingBindings()) {
            return true;
        }
        if (disableDetail.hasPendingBindings()) {
            return true;
        }
        if (headerDetail.hasPendingBindings()) {
            return true;
        }
        if (disableRow.hasPendingBindings()) {
            return true;
        }
        if (disableTitle.hasPendingBindings()) {
            return true;
        }
        if (disableNote.hasPendingBindings()) {
            return true;
        }
        if (disableTotal.hasPendingBindings()) {
            return true;
        }
        if (disableCode.hasPendingBindings()) {
            return true;
        }
        if (headerSupplement.hasPendingBindings()) {
            return true;
        }
        if (disableSupplement.hasPendingBindings()) {
            return true;
        }
        if (disableAmount.hasPendingBindings()) {
            return true;
        }
        if (headerAmount.hasPendingBindings()) {
            return true;
        }
        if (headerMenuFirst.hasPendingBindings()) {
            return true;
        }
        if (reservationTypeItem.hasPendingBindings()) {
            return true;
        }
        if (headerMenuSecond.hasPendingBindings()) {
            return true;
        }
        if (headerMenuThird.hasPendingBindings()) {
            return true;
        }
        if (headerPayment.hasPendingBindings()) {
            return true;
        }
        if (arrowPaymentInfo.hasPendingBindings()) {
            return true;
        }
        if (disablePrescription.hasPendingBindings()) {
            return true;
        }
        if (headerPrescription.hasPendingBindings()) {
            return true;
        }
        if (arrowPharmacy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when a registered LiveData changes. localFieldId is the id given to
     * updateLiveDataRegistration in executeBindings and picks the dirty bit to set. A handler
     * returns true only when it marked a bit, telling the caller a rebind is needed; an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id n maps to bit 1 << n, for example id 0 to 0x1, id 7 to 0x80, id 12 to
                // 0x1000 and id 16 to 0x10000.
                return onChangeDetailText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.lifecycle.LiveData<ReservationStatusTypeEnum>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePharmacy((androidx.lifecycle.LiveData<PrescriptionPharmacy>) object, fieldId);
            case 4 :
                return onChangePaymentFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSecondaryText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeLabelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeReservationDetail((androidx.lifecycle.MutableLiveData<ReservationDetail>) object, fieldId);
            case 8 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeAmountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMedicalInterviewType((androidx.lifecycle.LiveData<MedicalInterviewDisplayTypeEnum>) object, fieldId);
            case 12 :
                return onChangeBillingType((androidx.lifecycle.LiveData<BillingTypeCodeEnum>) object, fieldId);
            case 13 :
                return onChangeDisplayName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeHospitalName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeNoteText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeRemarks((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 16 are never registered by this binding, so reaching here sets nothing.
        return false;
    }
    /**
     * Marks bit 0x1 for the text shown as disableTitle's subtitle. Only fieldId 0, a change of the
     * LiveData value itself, counts; any other property id leaves the flags untouched, as in every
     * handler below.
     */
    private boolean onChangeDetailText(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariablePrescriptionTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both statusText and buttonMap through the cancelled and notCancelled pair.
     */
    private boolean onChangeStatus(androidx.lifecycle.LiveData<ReservationStatusTypeEnum> ViewModelVariableStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariablePrescriptionRequestPeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the null check that becomes rowPrescription's gone flag; the pharmacy
     * value itself is not bound to any text.
     */
    private boolean onChangePharmacy(androidx.lifecycle.LiveData<PrescriptionPharmacy> ViewModelVariablePharmacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 triggers the four background colors and the enabled state of buttonFirst and
     * buttonCancel.
     */
    private boolean onChangePaymentFlag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVariablePaymentFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableCancellationDeadlineText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableCancellationRequestPeriodText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the cancel card and, together with the billing type bit 0x1000, the
     * prescription card.
     */
    private boolean onChangeReservationDetail(androidx.lifecycle.MutableLiveData<ReservationDetail> ViewModelVariableReservationDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableRemarksNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives both the subtitle and the gone flag of disableCode.
     */
    private boolean onChangeDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableReservationDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableRemarksText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives rowInterview's gone flag.
     */
    private boolean onChangeMedicalInterviewType(androidx.lifecycle.LiveData<MedicalInterviewDisplayTypeEnum> ViewModelVariableReservationDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 appears in two masks: 0x61000 for the billing row and payment text, and 0x61080
     * for the prescription card, so a billing change also reruns the payment id check.
     */
    private boolean onChangeBillingType(androidx.lifecycle.LiveData<BillingTypeCodeEnum> ViewModelVariableReservationDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayName(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives disableDetail's title.
     */
    private boolean onChangeHospitalName(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableReservationDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds mask 0x78000, which also covers the remarks bit 0x10000, and mask 0x68000
     * for the four note-dependent views.
     */
    private boolean onChangeNoteText(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableRemarksTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 has no block of its own. It reaches the remarks read only through mask 0x78000,
     * and only when the note text is present, which adds the derived bits 0x80000 and 0x80000000.
     */
    private boolean onChangeRemarks(androidx.lifecycle.LiveData<java.lang.String> ViewModelVariableRemarksLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The superclass uses the owner to observe registered LiveData; each child binding is given
     * the same owner so its own observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerCancel.setLifecycleOwner(lifecycleOwner);
        disableDetail.setLifecycleOwner(lifecycleOwner);
        headerDetail.setLifecycleOwner(lifecycleOwner);
        disableRow.setLifecycleOwner(lifecycleOwner);
        disableTitle.setLifecycleOwner(lifecycleOwner);
        disableNote.setLifecycleOwner(lifecycleOwner);
        disableTotal.setLifecycleOwner(lifecycleOwner);
        disableCode.setLifecycleOwner(lifecycleOwner);
        headerSupplement.setLifecycleOwner(lifecycleOwner);
        disableSupplement.setLifecycleOwner(lifecycleOwner);
        disableAmount.setLifecycleOwner(lifecycleOwner);
        headerAmount.setLifecycleOwner(lifecycleOwner);
        headerMenuFirst.setLifecycleOwner(lifecycleOwner);
        reservationTypeItem.setLifecycleOwner(lifecycleOwner);
        headerMenuSecond.setLifecycleOwner(lifecycleOwner);
        headerMenuThird.setLifecycleOwner(lifecycleOwner);
        headerPayment.setLifecycleOwner(lifecycleOwner);
        arrowPaymentInfo.setLifecycleOwner(lifecycleOwner);
        disablePrescription.setLifecycleOwner(lifecycleOwner);
        headerPrescription.setLifecycleOwner(lifecycleOwner);
        arrowPharmacy.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only variable id 16, the view model, is accepted. Anything else returns false so a caller
     * can tell the variable does not belong to this layout; a value of another type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ReservationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marking 0x20000 makes every LiveData block re-read from the new model. Passing null makes
     * executeBindings unregister each LiveData and bind the null-case values; for example, the
     * payment flag unboxes to false, so the buttons are enabled with button_enabled colors.
     */
    @Override
    public void setViewModel(@Nullable ReservationDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // 16 is the same id setVariable accepts, so listeners on this binding's properties learn
        // that the view model changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Applies pending changes in three stages. First, each dirty LiveData is re-registered and
     * read into locals, and some reads OR derived bits into the local dirtyFlags copy. Next, those
     * derived bits gate follow-up reads of billing type and remarks. Finally, each view is updated
     * only when its mask intersects dirtyFlags, and every child binding is executed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving while this method runs sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every block in this pass sees the same view model, even if
        // setViewModel runs meanwhile.
        ReservationDetailViewModel viewModel = this.viewModel;
        String remarks = null;
        int rowFirstColor;
        int rowTextSecondColor;
        boolean hasPaymentId;
        String detailText;
        BillingTypeCodeEnum billingType;
        boolean noteTextMissing;
        boolean billingTypeNone;
        boolean dateMissing;
        String amountText;
        boolean interviewNotTop;
        String secondaryText;
        String subtitle;
        int buttonCancelColor;
        boolean buttonsEnabled;
        String paymentInfoText;
        boolean cancelled;
        boolean notCancelled;
        int buttonFirstColor;
        boolean paymentIdMissing;
        String date;
        String title;
        String labelText;
        String hospitalName;
        String displayName;
        androidx.lifecycle.LiveData billingTypeData;
        boolean pharmacyMissing;
        // 0x7ffff covers the 19 primary bits. When none is set, every local takes its default and
        // no view is updated, because the derived bits that gate later blocks are only added
        // inside this branch.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            // Each LiveData block runs when its own bit is set or when 0x60000 says the view model
            // changed or everything was invalidated; for example, 0x60001 matches the detail text
            // bit 0x1.
            if ((dirtyFlags & 0x60001L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDetailText();
                } else {
                    data = null;
                }
                // Re-registering keeps field id 0 observing the current LiveData after a view
                // model swap; passing null drops any earlier observation.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    detailText = (String) data.getValue();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStatus();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // Only the CANCEL status sets cancelled. A null status or any other value leaves
                // cancelled false and notCancelled true; the pair become the gone flags for
                // statusText and buttonMap.
                if ((data != null ? (ReservationStatusTypeEnum) data.getValue() : null) == ReservationStatusTypeEnum.CANCEL) {
                    cancelled = true;
                } else {
                    cancelled = false;
                }
                notCancelled = !cancelled;
            } else {
                // Both false when the status block is skipped, but the matching setGone calls
                // share the 0x60002 mask, so these values are not applied.
                cancelled = false;
                notCancelled = false;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSubtitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    subtitle = (String) data.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPharmacy();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // True when the view model, its LiveData or the pharmacy value is null; it becomes
                // rowPrescription's gone flag.
                if ((data != null ? (PrescriptionPharmacy) data.getValue() : null) == null) {
                    pharmacyMissing = true;
                } else {
                    pharmacyMissing = false;
                }
            } else {
                pharmacyMissing = false;
            }
            // Kept in a local so the colors and enabled state below are computed only when the
            // payment flag, the view model or a full rebind is pending.
            long paymentFlagDirty = dirtyFlags & 0x60010L;
            if (paymentFlagDirty != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getPaymentFlag();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                // safeUnbox turns a null Boolean into false, so a missing flag behaves exactly
                // like false.
                boolean paymentFlag = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (paymentFlagDirty != 0L) {
                    // ORs a flag-dependent set of derived bits into the local copy only;
                    // mDirtyFlags is not changed.
                    dirtyFlags |= paymentFlag ? 1413480448L : 706740224L;
                }
                // A true flag picks button_disabled for all four backgrounds, and false picks
                // button_enabled. getColorFromResource resolves the color through the given view's
                // context.
                buttonCancelColor = ViewDataBinding.getColorFromResource(this.buttonCancel, paymentFlag ? ColorIds.button_disabled : ColorIds.button_enabled);
                buttonFirstColor = ViewDataBinding.getColorFromResource(this.buttonFirst, paymentFlag ? ColorIds.button_disabled : ColorIds.button_enabled);
                if (paymentFlag) {
                    rowFirstColor = ViewDataBinding.getColorFromResource(this.rowFirst, ColorIds.button_disabled);
                } else {
                    rowFirstColor = ViewDataBinding.getColorFromResource(this.rowFirst, ColorIds.button_enabled);
                }
                rowTextSecondColor = ViewDataBinding.getColorFromResource(this.rowTextSecond, paymentFlag ? ColorIds.button_disabled : ColorIds.button_enabled);
                // Enabled state is the inverse of the flag: flag true gives disabled buttonFirst
                // and buttonCancel, and flag false or null enables them.
                buttonsEnabled = ViewDataBinding.safeUnbox(!paymentFlag);
            } else {
                // Defaults used when the payment block is skipped; the setBackground and
                // setEnabled calls share the 0x60010 mask, so they are not applied then.
                rowFirstColor = 0;
                rowTextSecondColor = 0;
                buttonCancelColor = 0;
                buttonsEnabled = false;
                buttonFirstColor = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSecondaryText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    secondaryText = (String) data.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getLabelText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    labelText = (String) data.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            // Mask 0x61080 reruns this block for a detail change (0x80), a billing type change
            // (0x1000), a view model change or a full rebind, because the prescription card
            // depends on both the detail and the billing type.
            long reservationDetailDirty = dirtyFlags & 0x61080L;
            if (reservationDetailDirty != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getReservationDetail();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                ReservationDetail detail;
                if (data != null) {
                    detail = (ReservationDetail) data.getValue();
                } else {
                    detail = null;
                }
                String paymentId;
                if (detail != null) {
                    paymentId = detail.getPaymentId();
                } else {
                    paymentId = null;
                }
                // Set only when the detail bit, a view model change or a full rebind is pending.
                // On a billing-only change it stays false, and cardCancel is not updated, since
                // its call uses mask 0x60080.
                if ((dirtyFlags & 0x60080L) != 0L && paymentId == null) {
                    paymentIdMissing = true;
                } else {
                    paymentIdMissing = false;
                }
                // Chooses the derived bit: 0x1000000 when a payment id exists, otherwise 0x800000,
                // which triggers the customer service check further down.
                hasPaymentId = paymentId != null;
                if (reservationDetailDirty != 0L) {
                    if (hasPaymentId) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                hasPaymentId = false;
                paymentIdMissing = false;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTitle();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    title = (String) data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDate();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    date = (String) data.getValue();
                } else {
                    date = null;
                }
                // dateMissing hides disableCode's row, so that row is shown only when a date is
                // present.
                if (date == null) {
                    dateMissing = true;
                } else {
                    dateMissing = false;
                }
            } else {
                date = null;
                dateMissing = false;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getAmountText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    amountText = (String) data.getValue();
                } else {
                    amountText = null;
                }
            } else {
                amountText = null;
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getMedicalInterviewType();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if ((data != null ? (MedicalInterviewDisplayTypeEnum) data.getValue() : null)
                        != MedicalInterviewDisplayTypeEnum.Top) {
                    interviewNotTop = true;
                } else {
                    interviewNotTop = false;
                }
            } else {
                interviewNotTop = false;
            }
            // Reads the billing LiveData and keeps it in billingTypeData for reuse by the 0x800000
            // block. It also derives the payment info text and rowBilling's gone flag.
            long billingTypeDirty = dirtyFlags & 0x61000L;
            if (billingTypeDirty != 0L) {
                if (viewModel != null) {
                    billingTypeData = viewModel.getBillingType();
                } else {
                    billingTypeData = null;
                }
                updateLiveDataRegistration(12, billingTypeData);
                if (billingTypeData != null) {
                    billingType = (BillingTypeCodeEnum) billingTypeData.getValue();
                } else {
                    billingType = null;
                }
                // Example: CREDIT_CARD selects payment_info_credit_card, while NONE, null or any
                // other value selects payment_info_other; only NONE sets billingTypeNone.
                boolean creditCard = billingType == BillingTypeCodeEnum.CREDIT_CARD;
                if (billingType == BillingTypeCodeEnum.NONE) {
                    billingTypeNone = true;
                } else {
                    billingTypeNone = false;
                }
                if (billingTypeDirty != 0L) {
                    // ORs a derived bit chosen by creditCard into the local copy only.
                    dirtyFlags |= creditCard ? 17179869184L : 8589934592L;
                }
                Resources resources;
                int paymentInfoTextId;
                if (creditCard) {
                    resources = getRoot().getResources();
                    paymentInfoTextId = StringIds.payment_info_credit_card;
                } else {
                    resources = getRoot().getResources();
                    paymentInfoTextId = StringIds.payment_info_other;
                }
                // Resolved from the root view's resources, so the text follows the current
                // configuration at bind time.
                paymentInfoText = resources.getString(paymentInfoTextId);
            } else {
                billingTypeData = null;
                paymentInfoText = null;
                billingType = null;
                billingTypeNone = false;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDisplayName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    displayName = (String) data.getValue();
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHospitalName();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    hospitalName = (String) data.getValue();
                } else {
                    hospitalName = null;
                }
            } else {
                hospitalName = null;
            }
            // Mask 0x78000 reruns on a note text change, a remarks change, a view model change or
            // a full rebind, since the remarks read below depends on bits this block adds.
            long noteTextDirty = dirtyFlags & 0x78000L;
            if (noteTextDirty != 0L) {
                androidx.lifecycle.LiveData data;
                if (viewModel != null) {
                    data = viewModel.getNoteText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                // A null view model, a null LiveData or a null note text all count as missing.
                if ((data != null ? (String) data.getValue() : null) == null) {
                    noteTextMissing = true;
                } else {
                    noteTextMissing = false;
                }
                if (noteTextDirty != 0L) {
                    // When the note text is present this adds 0x80000 and 0x80000000, the bits
                    // that enable the remarks read. When it is missing, the bits added fall
                    // outside that mask, so remarks is not read.
                    dirtyFlags |= noteTextMissing ? 4296015872L : 2148007936L;
                }
            } else {
                noteTextMissing = false;
            }
        } else {
            // Nothing primary is dirty: every local gets a default so each is definitely assigned
            // before the update section.
            amountText = null;
            hospitalName = null;
            displayName = null;
            paymentInfoText = null;
            billingTypeData = null;
            labelText = null;
            title = null;
            date = null;
            subtitle = null;
            detailText = null;
            billingType = null;
            secondaryText = null;
            billingTypeNone = false;
            noteTextMissing = false;
            interviewNotTop = false;
            pharmacyMissing = false;
            notCancelled = false;
            cancelled = false;
            paymentIdMissing = false;
            buttonsEnabled = false;
            rowFirstColor = 0;
            rowTextSecondColor = 0;
            hasPaymentId = false;
            buttonCancelColor = 0;
            buttonFirstColor = 0;
            dateMissing = false;
        }
        // Only consulted when there is no payment id, signalled by derived bit 0x800000.
        boolean notCustomerService;
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (viewModel != null) {
                billingTypeData = viewModel.getBillingType();
            }
            // Re-registers field id 12 with the LiveData. If viewModel is null, billingTypeData
            // keeps what the billing block or its else branch assigned, which is null in that
            // case.
            updateLiveDataRegistration(12, billingTypeData);
            // Falls back to the billingType local when the LiveData is null. Example: no payment
            // id with CUSTOMER_SERVICE gives false; no payment id with CREDIT_CARD gives true.
            if ((billingTypeData != null ? (BillingTypeCodeEnum) billingTypeData.getValue() : billingType) != BillingTypeCodeEnum.CUSTOMER_SERVICE) {
                notCustomerService = true;
            } else {
                notCustomerService = false;
            }
        } else {
            notCustomerService = false;
        }
        boolean showFrameFirst;
        boolean showCardFirst;
        // Runs only when the note text was found present in this pass; field id 16 is registered
        // only here.
        if ((dirtyFlags & 0x80080000L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (viewModel != null) {
                data = viewModel.getRemarks();
            } else {
                data = null;
            }
            updateLiveDataRegistration(16, data);
            if (data != null) {
                remarks = (String) data.getValue();
            }
            // showFrameFirst is true when the note text is present and remarks is null;
            // showCardFirst is true when both are present.
            showFrameFirst = (dirtyFlags & 0x80000L) != 0L && remarks == null;
            if ((dirtyFlags & 0x80000000L) != 0L && remarks != null) {
                showCardFirst = true;
            } else {
                showCardFirst = false;
            }
        } else {
            showFrameFirst = false;
            showCardFirst = false;
        }
        // Recomputed at method scope because the earlier local lived inside the primary block; the
        // mask is the same.
        long noteTextDirty = dirtyFlags & 0x78000L;
        if (noteTextDirty != 0L) {
            // A missing note text forces both flags true, overriding the remarks result. Example:
            // note text null gives both true; note text present with remarks "x" gives
            // showFrameFirst false and showCardFirst true.
            if (noteTextMissing) {
                showFrameFirst = true;
            }
            if (noteTextMissing) {
                showCardFirst = true;
            }
        } else {
            // These false values never reach a view, because the visibility calls below are
            // gated by the same 0x78000 mask.
            showFrameFirst = false;
            showCardFirst = false;
        }
        // Same mask as the detail block, recomputed at method scope for the cardPrescription
        // update.
        long reservationDetailDirty = dirtyFlags & 0x61080L;
        // Gone flag for cardPrescription. It is true when a payment id exists, and otherwise true
        // unless the billing type is CUSTOMER_SERVICE. It is false when the detail mask is clear,
        // in which case it is not applied.
        boolean showCardPrescription = reservationDetailDirty != 0L ? hasPaymentId ? true : notCustomerService : false;
        // View updates start here. Each update is guarded by the mask of the values it uses, so
        // views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x60002L) != 0L) {
            BindingAdapters.setGone(this.statusText, notCancelled);
            BindingAdapters.setGone(this.buttonMap, cancelled);
        }
        // amountText may be null, for example after the view model is set to null, and is passed
        // to the adapter as is.
        if ((dirtyFlags & 0x60400L) != 0L) {
            TextViewBindingAdapter.setText(this.paymentText, amountText);
        }
        // These four share gate 0x68000, which leaves out the remarks bit because none of them
        // depends on remarks.
        if ((0x68000L & dirtyFlags) != 0L) {
            BindingAdapters.setGone(this.frameNotice, noteTextMissing);
            BindingAdapters.setGone(this.frameWarning, noteTextMissing);
            BindingAdapters.setGone(this.cardWarning, noteTextMissing);
            BindingAdapters.setGone(this.disableNote.getRoot(), noteTextMissing);
        }
        // Static content is bound only on a full rebind (bit 0x40000): icons, titles and labels
        // from resources, plus all seven click listeners. It is therefore applied after
        // construction and again after any invalidateAll, not on a view model swap.
        if ((0x40000L & dirtyFlags) != 0L) {
            this.headerMenuFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_menu_first));
            this.headerMenuFirst.setTitle(getRoot().getResources().getString(StringIds.menu_first_title));
            this.buttonFirst.setOnClickListener(this.buttonFirstClickListener);
            this.reservationTypeItem.setTitle(getRoot().getResources().getString(StringIds.reservation_type_title));
            this.reservationTypeItem.setClickListener(this.reservationTypeClickListener);
            this.headerMenuSecond.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_menu_second));
            this.headerMenuSecond.setTitle(getRoot().getResources().getString(StringIds.menu_second_title));
            this.buttonSecond.setOnClickListener(this.buttonSecondClickListener);
            this.headerMenuThird.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_menu_third));
            this.headerMenuThird.setTitle(getRoot().getResources().getString(StringIds.menu_third_title));
            this.buttonCancel.setOnClickListener(this.buttonCancelClickListener);
            this.headerCancel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_cancel));
            this.headerCancel.setTitle(getRoot().getResources().getString(StringIds.cancel_title));
            this.headerPayment.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_payment));
            this.headerPayment.setTitle(getRoot().getResources().getString(StringIds.payment_title));
            this.arrowPaymentInfo.setClickListener(this.paymentInfoClickListener);
            this.disablePrescription.setTitle(getRoot().getResources().getString(StringIds.prescription_label));
            this.headerPrescription.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_prescription));
            this.headerPrescription.setTitle(getRoot().getResources().getString(StringIds.prescription_title));
            this.arrowPharmacy.setSubtitle(getRoot().getResources().getString(StringIds.pharmacy_label));
            this.arrowPharmacy.setClickListener(this.pharmacyClickListener);
            // buttonMap gets its listener through the project's bindOnClick adapter rather than
            // setOnClickListener; the other four arguments are null.
            BindingAdapters.bindOnClick(this.buttonMap, this.buttonMapClickListener, null, null, null, null);
            this.headerDetail.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_detail));
            this.headerDetail.setTitle(getRoot().getResources().getString(StringIds.detail_title));
            this.disableRow.setTitle(getRoot().getResources().getString(StringIds.row_label));
            this.disableTitle.setTitle(getRoot().getResources().getString(StringIds.title_label));
            this.disableNote.setTitle(getRoot().getResources().getString(StringIds.note_label));
            this.disableNote.setSubtitle(getRoot().getResources().getString(StringIds.note_text));
            this.disableTotal.setTitle(getRoot().getResources().getString(StringIds.total_label));
            this.disableCode.setTitle(getRoot().getResources().getString(StringIds.code_label));
            this.headerSupplement.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_supplement));
            this.headerSupplement.setTitle(getRoot().getResources().getString(StringIds.supplement_title));
            this.disableAmount.setTitle(getRoot().getResources().getString(StringIds.amount_label));
            this.headerAmount.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.ic_amount));
            this.headerAmount.setTitle(getRoot().getResources().getString(StringIds.amount_title));
        }
        // Uses the 0x78000 gate, so cardFirst and frameFirst are updated whenever the note text or
        // remarks may have changed.
        if (noteTextDirty != 0L) {
            BindingAdapters.setGone(this.cardFirst, showCardFirst);
            BindingAdapters.setGone(this.frameFirst, showFrameFirst);
        }
        // Backgrounds and enabled states come from the payment flag block; convertColorToDrawable
        // wraps each color int in a drawable before it is set.
        if ((dirtyFlags & 0x60010L) != 0L) {
            ViewBindingAdapter.setBackground(this.rowFirst, Converters.convertColorToDrawable(rowFirstColor));
            ViewBindingAdapter.setBackground(this.buttonFirst, Converters.convertColorToDrawable(buttonFirstColor));
            this.buttonFirst.setEnabled(buttonsEnabled);
            ViewBindingAdapter.setBackground(this.rowTextSecond, Converters.convertColorToDrawable(rowTextSecondColor));
            ViewBindingAdapter.setBackground(this.buttonCancel, Converters.convertColorToDrawable(buttonCancelColor));
            this.buttonCancel.setEnabled(buttonsEnabled);
        }
        // interviewNotTop is true for any type other than Top, including null, and becomes
        // rowInterview's gone flag.
        if ((0x60800L & dirtyFlags) != 0L) {
            BindingAdapters.setGone(this.rowInterview, interviewNotTop);
        }
        // Applies billingTypeNone to rowBilling and puts the credit card or other payment text on
        // the payment info row's subtitle.
        if ((0x61000L & dirtyFlags) != 0L) {
            BindingAdapters.setGone(this.rowBilling, billingTypeNone);
            this.arrowPaymentInfo.setSubtitle(paymentInfoText);
        }
        // paymentIdMissing becomes cardCancel's gone flag.
        if ((dirtyFlags & 0x60080L) != 0L) {
            BindingAdapters.setGone(this.cardCancel, paymentIdMissing);
        }
        // Uses the 0x61080 gate, so a billing type change alone can also update cardPrescription.
        if (reservationDetailDirty != 0L) {
            BindingAdapters.setGone(this.cardPrescription, showCardPrescription);
        }
        // The pharmacy null check is the only input; rowPrescription does not depend on the
        // billing type or the payment id.
        if ((dirtyFlags & 0x60008L) != 0L) {
            BindingAdapters.setGone(this.rowPrescription, pharmacyMissing);
        }
        // Fed texts into child bindings' setters; each child writes them to its own views when
        // executeBindingsOn runs for it below.
        if ((0x64000L & dirtyFlags) != 0L) {
            this.disableDetail.setTitle(hospitalName);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            this.disableRow.setSubtitle(displayName);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            this.disableTitle.setSubtitle(detailText);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            this.disableTotal.setSubtitle(subtitle);
        }
        // The gone flag and the text come from the same LiveData, so they are applied together
        // under one mask.
        if ((dirtyFlags & 0x60200L) != 0L) {
            BindingAdapters.setGone(this.disableCode.getRoot(), dateMissing);
            this.disableCode.setSubtitle(date);
        }
        // The title and subtitle of disableSupplement come from two separate LiveData sources with
        // their own bits, 0x100 and 0x40.
        if ((dirtyFlags & 0x60100L) != 0L) {
            this.disableSupplement.setTitle(title);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            this.disableSupplement.setSubtitle(labelText);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            this.disableAmount.setSubtitle(secondaryText);
        }
        // Child bindings run after this binding has pushed their titles, subtitles, icons and
        // listeners, so their views show the values set in this pass.
        ViewDataBinding.executeBindingsOn(headerCancel);
        ViewDataBinding.executeBindingsOn(disableDetail);
        ViewDataBinding.executeBindingsOn(headerDetail);
        ViewDataBinding.executeBindingsOn(disableRow);
        ViewDataBinding.executeBindingsOn(disableTitle);
        ViewDataBinding.executeBindingsOn(disableNote);
        ViewDataBinding.executeBindingsOn(disableTotal);
        ViewDataBinding.executeBindingsOn(disableCode);
        ViewDataBinding.executeBindingsOn(headerSupplement);
        ViewDataBinding.executeBindingsOn(disableSupplement);
        ViewDataBinding.executeBindingsOn(disableAmount);
        ViewDataBinding.executeBindingsOn(headerAmount);
        ViewDataBinding.executeBindingsOn(headerMenuFirst);
        ViewDataBinding.executeBindingsOn(reservationTypeItem);
        ViewDataBinding.executeBindingsOn(headerMenuSecond);
        ViewDataBinding.executeBindingsOn(headerMenuThird);
        ViewDataBinding.executeBindingsOn(headerPayment);
        ViewDataBinding.executeBindingsOn(arrowPaymentInfo);
        ViewDataBinding.executeBindingsOn(disablePrescription);
        ViewDataBinding.executeBindingsOn(headerPrescription);
        ViewDataBinding.executeBindingsOn(arrowPharmacy);
    }

    /**
     * Entry point for the seven ClickHandler listeners. sourceId selects the view model method,
     * and a null view model turns the click into a no-op.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read at click time, so a click after setViewModel reaches the
                // new model.
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReservationDetailClicked();
                }
                break;
            }
            // Source 2 is the reservation type row's listener.
            case 2: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onInsuranceCardClicked();
                }
                break;
            }
            // Source 3 is buttonSecond's listener.
            case 3: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openWebView();
                }
                break;
            }
            // Source 4 is buttonCancel's listener, which is disabled while the payment flag is
            // true.
            case 4: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startVideoChat();
                }
                break;
            }
            // Source 5 is the payment info row's listener.
            case 5: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPaymentDetailClicked();
                }
                break;
            }
            // Source 6 is the pharmacy row's listener.
            case 6: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPharmacyClicked();
                }
                break;
            }
            // Source 7 is buttonMap's listener, attached through bindOnClick.
            case 7: {
                ReservationDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCancelClicked();
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
