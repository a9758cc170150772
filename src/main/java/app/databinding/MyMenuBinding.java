/*
 * Binds the my-page menu layout to a MyPageViewModel. The constructor maps 41 binding slots,
 * twenty of them included header and item layouts, and creates twelve click handlers.
 * executeBindings sets titles, icons and listeners on the includes only on a full rebind (0x10).
 * On data changes it derives visibility flags and a title from the view model's patient list,
 * favorite list, server name and a LiveData flag. Objects it registers report back through
 * onFieldChange, which sets dirty bits for the next pass. Each handler's click reaches
 * onCallbackClick, which dispatches on the handler's id to one view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import adapters.ViewBinder;
import app.mypage.MyPageViewModel;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callbacks.ClickHandler;
import data.AcceptDateState;
import drawables.ContextDrawableHelper;
import textbinding.TextBindingAdapter;

import java.util.List;

/**
 * Implements ClickHandler.Listener so that the twelve ClickHandler instances created in the
 * constructor call back into onCallbackClick.
 */
public class MyMenuBinding extends LinearContentBinding implements ClickHandler.Listener {

    /**
     * The twenty include bindings below take binding indexes 20 to 39, the child indexes listed in
     * sIncludes. The constructor decides which index each field gets. For example, mHeaderProfile
     * is the MyMenuItemBinding at index 29, whose parent in sIncludes is index 10.
     */
    private final MyMenuItemBinding mHeaderProfile;

    private final MyMenuHeaderBinding mHeaderNotice;

    private final MyMenuHeaderBinding mHeaderSettings;

    private final MyMenuItemBinding mItemLogout;

    private final MyMenuItemBinding mItemSearch;

    private final MyMenuHeaderBinding mHeaderPayment;

    private final MyMenuItemBinding mItemPaymentHistory;

    private final MyMenuHeaderBinding mHeaderHistory;

    private final MyMenuItemBinding mItemHistoryFirst;

    private final MyMenuItemBinding mItemHistorySecond;

    private final MyMenuItemBinding mItemHistoryThird;

    private final MyMenuItemBinding mItemHistoryFourth;

    private final MyMenuItemBinding mItemNotice;

    private final MyMenuHeaderBinding mHeaderBadge;

    private final MyMenuItemBinding mItemSupport;

    private final MyMenuHeaderBinding mHeaderUnread;

    private final MyMenuItemBinding mItemExtra;

    private final MyMenuHeaderBinding mHeaderExtra;

    private final MyMenuItemBinding mItemUnread;

    private final MyMenuHeaderBinding mHeaderLogout;

    /**
     * Of these plain views, only mPaymentDivider, mTitleText, mUnreadLayout and mUnreadFrame
     * change in executeBindings. The others are touched only in the constructor, where their tags
     * are cleared.
     */
    private final FrameLayout mMainLayout;

    private final LinearLayout mMenuContainer;

    private final FrameLayout mLoginLayout;

    private final CardView mLoginCard;

    private final CardView mSearchCard;

    private final FrameLayout mPaymentLayout;

    private final FrameLayout mPaymentDivider;

    private final FrameLayout mHistoryLayout;

    private final LinearLayout mHistoryContainer;

    private final TextView mTitleText;

    private final LinearLayout mNoticeLayout;

    private final LinearLayout mBadgeLayout;

    private final LinearLayout mSupportLayout;

    private final LinearLayout mUnreadLayout;

    private final LinearLayout mExtraLayout;

    private final FrameLayout mExtraFrame;

    private final FrameLayout mUnreadFrame;

    private final FrameLayout mLogoutFrame;

