/*
 * Binds a login screen to LoginViewModel. The constructor maps the inflated layout and its three
 * included layouts into fields. Bindings push the view model's email, password, submit-enabled
 * state and error-message map into the views, and edited text flows back into the view model's
 * LiveData. Setters and observed changes only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock, reruns just the sections whose
 * masks match, then runs the included bindings. Button clicks arrive through ClickHandler ids and
 * go to the view model held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import callback.ClickHandler;
import cards.CardBindingAdapter;
import jp.sytatro.kakari_clinic.R;
import jp.sytatro.kakari_clinic.ui.login.LoginViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public class LoginBinding2 extends LoginBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private final MyMenuHeaderBinding mboundView11;
    @NonNull
    private final CustomCardView mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @Nullable
    private final MyMenuHeaderBinding mboundView12;
    @NonNull
    private final CustomCardView mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final AppCompatButton mboundView8;
    @NonNull
    private final AppCompatButton mboundView9;
    @Nullable
    private final ErrorMessagesBinding mboundView01;
    /**
     * Two-way path for the email field: when the EditText text changes, its current text is
     * written into viewModel.getEmailInput(). Nothing happens while the view model or that
     * LiveData is null. The setValue fires the registration on local field 1, which sets bit 0x2,
     * and the next pass writes the same text back into the field.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInput.value
            String userIdInputValue = TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel != null
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getEmailInput()
                MutableLiveData<String> emailInputGet = null;
                emailInputGet = viewModel.getEmailInput();
                // viewModel.getEmailInput() != null
                if (emailInputGet != null) {
                    // viewModel.getEmailInput().setValue(userIdInputValue)
                    emailInputGet.setValue(userIdInputValue);
                }
            }
        }
    };
    /**
     * Same two-way path for the password field, writing into viewModel.getPasswordInput(); the
     * resulting change arrives on local field 3 as bit 0x8.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordInput.value
            String passwordInputValue = TextViewBindingAdapter.getTextString(mboundView7);
            // viewModel != null
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getPasswordInput()
                MutableLiveData<String> passwordInputGet = null;
                passwordInputGet = viewModel.getPasswordInput();
                // viewModel.getPasswordInput() != null
                if (passwordInputGet != null) {
                    // viewModel.getPasswordInput().setValue(passwordInputValue)
                    passwordInputGet.setValue(passwordInputValue);
                }
            }
        }
    };

    // Callbacks for listener
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries id 1 and is attached to the first AppCompatButton, and mCallback2 carries
     * id 2 for the second; both lead to onClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        // Sixteen binding slots, indices 0 to 15. Each setIncludes call names the parent view
        // index holding an include and the slot its binding fills: the error-messages layout
        // inside view 1 goes to slot 10, and the two menu-header includes inside views 2 and 5 go
        // to slots 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[] { "include_error_messages" }, new int[] { 10 },
                new int[] { R.layout.include_error_messages });
        sIncludes.setIncludes(2, new String[] { "include_my_menu_header" }, new int[] { 11 },
                new int[] { R.layout.include_my_menu_header });
        sIncludes.setIncludes(5, new String[] { "include_my_menu_header" }, new int[] { 12 },
                new int[] { R.layout.include_my_menu_header });
        // These views are found by id, not by binding tag; slots 13 to 15 are passed to the
        // LoginBinding constructor as app bar, scroll view and toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.tool_bar, 14);
        sViewsWithIds.put(R.id.main_content, 15);
    }

    /**
     * mapBindings walks the root once and returns the 16-element array that the private
     * constructor unpacks by index, so every cast there must match the slot numbers set in the
     * static block.
     */
    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved for observed objects: 0 the messages map, 1 emailInput, 2
        // canSubmit and 3 passwordInput, the same indices used by executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The three included bindings are used below without null checks, so the layout must
        // supply all three includes.
        setContainedBinding(this.mboundView01 = (ErrorMessagesBinding) bindings[10]);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.mboundView11 = (MyMenuHeaderBinding) bindings[11]);
        this.mboundView3 = (jp.sytatro.kakari_clinic.view.cardView.CustomCardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        setContainedBinding(this.mboundView12 = (MyMenuHeaderBinding) bindings[12]);
        this.mboundView6 = (jp.sytatro.kakari_clinic.view.cardView.CustomCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Resets the flags to 0x20 alone. That bit lies inside every mask executeBindings tests (0x31,
     * 0x32, 0x34, 0x38 and 0x20), so the next pass redoes every section; the included bindings are
     * invalidated too so they rebind in that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }

        mboundView01.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when any included binding still
     * has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 16 is accepted and routed to setLoginViewModel; any other id returns false
     * so the caller knows it was not applied. A value of another type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setLoginViewModel((jp.sytatro.kakari_clinic.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, then sets bit 0x10, which lies inside all four view-model masks. The
     * next pass therefore rereads messages, emailInput, canSubmit and passwordInput from the new
     * instance and re-registers each of them; with a null view model every read yields null or
     * false.
     */
    @Override
    public void setLoginViewModel(@Nullable jp.sytatro.kakari_clinic.ui.login.LoginViewModel loginViewModel) {
        this.mViewModel = loginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Dispatches a change by local field index. The index-to-object link comes from the
     * registration calls in executeBindings, so field 1 is the emailInput LiveData and field 2 the
     * canSubmit LiveData. Returning true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessages((androidx.databinding.ObservableMap) object, fieldId);
            case 1 :
                return onChangeViewModelUserId((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole object, sets the bit and returns true; any other id
     * leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelMessages(androidx.databinding.ObservableMap ViewModelMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 reruns the emailInput section, which rewrites the email field.
     */
    private boolean onChangeViewModelUserId(MutableLiveData<String> ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 rereads canSubmit and resets the first button's enabled state.
     */
    private boolean onChangeViewModelLoading(MediatorLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 rereads passwordInput, which rewrites the password field.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to the included bindings as well, so the LiveData they observe follows
     * the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and zeroed under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost. Each matched mask then
        // rereads its view-model values, refreshes its registration and writes into the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.sytatro.kakari_clinic.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableMap viewModelMessages = null;
        // read viewModel.emailInput.value
        String viewModelEmailInputValue = null;
        // viewModel.canSubmit.value
        boolean viewModelCanSubmitValue = false;
        // read viewModel.passwordInput.value
        String viewModelPasswordInputValue = null;
        List userIdInputKeyErrors = null;
        List userIdCardKeyErrors = null;
        List userIdCardCommonErrors = null;
        List passwordInputKeyErrors = null;
        List passwordCardKeyErrors = null;
        List passwordCardCommonErrors = null;
        boolean hasUserIdInputKeyErrors = false;
        boolean hasPasswordInputKeyErrors = false;

        // 0x3f covers the six stored bits; bits 0x40 to 0x200 are added only to the local copy
        // below to record which error list to use.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The messages section runs on a map change (0x1), a new view model (0x10) or a full
            // invalidate (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.getMessages();
                }
                // Local field 0 is re-registered to the current map, even when it is null, so that
                // later map changes reach onChangeViewModelMessages.
                updateRegistration(0, viewModelMessages);

                if (viewModelMessages != null) {
                    // Each lookup key is a string resource. The card views get both their
                    // field-specific list and the BLANK_INPUT_ERROR list, while each EditText gets
                    // one list that is chosen further down.
                    userIdInputKeyErrors = (List) viewModelMessages.get(mboundView4.getResources().getString(R.string.form_error_key_INPUT_ERROR_EMPTY_USER_ID));
                    passwordCardKeyErrors = (List) viewModelMessages.get(mboundView6.getResources().getString(R.string.form_error_key_INPUT_ERROR_EMPTY_PASSWORD));
                    passwordInputKeyErrors = (List) viewModelMessages.get(mboundView7.getResources().getString(R.string.form_error_key_INPUT_ERROR_EMPTY_PASSWORD));
                    userIdCardKeyErrors = (List) viewModelMessages.get(mboundView3.getResources().getString(R.string.form_error_key_INPUT_ERROR_EMPTY_USER_ID));
                    userIdCardCommonErrors = (List) viewModelMessages.get(mboundView3.getResources().getString(R.string.form_error_key_BLANK_INPUT_ERROR));
                    passwordCardCommonErrors = (List) viewModelMessages.get(mboundView6.getResources().getString(R.string.form_error_key_BLANK_INPUT_ERROR));
                }
                // An entry counts as present whenever the map returns non-null, even an empty
                // list. For example, a user-id key mapped to an empty list still keeps the
                // BLANK_INPUT_ERROR fallback from being read.
                hasUserIdInputKeyErrors = userIdInputKeyErrors != null;
                hasPasswordInputKeyErrors = passwordInputKeyErrors != null;
                // The choice is recorded as a local-only bit: 0x200 when the user-id key has an
                // entry and 0x100 when it does not, so the fallback list is fetched only in the
                // second case. Password uses 0x80 and 0x40 in the same way.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (hasUserIdInputKeyErrors) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (hasPasswordInputKeyErrors) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // Local field 1 is registered to emailInput and its value is read; a null view model
            // or LiveData leaves the value null.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.emailInput
                LiveData<String> viewModelEmailInput = null;
                if (viewModel != null) {
                    viewModelEmailInput = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(1, viewModelEmailInput);

                if (viewModelEmailInput != null) {
                    // read viewModel.emailInput.value
                    viewModelEmailInputValue = viewModelEmailInput.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.canSubmit
                LiveData<Boolean> viewModelCanSubmit = null;
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                updateLiveDataRegistration(2, viewModelCanSubmit);

                // safeUnbox turns a missing LiveData or a null value into false, so the first
                // button stays disabled until canSubmit holds true.
                viewModelCanSubmitValue = safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.passwordInput
                LiveData<String> viewModelPasswordInput = null;
                if (viewModel != null) {
                    viewModelPasswordInput = viewModel.getPasswordInput();
                }
                updateLiveDataRegistration(3, viewModelPasswordInput);

                if (viewModelPasswordInput != null) {
                    // read viewModel.passwordInput.value
                    viewModelPasswordInputValue = viewModelPasswordInput.getValue();
                }
            }
        }
        // fallback lists, read only when the specific key has no entry
        List userIdInputCommonErrors = null;
        // Example: messages holds only the BLANK_INPUT_ERROR key. The user-id lookup returns null,
        // bit 0x100 is set, and the blank list becomes userIdInputErrors.
        if ((dirtyFlags & 0x100L) != 0 && viewModelMessages != null) {
            userIdInputCommonErrors = (List) viewModelMessages.get(mboundView4.getResources().getString(R.string.form_error_key_BLANK_INPUT_ERROR));
        }
        List passwordInputCommonErrors = null;
        if ((dirtyFlags & 0x40L) != 0 && viewModelMessages != null) {
            passwordInputCommonErrors = (List) viewModelMessages.get(mboundView7.getResources().getString(R.string.form_error_key_BLANK_INPUT_ERROR));
        }
        List passwordInputErrors = null;
        List userIdInputErrors = null;
        // Each EditText gets its own key list when present and the common list otherwise; both
        // stay null when the map is null.
        if ((dirtyFlags & 0x31L) != 0) {
            passwordInputErrors = hasPasswordInputKeyErrors ? passwordInputKeyErrors : passwordInputCommonErrors;
            userIdInputErrors = hasUserIdInputKeyErrors ? userIdInputKeyErrors : userIdInputCommonErrors;
        }
        // Views that depend on the map are refreshed only when a 0x31 bit is set; setMap hands the
        // whole map to the error-messages include.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView01.setMap(viewModelMessages);
            CardBindingAdapter.setCardTexts(this.mboundView3, userIdCardKeyErrors, userIdCardCommonErrors);
            ViewBinder.setDescriptionFromList(this.mboundView4, null, userIdInputErrors);
            CardBindingAdapter.setCardTexts(this.mboundView6, passwordCardKeyErrors, passwordCardCommonErrors);
            ViewBinder.setDescriptionFromList(this.mboundView7, null, passwordInputErrors);
        }
        // These bindings run only on the full-invalidate bit: the header titles, the two text
        // watchers, the click listeners and the forgot-password text. Swapping the view model does
        // not redo them, because the watchers and listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.bt_login));
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.mboundView12.setTitle(getRoot().getResources().getString(R.string.message_item_title_password));
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback1);
            this.mboundView9.setOnClickListener(mCallback2);
            TextViewBinder.setUnderlinedText(this.mboundView9, mboundView9.getResources().getString(R.string.account_edit_forgot_password));
        }
        // Text is written only when its LiveData or the view model changed, so text typed into the
        // field comes back as a rewrite of the same text.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelEmailInputValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPasswordInputValue);
        }
        // The first button's enabled state follows canSubmit.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView8.setEnabled(viewModelCanSubmitValue);
        }
        // The included bindings run last, so they see the map and titles set above in this same
        // pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback1 on the first button and calls requestTfaToken; id 2 comes
        // from mCallback2 on the second button and calls requestPasswordReset. mViewModel is read
        // once into a local, so the null check and the call use the same instance. A click while
        // no view model is set does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.sytatro.kakari_clinic.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestTfaToken();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.sytatro.kakari_clinic.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestPasswordReset();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messages
        flag 1 (0x2L): viewModel.emailInput
        flag 2 (0x4L): viewModel.canSubmit
        flag 3 (0x8L): viewModel.passwordInput
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): password key errors == null
        flag 7 (0x80L): password key errors != null
        flag 8 (0x100L): user id key errors == null
        flag 9 (0x200L): user id key errors != null
    flag mapping end*/
    //end
}
