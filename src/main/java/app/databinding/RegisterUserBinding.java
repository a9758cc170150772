/*
 * Binds a registration form to a RegisterAccountViewModel. It shows birthday, name, sex and phone
 * values as row titles and subtitles, hangs error lists on the rows and cards, enables the submit
 * button from the view model's flag, and sends taps and row edits back to the view model.
 * setViewModel, invalidateAll and the onFieldChange handlers only set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears those bits and
 * re-reads just the view model values whose masks match, re-registering observers as it goes. It
 * writes the results into the nested row bindings and finishes by running each nested binding's
 * own pending work.
 */
package app.databinding;

import android.text.TextUtils;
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

import adapters.TextFormatter;
import adapters.ViewBinder;
import app.resources2.ResourceIdsA;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import callback.ClickHandler;
import cardadapters.CardBindingAdapter;
import jp.sytatro.kakari_clinic.enums.SexTypeEnum;
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

import kotlin.Triple;

/**
 * Row, button, toolbar and viewModel fields come from UserRegisterBinding, since this class uses
 * them without declaring them. Implementing ClickHandler.Listener lets the constructor pass this
 * binding to its four ClickHandler instances.
 */
public class RegisterUserBinding extends UserRegisterBinding implements ClickHandler.Listener {

    /**
     * Says which of the 24 slots hold included layouts and which slot each included root goes
     * into. mapBindings reads it when it fills the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the app bar, toolbar and scroll view at slots 21, 22 and 23, so the constructor can
     * hand them to the superclass at fixed positions.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views and nested bindings that only this class touches. Each one is taken from a fixed slot
     * of the bindings array, so the slot numbers here, in sIncludes and in the super call must
     * agree.
     */
    private final LinearLayout rootLinearLayout;
    /**
     * Slot 11, the include inside the root LinearLayout (slot 1). executeBindings gives it the
     * whole error map whenever bit 10, 16 or 17 is set.
     */
    private final MapTextBinding errorMessages;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Each card's error state is built from the error lists of the fields it holds: cardView1 from
     * family name and given name, cardView2 from the two kana fields, and cardView3 from sex,
     * birthday and tel.
     */
    private final CustomCardView cardView1, cardView2, cardView3;
    private final LinearLayout layout1, layout2, layout3;
    private final FrameLayout contentFrame, contentFrame2;
    /**
     * Section headers whose titles are set only in the full-refresh section of executeBindings,
     * under bit 17.
     */
    private final TitleIconBinding myMenuHeader, myMenuHeader2;


    /**
     * Bits 0 to 15 match the local field ids in onFieldChange, bit 16 is viewModel, and bit 17 asks for a
     * full refresh. Bits 18 to 27 are set only on the local copy inside executeBindings(). The constructor's invalidateAll
     * call replaces the starting value of -1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Made once in the constructor and attached on a full refresh. The number each ClickHandler
     * was given picks the case in handleClick.
     */
    private final View.OnClickListener clickListener3, clickListener4, clickListener1, clickListener2;
    /**
     * Each field holds the inverse callback last attached to an editable row. A full refresh
     * passes the stored value and the callback together to setBindingInverseListener, then stores
     * the callback here.
     */
    private InverseBindingListener editItem1Listener, editItem2Listener, editItem3Listener, editItem4Listener;
    /**
     * Copies rowTwo.getHint() into viewModel.getFamilyName(). If either one is null, the value is
     * dropped. The other three callbacks follow the same pattern: rowThree to familyNameKana,
     * rowFour to givenName, rowFive to givenNameKana. That is the same row-to-field pairing the
     * subtitles use in executeBindings().
     */
    private ViewDataBinding.PropertyChangedInverseListener editItem1Callback = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String val = rowTwo.getHint();
            RegisterAccountViewModel mObject = viewModel;

