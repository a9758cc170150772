/*
 * Binds a two-field form layout to a DualFormViewModel in both directions. executeBindings reads
 * the error map, both text LiveData values and the action-enabled LiveData from the model. It
 * re-registers observers on each and pushes the results into the cards, edit texts, button and the
 * included error-message binding. Edits flow back through textListenerA and textListenerB into the
 * model's LiveData, whose change callbacks reach onFieldChange, set a dirty bit and lead to
 * another executeBindings pass. dirtyFlags is shared between those callbacks and the binding pass,
 * and is only touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableMap;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import cards.CardBindingAdapter;
import dualform.DualFormViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import textbinding.TextBindingAdapter;

public class DualFormBinding extends AppBarListBinding implements ClickHandler.Listener {

    /**
     * Describes the include: the view in slot 1 (contentLayout) holds include_error_messages,
     * whose binding is placed in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the app bar, toolbar and scroll view ids to slots 8, 9 and 10 so mapBindings can place
     * them.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout contentLayout;
    private final CustomCardView cardViewA;
    private final EditText firstEditText;
    private final CustomCardView cardViewB;
    private final EditText secondEditText;
    private final AppCompatButton actionButton;
    // binding
    private final ErrorMessagesBinding errorMessages;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Inverse binding for firstEditText: copies the typed text into the model's first-text
     * LiveData. viewModel is read into a local once so the null check and the call see the same
     * reference; with no model or no LiveData the edit is dropped.
     */
    private InverseBindingListener textListenerA = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTextString = TextBindingAdapter.getTextString(firstEditText);
            DualFormViewModel dualFormViewModel = viewModel;
            if (dualFormViewModel != null) {
                MutableLiveData<String> firstText = dualFormViewModel.getFirstText();
                if (firstText != null) {
                    firstText.setValue(textTextString);
                }
            }
        }
    };
    /**
     * Same as textListenerA, but for secondEditText and the model's second-text LiveData.
     */
    private InverseBindingListener textListenerB = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTextString = TextBindingAdapter.getTextString(secondEditText);
            DualFormViewModel dualFormViewModel = viewModel;
            if (dualFormViewModel != null) {
                MutableLiveData<String> secondText = dualFormViewModel.getSecondText();
                if (secondText != null) {
                    secondText.setValue(textTextString);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 error map, 0x2 second text, 0x4 first text, 0x8 action-enabled,
     * 0x10 view model replaced, 0x20 full rebind. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    static {
        // 11 slots: tagged views 0 to 6, the included binding at 7, and the id-mapped views 8 to
        // 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{7}, new int[]{LayoutIds.includeErrorMessages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.nestedScrollView, 10);
    }

    public DualFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 11-entry array indexed by the slot
        // numbers declared in the static block; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DualFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed-field slots (0 to 3) that the registrations in
        // executeBindings and onFieldChange use.
        super(bindingComponent, root, 4,
                (AppBarLayout) bindings[8],
                (NestedScrollView) bindings[10],
                (Toolbar) bindings[9]);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Tags used to locate views during slot mapping are cleared once each view is captured.
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorMessages = (ErrorMessagesBinding) bindings[7];
        // Links the included errorMessages binding to this one as its container.
        setContainedBinding(this.errorMessages);
        this.cardViewA = (CustomCardView) bindings[2];
        this.cardViewA.setTag(null);
        this.firstEditText = (EditText) bindings[3];
        this.firstEditText.setTag(null);
        this.cardViewB = (CustomCardView) bindings[4];
        this.cardViewB.setTag(null);
        this.secondEditText = (EditText) bindings[5];
        this.secondEditText.setTag(null);
        this.actionButton = (AppCompatButton) bindings[6];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Makes the first executeBindings pass run every block, including the one-time listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 is enough, because every mask tested in executeBindings includes
            // 0x20. Assigning instead of OR-ing drops finer bits, since the full pass covers them.
            dirtyFlags = 32;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        errorMessages.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings: 0 error
        // map, 1 second text, 2 first text, 3 action-enabled. Returning true asks for a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorMap((ObservableMap) object, fieldId);
            case 1:
                return onChangeSecondTextLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFirstTextLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeEnabledLiveData((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner; LiveData
        // registrations deliver updates only once an owner is set.
        errorMessages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the variable id for the view model; any other id is rejected with false so the
        // caller knows it was not handled.
        if (16 == variableId) {
            setViewModel((DualFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DualFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 reruns every model-dependent block (masks 0x31, 0x32, 0x34, 0x38) without
            // repeating the 0x20 listener setup.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are snapshotted and cleared under the lock, so changes arriving during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0x0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        List<String> errorMessagesFirstEditText = null;
        List<String> errorMessagesCardViewA = null;
        List<String> errorMessagesSecondEditText = null;
        List<String> errorMessagesCardViewB = null;
        String secondTextGetEnabled = null;
        String firstTextGetEnabled = null;
        ObservableMap errorMapGet = null;
        boolean actionButtonGetEnabled = false;

        // 0x3f covers every bit; with none set there is nothing to read from the model.
        if ((dirtyFlags & 0x3f) != 0) {

            if ((dirtyFlags & 0x31) != 0) {
                // Example: a model swap sets 0x10, and 0x10 & 0x31 is nonzero, so the map is
                // fetched and slot 0 moves to it. A null model registers null, which drops the old
                // observer.
                errorMapGet = (viewModel != null) ? viewModel.getErrors() : null;
                updateRegistration(0, errorMapGet);
                if (errorMapGet != null) {
                    // All four lookups use the same string resource as key, so each view receives
                    // the list stored under that one key, or null when it is absent.
                    errorMessagesFirstEditText = (List<String>) errorMapGet.get(firstEditText.getResources().getString(StringIds.dualInputErrorKey));
                    errorMessagesCardViewA = (List<String>) errorMapGet.get(cardViewA.getResources().getString(StringIds.dualInputErrorKey));
                    errorMessagesSecondEditText = (List<String>) errorMapGet.get(secondEditText.getResources().getString(StringIds.dualInputErrorKey));
                    errorMessagesCardViewB = (List<String>) errorMapGet.get(cardViewB.getResources().getString(StringIds.dualInputErrorKey));
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                MutableLiveData<String> secondTextLiveData = null;
                if (viewModel != null) {
                    secondTextLiveData = viewModel.getSecondText();
                }
                // Re-registering on each pass keeps slot 1 on the current model's LiveData; a null
                // value is passed on to the view as is.
                updateLiveDataRegistration(1, secondTextLiveData);
                if (secondTextLiveData != null) {
                    secondTextGetEnabled = secondTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                MutableLiveData<String> firstTextLiveData = null;
                if (viewModel != null) {
                    firstTextLiveData = viewModel.getFirstText();
                }
                updateLiveDataRegistration(2, firstTextLiveData);
                if (firstTextLiveData != null) {
                    firstTextGetEnabled = firstTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x38) != 0) {
                MediatorLiveData<Boolean> actionEnabledLiveData = null;
                if (viewModel != null) {
                    actionEnabledLiveData = viewModel.getActionEnabled();
                }
                updateLiveDataRegistration(3, actionEnabledLiveData);
                Boolean actionButtonGetEnabledBoolean = null;
                if (actionEnabledLiveData != null) {
                    actionButtonGetEnabledBoolean = actionEnabledLiveData.getValue();
                }
                // safeUnbox turns a null LiveData value into false, so the button stays disabled
                // until the model publishes true.
                actionButtonGetEnabled = ViewDataBinding.safeUnbox(actionButtonGetEnabledBoolean);
            }
        }

        // Each view group is updated only when its bits were set, using the values computed above;
        // with no model these values are null or false.
        if ((dirtyFlags & 0x31) != 0) {
            this.errorMessages.setMap(errorMapGet);
            CardBindingAdapter.setErrors(this.cardViewA, errorMessagesCardViewA);
            ViewBinder.setDescriptionFromList(this.firstEditText, null,
                    errorMessagesFirstEditText);
            CardBindingAdapter.setErrors(this.cardViewB, errorMessagesCardViewB);
            ViewBinder.setDescriptionFromList(this.secondEditText, null,
                    errorMessagesSecondEditText);
        }
        if ((dirtyFlags & 0x34) != 0) {
            TextBindingAdapter.setTextString(this.firstEditText, firstTextGetEnabled);
        }
        // Runs only on a full rebind, so watchers and the click listener are attached once per
        // invalidateAll rather than on every text change.
        if ((dirtyFlags & 0x20) != 0) {
            TextBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, textListenerA);
            TextBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, textListenerB);
            ViewBinder.setClickListenerWithTracking(this.actionButton, clickListener,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x32) != 0) {
            TextBindingAdapter.setTextString(this.secondEditText, secondTextGetEnabled);
        }
        if ((dirtyFlags & 0x38) != 0) {
            this.actionButton.setEnabled(actionButtonGetEnabled);
        }
        // Flushes the included binding now so its views reflect the map handed to setMap in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.errorMessages);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any local bit is set or the included binding still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorMessages.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because the single ClickHandler created with id 1 is the only
        // source.
        DualFormViewModel dualFormViewModel = viewModel;
        if (dualFormViewModel != null) {
            dualFormViewModel.onAction();
        }
    }

    private boolean onChangeErrorMap(ObservableMap Other, int fieldId) {
        // Field id 0 signals a change of the observed object as a whole; other ids are ignored and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the second text (0x2) dirty so the next pass reloads secondEditText.
     */
    private boolean onChangeSecondTextLiveData(MutableLiveData<String> SecondTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the first text (0x4) dirty so the next pass reloads firstEditText.
     */
    private boolean onChangeFirstTextLiveData(MutableLiveData<String> FirstTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the enabled state (0x8) dirty so the next pass updates actionButton.
     */
    private boolean onChangeEnabledLiveData(MediatorLiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

}
