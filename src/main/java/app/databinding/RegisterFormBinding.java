/*
 * Binds the registration form and an included error-message layout to a RegisterFormModel.
 * executeBindings reads three observables from the model (the input text LiveData, the errors map
 * and the submit-enabled LiveData) and registers them as local fields 0, 1 and 2. It then pushes
 * their values into the edit text, the card, the include and the save button. Edits flow back
 * through textWatcher into the input text LiveData. Save, cancel and reset clicks go through
 * ClickHandler ids 1, 2 and 3 to the matching model methods.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import cards.CardBindingAdapter;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import registerform.RegisterFormModel;
import app.resources2.ResourceIdsA;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;

public class RegisterFormBinding extends ScrollToolbarBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included include_error_messages layout. It receives the errors map and is
     * invalidated, checked, given the lifecycle owner and executed together with this binding.
     */
    private final MapTextBinding errorInclude;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    private final CustomCardView cardView;
    private final EditText editText;
    private final AppCompatButton saveButton;
    private final AppCompatButton cancelButton;
    private final AppCompatButton resetButton;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    // Writes the edited text back into the model
    private InverseBindingListener textWatcher;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1 (the linear layout), and its binding lands in slot 7 of
        // the eleven-element array that mapBindings fills.
        sIncludes.setIncludes(1, new String[]{"include_error_messages"}, new int[]{7}, new int[]{ResourceIdsA.include_error_messages});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.app_bar, 8);
        sViewsWithIds.put(ViewIds.toolbar, 9);
        sViewsWithIds.put(ViewIds.scroll_view, 10);
    }

    public RegisterFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the input text, errors map and submit-enabled registrations
        // made in executeBindings.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[8]
                , (NestedScrollView) bindings[10]
                , (Toolbar) bindings[9]
        );
        this.textWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the edit text changes and writes the new text to the model's input
                // text LiveData. Once that LiveData is observed, the write marks bit 1 and the
                // edit text is bound again. Nothing is written when the model or its LiveData is
                // null.
                String inputValue = TextBindingAdapter.getTextString(editText);
                RegisterFormModel RegisterFormModel = formModel;
                if (RegisterFormModel != null) {
                    MutableLiveData errorText = RegisterFormModel.getInputText();
                    if (errorText != null) {
                        errorText.setValue(inputValue);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.errorInclude = (MapTextBinding) bindings[7];
        // Makes this binding the parent of the include's binding.
        setContainedBinding(this.errorInclude);
        this.cardView = (CustomCardView) bindings[2];
        this.cardView.setTag(null);
        this.editText = (EditText) bindings[3];
        this.editText.setTag(null);
        this.saveButton = (AppCompatButton) bindings[4];
        this.saveButton.setTag(null);
        this.cancelButton = (AppCompatButton) bindings[5];
        this.cancelButton.setTag(null);
        this.resetButton = (AppCompatButton) bindings[6];
        this.resetButton.setTag(null);
        setRootTag(root);
        // These ids must match the cases in onClick (1 save, 2 cancel, 3 reset), as the listeners
        // are attached in executeBindings.
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask of executeBindings, so it redoes all views and the one-time
            // listener and text setup. The include is invalidated as well because it keeps its own
            // flags.
            this.mDirtyFlags = 16;
        }
        errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings ends by running the
        // include's bindings.
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16, the form model, is recognised; any other id returns false.
        if (16 == variableId) {
            setFormModel((RegisterFormModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFormModel(RegisterFormModel RegisterFormModel) {
        this.formModel = RegisterFormModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28. A new model therefore refreshes the text, the
            // errors and the save button state, and it moves all three registrations to the new
            // model's observables.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelList((ObservableMap) object, fieldId);
            case 2:
                return onChangeModelState((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner so that its own LiveData bindings are observed.
        errorInclude.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeErrorText(MutableLiveData errorText, int fieldId) {
        // Only fieldId 0 counts as a change; bit 1 makes the next pass read the input text again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * This follows the same pattern: a change to the errors map sets bit 2, and onChangeModelState
     * below sets bit 4 for the submit-enabled LiveData.
     */
    private boolean onChangeModelList(ObservableMap modelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelState(MediatorLiveData modelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int __internalId, View view0) {
        // When no model is set, the click falls out of the switch and does nothing.
        switch (__internalId) {
            case 1: {
                RegisterFormModel RegisterFormModel = this.formModel;
                if (RegisterFormModel != null) {
                    RegisterFormModel.onSaveClick();
                    return;
                }
                break;
            }
            case 2: {
                RegisterFormModel RegisterFormModel = this.formModel;
                if (RegisterFormModel != null) {
                    RegisterFormModel.onCancelClick();
                    return;
                }
                break;
            }
            case 3: {
                RegisterFormModel RegisterFormModel = this.formModel;
                if (RegisterFormModel != null) {
                    RegisterFormModel.onResetClick();
                    return;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean getValue3 = false;
        ObservableMap getModelError = null;
        List getDesc4 = null;
        List getDescVar1 = null;
        LiveData getErrorText = null;
        LiveData getErrorText1 = null;
        String getStringValue = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterFormModel RegisterFormModel = this.formModel;
        // Mask 31 covers every bit. Each inner mask pairs bits 16 and 8 with one field bit: 25 for
        // the input text (1), 26 for the errors (2) and 28 for submit-enabled (4). Example: the
        // errors map changes and the flags become 2. Then 2 & 26 makes the pass read the map
        // again, while 2 & 25 and 2 & 28 are zero, so the text and the save button are left alone.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (RegisterFormModel != null) {
                    getErrorText1 = RegisterFormModel.getInputText();
                }
                updateLiveDataRegistration(0, getErrorText1);
                if (getErrorText1 != null) {
                    getStringValue = (String) getErrorText1.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (RegisterFormModel != null) {
                    getModelError = RegisterFormModel.getErrors();
                }
                updateRegistration(1, getModelError);
                if (getModelError != null) {
                    // Both lookups use the same key string from resources, so the card and the
                    // edit text get the same error list; a key missing from the map gives null.
                    getDescVar1 = (List) getModelError.get(this.cardView.getResources().getString(ResourceIdsD.input_error_key));
                    getDesc4 = (List) getModelError.get(this.editText.getResources().getString(ResourceIdsD.input_error_key));
                }
            }
            if ((dirtyFlags & 28) != 0) {
                if (RegisterFormModel != null) {
                    getErrorText = RegisterFormModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(2, getErrorText);
                // safeUnbox turns a null value into false, so the save button stays disabled until
                // the model emits true.
                Boolean getValue = getErrorText != null ? (Boolean) getErrorText.getValue() : null;
                getValue3 = ViewDataBinding.safeUnbox(getValue);
            }
        }
        if ((dirtyFlags & 26) != 0) {
            this.errorInclude.setMap(getModelError);
            CardBindingAdapter.setErrors(this.cardView, getDescVar1);
            ViewBinder.setDescriptionFromList(this.editText, null, getDesc4);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.editText, getStringValue);
        }
        // The listeners, the text watcher and the underlined button labels never change, so they
        // are set only on a full refresh.
        if ((dirtyFlags & 16) != 0) {
            TextBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
            this.saveButton.setOnClickListener(this.firstClickListener);
            this.cancelButton.setOnClickListener(this.secondClickListener);
            TextViewBinder.setUnderlinedText(this.cancelButton, this.cancelButton.getResources().getString(ResourceIdsD.cancel_button_text));
            this.resetButton.setOnClickListener(this.thirdClickListener);
            TextViewBinder.setUnderlinedText(this.resetButton, this.resetButton.getResources().getString(ResourceIdsD.reset_button_text));
        }
        if ((dirtyFlags & 28) != 0) {
            this.saveButton.setEnabled(getValue3);
        }
        // The include runs after errorInclude.setMap above, so it shows the map chosen in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.errorInclude);
    }
}
