/*
 * Binds a search-style screen with one input and three buttons to a RegisterViewModel held as
 * searchModel. executeBindings reads the error map, the email-input LiveData and the email-valid
 * LiveData, and re-registers observers on them. It then updates the query field, card,
 * secondButton's enabled state and the included error-message binding. Typing flows back through
 * textListener into the email-input LiveData, and that change marks the text dirty for the next
 * pass. The three buttons share this class as ClickHandler listener, and onClick tells them apart
 * by source id 1, 2 or 3.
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

import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import cards.CardBindingAdapter;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import app.clinic.register.RegisterViewModel;
import textbinding.TextBindingAdapter;

public class TripleActionBinding extends AppBarSearchBinding implements ClickHandler.Listener {

    /**
     * The view in slot 1 (contentLayout) includes include_error_messages, bound in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * App bar, toolbar and scroll view are found by id and placed in slots 8, 9 and 10.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout contentLayout;
    private final AppCompatButton firstButton;
    private final CustomCardView cardView;
    private final AppCompatButton secondButton;
    private final AppCompatButton thirdButton;
    // binding
    private final ErrorMessagesBinding errorMessages;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    /**
     * Inverse binding for queryText that writes its text into the model's email-input LiveData.
     * searchModel is read into a local once, and with no model or no LiveData the edit is dropped.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTextString = TextBindingAdapter.getTextString(queryText);
            RegisterViewModel registerViewModel = searchModel;
            if (registerViewModel != null) {
                MutableLiveData<String> emailInput = registerViewModel.getEmailInput();
                if (emailInput != null) {
                    emailInput.setValue(textTextString);
                }
            }
        }
    };
    /**
     * Bits: 0x1 error map, 0x2 email text, 0x4 email-valid, 0x8 model replaced, 0x10 full rebind.
     * invalidateAll in the constructor overwrites the -1 start value.
     */
    private long dirtyFlags = -1;

    static {
        // 11 slots: tagged views 0 to 6, the included binding at 7, id-mapped views 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{7}, new int[]{LayoutIds.includeErrorMessages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.nestedScrollView, 10);
    }

    public TripleActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TripleActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the app bar, the query field from slot 4, the scroll view and the
        // toolbar. 3 is the count of observed-field slots (0 to 2).
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[8],
                (EditText) bindings[4],
                (NestedScrollView) bindings[10],
                (Toolbar) bindings[9]);
        // Tags used for slot mapping are cleared once the views are captured.
        this.queryText.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorMessages = (ErrorMessagesBinding) bindings[7];
        setContainedBinding(this.errorMessages);
        this.firstButton = (AppCompatButton) bindings[2];
        this.firstButton.setTag(null);
        this.cardView = (CustomCardView) bindings[3];
        this.cardView.setTag(null);
        this.secondButton = (AppCompatButton) bindings[5];
        this.secondButton.setTag(null);
        this.thirdButton = (AppCompatButton) bindings[6];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x10, so this value alone reruns every block.
            dirtyFlags = 16;
        }
        errorMessages.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 error map, 1 email text, 2
        // email-valid. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorMap((ObservableMap) object, fieldId);
            case 1:
                return onChangeTextLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeEnabledLiveData((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding's LiveData observers receive updates as
        // well.
        errorMessages.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 carries the model; other ids return false.
        if (16 == variableId) {
            setSearchModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(RegisterViewModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized (this) {
            // 0x8 reruns the model-dependent blocks (0x19, 0x1a, 0x1c) but not the listener setup,
            // which needs 0x10.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0x0;
        // Snapshot and clear under the lock; callbacks during the pass set fresh bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        List<String> errorMessagesQueryText = null;
        List<String> errorMessagesCardView = null;
        String queryTextGetEnabled = null;
        ObservableMap errorMapGet = null;
        boolean secondButtonGetEnabled = false;

        if ((dirtyFlags & 0x1f) != 0) {

            if ((dirtyFlags & 0x19) != 0) {
                // A null model registers null in slot 0, dropping the old map observer, and leaves
                // both error lists null so the views receive null.
                errorMapGet = (searchModel != null) ? searchModel.getErrors() : null;
                updateRegistration(0, errorMapGet);
                if (errorMapGet != null) {
                    // Both lookups use the same resource key, so the card and the query field get
                    // the same list.
                    errorMessagesCardView = (List<String>) errorMapGet.get(cardView.getResources().getString(StringIds.singleInputErrorKey));
                    errorMessagesQueryText = (List<String>) errorMapGet.get(queryText.getResources().getString(StringIds.singleInputErrorKey));
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                MutableLiveData<String> queryTextLiveData = null;
                if (searchModel != null) {
                    queryTextLiveData = searchModel.getEmailInput();
                }
                // Slot 1 now tracks this model's email LiveData; a null value is passed through to
                // the field.
                updateLiveDataRegistration(1, queryTextLiveData);
                if (queryTextLiveData != null) {
                    queryTextGetEnabled = queryTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                MediatorLiveData<Boolean> enabledLiveData = null;
                if (searchModel != null) {
                    enabledLiveData = searchModel.getEmailValid();
                }
                updateLiveDataRegistration(2, enabledLiveData);
                Boolean secondButtonGetEnabledBoolean = null;
                if (enabledLiveData != null) {
                    secondButtonGetEnabledBoolean = enabledLiveData.getValue();
                }
                // A null value becomes false, so secondButton stays disabled until email-valid
                // holds true. Example: flags 0x4 & 0x1c give 0x4, so only this value is reloaded.
                secondButtonGetEnabled = ViewDataBinding.safeUnbox(secondButtonGetEnabledBoolean);
            }
        }

        // On the first pass the text is written before textListener is attached below.
        if ((dirtyFlags & 0x1a) != 0) {
            TextBindingAdapter.setTextString(this.queryText, queryTextGetEnabled);
        }
        if ((dirtyFlags & 0x10) != 0) {
            TextBindingAdapter.setTextWatcher(this.queryText, null, null, null, textListener);
            // The first button gets a plain listener and an underlined label, while the other two
            // go through setClickListenerWithTracking.
            this.firstButton.setOnClickListener(firstClickListener);
            TextViewBinder.setUnderlinedText(this.firstButton,
                    this.firstButton.getResources().getString(StringIds.firstButtonText));
            ViewBinder.setClickListenerWithTracking(this.secondButton, secondClickListener,
                    null, null, null, null);
            ViewBinder.setClickListenerWithTracking(this.thirdButton, thirdClickListener,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x19) != 0) {
            ViewBinder.setDescriptionFromList(this.queryText, null,
                    errorMessagesQueryText);
            this.errorMessages.setMap(errorMapGet);
            CardBindingAdapter.setErrors(this.cardView, errorMessagesCardView);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            this.secondButton.setEnabled(secondButtonGetEnabled);
        }
        // Flushes the included binding so it shows the map set above.
        ViewDataBinding.executeBindingsOn(this.errorMessages);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any local bit is set or the included binding has work.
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
        RegisterViewModel registerViewModel;
        // sourceId is the id given to each ClickHandler in the constructor. A missing model makes
        // the click a no-op, and ids other than 1 to 3 do nothing.
        switch (sourceId) {
            case 1:
                registerViewModel = searchModel;
                if (registerViewModel != null) {
                    registerViewModel.onBack();
                }
                break;
            case 2:
                registerViewModel = searchModel;
                if (registerViewModel != null) {
                    registerViewModel.searchClinic();
                }
                break;
            case 3:
                registerViewModel = searchModel;
                if (registerViewModel != null) {
                    registerViewModel.onClinicNotFound();
                }
                break;
        }
    }

    private boolean onChangeErrorMap(ObservableMap Other, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the query text (0x2) for reloading.
     */
    private boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks secondButton's enabled state (0x4) for reloading.
     */
    private boolean onChangeEnabledLiveData(MediatorLiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

}
