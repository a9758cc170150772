/*
 * Binds a single-input form to an AddClinicViewModel held as presenter. executeBindings reads the
 * error map, the input-text LiveData and the submit-enabled LiveData, and re-registers observers
 * on them. It then updates the card, edit text, submit button and the included error-message
 * binding. Typing flows back through textListener into the model's input LiveData; that change
 * reaches onFieldChange, sets a dirty bit and schedules another pass. A submit click reaches the
 * model's onSubmit through ClickHandler.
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
import addclinic.AddClinicViewModel;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import cards.CardBindingAdapter;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import textbinding.TextBindingAdapter;

public class ErrorFormBinding extends AppBarFormBinding implements ClickHandler.Listener {

    /**
     * The view in slot 1 (contentLayout) includes include_error_messages, whose binding lands in
     * slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * App bar, toolbar and scroll view are found by id and placed in slots 6, 7 and 8.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout contentLayout;
    private final CustomCardView cardView;
    // binding
    private final ErrorMessagesBinding errorMessages;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Inverse binding that copies inputText's text into the model's input LiveData. presenter is
     * read into a local once, and with no model or no LiveData the edit is dropped.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textTextString = TextBindingAdapter.getTextString(inputText);
            AddClinicViewModel addClinicViewModel = presenter;
            if (addClinicViewModel != null) {
                MutableLiveData<String> inputText = addClinicViewModel.getInputText();
                if (inputText != null) {
                    inputText.setValue(textTextString);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 error map, 0x2 submit-enabled, 0x4 input text, 0x8 presenter
     * replaced, 0x10 full rebind. The constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    static {
        // 9 slots: tagged views 0 to 4, the included binding at 5, id-mapped views 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{5}, new int[]{LayoutIds.includeErrorMessages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.nestedScrollView, 8);
    }

    public ErrorFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ErrorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the app bar, the input field from slot 3, the submit button from
        // slot 4, the scroll view and the toolbar. 3 is the number of observed-field slots (0 to
        // 2).
        super(bindingComponent, root, 3,
                (AppBarLayout) bindings[6],
                (EditText) bindings[3],
                (AppCompatButton) bindings[4],
                (NestedScrollView) bindings[8],
                (Toolbar) bindings[7]);
        // Tags used for slot mapping are cleared once the views are captured.
        this.inputText.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorMessages = (ErrorMessagesBinding) bindings[5];
        setContainedBinding(this.errorMessages);
        this.cardView = (CustomCardView) bindings[2];
        this.cardView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask checked in executeBindings, so this value alone makes the
            // next pass run every block.
            dirtyFlags = 16;
        }
        // The included binding keeps its own flags and is invalidated separately.
        errorMessages.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 error map, 1 submit-enabled, 2 input
        // text. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeErrorMap((ObservableMap) object, fieldId);
            case 1:
                return onChangeEnabledLiveData((MediatorLiveData) object, fieldId);
            case 2:
                return onChangeTextLiveData((MutableLiveData) object, fieldId);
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
        // Variable id 16 carries the presenter; other ids return false.
        if (16 == variableId) {
            setPresenter((AddClinicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(AddClinicViewModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x8 reruns the model-dependent blocks (0x19, 0x1a, 0x1c) without reattaching
            // listeners, which needs 0x10.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0x0;
        // Snapshot and clear under the lock; bits set during this pass start a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        String inputTextGetEnabled = null;
        ObservableMap errorMapGet = null;
        List<String> errorMessagesCardView = null;
        List<String> errorMessagesInputText = null;
        boolean submitButtonGetEnabled = false;

        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                // Example: after setPresenter the flags are 0x8, and 0x8 & 0x19 is 0x8, so the map
                // is fetched and slot 0 moves to it. A null presenter registers null and clears
                // the old observer.
                errorMapGet = (presenter != null) ? presenter.getErrors() : null;
                updateRegistration(0, errorMapGet);
                if (errorMapGet != null) {
                    // Both lookups use the same resource key, so the card and the edit text get
                    // the same list, or null if the key is absent.
                    errorMessagesCardView = (List<String>) errorMapGet.get(cardView.getResources().getString(StringIds.singleInputErrorKey));
                    errorMessagesInputText = (List<String>) errorMapGet.get(inputText.getResources().getString(StringIds.singleInputErrorKey));
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                MediatorLiveData<Boolean> enabledLiveData = null;
                if (presenter != null) {
                    enabledLiveData = presenter.getSubmitEnabled();
                }
                updateLiveDataRegistration(1, enabledLiveData);
                Boolean submitButtonGetEnabledBoolean = null;
                if (enabledLiveData != null) {
                    submitButtonGetEnabledBoolean = enabledLiveData.getValue();
                }
                // A null value unboxes to false, keeping submit disabled until the model publishes
                // true.
                submitButtonGetEnabled = ViewDataBinding.safeUnbox(submitButtonGetEnabledBoolean);
            }
            if ((dirtyFlags & 0x1c) != 0) {
                MutableLiveData<String> textLiveData = null;
                if (presenter != null) {
                    textLiveData = presenter.getInputText();
                }
                // Registering on each pass keeps slot 2 bound to the current presenter's LiveData.
                updateLiveDataRegistration(2, textLiveData);
                if (textLiveData != null) {
                    inputTextGetEnabled = textLiveData.getValue();
                }
            }
        }

        // On the first pass the stored text is written before the watcher below is attached.
        if ((dirtyFlags & 0x1c) != 0) {
            TextBindingAdapter.setTextString(this.inputText, inputTextGetEnabled);
        }
        // One-time setup that runs only on a full rebind.
        if ((dirtyFlags & 0x10) != 0) {
            TextBindingAdapter.setTextWatcher(this.inputText, null, null, null, textListener);
            ViewBinder.setClickListenerWithTracking(this.submitButton, clickListener,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x19) != 0) {
            ViewBinder.setDescriptionFromList(this.inputText, null,
                    errorMessagesInputText);
            this.errorMessages.setMap(errorMapGet);
            CardBindingAdapter.setErrors(this.cardView, errorMessagesCardView);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            this.submitButton.setEnabled(submitButtonGetEnabled);
        }
        // Flushes the included binding so it shows the map handed to setMap above.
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
        // sourceId is ignored because only one handler exists.
        AddClinicViewModel addClinicViewModel = presenter;
        if (addClinicViewModel != null) {
            addClinicViewModel.onSubmit();
        }
    }

    private boolean onChangeErrorMap(ObservableMap Other, int fieldId) {
        // Only field id 0 counts as a change to the map; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the submit-enabled state (0x2) for reloading.
     */
    private boolean onChangeEnabledLiveData(MediatorLiveData<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks the input text (0x4) for reloading.
     */
    private boolean onChangeTextLiveData(MutableLiveData<String> TextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

}
