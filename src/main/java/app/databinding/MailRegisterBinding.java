/*
 * Binds a mail-registration form to a RegisterMailViewModel. Two text inputs are kept in two-way
 * sync with the view model's email and password LiveData, and an observable error map feeds
 * per-field error lists to the inputs, the cards and an included error-messages layout. A
 * form-validity LiveData enables the primary button, and clicks on both buttons go through
 * ClickHandler into onCallbackClick, which calls the view model. Each observed source sets its own
 * bit in mDirtyFlags (0x1 errors, 0x2 email, 0x4 validity, 0x8 password), 0x10 marks a new view
 * model and 0x20 a full refresh. The three included bindings are invalidated, given the lifecycle
 * owner, checked for pending work and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableMap;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;
import jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailViewModel;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import cards.CardBindingAdapter;
import callback.ClickHandler;

public class MailRegisterBinding extends MailRegisterBaseBinding implements ClickHandler.Listener  {

    /**
     * The error-messages layout sits inside slot 1 (formContainer) and lands in slot 10. One menu
     * header sits inside each of slots 2 and 5 and lands in slots 11 and 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    static {
        sIncludes.setIncludes(1, new String[] {"include_error_messages"}, new int[] {10},
                new int[] {LayoutIds.include_error_messages});
        sIncludes.setIncludes(2, new String[] {"include_my_menu_header"}, new int[] {11},
                new int[] {LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(5, new String[] {"include_my_menu_header"}, new int[] {12},
                new int[] {LayoutIds.include_my_menu_header});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The app bar and toolbar take slots 13 and 14, the last two of the 15 slots.
        sViewsWithIds.put(ViewIds.appBar, 13);
        sViewsWithIds.put(ViewIds.toolbar, 14);
    }
    // views
    private final CoordinatorLayout coordinator;
    private final LinearLayout formContainer;
    private final ErrorMessagesBinding errorMessages;
    private final FrameLayout frameOne;
    private final MyMenuHeaderBinding myMenuHeaderOne;
    private final CustomCardView cardOne;
    private final FrameLayout frameTwo;
    private final MyMenuHeaderBinding myMenuHeaderTwo;
    private final CustomCardView cardTwo;
    // listeners
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackTwo;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getEmailInput()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailInput()
            MutableLiveData viewModelEmailInput = null;
            // viewModel
            RegisterMailViewModel viewModel = MailRegisterBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model, or its LiveData is null, the edit is not stored anywhere.
            if (viewModelJavaLangObjectNull) {




                viewModelEmailInput = viewModel.getEmailInput();

                if (viewModelEmailInput != null) {
                    viewModelEmailInput.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * This listener is attached to secondInput in executeBindings and mirrors
     * emailInverseListener, including its null handling.
     */
    private InverseBindingListener confirmInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getPasswordInput()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPasswordInput()
            MutableLiveData viewModelPasswordInput = null;
            // viewModel
            RegisterMailViewModel viewModel = MailRegisterBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPasswordInput = viewModel.getPasswordInput();

                if (viewModelPasswordInput != null) {
                    viewModelPasswordInput.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public MailRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MailRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed-field slots: 0 the error map, 1 email, 2 form validity and 3
        // password.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[13], (EditText) bindings[4]
            , (EditText) bindings[7], (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[9], (Toolbar) bindings[14]
        );
        this.firstInput.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.formContainer = (LinearLayout) bindings[1];
        this.formContainer.setTag(null);
        this.errorMessages = (ErrorMessagesBinding) bindings[10];
        setContainedBinding(this.errorMessages);
        this.frameOne = (FrameLayout) bindings[2];
        this.frameOne.setTag(null);
        this.myMenuHeaderOne = (MyMenuHeaderBinding) bindings[11];
        setContainedBinding(this.myMenuHeaderOne);
        this.cardOne = (CustomCardView) bindings[3];
        this.cardOne.setTag(null);
        this.frameTwo = (FrameLayout) bindings[5];
        this.frameTwo.setTag(null);
        this.myMenuHeaderTwo = (MyMenuHeaderBinding) bindings[12];
        setContainedBinding(this.myMenuHeaderTwo);
        this.cardTwo = (CustomCardView) bindings[6];
        this.cardTwo.setTag(null);
        this.secondInput.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new ClickHandler(this, 1);
        callbackTwo = new ClickHandler(this, 2);
        // This call comes last because it touches the included bindings and the listener fields,
        // which must all be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x20 is set. Every group mask in executeBindings contains it, so the next pass
            // rereads everything and also runs the one-time setup block.
            mDirtyFlags = 0x20L;
        }
        // The includes keep their own dirty flags, so they have to be invalidated separately.
        this.errorMessages.invalidateAll();
        this.myMenuHeaderOne.invalidateAll();
        this.myMenuHeaderTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, because executeBindings flushes the includes in the
        // same pass.
        if (this.errorMessages.hasPendingBindings()) {
            return true;
        }
        if (this.myMenuHeaderOne.hasPendingBindings()) {
            return true;
        }
        if (this.myMenuHeaderTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes can observe LiveData with the same owner.
        this.errorMessages.setLifecycleOwner(lifecycleOwner);
        this.myMenuHeaderOne.setLifecycleOwner(lifecycleOwner);
        this.myMenuHeaderTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((RegisterMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegisterMailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask (0x31, 0x32, 0x34, 0x38), so a new view model rereads
            // all four sources and moves all four registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slots follow the registration calls in executeBindings. An unknown slot reports no
        // change.
        switch (localFieldId) {
        case 0 :
            return onChangeMenuMap((ObservableMap) object, fieldId);
        case 1 :
            return onChangeEmailText((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeEnabledLiveData((MediatorLiveData) object, fieldId);
        case 3 :
            return onChangeConfirmText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuMap(ObservableMap MenuMap, int fieldId) {
        // Any change to the map arrives with fieldId 0 and marks the error group dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailText(MutableLiveData EmailText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledLiveData(MediatorLiveData EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmText(MutableLiveData ConfirmText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailInputGet = null;
        ObservableMap viewModelMenuErrors = null;
        java.lang.String viewModelPasswordInputGet = null;
        boolean emailInputValid = false;
        LiveData viewModelFormValidity = null;
        java.util.List menuErrorsForCardTwo = null;
        java.util.List menuErrorsForFirstInput = null;
        java.util.List menuErrorsForCardOne = null;
        java.lang.Boolean viewModelFormValidityGet = null;
        LiveData viewModelEmailInput = null;
        RegisterMailViewModel viewModel = this.viewModel;
        java.util.List menuErrorsForSecondInput = null;
        LiveData viewModelPasswordInput = null;

        // 0x3f covers all six bits. Example: an email edit sets only 0x2, so of the four read
        // groups only the 0x32 group runs and only firstInput's text is rebound.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        // read viewModel.getMenuErrors()
                        viewModelMenuErrors = null;
                        if (viewModel != null) {
                            viewModelMenuErrors = viewModel.getMenuErrors();
                        }
                    // Registering on every pass keeps slot 0 on the map the current view model
                    // returns. A null view model registers null.
                    updateRegistration(0, viewModelMenuErrors);


                    // firstInput and cardOne look up the same email key, and cardTwo and
                    // secondInput the same password key, so each pair gets the same list. With no
                    // map, all four lists stay null and are passed on as null.
                    if (viewModelMenuErrors != null) {

                        // read menuMap.get(firstInput.getResources().getString(StringIds.emailErrorKey))
                        menuErrorsForFirstInput = ((java.util.List) (viewModelMenuErrors.get(((String) (firstInput.getResources().getString(StringIds.emailErrorKey))))));
                        // read menuMap.get(cardTwo.getResources().getString(StringIds.passwordErrorKey))
                        menuErrorsForCardTwo = ((java.util.List) (viewModelMenuErrors.get(((String) (cardTwo.getResources().getString(StringIds.passwordErrorKey))))));
                        // read menuMap.get(cardOne.getResources().getString(StringIds.emailErrorKey))
                        menuErrorsForCardOne = ((java.util.List) (viewModelMenuErrors.get(((String) (cardOne.getResources().getString(StringIds.emailErrorKey))))));
                        // read menuMap.get(secondInput.getResources().getString(StringIds.passwordErrorKey))
                        menuErrorsForSecondInput = ((java.util.List) (viewModelMenuErrors.get(((String) (secondInput.getResources().getString(StringIds.passwordErrorKey))))));
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        // read viewModel.getEmailInput()
                        viewModelEmailInput = null;
                        if (viewModel != null) {
                            viewModelEmailInput = viewModel.getEmailInput();
                        }
                    // The email LiveData is watched in slot 1, and its changes return as bit 0x2.
                    updateLiveDataRegistration(1, viewModelEmailInput);


                    if (viewModelEmailInput != null) {
                        // read viewModel.getEmailInput().getValue()
                        viewModelEmailInputGet = (java.lang.String) viewModelEmailInput.getValue();
                    }


                }
                if ((dirtyFlags & 0x34L) != 0) {



                        // read viewModel.getFormValidity()
                        viewModelFormValidity = null;
                        if (viewModel != null) {
                            viewModelFormValidity = viewModel.getFormValidity();
                        }
                    updateLiveDataRegistration(2, viewModelFormValidity);


                    if (viewModelFormValidity != null) {
                        // read viewModel.getFormValidity().getValue()
                        viewModelFormValidityGet = (java.lang.Boolean) viewModelFormValidity.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so the primary button stays
                    // disabled until the validity LiveData holds true.
                    emailInputValid = ViewDataBinding.safeUnbox(viewModelFormValidityGet);

                }
                if ((dirtyFlags & 0x38L) != 0) {



                        // read viewModel.getPasswordInput()
                        viewModelPasswordInput = null;
                        if (viewModel != null) {
                            viewModelPasswordInput = viewModel.getPasswordInput();
                        }
                    // The password LiveData is watched in slot 3, and its changes return as bit
                    // 0x8.
                    updateLiveDataRegistration(3, viewModelPasswordInput);


                    if (viewModelPasswordInput != null) {
                        // read viewModel.getPasswordInput().getValue()
                        viewModelPasswordInputGet = (java.lang.String) viewModelPasswordInput.getValue();
                    }


                }

        }
        // This uses the same mask as the email read group, so the text is set only when it was
        // just reread. A null value is passed through to setText.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, viewModelEmailInputGet);
        }
        // This block runs only on a full refresh. It attaches the inverse text watchers, the
        // header titles, both click listeners and the secondary button's underlined label, none of
        // which depend on the view model.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, emailInverseListener);
            this.myMenuHeaderOne.setTitle(getRoot().getResources().getString(StringIds.emailHeaderTitle));
            this.myMenuHeaderTwo.setTitle(getRoot().getResources().getString(StringIds.passwordHeaderTitle));
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, confirmInverseListener);
            ViewBinder.setClickListenerWithTracking(this.primaryButton, this.callbackOne, null, null, null, null);
            this.secondaryButton.setOnClickListener(this.callbackTwo);
            TextViewBinder.setUnderlinedText(this.secondaryButton, this.secondaryButton.getResources().getString(StringIds.secondaryButtonText));
        }
        // All the error consumers share the 0x31 mask, so one map change updates the inputs, the
        // cards and the error-messages include together.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBinder.setDescriptionFromList(this.firstInput, null, menuErrorsForFirstInput);
            this.errorMessages.setMap(viewModelMenuErrors);
            CardBindingAdapter.setErrors(this.cardOne, menuErrorsForCardOne);
            CardBindingAdapter.setErrors(this.cardTwo, menuErrorsForCardTwo);
            ViewBinder.setDescriptionFromList(this.secondInput, null, menuErrorsForSecondInput);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, viewModelPasswordInputGet);
        }
        // The form-validity group's mask, so the enabled state changes only when validity was
        // reread.
        if ((dirtyFlags & 0x34L) != 0) {

            this.primaryButton.setEnabled(emailInputValid);
        }
        // The includes run after this binding has passed them the error map and titles, so those
        // values apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorMessages);
        ViewDataBinding.executeBindingsOn(this.myMenuHeaderOne);
        ViewDataBinding.executeBindingsOn(this.myMenuHeaderTwo);
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // A null view model turns either click into a no-op.
        switch(sourceId) {
        case 1: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterMailViewModel viewModel = MailRegisterBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.checkCarrierDomain();
            }
            break;
        }
        case 2: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterMailViewModel viewModel = MailRegisterBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onSkipRequested();
            }
            break;
        }
        }
    }
}