            // viewModel is copied into a local first, so the null check and the getFamilyName call
            // act on the same reference even if setViewModel replaces it between the two.
            if (mObject != null) {
                MutableLiveData mData = mObject.getFamilyName();
                if (mData != null) {
                    mData.setValue(val);
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener editItem2Callback = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String val = rowThree.getHint();
            RegisterAccountViewModel mObject = viewModel;

            if (mObject != null) {
                MutableLiveData mData = mObject.getFamilyNameKana();
                if (mData != null) {
                    mData.setValue(val);
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener editItem3Callback = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String val = rowFour.getHint();
            RegisterAccountViewModel mObject = viewModel;

            if (mObject != null) {
                MutableLiveData mData = mObject.getGivenName();
                if (mData != null) {
                    mData.setValue(val);
                }
            }
        }
    };

    private ViewDataBinding.PropertyChangedInverseListener editItem4Callback = new ViewDataBinding.PropertyChangedInverseListener(14) {
        @Override
        public void onChange() {
            String val = rowFive.getHint();
            RegisterAccountViewModel mObject = viewModel;

            if (mObject != null) {
                MutableLiveData mData = mObject.getGivenNameKana();
                if (mData != null) {
                    mData.setValue(val);
                }
            }
        }
    };


    static {
        // The 24 here must equal the array size passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 1, the root LinearLayout, holds the error-message include, and that include's root
        // is stored in slot 11.
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{11}, new int[]{ResourceIdsA.include_error_messages});
        sIncludes.setIncludes(2, new String[]{"include_my_menu_header"}, new int[]{12}, new int[]{ResourceIdsA.include_my_menu_header});
        // layout1 (slot 4), layout2 (slot 6) and layout3 (slot 9) hold the edit-item includes.
        // Their roots land in slots 13 to 16 and 18 to 20, the slots the constructor casts to
        // InputFormBinding.
        sIncludes.setIncludes(4, new String[]{"include_edit_item", "include_edit_item"},
                new int[]{13, 14},
                new int[]{ResourceIdsA.include_edit_item, ResourceIdsA.include_edit_item});
        sIncludes.setIncludes(6, new String[]{"include_edit_item", "include_edit_item"},
                new int[]{15, 16},
                new int[]{ResourceIdsA.include_edit_item, ResourceIdsA.include_edit_item});
        // contentFrame2 (slot 7) holds the second header include, stored in slot 17, between the
        // two groups of edit items.
        sIncludes.setIncludes(7, new String[]{"include_my_menu_header"}, new int[]{17}, new int[]{ResourceIdsA.include_my_menu_header});
        sIncludes.setIncludes(9, new String[]{"include_edit_item", "include_edit_item", "include_edit_item"},
                new int[]{18, 19, 20},
                new int[]{ResourceIdsA.include_edit_item, ResourceIdsA.include_edit_item, ResourceIdsA.include_edit_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 21);
        sViewsWithIds.put(ViewIds.toolbar, 22);
        sViewsWithIds.put(ViewIds.scroll_view, 23);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 24-slot array that the private
     * constructor unpacks.
     */
    public RegisterUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass gets the app bar, toolbar, scroll view, submit button and seven edit rows,
     * and this class keeps the rest. The constructor ends with invalidateAll, so the first
     * executeBindings is a full refresh.
     */
    private RegisterUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 matches the sixteen local field ids, 0 to 15, that onFieldChange dispatches on.
        super(bindingComponent, root, 16
                , (AppBarLayout) bindings[21]
                , (InputFormBinding) bindings[19]
                , (AppCompatButton) bindings[10]
                , (InputFormBinding) bindings[13]
                , (InputFormBinding) bindings[15]
                , (InputFormBinding) bindings[14]
                , (InputFormBinding) bindings[16]
                , (NestedScrollView) bindings[23]
                , (InputFormBinding) bindings[18]
                , (InputFormBinding) bindings[20]
                , (Toolbar) bindings[22]

        );
        // Nested rows are passed to setContainedBinding and plain views get a null tag, slot by slot.
        this.setContainedBinding(this.rowOne);
        this.submitButton.setTag(null);
        this.setContainedBinding(this.rowTwo);
        this.setContainedBinding(this.rowThree);
        this.setContainedBinding(this.rowFour);
        this.setContainedBinding(this.rowFive);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);

        this.errorMessages = (MapTextBinding) bindings[11];
        this.setContainedBinding(this.errorMessages);

        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);

        this.myMenuHeader = (TitleIconBinding) bindings[12];
        this.setContainedBinding(this.myMenuHeader);

        this.cardView1 = (CustomCardView) bindings[3];
        this.cardView1.setTag(null);

        this.layout1 = (LinearLayout) bindings[4];
        this.layout1.setTag(null);

        this.cardView2 = (CustomCardView) bindings[5];
        this.cardView2.setTag(null);

        this.layout2 = (LinearLayout) bindings[6];
        this.layout2.setTag(null);

        this.contentFrame2 = (FrameLayout) bindings[7];
        this.contentFrame2.setTag(null);

        this.myMenuHeader2 = (TitleIconBinding) bindings[17];
        this.setContainedBinding(this.myMenuHeader2);

        this.cardView3 = (CustomCardView) bindings[8];
        this.cardView3.setTag(null);

        this.layout3 = (LinearLayout) bindings[9];
        this.layout3.setTag(null);

        this.setContainedBinding(this.rowSix);
        this.setContainedBinding(this.rowSeven);

        // setRootTag ties this binding to the root view, so the data binding library can find the
        // binding again from that view.
        this.setRootTag(root);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        // The first pass has only bit 17 set. If no view model has been set by the time it runs,
        // every read yields null. The birthday, sex and tel rows then get their unset titles, and
        // the submit button is disabled because safeUnbox turns null into false.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Bit 17 is part of every value mask that
            // executeBindings tests, so any narrower bit set before this would add nothing.
            mDirtyFlags = 1 << 17;
        }
        // The nested bindings are invalidated too. Their own passes run at the end of this class's
        // executeBindings, so they also redraw in full.
        this.errorMessages.invalidateAll();
        this.myMenuHeader.invalidateAll();
        this.rowTwo.invalidateAll();
        this.rowFour.invalidateAll();
        this.rowThree.invalidateAll();
        this.rowFive.invalidateAll();
        this.myMenuHeader2.invalidateAll();
        this.rowSix.invalidateAll();
        this.rowOne.invalidateAll();
        this.rowSeven.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked first, under the lock. The nested bindings are
            // asked only if none are set, and the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorMessages.hasPendingBindings()) {
            return true;
        } else if (this.myMenuHeader.hasPendingBindings()) {
            return true;
        } else if (this.rowTwo.hasPendingBindings()) {
            return true;
        } else if (this.rowFour.hasPendingBindings()) {
            return true;
        } else if (this.rowThree.hasPendingBindings()) {
            return true;
        } else if (this.rowFive.hasPendingBindings()) {
            return true;
        } else if (this.myMenuHeader2.hasPendingBindings()) {
            return true;
        } else if (this.rowSix.hasPendingBindings()) {
            return true;
        } else if (this.rowOne.hasPendingBindings()) {
            return true;
        } else if (this.rowSeven.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the id for the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (16 == variableId) {
            this.setViewModel((RegisterAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration, and
        // each case sets the dirty bit with the same number. The InputFormBinding cases (0, 2, 3,
        // 4, 7, 8 and 12) set bits that no mask in executeBindings tests, so a pass they trigger
        // only runs the nested bindings.
        switch (localFieldId) {
            case 0 :
                return onEditItem1Changed((InputFormBinding) object, fieldId);
            case 1 :
                return onLiveData2Changed((MutableLiveData) object, fieldId);
            case 2 :
                return onEditItem2Changed((InputFormBinding) object, fieldId);
            case 3 :
                return onEditItem3Changed((InputFormBinding) object, fieldId);
            case 4 :
                return onEditItem4Changed((InputFormBinding) object, fieldId);
            case 5 :
                return onLiveData5Changed((MutableLiveData) object, fieldId);
            case 6 :
                return onLiveData6Changed((MutableLiveData) object, fieldId);
            case 7 :
                return onEditItem5Changed((InputFormBinding) object, fieldId);
            case 8 :
                return onEditItem6Changed((InputFormBinding) object, fieldId);
            case 9 :
                return onLiveData9Changed((MutableLiveData) object, fieldId);
            case 10 :
                return onMapChanged((ObservableMap) object, fieldId);
            case 11 :
                return onLiveData11Changed((MutableLiveData) object, fieldId);
            case 12 :
                return onEditItem7Changed((InputFormBinding) object, fieldId);
            case 13 :
                return onLiveData13Changed((MutableLiveData) object, fieldId);
            case 14 :
                return onLiveData14Changed((MutableLiveData) object, fieldId);
            case 15 :
                return onLiveStringChanged((LiveData) object, fieldId);
        }
        // An unknown id returns false, so the dirty flags stay unchanged and no rebind is asked
        // for.
        return false;
    }

    // field id 0 stands for a change of every property
    private boolean onEditItem1Changed(InputFormBinding EditItem1, int fieldId) {
        // Returning true makes the base class schedule a rebind; a false return for other field
        // ids asks for none. The handlers below differ only in the bit they set.
        if (fieldId == 0) {
            // The lock keeps this read-modify-write of mDirtyFlags from interleaving with
            // executeBindings, which reads and clears the flags under the same lock.
            synchronized (this) {
                mDirtyFlags |= 1 << 0;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData2Changed(MutableLiveData Data2, int fieldId) {
        // Bit 1 matches the birthday mask 0x30002, so the next pass re-reads birthOn and rebuilds
        // rowOne's title and subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 1;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem2Changed(InputFormBinding EditItem2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 2;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem3Changed(InputFormBinding EditItem3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 3;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem4Changed(InputFormBinding EditItem4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 4;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData5Changed(MutableLiveData Data5, int fieldId) {
        // Bit 5 matches mask 0x30020, which re-reads tel and rewrites rowSeven's title and
        // formatted subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 5;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData6Changed(MutableLiveData Data6, int fieldId) {
        // Bit 6 matches mask 0x30040, which re-reads familyNameKana into rowThree's subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 6;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem5Changed(InputFormBinding EditItem5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 7;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem6Changed(InputFormBinding EditItem6, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 8;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData9Changed(MutableLiveData Data9, int fieldId) {
        // Bit 9 matches mask 0x30200, which re-reads familyName into rowTwo's subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 9;
            }
            return true;
        }
        return false;
    }

    private boolean onMapChanged(ObservableMap ClinicValidateErrorMap, int fieldId) {
        // Bit 10 matches mask 0x30400, which re-reads every error list and resets the rows, the
        // cards and errorMessages.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 10;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData11Changed(MutableLiveData Data11, int fieldId) {
        // Bit 11 matches mask 0x30800, which re-reads givenName into rowFour's subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 11;
            }
            return true;
        }
        return false;
    }

    private boolean onEditItem7Changed(InputFormBinding EditItem7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 12;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData13Changed(MutableLiveData Data13, int fieldId) {
        // Bit 13 matches mask 0x32000, which re-reads givenNameKana into rowFive's subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 13;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveData14Changed(MutableLiveData Data14, int fieldId) {
        // Bit 14 matches mask 0x34000, which re-reads the sex value and rewrites rowSix's title
        // and subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 14;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveStringChanged(LiveData LiveString, int fieldId) {
        // Bit 15 matches mask 0x38000, which re-reads isCanRegister and sets the submit button's
        // enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1 << 15;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner as this one, so LiveData used inside the rows,
        // headers and error view is observed on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorMessages.setLifecycleOwner(lifecycleOwner);
        this.myMenuHeader.setLifecycleOwner(lifecycleOwner);
        this.rowTwo.setLifecycleOwner(lifecycleOwner);
        this.rowFour.setLifecycleOwner(lifecycleOwner);
        this.rowThree.setLifecycleOwner(lifecycleOwner);
        this.rowFive.setLifecycleOwner(lifecycleOwner);
        this.myMenuHeader2.setLifecycleOwner(lifecycleOwner);
        this.rowSix.setLifecycleOwner(lifecycleOwner);
        this.rowOne.setLifecycleOwner(lifecycleOwner);
        this.rowSeven.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(RegisterAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in every value mask. The next pass therefore re-reads all values from the
            // new model and moves each observer registration to its holders. The full-refresh
            // section under bit 17 does not run again.
            mDirtyFlags |= 1 << 16;
        }
        this.notifyPropertyChanged(16);
        // The rebind is only scheduled, so several changes made before the pass runs are merged
        // into one pass.
        super.requestRebind();
    }


    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // Each case copies the view model into a local and checks it for null, so a tap before
        // setViewModel, or after it is set to null, does nothing.
        switch (sourceId) {
            case 1: {
                RegisterAccountViewModel ViewModel = this.viewModel;

                if (ViewModel != null) {
                    ViewModel.loadSexOptions();
                }
                break;
            }
            case 2: {
                RegisterAccountViewModel ViewModel = this.viewModel;

                if (ViewModel != null) {
                    ViewModel.setDefaultBirthday();
                }
                break;
            }

            case 3: {
                RegisterAccountViewModel ViewModel = this.viewModel;

                if (ViewModel != null) {
                    ViewModel.requestTelDialog();
                }
                break;
            }

            case 4: {
                RegisterAccountViewModel ViewModel = this.viewModel;

                if (ViewModel != null) {
                    ViewModel.submitRegistration();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every block of this pass uses the same view model.
        RegisterAccountViewModel viewModel = this.viewModel;
        // Each value starts as null or false. Every view write below is guarded by the same mask
        // as the block that computes its value, so a default left by a block that did not run is
        // never written to a view.
        boolean viewModelSexIsNull = false;
        String viewModelSexLabel = null;
        String viewModelFamilyName = null;
        SexTypeEnum viewModelSex = null;
        boolean viewModelBirthOnIsNull = false;
        String viewModelFamilyNameKana = null;
        String viewModelGivenName = null;
        List ClinicMapcardView3Title1 = null;
        List ClinicMapcardView3Title2 = null;
        List ClinicMapcardView3Title3 = null;
        boolean viewModelIsCanRegister = false;
        boolean viewModelTelBlank = false;
        String java_lang_StringViewModelBirthOn = null;
        String viewModelTel = null;
        String java_lang_StringViewModelTel = null;
        String viewModelTelFormatted = null;
        List ClinicMapcardView1Title2 = null;
        List ClinicMapcardView1Title3 = null;
        List ClinicMapcardView2Title1 = null;
        List ClinicMapcardView2Title2 = null;
        List ClinicMaprootTitle1 = null;
        List ClinicMaprootTitle2 = null;
        List ClinicMaprootTitle3 = null;
        List ClinicMaprootTitle4 = null;
        List ClinicMaprootTitle5 = null;
        List ClinicMaprootTitle6 = null;
        List ClinicMaprootTitle7 = null;
        String viewModelGivenNameKana = null;
        String java_lang_StringViewModelSexPosition = null;
        LiveData viewModelBirthOn = null;
        Triple viewModelBirthOnValue = null;
        ObservableMap viewModelClinic = null;

        // 0x3ee62 combines bits 1, 5, 6, 9, 10, 11, 13, 14 and 15 with bits 16 and 17. A
        // familyName change sets only bit 9: 0x200 & 0x3ee62 is nonzero, and inside this section
        // only the 0x30200 block matches.
        if ((dirtyFlags & 0x3ee62L) != 0) {

            // The birthday block runs for bit 1, 16 or 17. birthOn holds a Triple of three
            // Integers, and a null value counts as unset.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthOn
                        viewModelBirthOn = viewModel.getBirthOn();
                    }
                    // The 1 passed here must stay paired with case 1 in onFieldChange, which sets bit 1 and
                    // brings control back to this block. The ids passed below follow the same
                    // rule: 5, 6, 9, 11, 13, 14 and 15.
                    updateLiveDataRegistration(1, viewModelBirthOn);

                if (viewModelBirthOn != null) {
                    // read viewModel.birthOn.getValue()
                    viewModelBirthOnValue = (Triple) viewModelBirthOn.getValue();
                }

                viewModelBirthOnIsNull = viewModelBirthOnValue == null;
                if ((dirtyFlags & 0x30002L) != 0) {
                    // The branch taken is recorded in the local flags: bits 19 and 23 for null,
                    // bits 18 and 22 for a value. Bit 22 is tested later to decide whether the
                    // subtitle is built.
                    if (viewModelBirthOnIsNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                // The title is one of two fixed resource strings, chosen only by whether birthOn
                // has a value. The date itself goes into the subtitle.
                java_lang_StringViewModelBirthOn = ((viewModelBirthOnIsNull) ? (getRoot().getResources().getString(ResourceIdsD.status_unset)) : (getRoot().getResources().getString(ResourceIdsD.status_set)));
            }
            // For tel, TextUtils.isEmpty treats both null and an empty string as blank. Both cases
            // pick the tel_status_unset title, while the subtitle comes from
            // formatPhoneNumberOrEmpty.
            if ((dirtyFlags & 0x30020L) != 0) {
                    LiveData viewModelTelData = null;
                    if (viewModel != null) {
                        // read viewModel.tel
                        viewModelTelData = viewModel.getTel();
                    }
                    updateLiveDataRegistration(5, viewModelTelData);

                if (viewModelTelData != null) {
                    viewModelTel = (String) viewModelTelData.getValue();
                }

                // read TextUtils.isEmpty(viewModel.tel)
                viewModelTelBlank = TextUtils.isEmpty(viewModelTel);
                // read TextFormatter.formatPhoneNumberOrEmpty(viewModel.tel)
                viewModelTelFormatted = TextFormatter.formatPhoneNumberOrEmpty(viewModelTel);
                if ((dirtyFlags & 0x30020L) != 0) {
                    if (viewModelTelBlank) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                java_lang_StringViewModelTel = ((viewModelTelBlank) ? (getRoot().getResources().getString(ResourceIdsD.tel_status_unset)) : (getRoot().getResources().getString(ResourceIdsD.tel_status_set)));
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    LiveData viewModelFamilyNameKanaData = null;
                    if (viewModel != null) {
                        // read viewModel.familyNameKana
                        viewModelFamilyNameKanaData = viewModel.getFamilyNameKana();
                    }
                    updateLiveDataRegistration(6, viewModelFamilyNameKanaData);

                // A null holder leaves the value null, and rowThree's subtitle is then set to
                // null. The other name blocks below behave the same way.
                if (viewModelFamilyNameKanaData != null) {
                    viewModelFamilyNameKana = (String) viewModelFamilyNameKanaData.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                    LiveData viewModelFamilyNameData = null;
                    if (viewModel != null) {
                        // read viewModel.familyName
                        viewModelFamilyNameData = viewModel.getFamilyName();
                    }
                    updateLiveDataRegistration(9, viewModelFamilyNameData);

                if (viewModelFamilyNameData != null) {
                    viewModelFamilyName = (String) viewModelFamilyNameData.getValue();
                }
            }
            // 0x30400 is bits 17, 16 and 10. The clinic holder is an r, not a MutableLiveData, so it goes
            // through U0 and is tracked by case 10, onMapChanged.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clinic
                        viewModelClinic = viewModel.getErrors();
                    }
                    updateRegistration(10, viewModelClinic);

                // Each error list is looked up by a key string read from resources, with the map's
                // values cast to List. A key that is not in the map gives null for that row or
                // card.
                if (viewModelClinic != null) {
                    ClinicMaprootTitle5 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_given_name));
                    ClinicMapcardView2Title1 = (List) viewModelClinic.get(cardView2.getResources().getString(ResourceIdsD.error_key_family_name_kana));
                    ClinicMapcardView3Title2 = (List) viewModelClinic.get(cardView3.getResources().getString(ResourceIdsD.error_key_sex));
                    ClinicMapcardView3Title1 = (List) viewModelClinic.get(cardView3.getResources().getString(ResourceIdsD.error_key_birth_on));
                    ClinicMapcardView1Title3 = (List) viewModelClinic.get(cardView1.getResources().getString(ResourceIdsD.error_key_family_name));
                    ClinicMaprootTitle4 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_family_name));
                    ClinicMaprootTitle2 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_tel));
                    ClinicMapcardView2Title2 = (List) viewModelClinic.get(cardView2.getResources().getString(ResourceIdsD.error_key_given_name_kana));
                    ClinicMapcardView1Title2 = (List) viewModelClinic.get(cardView1.getResources().getString(ResourceIdsD.error_key_given_name));
                    ClinicMaprootTitle3 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_sex));
                    ClinicMaprootTitle1 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_given_name_kana));
                    ClinicMapcardView3Title3 = (List) viewModelClinic.get(cardView3.getResources().getString(ResourceIdsD.error_key_tel));
                    ClinicMaprootTitle6 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_family_name_kana));
                    ClinicMaprootTitle7 = (List) viewModelClinic.get(getRoot().getResources().getString(ResourceIdsD.error_key_birth_on));
                }
            }

            if ((dirtyFlags & 0x30800L) != 0) {
                    LiveData viewModelGivenNameData = null;
                    if (viewModel != null) {
                        // read viewModel.givenName
                        viewModelGivenNameData = viewModel.getGivenName();
                    }
                    updateLiveDataRegistration(11, viewModelGivenNameData);

                if (viewModelGivenNameData != null) {
                    viewModelGivenName = (String) viewModelGivenNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x32000L) != 0) {
                    LiveData viewModelGivenNameKanaData = null;
                    if (viewModel != null) {
                        // read viewModel.givenNameKana
                        viewModelGivenNameKanaData = viewModel.getGivenNameKana();
                    }
                    updateLiveDataRegistration(13, viewModelGivenNameKanaData);

                if (viewModelGivenNameKanaData != null) {
                    viewModelGivenNameKana = (String) viewModelGivenNameKanaData.getValue();
                }
            }
            // getSexCode holds a SexTypeEnum. As with the birthday, a null value picks
            // status_unset for the title. Bit 24 is set only for a non-null value, and only that
            // bit lets the label be read below.
            if ((dirtyFlags & 0x34000L) != 0) {
                    LiveData viewModelSexData = null;
                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSexData = viewModel.getSexCode();
                    }
                    updateLiveDataRegistration(14, viewModelSexData);

                if (viewModelSexData != null) {
                    viewModelSex = (SexTypeEnum) viewModelSexData.getValue();
                }

                viewModelSexIsNull = viewModelSex == null;
                if ((dirtyFlags & 0x34000L) != 0) {
                    if (viewModelSexIsNull) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }

                java_lang_StringViewModelSexPosition = ((viewModelSexIsNull) ? (getRoot().getResources().getString(ResourceIdsD.status_unset)) : (getRoot().getResources().getString(ResourceIdsD.status_set)));
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                    LiveData viewModelIsCanRegisterData = null;
                    if (viewModel != null) {
                        // read viewModel.isCanRegister
                        viewModelIsCanRegisterData = viewModel.isCanRegister();
                    }
                    updateLiveDataRegistration(15, viewModelIsCanRegisterData);

                // safeUnbox turns a null holder or a null value into false, so the submit button
                // stays disabled until isCanRegister holds true.
                viewModelIsCanRegister = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCanRegisterData != null ? (Boolean) viewModelIsCanRegisterData.getValue() : null);
            }
        }

        String viewModelBirthOnRowOneSubTitle = null;

        // Bit 22 is set only when birthOn held a Triple during this pass. The three parts are
        // joined with the date_separator string between them: a Triple of 7, 8 and 9 gives "7",
        // separator, "8", separator, "9".
        if ((dirtyFlags & 0x400000L) != 0) {
                Integer viewModelBirthOnFirst = null;
                Integer viewModelBirthOnSecond = null;
                Integer viewModelBirthOnThird = null;
                if (viewModelBirthOnValue != null) {
                    viewModelBirthOnFirst = (Integer) viewModelBirthOnValue.getFirst();
                    viewModelBirthOnSecond = (Integer) viewModelBirthOnValue.getSecond();
                    viewModelBirthOnThird = (Integer) viewModelBirthOnValue.getThird();
                }

                viewModelBirthOnRowOneSubTitle = viewModelBirthOnFirst
                        + getRoot().getResources().getString(ResourceIdsD.date_separator)
                        + viewModelBirthOnSecond
                        + getRoot().getResources().getString(ResourceIdsD.date_separator)
                        + viewModelBirthOnThird;
        }

        // Bit 24 is set only when the sex value was non-null, and the inner check guards the
        // getLabel call as well.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (viewModelSex != null) {
                // read viewModel.sex.label
                viewModelSexLabel = viewModelSex.getLabel();
            }
        }
        // an unset birthday or sex shows no subtitle
        if ((dirtyFlags & 0x30002L) == 0 || viewModelBirthOnIsNull) {
            viewModelBirthOnRowOneSubTitle = null;
        }
        // The label becomes the subtitle only when the sex block ran and found a value. A null sex
        // value sets rowSix's subtitle to null.
        String viewModelSexSubtitle = ((dirtyFlags & 0x34000L) != 0 && !viewModelSexIsNull) ? viewModelSexLabel : null;

        // Each write uses the mask of the block that computed its value, so a pass touches only
        // the rows whose inputs changed. For example, a familyName change alone updates just
        // rowTwo's subtitle.
        if ((dirtyFlags & 0x30002L) != 0) {
            this.rowOne.setTitle(java_lang_StringViewModelBirthOn);
            this.rowOne.setSubtitle(viewModelBirthOnRowOneSubTitle);
        }
        // rowOne to rowSeven each get their own field's error list: birthday, family name, family
        // name kana, given name, given name kana, sex and tel. The cards get theirs, all from the
        // map read in this pass, and errorMessages receives the whole map.
        if ((dirtyFlags & 0x30400L) != 0) {
            this.rowOne.setItems(ClinicMaprootTitle7);
            this.rowTwo.setItems(ClinicMaprootTitle4);
            this.rowThree.setItems(ClinicMaprootTitle6);
            this.rowFour.setItems(ClinicMaprootTitle5);
            this.rowFive.setItems(ClinicMaprootTitle1);
            this.errorMessages.setMap(viewModelClinic);
            CardBindingAdapter.setErrorState(this.cardView1, ClinicMapcardView1Title3, ClinicMapcardView1Title2);
            CardBindingAdapter.setErrorState(this.cardView2, ClinicMapcardView2Title1, ClinicMapcardView2Title2);
            CardBindingAdapter.setErrorStateOfThree(this.cardView3, ClinicMapcardView3Title2, ClinicMapcardView3Title1, ClinicMapcardView3Title3);
            this.rowSix.setItems(ClinicMaprootTitle3);
            this.rowSeven.setItems(ClinicMaprootTitle2);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            this.submitButton.setEnabled(viewModelIsCanRegister);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            this.rowTwo.setSubtitle(viewModelFamilyName);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.rowThree.setSubtitle(viewModelFamilyNameKana);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            this.rowFour.setSubtitle(viewModelGivenName);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            this.rowFive.setSubtitle(viewModelGivenNameKana);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            this.rowSix.setTitle(java_lang_StringViewModelSexPosition);
            this.rowSix.setSubtitle(viewModelSexSubtitle);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.rowSeven.setTitle(java_lang_StringViewModelTel);
            this.rowSeven.setSubtitle(viewModelTelFormatted);
        }
        // This runs only when bit 17 is set, that is after invalidateAll, not after setViewModel.
        // Labels, sub-labels, counts, section titles, click handlers and inverse listeners do not
        // depend on the view model, so they are set once per full refresh.
        if ((dirtyFlags & 0x20000L) != 0) {
            // Each call gets the stored listener and the new callback. Once the fields below have
            // been assigned, later full refreshes pass the same object twice.
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.rowTwo, editItem1Listener, editItem1Callback);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.rowThree, editItem2Listener, editItem2Callback);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.rowFour, editItem3Listener, editItem3Callback);
            androidx.databinding.ViewDataBinding.setBindingInverseListener(this.rowFive, editItem4Listener, editItem4Callback);
            this.myMenuHeader.setTitle(getRoot().getResources().getString(ResourceIdsD.name_section_title));
            this.myMenuHeader2.setTitle(getRoot().getResources().getString(ResourceIdsD.attribute_section_title));
            this.rowSix.setLabel(getRoot().getResources().getString(ResourceIdsD.sex_label));
            this.rowSix.setSubLabel(getRoot().getResources().getString(ResourceIdsD.sex_sub_label));
            // Click wiring matches handleClick. rowSix gets clickListener1 (loadSexOptions),
            // rowSeven gets 3 (requestTelDialog), the submit button gets 4 (submitRegistration)
            // and rowOne gets 2 (setDefaultBirthday).
            this.rowSix.setClickHandler(clickListener1);
            this.rowSeven.setLabel(getRoot().getResources().getString(ResourceIdsD.tel_label));
            this.rowSeven.setSubLabel(getRoot().getResources().getString(ResourceIdsD.tel_sub_label));
            this.rowSeven.setClickHandler(clickListener3);
            ViewBinder.setOnClick(this.submitButton, clickListener4, null, null, null, null);
            this.rowOne.setLabel(getRoot().getResources().getString(ResourceIdsD.birth_on_label));
            this.rowOne.setSubLabel(getRoot().getResources().getString(ResourceIdsD.birth_on_sub_label));
            this.rowOne.setClickHandler(clickListener2);
            this.rowTwo.setLabel(getRoot().getResources().getString(ResourceIdsD.family_name_label));
            this.rowTwo.setSubLabel(getRoot().getResources().getString(ResourceIdsD.family_name_sub_label));
            this.rowTwo.setCount(10);
            this.rowThree.setLabel(getRoot().getResources().getString(ResourceIdsD.family_name_kana_label));
            this.rowThree.setSubLabel(getRoot().getResources().getString(ResourceIdsD.family_name_kana_sub_label));
            this.rowThree.setCount(20);
            this.rowFour.setLabel(getRoot().getResources().getString(ResourceIdsD.given_name_label));
            this.rowFour.setSubLabel(getRoot().getResources().getString(ResourceIdsD.given_name_sub_label));
            this.rowFour.setCount(10);
            this.rowFive.setLabel(getRoot().getResources().getString(ResourceIdsD.given_name_kana_label));
            this.rowFive.setSubLabel(getRoot().getResources().getString(ResourceIdsD.given_name_kana_sub_label));
            this.rowFive.setCount(20);

            // The setBindingInverseListener calls above read these fields before they are assigned here, so on the first
            // full pass they receive null.
            this.editItem1Listener = editItem1Callback;
            this.editItem2Listener = editItem2Callback;
            this.editItem3Listener = editItem3Callback;
            this.editItem4Listener = editItem4Callback;
        }
        // The nested bindings run after this class has written their variables, so they show this
        // pass's values in the same pass. The order matches invalidateAll, hasPendingBindings and
        // setLifecycleOwner.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.errorMessages);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.myMenuHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowTwo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowFour);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowThree);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowFive);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.myMenuHeader2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowSix);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowOne);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rowSeven);
    }

}
