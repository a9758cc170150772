/*
 * Binds the add-user form layout to an AddUserViewModel through the AndroidX data binding library,
 * wiring ten included header and edit-item bindings and three cards to the view model's LiveData
 * fields, an options map and a form-valid flag. A change in any observed value arrives in
 * onFieldChange, which only sets a bit in mDirtyFlags, while setViewModel and invalidateAll set
 * wider bits and request a rebind. executeBindings then takes and clears the bits under the object
 * lock, re-reads only the groups whose bits are set and writes just those views, and then runs the
 * included bindings. Four edit items write user edits back into the view model through inverse
 * listeners, and four ClickHandler instances route taps by id to view model actions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import app.cards.CardBindingAdapter;
import app.listeners.ClickHandler;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum;
import jp.sytatro.kakari_clinic.enums.SexTypeEnum;
import jp.sytatro.kakari_clinic.ui.myPage.addUser.AddUserViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

import kotlin.Triple;

/**
 * Implements ClickHandler.Listener because each ClickHandler built in the constructor is given
 * this object and a fixed id, and taps come back through _internalCallbackOnClick carrying that
 * id.
 */
public class AddUserFragmentBinding extends AddUserBinding implements ClickHandler.Listener {
    /**
     * Tells mapBindings which layouts are included inside the 24-slot bindings array: each
     * setIncludes call gives the parent view's slot, the layout names, the slots their child
     * bindings take and the layout ids; for example, slot 9 (thirdCardContent) holds three
     * include_edit_item bindings in slots 18, 19 and 20.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    /**
     * Views that have ids but no binding expressions get fixed slots 21 to 23, so the app bar,
     * toolbar and scroll view land where the superclass constructor reads them.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{11}, new int[]{LayoutIds.include_error_messages});
        sIncludes.setIncludes(2, new String[]{"include_my_menu_header"}, new int[]{12}, new int[]{LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(4, new String[]{"include_edit_item", "include_edit_item"}, new int[]{13, 14},
                new int[]{LayoutIds.include_edit_item, LayoutIds.include_edit_item});
        sIncludes.setIncludes(6, new String[]{"include_edit_item", "include_edit_item"}, new int[]{15, 16},
                new int[]{LayoutIds.include_edit_item, LayoutIds.include_edit_item});
        sIncludes.setIncludes(7, new String[]{"include_my_menu_header"}, new int[]{17}, new int[]{LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(9, new String[]{"include_edit_item", "include_edit_item", "include_edit_item"}, new int[]{18, 19, 20},
                new int[]{LayoutIds.include_edit_item, LayoutIds.include_edit_item, LayoutIds.include_edit_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 21);
        sViewsWithIds.put(ViewIds.toolbar, 22);
        sViewsWithIds.put(ViewIds.scrollView, 23);
    }

    private final CoordinatorLayout rootCoordinator;
    private final LinearLayout contentLayout;
    private final AppCompatButton saveButton;
    /**
     * Included bindings are binding objects, not views, so each of the ten must be invalidated,
     * given the lifecycle owner, checked for pending work and executed together with this binding,
     * as the methods below do one by one.
     */
    private final IncludeErrorMessagesBinding errorMessages;
    private final FrameLayout headerFrame;
    private final IncludeMyMenuHeaderBinding myMenuHeader;
    private final CustomCardView firstCard;
    private final LinearLayout firstCardContent;
    private final IncludeEditItemBinding familyNameEdit;
    private final IncludeEditItemBinding givenNameEdit;
    private final CustomCardView secondCard;
    private final LinearLayout secondCardContent;
    private final IncludeEditItemBinding birthdayEdit;
    private final IncludeEditItemBinding phoneEdit;
    private final FrameLayout thirdFrame;
    private final IncludeMyMenuHeaderBinding thirdHeader;
    private final CustomCardView thirdCard;
    private final LinearLayout thirdCardContent;
    private final IncludeEditItemBinding relationshipEdit;
    private final IncludeEditItemBinding sexEdit;
    private final IncludeEditItemBinding addressEdit;
    /**
     * Built once in the constructor and final; executeBindings attaches them only on a full
     * rebind, so a new view model keeps the same listener objects.
     */
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener thirdCardClickListener;
    private final View.OnClickListener relationshipClickListener;
    /**
     * Each holds the inverse listener last attached to the matching edit item: null until the
     * first full pass, then the matching PropertyChangedInverseListener, so a later full pass can
     * hand setBindingInverseListener the old listener to replace.
     */
    private InverseBindingListener familyNameValue;
    private InverseBindingListener givenNameValue;
    private InverseBindingListener birthdayValue;
    private InverseBindingListener phoneValue;
    /**
     * Two-way path for familyNameEdit: when the included binding raises property 14, its current
     * subtitle is written into the view model's lastName LiveData. A null view model or LiveData
     * drops the edit silently. executeBindings observes the value from the same getter as local id
     * 2, so the write comes back through onFieldChange and re-sets the subtitle on the next pass.
     */
    private ViewDataBinding.PropertyChangedInverseListener familyNameListener = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String editValue = familyNameEdit.getSubtitle();
            // Copied into a local so that the null check and the call both use one reference, even
            // if setViewModel replaces the field in between.
            AddUserViewModel localViewModel = viewModel;
            if (localViewModel != null) {
                MutableLiveData<String> lastName = localViewModel.getLastName();
                if (lastName != null) {
                    lastName.setValue(editValue);
                }
            }
        }
    };
    /**
     * Same two-way path for givenNameEdit, writing its subtitle into the firstName LiveData that
     * executeBindings observes as local id 3.
     */
    private ViewDataBinding.PropertyChangedInverseListener givenNameListener = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String editValue = givenNameEdit.getSubtitle();
            AddUserViewModel localViewModel = viewModel;
            if (localViewModel != null) {
                MutableLiveData<String> firstName = localViewModel.getFirstName();
                if (firstName != null) {
                    firstName.setValue(editValue);
                }
            }
        }
    };
    /**
     * Same two-way path for birthdayEdit, which edits lastNameKana: its subtitle goes into the
     * LiveData observed as local id 5, the same value the pass shows on this item.
     */
    private ViewDataBinding.PropertyChangedInverseListener birthdayListener = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String editValue = birthdayEdit.getSubtitle();
            AddUserViewModel localViewModel = viewModel;
            if (localViewModel != null) {
                MutableLiveData<String> lastNameKana = localViewModel.getLastNameKana();
                if (lastNameKana != null) {
                    lastNameKana.setValue(editValue);
                }
            }
        }
    };
    /**
     * Same two-way path for phoneEdit, which edits firstNameKana: its subtitle goes into the
     * LiveData observed as local id 4, the value the pass shows on this item.
     */
    private ViewDataBinding.PropertyChangedInverseListener phoneListener = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String editValue = phoneEdit.getSubtitle();
            AddUserViewModel localViewModel = viewModel;
            if (localViewModel != null) {
                MutableLiveData<String> firstNameKana = localViewModel.getFirstNameKana();
                if (firstNameKana != null) {
                    firstNameKana.setValue(editValue);
                }
            }
        }
    };
    /**
     * Pending work, guarded by synchronized(this). Bits 0x1 to 0x100 are the nine observed fields
     * in registration order (birthOn, relationShip, lastName, firstName, firstNameKana,
     * lastNameKana, options, sexCode, formValid), 0x200 marks a new view model and 0x400 a full
     * rebind. The starting value of -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 24-slot array with views and included
     * bindings using sIncludes and sViewsWithIds; the private constructor then unpacks that array
     * slot by slot.
     */
    public AddUserFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AddUserFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding may register, matching local ids 0 to
        // 8 in onFieldChange; slots 21, 23 and 22 go to the superclass as app bar, scroll view and
        // toolbar.
        super(bindingComponent, root, 9
            , (AppBarLayout) bindings[21]
            , (NestedScrollView) bindings[23]
            , (Toolbar) bindings[22]
            );
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view in the
        // layout.
        this.rootCoordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.saveButton = (AppCompatButton) bindings[10];
        this.saveButton.setTag(null);
        this.errorMessages = (IncludeErrorMessagesBinding) bindings[11];
        setContainedBinding(this.errorMessages);
        this.headerFrame = (FrameLayout) bindings[2];
        this.headerFrame.setTag(null);
        this.myMenuHeader = (IncludeMyMenuHeaderBinding) bindings[12];
        setContainedBinding(this.myMenuHeader);
        this.firstCard = (CustomCardView) bindings[3];
        this.firstCard.setTag(null);
        this.firstCardContent = (LinearLayout) bindings[4];
        this.firstCardContent.setTag(null);
        this.familyNameEdit = (IncludeEditItemBinding) bindings[13];
        setContainedBinding(this.familyNameEdit);
        this.givenNameEdit = (IncludeEditItemBinding) bindings[14];
        setContainedBinding(this.givenNameEdit);
        this.secondCard = (CustomCardView) bindings[5];
        this.secondCard.setTag(null);
        this.secondCardContent = (LinearLayout) bindings[6];
        this.secondCardContent.setTag(null);
        this.birthdayEdit = (IncludeEditItemBinding) bindings[15];
        setContainedBinding(this.birthdayEdit);
        this.phoneEdit = (IncludeEditItemBinding) bindings[16];
        setContainedBinding(this.phoneEdit);
        this.thirdFrame = (FrameLayout) bindings[7];
        this.thirdFrame.setTag(null);
        this.thirdHeader = (IncludeMyMenuHeaderBinding) bindings[17];
        setContainedBinding(this.thirdHeader);
        this.thirdCard = (CustomCardView) bindings[8];
        this.thirdCard.setTag(null);
        this.thirdCardContent = (LinearLayout) bindings[9];
        this.thirdCardContent.setTag(null);
        this.relationshipEdit = (IncludeEditItemBinding) bindings[18];
        setContainedBinding(this.relationshipEdit);
        this.sexEdit = (IncludeEditItemBinding) bindings[19];
        setContainedBinding(this.sexEdit);
        this.addressEdit = (IncludeEditItemBinding) bindings[20];
        setContainedBinding(this.addressEdit);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        saveClickListener = new ClickHandler(this, 4);
        deleteClickListener = new ClickHandler(this, 2);
        thirdCardClickListener = new ClickHandler(this, 3);
        relationshipClickListener = new ClickHandler(this, 1);
        // Schedules the first binding pass; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    /**
     * Full reset: every section mask in executeBindings contains 0x400, so the next pass re-reads
     * all fields, re-registers every observer, sets the static labels again and reattaches the
     * listeners. Each included binding is invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x400 alone already selects every section, so
                // narrower bits would add nothing.
                mDirtyFlags = 1024L;
        }
        errorMessages.invalidateAll();
        myMenuHeader.invalidateAll();
        familyNameEdit.invalidateAll();
        givenNameEdit.invalidateAll();
        birthdayEdit.invalidateAll();
        phoneEdit.invalidateAll();
        thirdHeader.invalidateAll();
        relationshipEdit.invalidateAll();
        sexEdit.invalidateAll();
        addressEdit.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or any of the ten included bindings reports
     * pending work. Only the binding's own bits are read under the lock; the child checks run
     * outside it and stop at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorMessages.hasPendingBindings()) {
            return true;
        }
        if (myMenuHeader.hasPendingBindings()) {
            return true;
        }
        if (familyNameEdit.hasPendingBindings()) {
            return true;
        }
        if (givenNameEdit.hasPendingBindings()) {
            return true;
        }
        if (birthdayEdit.hasPendingBindings()) {
            return true;
        }
        if (phoneEdit.hasPendingBindings()) {
            return true;
        }
        if (thirdHeader.hasPendingBindings()) {
            return true;
        }
        if (relationshipEdit.hasPendingBindings()) {
            return true;
        }
        if (sexEdit.hasPendingBindings()) {
            return true;
        }
        if (addressEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 16, the view model, belongs to this layout; any other id returns false so
     * the caller knows the variable was not taken. A value of the wrong type for id 16 fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((AddUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before 0x200 is flagged, so a pass started by the flag sees the new
     * model. 0x200 is part of every per-field mask, so the next pass re-reads all nine fields from
     * the new model and moves each observer off the old one; static labels and click listeners are
     * left alone because they need 0x400.
     */
    @Override
    public void setViewModel(AddUserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies anyone observing this binding that variable 16 changed before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Reached when a LiveData or map registered under a local id changes; each case casts to that
     * field's type and sets its dirty bit. The case ids must match the ids passed to
     * updateLiveDataRegistration and updateRegistration in executeBindings, and returning true
     * lets the framework schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFamilyNameText((MutableLiveData<Triple<Integer, Integer, Integer>>) object, fieldId);
            case 1 :
                return onChangeGivenNameText((MutableLiveData<RelationshipTypeEnum>) object, fieldId);
            case 2 :
                return onChangeBirthdayText((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePhoneText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeAddressText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSexText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelMap((ObservableMap) object, fieldId);
            case 7 :
                return onChangeViewModelFlag((MutableLiveData<SexTypeEnum>) object, fieldId);
            case 8 :
                return onChangeRelationshipText((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is registered from getBirthOn, so this sets 0x1, the bit behind the birth date
     * status and subtitle on addressEdit; any fieldId other than 0 is ignored.
     */
    private boolean onChangeFamilyNameText(MutableLiveData<Triple<Integer, Integer, Integer>> viewModelBirthOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered from getFormValid and sets 0x100, which only the save button
     * section reads.
     */
    private boolean onChangeRelationshipText(LiveData<Boolean> viewModelFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is the options map; any change to it sets 0x40, whichever key changed, so the
     * pass re-reads all fourteen item lists and the error messages map.
     */
    private boolean onChangeViewModelMap(ObservableMap viewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is registered from getFirstName and sets 0x8 for the givenNameEdit subtitle.
     */
    private boolean onChangePhoneText(MutableLiveData<String> viewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered from getFirstNameKana and sets 0x10 for the phoneEdit subtitle.
     */
    private boolean onChangeAddressText(MutableLiveData<String> viewModelFirstNameKana, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered from getLastName and sets 0x4 for the familyNameEdit subtitle.
     */
    private boolean onChangeBirthdayText(MutableLiveData<String> viewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered from getLastNameKana and sets 0x20 for the birthdayEdit subtitle.
     */
    private boolean onChangeSexText(MutableLiveData<String> viewModelLastNameKana, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered from getRelationShip and sets 0x2 for the relationshipEdit status
     * and label.
     */
    private boolean onChangeGivenNameText(MutableLiveData<RelationshipTypeEnum> viewModelRelationShip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered from getSexCode and sets 0x80 for the sexEdit status and label.
     */
    private boolean onChangeViewModelFlag(MutableLiveData<SexTypeEnum> viewModelSexCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to every included binding, so their LiveData observers follow the same
     * lifecycle as this binding's own registrations.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorMessages.setLifecycleOwner(lifecycleOwner);
        myMenuHeader.setLifecycleOwner(lifecycleOwner);
        familyNameEdit.setLifecycleOwner(lifecycleOwner);
        givenNameEdit.setLifecycleOwner(lifecycleOwner);
        birthdayEdit.setLifecycleOwner(lifecycleOwner);
        phoneEdit.setLifecycleOwner(lifecycleOwner);
        thirdHeader.setLifecycleOwner(lifecycleOwner);
        relationshipEdit.setLifecycleOwner(lifecycleOwner);
        sexEdit.setLifecycleOwner(lifecycleOwner);
        addressEdit.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Works in two halves: first, for each dirty group, it fetches the LiveData from the view
     * model, re-registers its observer and computes display values; second, it writes only the
     * views whose mask matches. Each mask joins a field bit with 0x200 and 0x400, so 0x604, for
     * example, means lastName, a new view model or a full rebind. Derived bits above 0x400 are
     * added to the local copy only and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        AddUserViewModel viewModel = this.viewModel;
        boolean birthOnMissing;
        String sexStatusText;
        String sexLabel;
        String birthOnStatusText;
        ObservableMap options;
        List secondCardFirstNameKanaItems;
        List sexItems;
        List firstNameItems;
        String lastNameKana;
        List thirdCardSexItems;
        List relationshipItems;
        List birthOnItems;
        String relationshipStatusText;
        List firstCardLastNameItems;
        String firstName;
        List firstCardFirstNameItems;
        List thirdCardRelationshipItems;
        String firstNameKana;
        List lastNameItems;
        String lastName;
        boolean formValid;
        String relationshipLabel;
        Triple<Integer, Integer, Integer> birthOn;
        List lastNameKanaItems;
        List firstNameKanaItems;
        List thirdCardBirthOnItems;
        List secondCardLastNameKanaItems;

        // 0x7ff covers every source bit; when none is set, the else branch nulls all locals, no
        // view is written and only the included bindings are executed.
        if ((dirtyFlags & 0x7ffL) != 0) {
            long birthOnFlags = dirtyFlags & 0x601L;
            if (birthOnFlags != 0) {
                LiveData<Triple<Integer, Integer, Integer>> viewModelBirthOn;
                if (viewModel != null) {
                    viewModelBirthOn = viewModel.getBirthOn();
                } else {
                    viewModelBirthOn = null;
                }
                // Registering a null LiveData removes the observer held under id 0, so with no
                // view model the old model's birth date no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelBirthOn);
                if (viewModelBirthOn != null) {
                    birthOn = viewModelBirthOn.getValue();
                } else {
                    birthOn = null;
                }
                // A null Triple, from no view model, no LiveData or no value, counts as missing.
                // In that case 0x44000 is added, which lacks 0x20000, so no date string is built;
                // with a value present, 0x22000 includes it.
                birthOnMissing = birthOn == null;
                if (birthOnFlags != 0) {
                    // 0x20000 marks that the birth date text has to be built
                    dirtyFlags |= birthOnMissing ? 0x44000L : 0x22000L;
                }
                // The same status rule appears for relationship and sex: the notSelected string
                // when the value is null, otherwise selected.
                birthOnStatusText = getRoot().getResources().getString(birthOnMissing ? StringIds.notSelected : StringIds.selected);
            } else {
                birthOnStatusText = null;
                birthOn = null;
                birthOnMissing = false;
            }
            long relationshipFlags = dirtyFlags & 0x602L;
            if (relationshipFlags != 0) {
                LiveData<RelationshipTypeEnum> viewModelRelationShip;
                if (viewModel != null) {
                    viewModelRelationShip = viewModel.getRelationShip();
                } else {
                    viewModelRelationShip = null;
                }
                updateLiveDataRegistration(1, viewModelRelationShip);
                RelationshipTypeEnum viewModelRelationShipValue;
                if (viewModelRelationShip != null) {
                    viewModelRelationShipValue = viewModelRelationShip.getValue();
                } else {
                    viewModelRelationShipValue = null;
                }
                if (viewModelRelationShipValue != null) {
                    relationshipLabel = viewModelRelationShipValue.getLabel();
                } else {
                    relationshipLabel = null;
                }
                // Missing means the LiveData or its value is null; the label then stays null, so
                // the item's subtitle is cleared.
                boolean relationshipMissing = viewModelRelationShipValue == null;
                if (relationshipFlags != 0) {
                    dirtyFlags |= relationshipMissing ? 0x1000L : 0x800L;
                }
                relationshipStatusText = getRoot().getResources().getString(relationshipMissing ? StringIds.notSelected : StringIds.selected);
            } else {
                relationshipStatusText = null;
                relationshipLabel = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<String> viewModelLastName;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                } else {
                    viewModelLastName = null;
                }
                // Id 2 here must stay equal to case 2 in onFieldChange, which sets 0x4, the bit
                // this group's mask checks.
                updateLiveDataRegistration(2, viewModelLastName);
                if (viewModelLastName != null) {
                    lastName = viewModelLastName.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> viewModelFirstName;
                if (viewModel != null) {
                    viewModelFirstName = viewModel.getFirstName();
                } else {
                    viewModelFirstName = null;
                }
                updateLiveDataRegistration(3, viewModelFirstName);
                if (viewModelFirstName != null) {
                    firstName = viewModelFirstName.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewModelFirstNameKana;
                if (viewModel != null) {
                    viewModelFirstNameKana = viewModel.getFirstNameKana();
                } else {
                    viewModelFirstNameKana = null;
                }
                updateLiveDataRegistration(4, viewModelFirstNameKana);
                if (viewModelFirstNameKana != null) {
                    firstNameKana = viewModelFirstNameKana.getValue();
                } else {
                    firstNameKana = null;
                }
            } else {
                firstNameKana = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<String> viewModelLastNameKana;
                if (viewModel != null) {
                    viewModelLastNameKana = viewModel.getLastNameKana();
                } else {
                    viewModelLastNameKana = null;
                }
                updateLiveDataRegistration(5, viewModelLastNameKana);
                if (viewModelLastNameKana != null) {
                    lastNameKana = viewModelLastNameKana.getValue();
                } else {
                    lastNameKana = null;
                }
            } else {
                lastNameKana = null;
            }
            // The options value is an ObservableMap, not a LiveData, so it is registered with
            // updateRegistration; its changes arrive as local id 6.
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    options = viewModel.getOptions();
                } else {
                    options = null;
                }
                updateRegistration(6, options);
            } else {
                options = null;
            }
            // options is non-null only when the 0x640 branch above ran, so the lookups happen only
            // in a pass that will push the lists. Each list is found by a key string from
            // resources, read through the root or one of the three cards; a missing key gives
            // null, which is passed to the view unchanged.
            if (options != null) {
                firstNameItems = (List) options.get(getRoot().getResources().getString(StringIds.keyFirstName));
                secondCardLastNameKanaItems = (List) options.get(secondCard.getResources().getString(StringIds.keyLastNameKana));
                thirdCardSexItems = (List) options.get(thirdCard.getResources().getString(StringIds.keySex));
                thirdCardRelationshipItems = (List) options.get(thirdCard.getResources().getString(StringIds.keyRelationship));
                thirdCardBirthOnItems = (List) options.get(thirdCard.getResources().getString(StringIds.keyBirthOn));
                firstCardLastNameItems = (List) options.get(firstCard.getResources().getString(StringIds.keyLastName));
                lastNameItems = (List) options.get(getRoot().getResources().getString(StringIds.keyLastName));
                relationshipItems = (List) options.get(getRoot().getResources().getString(StringIds.keyRelationship));
                secondCardFirstNameKanaItems = (List) options.get(secondCard.getResources().getString(StringIds.keyFirstNameKana));
                firstCardFirstNameItems = (List) options.get(firstCard.getResources().getString(StringIds.keyFirstName));
                sexItems = (List) options.get(getRoot().getResources().getString(StringIds.keySex));
                firstNameKanaItems = (List) options.get(getRoot().getResources().getString(StringIds.keyFirstNameKana));
                lastNameKanaItems = (List) options.get(getRoot().getResources().getString(StringIds.keyLastNameKana));
                birthOnItems = (List) options.get(getRoot().getResources().getString(StringIds.keyBirthOn));
            } else {
                firstNameItems = null;
                birthOnItems = null;
                secondCardLastNameKanaItems = null;
                thirdCardSexItems = null;
                thirdCardRelationshipItems = null;
                thirdCardBirthOnItems = null;
                firstCardLastNameItems = null;
                lastNameItems = null;
                relationshipItems = null;
                secondCardFirstNameKanaItems = null;
                firstCardFirstNameItems = null;
                sexItems = null;
                firstNameKanaItems = null;
                lastNameKanaItems = null;
            }
            long sexFlags = dirtyFlags & 0x680L;
            // Mirrors the relationship group for sexCode under mask 0x680: the enum's label
            // becomes the subtitle, and a null value gives a null label and the notSelected
            // status.
            if (sexFlags != 0) {
                LiveData<SexTypeEnum> viewModelSexCode;
                if (viewModel != null) {
                    viewModelSexCode = viewModel.getSexCode();
                } else {
                    viewModelSexCode = null;
                }
                updateLiveDataRegistration(7, viewModelSexCode);
                SexTypeEnum viewModelSexCodeValue;
                if (viewModelSexCode != null) {
                    viewModelSexCodeValue = viewModelSexCode.getValue();
                } else {
                    viewModelSexCodeValue = null;
                }
                if (viewModelSexCodeValue != null) {
                    sexLabel = viewModelSexCodeValue.getLabel();
                } else {
                    sexLabel = null;
                }
                boolean sexMissing = viewModelSexCodeValue == null;
                if (sexFlags != 0) {
                    dirtyFlags |= sexMissing ? 0x10000L : 0x8000L;
                }
                if (sexMissing) {
                    sexStatusText = getRoot().getResources().getString(StringIds.notSelected);
                } else {
                    sexStatusText = getRoot().getResources().getString(StringIds.selected);
                }
            } else {
                sexStatusText = null;
                sexLabel = null;
            }
            // safeUnbox turns a null LiveData or null value into false, so the save button stays
            // disabled until the view model holds true.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewModelFormValid;
                if (viewModel != null) {
                    viewModelFormValid = viewModel.getFormValid();
                } else {
                    viewModelFormValid = null;
                }
                updateLiveDataRegistration(8, viewModelFormValid);
                formValid = safeUnbox(viewModelFormValid != null ? viewModelFormValid.getValue() : null);
            } else {
                formValid = false;
            }
        } else {
            secondCardLastNameKanaItems = null;
            firstNameItems = null;
            secondCardFirstNameKanaItems = null;
            options = null;
            firstCardLastNameItems = null;
            formValid = false;
            firstNameKanaItems = null;
            birthOnMissing = false;
            firstCardFirstNameItems = null;
            birthOn = null;
            lastNameItems = null;
            lastNameKanaItems = null;
            thirdCardBirthOnItems = null;
            birthOnStatusText = null;
            sexLabel = null;
            sexStatusText = null;
            relationshipLabel = null;
            relationshipStatusText = null;
            firstNameKana = null;
            lastNameKana = null;
            firstName = null;
            lastName = null;
            birthOnItems = null;
            relationshipItems = null;
            thirdCardRelationshipItems = null;
            thirdCardSexItems = null;
            sexItems = null;
        }
        String birthOnText;
        // The date string is built only when 0x20000 was added above. Integer concatenation gives
        // unpadded numbers: a Triple of (1990, 4, 1) yields "1990", the separator, "4", the
        // separator, then "1".
        if ((dirtyFlags & 0x20000L) != 0) {
            Integer year;
            Integer month;
            Integer day;
            if (birthOn != null) {
                year = birthOn.getFirst();
                month = birthOn.getSecond();
                day = birthOn.getThird();
            } else {
                month = null;
                day = null;
                year = null;
            }
            String yearWithSeparator = year + getRoot().getResources().getString(StringIds.dateSeparator);
            String yearMonth = yearWithSeparator + month;
            String yearMonthWithSeparator = yearMonth + getRoot().getResources().getString(StringIds.dateSeparator);
            birthOnText = yearMonthWithSeparator + day;
        } else {
            birthOnText = null;
        }
        long birthOnFlags = dirtyFlags & 0x601L;
        // When no date is set, the subtitle is reset to null rather than left showing an earlier
        // date; when the birthOn bits are clear, the value is never written.
        if (birthOnFlags == 0 || birthOnMissing) {
            birthOnText = null;
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Enabled state follows formValid on every pass where 0x100, 0x200 or 0x400 is set.
            this.saveButton.setEnabled(formValid);
        }
        // 0x400 is set only for the first binding after invalidateAll()
        long initialFlags = dirtyFlags & 0x400L;
        // Static labels, counts, inverse listeners and click handlers are applied only on a full
        // rebind; a pass for a new view model alone leaves them as they were.
        if (initialFlags != 0) {
            // Attaches the id 4 handler, whose tap calls registerPatient on the current view
            // model.
            ViewBinder.setClickListenerWithTracking(this.saveButton, this.saveClickListener, null, null, null, null);
            this.myMenuHeader.setTitle(getRoot().getResources().getString(StringIds.firstHeaderTitle));
            this.familyNameEdit.setLabel(getRoot().getResources().getString(StringIds.lastNameLabel));
            this.familyNameEdit.setSubLabel(getRoot().getResources().getString(StringIds.lastNameSubLabel));
            this.familyNameEdit.setCount(10);
            // Passes the previously attached listener, null on the first pass, so the included
            // binding swaps it for familyNameListener instead of holding two; the other three edit
            // items follow the same rule.
            setBindingInverseListener(this.familyNameEdit, familyNameValue, familyNameListener);
            this.givenNameEdit.setLabel(getRoot().getResources().getString(StringIds.firstNameLabel));
            this.givenNameEdit.setSubLabel(getRoot().getResources().getString(StringIds.firstNameSubLabel));
            this.givenNameEdit.setCount(10);
            setBindingInverseListener(this.givenNameEdit, givenNameValue, givenNameListener);
            this.birthdayEdit.setLabel(getRoot().getResources().getString(StringIds.lastNameKanaLabel));
            this.birthdayEdit.setSubLabel(getRoot().getResources().getString(StringIds.lastNameKanaSubLabel));
            this.birthdayEdit.setCount(20);
            setBindingInverseListener(this.birthdayEdit, birthdayValue, birthdayListener);
            this.phoneEdit.setLabel(getRoot().getResources().getString(StringIds.firstNameKanaLabel));
            this.phoneEdit.setSubLabel(getRoot().getResources().getString(StringIds.firstNameKanaSubLabel));
            this.phoneEdit.setCount(20);
            setBindingInverseListener(this.phoneEdit, phoneValue, phoneListener);
            this.thirdHeader.setTitle(getRoot().getResources().getString(StringIds.secondHeaderTitle));
            this.relationshipEdit.setLabel(getRoot().getResources().getString(StringIds.relationshipLabel));
            this.relationshipEdit.setSubLabel(getRoot().getResources().getString(StringIds.relationshipSubLabel));
            // relationshipEdit gets relationshipClickListener, id 1, whose tap calls
            // loadRelationshipOptions.
            this.relationshipEdit.setClickHandler(relationshipClickListener);
            this.sexEdit.setLabel(getRoot().getResources().getString(StringIds.sexLabel));
            this.sexEdit.setSubLabel(getRoot().getResources().getString(StringIds.sexSubLabel));
            // sexEdit gets deleteClickListener, id 2, which calls showSexOptions.
            this.sexEdit.setClickHandler(deleteClickListener);
            this.addressEdit.setLabel(getRoot().getResources().getString(StringIds.birthOnLabel));
            this.addressEdit.setSubLabel(getRoot().getResources().getString(StringIds.birthOnSubLabel));
            // addressEdit gets thirdCardClickListener, id 3, which calls showBirthOnPicker.
            this.addressEdit.setClickHandler(thirdCardClickListener);
        }
        // The options map and all item lists are pushed together: errorMessages gets the whole
        // map, each card gets the lists for its own items (thirdCard takes three through
        // setCardItemsWithValues), and each edit item gets its own list.
        if ((dirtyFlags & 0x640L) != 0) {
            this.errorMessages.setMap(options);
            CardBindingAdapter.setCardItems(this.firstCard, firstCardLastNameItems, firstCardFirstNameItems);
            this.familyNameEdit.setItems(lastNameItems);
            this.givenNameEdit.setItems(firstNameItems);
            CardBindingAdapter.setCardItems(this.secondCard, secondCardLastNameKanaItems, secondCardFirstNameKanaItems);
            this.birthdayEdit.setItems(lastNameKanaItems);
            this.phoneEdit.setItems(firstNameKanaItems);
            CardBindingAdapter.setCardItemsWithValues(this.thirdCard, thirdCardRelationshipItems, thirdCardSexItems, thirdCardBirthOnItems);
            this.relationshipEdit.setItems(relationshipItems);
            this.sexEdit.setItems(sexItems);
            this.addressEdit.setItems(birthOnItems);
        }
        // Each subtitle is written only when its own source, the view model or a full rebind is
        // dirty, so an edit in one item does not rewrite the text of the others.
        if ((dirtyFlags & 0x604L) != 0) {
            this.familyNameEdit.setSubtitle(lastName);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.givenNameEdit.setSubtitle(firstName);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.birthdayEdit.setSubtitle(lastNameKana);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.phoneEdit.setSubtitle(firstNameKana);
        }
        // Status text and label are written together because both come from the same enum value
        // read in this pass.
        if ((dirtyFlags & 0x602L) != 0) {
            this.relationshipEdit.setStatusText(relationshipStatusText);
            this.relationshipEdit.setSubtitle(relationshipLabel);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.sexEdit.setStatusText(sexStatusText);
            this.sexEdit.setSubtitle(sexLabel);
        }
        // Uses the birthOnFlags computed just above: with no date, the item gets the notSelected
        // status and a null subtitle.
        if (birthOnFlags != 0) {
            this.addressEdit.setStatusText(birthOnStatusText);
            this.addressEdit.setSubtitle(birthOnText);
        }
        // Recorded after the inverse listeners were attached, so the next full rebind passes these
        // as the old listeners to remove.
        if (initialFlags != 0) {
            familyNameValue = familyNameListener;
            givenNameValue = givenNameListener;
            birthdayValue = birthdayListener;
            phoneValue = phoneListener;
        }
        // Included bindings run last so the labels, items and subtitles set above are applied in
        // this same pass rather than waiting for their own.
        executeBindingsOn(this.errorMessages);
        executeBindingsOn(this.myMenuHeader);
        executeBindingsOn(this.familyNameEdit);
        executeBindingsOn(this.givenNameEdit);
        executeBindingsOn(this.birthdayEdit);
        executeBindingsOn(this.phoneEdit);
        executeBindingsOn(this.thirdHeader);
        executeBindingsOn(this.relationshipEdit);
        executeBindingsOn(this.sexEdit);
        executeBindingsOn(this.addressEdit);
    }

    /**
     * Each ClickHandler carries a fixed id. A tap while no view model is set is ignored, and an id
     * outside 1 to 4 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackSourceId , View callbackArg_0) {
        // Ids come from the constructor: 1 relationshipEdit to loadRelationshipOptions, 2 sexEdit
        // to showSexOptions, 3 addressEdit to showBirthOnPicker, 4 saveButton to registerPatient.
        switch(_internalCallbackSourceId) {
            case 1: {
                AddUserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadRelationshipOptions();
                }
                break;
            }
            case 2: {
                AddUserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showSexOptions();
                }
                break;
            }
            case 3: {
                AddUserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showBirthOnPicker();
                }
                break;
            }
            case 4: {
                AddUserViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.registerPatient();
                }
                break;
            }
        }
    }
}