    /**
     * Each listener's action is chosen by the id passed to its ClickHandler in the constructor,
     * not by the field name. For example, mOnClickUnread carries 6, which onCallbackClick routes
     * to onCreditAccountClicked.
     */
    private final View.OnClickListener mOnClickLogout;
    private final View.OnClickListener mOnClickNotice;
    private final View.OnClickListener mOnClickSupport;
    private final View.OnClickListener mOnClickExtra;
    private final View.OnClickListener mOnClickSearch;
    private final View.OnClickListener mOnClickPayment;
    private final View.OnClickListener mOnClickProfile;
    private final View.OnClickListener mOnClickBadge;
    private final View.OnClickListener mOnClickHistory;
    private final View.OnClickListener mOnClickUnread;
    private final View.OnClickListener mOnClickItemHistory;
    private final View.OnClickListener mOnClickHeader;

    // 0x1: patient list, 0x2: favorite list, 0x4: visibility LiveData, 0x8: view model, 0x10: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Each entry in sIncludes pairs an include name with one of these two layout ids, so only two
     * include layouts exist, reused twenty times.
     */
    private static final int INCLUDE_MY_MENU_HEADER = LayoutIds.layoutMyMenuHeader;
    private static final int INCLUDE_MY_MENU_ITEM = LayoutIds.layoutMyMenuItem;

    /**
     * Sized 41 to match the binding count given to mapBindings, so valid indexes run from 0 to 40.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
    private static final SparseIntArray sViewsWithIds;

    static {
        // included layouts: parent index, layout names, binding indexes, layout ids
        sIncludes.setIncludes(1, new String[] {"include_my_menu_header"}, new int[] {20}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(2, new String[] {"include_my_menu_item"}, new int[] {21}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(3, new String[] {"include_my_menu_header"}, new int[] {22}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(4, new String[] {"include_my_menu_item"}, new int[] {23}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(5, new String[] {"include_my_menu_header"}, new int[] {24}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(6, new String[] {"include_my_menu_item"}, new int[] {25}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(7, new String[] {"include_my_menu_header"}, new int[] {26}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(8, new String[] {"include_my_menu_item"}, new int[] {27}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(9, new String[] {"include_my_menu_header"}, new int[] {28}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(10, new String[] {"include_my_menu_item"}, new int[] {29}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(11, new String[] {"include_my_menu_header"}, new int[] {30}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(12, new String[] {"include_my_menu_item"}, new int[] {31}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(13, new String[] {"include_my_menu_item"}, new int[] {32}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(14, new String[] {"include_my_menu_header"}, new int[] {33}, new int[] {INCLUDE_MY_MENU_HEADER});
        sIncludes.setIncludes(16, new String[] {"include_my_menu_item"}, new int[] {34}, new int[] {INCLUDE_MY_MENU_ITEM});
        sIncludes.setIncludes(17, new String[] {"include_my_menu_header"}, new int[] {35}, new int[] {INCLUDE_MY_MENU_HEADER});
        // Parent 18, which becomes mHistoryContainer, is the only parent with more than one
        // include. Its four items take indexes 36 to 39 and become mItemHistoryFirst to
        // mItemHistoryFourth.
        sIncludes.setIncludes(18, new String[] {"include_my_menu_item", "include_my_menu_item",
                "include_my_menu_item", "include_my_menu_item"},
                new int[] {36, 37, 38, 39},
                new int[] {INCLUDE_MY_MENU_ITEM, INCLUDE_MY_MENU_ITEM, INCLUDE_MY_MENU_ITEM, INCLUDE_MY_MENU_ITEM});

        // Index 40 is the only view located by its id, ViewIds.innerContainer, rather than by tag.
        // It is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.innerContainer, 40);
    }

    public MyMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 is the binding count. The layout's bound views, the IncludedLayouts size and every
        // index used in the constructor must all agree with it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the 41-element array from mapBindings. Indexes 0, 15 and 40 go to the superclass, 1
     * to 19 except 15 go to plain views, and 20 to 39 go to includes.
     */
    private MyMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots. They are 0, 1 and 2, registered through updateLiveDataRegistration in executeBindings() and
        // dispatched in onFieldChange; a new observable needs both this count and onFieldChange extended.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[40]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[15]
                );
        // Each cast must match the object stored at its index, or creating the binding fails with
        // ClassCastException.
        this.mMainLayout = (FrameLayout) bindings[1];
        this.mMainLayout.setTag(null);
        this.mMenuContainer = (LinearLayout) bindings[10];
        this.mMenuContainer.setTag(null);
        this.mHeaderProfile = (MyMenuItemBinding) bindings[29];
        // setContainedBinding makes this binding the include's container, so the include's own
        // rebind requests are passed up to this binding.
        setContainedBinding(this.mHeaderProfile);
        this.mHeaderNotice = (MyMenuHeaderBinding) bindings[20];
        setContainedBinding(this.mHeaderNotice);
        this.mHeaderSettings = (MyMenuHeaderBinding) bindings[30];
        setContainedBinding(this.mHeaderSettings);
        this.mLoginLayout = (FrameLayout) bindings[11];
        this.mLoginLayout.setTag(null);
        this.mLoginCard = (CardView) bindings[12];
        this.mLoginCard.setTag(null);
        this.mItemLogout = (MyMenuItemBinding) bindings[31];
        setContainedBinding(this.mItemLogout);
        this.mSearchCard = (CardView) bindings[13];
        this.mSearchCard.setTag(null);
        this.mItemSearch = (MyMenuItemBinding) bindings[32];
        setContainedBinding(this.mItemSearch);
        this.mPaymentLayout = (FrameLayout) bindings[14];
        this.mPaymentLayout.setTag(null);
        this.mHeaderPayment = (MyMenuHeaderBinding) bindings[33];
        setContainedBinding(this.mHeaderPayment);
        this.mPaymentDivider = (FrameLayout) bindings[16];
        this.mPaymentDivider.setTag(null);
        this.mItemPaymentHistory = (MyMenuItemBinding) bindings[34];
        setContainedBinding(this.mItemPaymentHistory);
        this.mHistoryLayout = (FrameLayout) bindings[17];
        this.mHistoryLayout.setTag(null);
        this.mHeaderHistory = (MyMenuHeaderBinding) bindings[35];
        setContainedBinding(this.mHeaderHistory);
        // mHistoryContainer is parent 18 in sIncludes, the parent of the four history items
        // assigned just below.
        this.mHistoryContainer = (LinearLayout) bindings[18];
        this.mHistoryContainer.setTag(null);
        this.mItemHistoryFirst = (MyMenuItemBinding) bindings[36];
        setContainedBinding(this.mItemHistoryFirst);
        this.mItemHistorySecond = (MyMenuItemBinding) bindings[37];
        setContainedBinding(this.mItemHistorySecond);
        this.mItemHistoryThird = (MyMenuItemBinding) bindings[38];
        setContainedBinding(this.mItemHistoryThird);
        this.mItemHistoryFourth = (MyMenuItemBinding) bindings[39];
        setContainedBinding(this.mItemHistoryFourth);
        this.mTitleText = (TextView) bindings[19];
        this.mTitleText.setTag(null);
        this.mNoticeLayout = (LinearLayout) bindings[2];
        this.mNoticeLayout.setTag(null);
        this.mItemNotice = (MyMenuItemBinding) bindings[21];
        setContainedBinding(this.mItemNotice);
        this.mBadgeLayout = (LinearLayout) bindings[3];
        this.mBadgeLayout.setTag(null);
        this.mHeaderBadge = (MyMenuHeaderBinding) bindings[22];
        setContainedBinding(this.mHeaderBadge);
        this.mSupportLayout = (LinearLayout) bindings[4];
        this.mSupportLayout.setTag(null);
        this.mItemSupport = (MyMenuItemBinding) bindings[23];
        setContainedBinding(this.mItemSupport);
        this.mUnreadLayout = (LinearLayout) bindings[5];
        this.mUnreadLayout.setTag(null);
        this.mHeaderUnread = (MyMenuHeaderBinding) bindings[24];
        setContainedBinding(this.mHeaderUnread);
        this.mExtraLayout = (LinearLayout) bindings[6];
        this.mExtraLayout.setTag(null);
        this.mItemExtra = (MyMenuItemBinding) bindings[25];
        setContainedBinding(this.mItemExtra);
        this.mExtraFrame = (FrameLayout) bindings[7];
        this.mExtraFrame.setTag(null);
        this.mHeaderExtra = (MyMenuHeaderBinding) bindings[26];
        setContainedBinding(this.mHeaderExtra);
        this.mUnreadFrame = (FrameLayout) bindings[8];
        this.mUnreadFrame.setTag(null);
        this.mItemUnread = (MyMenuItemBinding) bindings[27];
        setContainedBinding(this.mItemUnread);
        this.mLogoutFrame = (FrameLayout) bindings[9];
        this.mLogoutFrame.setTag(null);
        this.mHeaderLogout = (MyMenuHeaderBinding) bindings[28];
        setContainedBinding(this.mHeaderLogout);
        // scrollView and innerLayout are superclass fields, filled by the super call above.
        this.scrollView.setTag(null);
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Each handler's id is the sourceId that onCallbackClick switches on. The ids run 1 to 12
        // with no repeats, and executeBindings attaches each handler to exactly one include.
        this.mOnClickLogout = new ClickHandler(this, 7);
        this.mOnClickNotice = new ClickHandler(this, 3);
        this.mOnClickSupport = new ClickHandler(this, 11);
        this.mOnClickExtra = new ClickHandler(this, 10);
        this.mOnClickSearch = new ClickHandler(this, 4);
        this.mOnClickPayment = new ClickHandler(this, 12);
        this.mOnClickProfile = new ClickHandler(this, 5);
        this.mOnClickBadge = new ClickHandler(this, 1);
        this.mOnClickHistory = new ClickHandler(this, 8);
        this.mOnClickUnread = new ClickHandler(this, 6);
        this.mOnClickItemHistory = new ClickHandler(this, 2);
        this.mOnClickHeader = new ClickHandler(this, 9);
        // This must stay last, because invalidateAll calls invalidateAll on every include field
        // and would throw a NullPointerException if any were still unassigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are dropped. That is harmless because
            // 0x10 is part of every mask tested in executeBindings().
            mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so the executeBindingsOn calls at the end of the
        // next pass fully rebind all twenty of them.
        mHeaderNotice.invalidateAll();
        mItemNotice.invalidateAll();
        mHeaderBadge.invalidateAll();
        mItemSupport.invalidateAll();
        mHeaderUnread.invalidateAll();
        mItemExtra.invalidateAll();
        mHeaderExtra.invalidateAll();
        mItemUnread.invalidateAll();
        mHeaderLogout.invalidateAll();
        mHeaderProfile.invalidateAll();
        mHeaderSettings.invalidateAll();
        mItemLogout.invalidateAll();
        mItemSearch.invalidateAll();
        mHeaderPayment.invalidateAll();
        mItemPaymentHistory.invalidateAll();
        mHeaderHistory.invalidateAll();
        mItemHistoryFirst.invalidateAll();
        mItemHistorySecond.invalidateAll();
        mItemHistoryThird.invalidateAll();
        mItemHistoryFourth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own flags, the includes are checked in turn, and the first one with
        // pending work ends the scan with true.
        if (mHeaderNotice.hasPendingBindings()) {
            return true;
        }
        if (mItemNotice.hasPendingBindings()) {
            return true;
        }
        if (mHeaderBadge.hasPendingBindings()) {
            return true;
        }
        if (mItemSupport.hasPendingBindings()) {
            return true;
        }
        if (mHeaderUnread.hasPendingBindings()) {
            return true;
        }
        if (mItemExtra.hasPendingBindings()) {
            return true;
        }
        if (mHeaderExtra.hasPendingBindings()) {
            return true;
        }
        if (mItemUnread.hasPendingBindings()) {
            return true;
        }
        if (mHeaderLogout.hasPendingBindings()) {
            return true;
        }
        if (mHeaderProfile.hasPendingBindings()) {
            return true;
        }
        if (mHeaderSettings.hasPendingBindings()) {
            return true;
        }
        if (mItemLogout.hasPendingBindings()) {
            return true;
        }
        if (mItemSearch.hasPendingBindings()) {
            return true;
        }
        if (mHeaderPayment.hasPendingBindings()) {
            return true;
        }
        if (mItemPaymentHistory.hasPendingBindings()) {
            return true;
        }
        if (mHeaderHistory.hasPendingBindings()) {
            return true;
        }
        if (mItemHistoryFirst.hasPendingBindings()) {
            return true;
        }
        if (mItemHistorySecond.hasPendingBindings()) {
            return true;
        }
        if (mItemHistoryThird.hasPendingBindings()) {
            return true;
        }
        if (mItemHistoryFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super stores the owner used when the slot 2 LiveData is observed. The same owner is then
        // passed to every include.
        super.setLifecycleOwner(lifecycleOwner);
        mHeaderNotice.setLifecycleOwner(lifecycleOwner);
        mItemNotice.setLifecycleOwner(lifecycleOwner);
        mHeaderBadge.setLifecycleOwner(lifecycleOwner);
        mItemSupport.setLifecycleOwner(lifecycleOwner);
        mHeaderUnread.setLifecycleOwner(lifecycleOwner);
        mItemExtra.setLifecycleOwner(lifecycleOwner);
        mHeaderExtra.setLifecycleOwner(lifecycleOwner);
        mItemUnread.setLifecycleOwner(lifecycleOwner);
        mHeaderLogout.setLifecycleOwner(lifecycleOwner);
        mHeaderProfile.setLifecycleOwner(lifecycleOwner);
        mHeaderSettings.setLifecycleOwner(lifecycleOwner);
        mItemLogout.setLifecycleOwner(lifecycleOwner);
        mItemSearch.setLifecycleOwner(lifecycleOwner);
        mHeaderPayment.setLifecycleOwner(lifecycleOwner);
        mItemPaymentHistory.setLifecycleOwner(lifecycleOwner);
        mHeaderHistory.setLifecycleOwner(lifecycleOwner);
        mItemHistoryFirst.setLifecycleOwner(lifecycleOwner);
        mItemHistorySecond.setLifecycleOwner(lifecycleOwner);
        mItemHistoryThird.setLifecycleOwner(lifecycleOwner);
        mItemHistoryFourth.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observed slot to its dirty bit: slot 0 (patient list) to 0x1, slot 1 (favorite list)
     * to 0x2, slot 2 (LiveData) to 0x4. The casts assume the objects registered at those slots in
     * executeBindings(), and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((AcceptDateState) object, fieldId);
            case 1 :
                return onChangeItemList((AcceptDateState) object, fieldId);
            case 2 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observed object changed
    private boolean onChangeViewModelList(AcceptDateState mViewModelList, int fieldId) {
        // Any other field id leaves the flags alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 selects only the patient-list block in executeBindings, which sets
                    // mUnreadFrame.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemList(AcceptDateState mItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects only the favorite-list block, which updates mPaymentDivider and
                    // innerLayout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData mLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects only the medicalInterviewVisible block, so toggling the LiveData
                    // rewrites mUnreadLayout and leaves the other views of this binding untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching the view model. A value that is not a
        // MyPageViewModel fails at the cast.
        if (16 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x8, which is part of every data mask in executeBindings(). Replacing the view model therefore
     * recomputes every derived value, including setting them to null or false when the argument is
     * null.
     */
    @Override
    public void setViewModel(MyPageViewModel ViewModel) {
        // The field is stored before 0x8 is set, so a pass that sees the bit reads the new model
        // rather than the old one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs listeners on this binding that the variable changed.
        // requestRebind then schedules the pass that reads the new model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        // Each case copies mViewModel into a local before the null check, so a click while no view
        // model is set does nothing. An id outside 1 to 12 matches no case and is ignored.
        switch (sourceId) {
            case 2: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onPrescriptionHistoryClicked();
                }
                break;
            }
            case 9: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onTermsClicked();
                }
                break;
            }
            case 6: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onCreditAccountClicked();
                }
                break;
            }
            case 11: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onContactClicked();
                }
                break;
            }
            case 4: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onAddUserClicked();
                }
                break;
            }
            case 3: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onMedicalInterviewClicked();
                }
                break;
            }
            // Id 5 belongs to mOnClickProfile, which executeBindings attaches to mHeaderProfile.
            case 5: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.fetchAccount();
                }
                break;
            }
            case 12: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onHelpClicked();
                }
                break;
            }
            case 10: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onLicenseClicked();
                }
                break;
            }
            // Id 7 belongs to mOnClickLogout, which executeBindings attaches to mItemSearch.
            case 7: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onPaymentHistoryClicked();
                }
                break;
            }
            case 1: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onReservationHistoryClicked();
                }
                break;
            }
            case 8: {
                final MyPageViewModel ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onAddClinicClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        MyPageViewModel viewModel = mViewModel;
        // Each of these locals is assigned on every path through the branches below, as Java
        // requires before the guarded view updates read them.
        boolean count10Viewmodelpatientlistgetsize;
        java.lang.String viewModelServerName;
        boolean viewModelFavoriteListGetListIsEmpty;
        boolean count10Viewmodelfavoritelistgetsize;
        boolean viewModelMedicalInterviewVisibleGetValue_;

            // 0x1f is the union of all five bits. Each derived value is computed under the same
            // mask that later guards the view update using it, so the false and null defaults in
            // the else branches are never written to a view.
            if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 covers the view model, the patient list or a full rebind. A list of 10
                // entries gives true. A list of 9 entries, or a null list as when the view model
                // is null, gives false.
                if ((dirtyFlags & 0x19L) != 0) {
                    AcceptDateState viewModelPatientList = null;
                    if(viewModel != null) {
                        // read viewModel.patientList
                        viewModelPatientList = viewModel.getPatients();
                    }
                    // This registers slot 0, the slot onFieldChange routes to 0x1. Passing null when there is
                    // no view model keeps the slot in step with the current model.
                    updateLiveDataRegistration(0, viewModelPatientList);
                    // The AcceptDateState object itself serves as the List, and its size falls
                    // back to 0 when it is null.
                    List viewModelPatientListGetList = null;
                    if (viewModelPatientList != null) {
                        // read viewModel.patientList.getList()
                        viewModelPatientListGetList = viewModelPatientList;
                    }
                    // read (viewModelPatientListGetList.size ?: 0) >= 10
                    count10Viewmodelpatientlistgetsize = (viewModelPatientListGetList != null ? viewModelPatientListGetList.size() : 0) >= 10;
                } else {
                    count10Viewmodelpatientlistgetsize = false;
                }

                // Only a new view model or a full rebind rereads serverName. A null view model
                // yields null, which is passed to TextBindingAdapter.setText for mTitleText.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.serverName
                    viewModelServerName = viewModel.getServerName();
                } else {
                    viewModelServerName = null;
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    AcceptDateState viewModelFavoriteList = null;
                    if(viewModel != null) {
                        // read viewModel.favoriteList
                        viewModelFavoriteList = viewModel.getFavoriteClinics();
                    }
                    // Registers slot 1, which onFieldChange maps to 0x2.
                    updateLiveDataRegistration(1, viewModelFavoriteList);
                    List viewModelFavoriteListGetList = null;
                    if (viewModelFavoriteList != null) {
                        // read viewModel.favoriteList.getList()
                        viewModelFavoriteListGetList = viewModelFavoriteList;
                    }
                    // An existing empty list gives isEmpty true. A null list gives false, the same
                    // as a non-empty one, so innerLayout receives true only for an existing empty
                    // list. With 12 favorites, isEmpty is false and the size is 12, so the divider
                    // flag is true.
                    int viewModelFavoriteListGetSize;
                    if (viewModelFavoriteListGetList != null) {
                        viewModelFavoriteListGetListIsEmpty = viewModelFavoriteListGetList.isEmpty();
                        viewModelFavoriteListGetSize = viewModelFavoriteListGetList.size();
                    } else {
                        viewModelFavoriteListGetSize = 0;
                        viewModelFavoriteListGetListIsEmpty = false;
                    }
                    // read (viewModelFavoriteListGetList.size ?: 0) >= 10
                    count10Viewmodelfavoritelistgetsize = viewModelFavoriteListGetSize >= 10;
                } else {
                    count10Viewmodelfavoritelistgetsize = false;
                    viewModelFavoriteListGetListIsEmpty = false;
                }

                if ((dirtyFlags & 0x1cL) != 0) {
                    // 0x1c covers the view model, the LiveData value or a full rebind. A null
                    // LiveData or a null value unboxes to false and is negated to true, while a
                    // stored true gives false. This negated value is what mUnreadLayout receives.
                    androidx.lifecycle.LiveData viewModelMedicalInterviewVisible = null;
                    if(viewModel != null) {
                        // read viewModel.medicalInterviewVisible
                        viewModelMedicalInterviewVisible = viewModel.getMedicalInterviewVisible();
                    }
                    // This registers slot 2, the slot onFieldChange routes to 0x4. Without it, later LiveData
                    // changes would not mark this binding dirty.
                    updateLiveDataRegistration(2, viewModelMedicalInterviewVisible);
                    // read !viewModel.medicalInterviewVisible.value
                    viewModelMedicalInterviewVisibleGetValue_ = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelMedicalInterviewVisible != null ? (Boolean) viewModelMedicalInterviewVisible.getValue() : null));
                } else {
                    viewModelMedicalInterviewVisibleGetValue_ = false;
                }
            } else {
                viewModelFavoriteListGetListIsEmpty = false;
                viewModelServerName = null;
                viewModelMedicalInterviewVisibleGetValue_ = false;
                count10Viewmodelpatientlistgetsize = false;
                count10Viewmodelfavoritelistgetsize = false;
            }
            // Static content is written only on a full rebind, that is after invalidateAll,
            // including the one in the constructor. A new view model alone does not reset titles,
            // icons or listeners.
            if ((dirtyFlags & 0x10L) != 0) {
                mHeaderProfile.setTitle(getRoot().getResources().getString(StringIds.stringProfile));
                mHeaderProfile.setOnClick(mOnClickProfile);
                // None of the eight MyMenuHeaderBinding includes gets a listener, and all of them
                // except mHeaderHistory get an icon. Each of the twelve MyMenuItemBinding includes
                // gets a title and one listener.
                mHeaderNotice.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconNotice));
                mHeaderNotice.setTitle(getRoot().getResources().getString(StringIds.stringNotice));
                mHeaderSettings.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconSettings));
                mHeaderSettings.setTitle(getRoot().getResources().getString(StringIds.stringSettings));
                mItemLogout.setTitle(getRoot().getResources().getString(StringIds.stringLogout));
                // mOnClickUnread carries id 6, which calls onCreditAccountClicked. The pairing is by id, as
                // noted at the listener fields.
                mItemLogout.setOnClick(mOnClickUnread);
                mItemSearch.setTitle(getRoot().getResources().getString(StringIds.stringSearch));
                // mOnClickLogout carries id 7, so a tap on this include calls
                // onPaymentHistoryClicked.
                mItemSearch.setOnClick(mOnClickLogout);
                mHeaderPayment.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconPayment));
                mHeaderPayment.setTitle(getRoot().getResources().getString(StringIds.stringPayment));
                mItemPaymentHistory.setTitle(getRoot().getResources().getString(StringIds.stringPaymentHistory));
                mItemPaymentHistory.setOnClick(mOnClickHistory);
                mHeaderHistory.setTitle(getRoot().getResources().getString(StringIds.stringHistory));
                mItemHistoryFirst.setTitle(getRoot().getResources().getString(StringIds.stringHistoryFirst));
                // mOnClickHeader carries id 9, so a tap on this include calls onTermsClicked.
                mItemHistoryFirst.setOnClick(mOnClickHeader);
                mItemHistorySecond.setTitle(getRoot().getResources().getString(StringIds.stringHistorySecond));
                mItemHistorySecond.setOnClick(mOnClickExtra);
                mItemHistoryThird.setTitle(getRoot().getResources().getString(StringIds.stringHistoryThird));
                mItemHistoryThird.setOnClick(mOnClickSupport);
                mItemHistoryFourth.setTitle(getRoot().getResources().getString(StringIds.stringHistoryFourth));
                mItemHistoryFourth.setOnClick(mOnClickPayment);
                mItemNotice.setTitle(getRoot().getResources().getString(StringIds.stringNoticeItem));
                mItemNotice.setOnClick(mOnClickBadge);
                mHeaderBadge.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconBadge));
                mHeaderBadge.setTitle(getRoot().getResources().getString(StringIds.stringBadge));
                mItemSupport.setTitle(getRoot().getResources().getString(StringIds.stringSupport));
                mItemSupport.setOnClick(mOnClickItemHistory);
                mHeaderUnread.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconUnread));
                mHeaderUnread.setTitle(getRoot().getResources().getString(StringIds.stringUnread));
                mItemUnread.setTitle(getRoot().getResources().getString(StringIds.stringUnreadItem));
                mItemUnread.setOnClick(mOnClickSearch);
                mHeaderExtra.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconExtra));
                mHeaderExtra.setTitle(getRoot().getResources().getString(StringIds.stringExtraHeader));
                mItemExtra.setTitle(getRoot().getResources().getString(StringIds.stringExtra));
                mItemExtra.setOnClick(mOnClickNotice);
                mHeaderLogout.setIcon(ContextDrawableHelper.getDrawable(getRoot().getContext(), DrawableIds.iconLogout));
                mHeaderLogout.setTitle(getRoot().getResources().getString(StringIds.stringProfile));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // Both favorite-derived flags are applied together because they come from the one
                // list read in the 0x1a block.
                ViewBinder.setGone(this.mPaymentDivider, count10Viewmodelfavoritelistgetsize);
                ViewBinder.setGone(this.innerLayout, viewModelFavoriteListGetListIsEmpty);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                TextBindingAdapter.setText(this.mTitleText, viewModelServerName);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ViewBinder.setGone(this.mUnreadLayout, viewModelMedicalInterviewVisibleGetValue_);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The flag is true only when the patient list holds 10 or more entries.
                ViewBinder.setGone(this.mUnreadFrame, count10Viewmodelpatientlistgetsize);
            }
        // This runs for all twenty includes on every pass, whatever flags were set. The order
        // matches invalidateAll and hasPendingBindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderNotice);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemNotice);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderBadge);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemSupport);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderUnread);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemExtra);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderExtra);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemUnread);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderLogout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderProfile);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderSettings);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemLogout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemSearch);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderPayment);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemPaymentHistory);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mHeaderHistory);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemHistoryFirst);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemHistorySecond);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemHistoryThird);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mItemHistoryFourth);
    }
}
