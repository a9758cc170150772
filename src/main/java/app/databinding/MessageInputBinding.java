/*
 * Binds a MessageViewModel to a message screen that has a send button, an attach button, a text
 * input and a clear button. The input text and a name are LiveData strings, and a chat-enabled
 * flag is an ObservableField. The text box is two-way: executeBindings writes the LiveData value
 * into the EditText, and inputListener writes edits back into the same LiveData. Observers and
 * setViewModel only set bits in mDirtyFlags, and executeBindings reads and clears them and updates
 * just the affected views. The send button shows the formatted name and is hidden when the name is
 * empty, and the input row is hidden unless chat is enabled.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.message.MessageViewModel;
import resources.StringIds;
import app.resources2.ViewIds;
import adapters.ViewBinder;
import callback.ClickHandler;
import textbinding.TextBindingAdapter;

public class MessageInputBinding extends MessageListBinding implements ClickHandler.Listener {

    /**
     * No layouts are included, so mapBindings gets null here; the app bar, toolbar and recycler
     * view ids map to slots 6 to 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final AppCompatButton sendButton;
    @NonNull
    private final LinearLayout inputContainer;
    @NonNull
    private final ImageButton attachButton;
    @NonNull
    private final EditText messageInput;
    @NonNull
    private final AppCompatButton clearButton;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * The number given to each ClickHandler is its onClick sourceId: 1 sendButton, 2 attachButton,
     * 3 clearButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputListener = new InverseBindingListener() {
        // Called when the EditText text changes, once the watcher has been attached in the
        // invalidate-all block of executeBindings; it stores the current text in the view model's
        // messageInput LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageInput
            java.lang.String text = TextBindingAdapter.getTextString(messageInput);
            // localize variables for thread safety
            // viewModel.messageInput
            MutableLiveData<String> ViewModelMessageInput = null;
            // viewModel
            MessageViewModel viewModel = MessageInputBinding.this.viewModel;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel.messageInput != null
            boolean viewModelMessageInputNotNull = false;



            // Nothing is stored while there is no view model or its messageInput is null, so the
            // edit then exists only in the view.
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                ViewModelMessageInput = viewModel.getMessageInput();

                viewModelMessageInputNotNull = (ViewModelMessageInput) != (null);
                if (viewModelMessageInputNotNull) {




                    // While slot 0 observes this LiveData, setValue fires its observer, which sets
                    // bit 0x1 and schedules a pass that writes this same value back through
                    // TextBindingAdapter.setText.
                    ViewModelMessageInput.setValue(((String) (text)));
                }
            }
        }
    };

    /**
     * mapBindings fills 9 slots: 0 to 5 for the bound views and 6 to 8 for the ids in
     * sViewsWithIds.
     */
    public MessageInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: two LiveData and one ObservableField.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[6]
                , (RecyclerView) bindings[8]
                , (Toolbar) bindings[7]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendButton = (AppCompatButton) bindings[1];
        this.sendButton.setTag(null);
        this.inputContainer = (LinearLayout) bindings[2];
        this.inputContainer.setTag(null);
        this.attachButton = (ImageButton) bindings[3];
        this.attachButton.setTag(null);
        this.messageInput = (EditText) bindings[4];
        this.messageInput.setTag(null);
        this.clearButton = (AppCompatButton) bindings[5];
        this.clearButton.setTag(null);
        setRootTag(root);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Replaces the all-ones initial flags with 0x10, which every mask in executeBindings
        // contains, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no child bindings, so only this binding's own flags matter here and in
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 16 sets the view model; any other id returns false.
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0, the messageInput LiveData, changed; marks bit 0x1 when fieldId is 0.
     */
    private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the name LiveData, changed; marks bit 0x2.
     */
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the chatEnabled ObservableField, changed; marks bit 0x4.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number used at registration in executeBindings: 0 messageInput, 1
        // name, 2 chatEnabled. Any other slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model, or null, makes every
            // source be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change during this pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MessageViewModel viewModel = this.viewModel;
        String messageText;
        String nameText;
        boolean chatDisabled;
        boolean nameEmpty;

        // 0x1f covers all five bits; with none set, every view is left as it is.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is messageInput (0x1), view model (0x8) or invalidate-all (0x10).
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<String> viewModelMessageInput = null;
                if (viewModel != null) {
                    viewModelMessageInput = viewModel.getMessageInput();
                }
                updateLiveDataRegistration(0, viewModelMessageInput);
                if (viewModelMessageInput != null) {
                    messageText = viewModelMessageInput.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName);
                String name;
                if (viewModelName != null) {
                    name = viewModelName.getValue();
                } else {
                    name = null;
                }
                // True for a null or empty name; the send button is then hidden, although its
                // label is still set from the format string.
                nameEmpty = TextUtils.isEmpty(name);
                // The name, possibly null, is put into a string resource format to form the send
                // button's label.
                nameText = this.sendButton.getResources().getString(StringIds.nameButtonFormat, name);
            } else {
                nameText = null;
                nameEmpty = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<Boolean> viewModelChatEnabled = null;
                if (viewModel != null) {
                    viewModelChatEnabled = viewModel.getChatEnabled();
                }
                // Uses updateRegistration since this source is an ObservableField. safeUnbox turns
                // a null field or null value into false, which is then negated, so the input row
                // is shown only for a stored true. For example, get() returning null gives false,
                // negated to true, and the input container is hidden.
                updateRegistration(2, viewModelChatEnabled);
                // true while chat is not enabled
                chatDisabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelChatEnabled != null ? viewModelChatEnabled.get() : null));
            } else {
                // Left false here because the 0x1c block below is skipped in this case.
                chatDisabled = false;
            }
        } else {
            messageText = null;
            nameText = null;
            chatDisabled = false;
            nameEmpty = false;
        }
        // On the first pass and full invalidation only, the click listeners and the text watcher
        // are attached; the watcher reports edits through inputListener.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.sendButton.setOnClickListener(mCallback1);
            this.attachButton.setOnClickListener(mCallback2);
            TextBindingAdapter.setTextWatcher(this.messageInput, null, null, null, inputListener);
            this.clearButton.setOnClickListener(mCallback3);
        }
        // The label is set before visibility, so with an empty name the button ends up hidden.
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextBindingAdapter.setText(this.sendButton, nameText);
            ViewBinder.setGone(this.sendButton, nameEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBinder.setGone(this.inputContainer, chatDisabled);
        }
        // Runs after a view-model or input change, including the change that inputListener itself
        // causes.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.messageInput, messageText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
        // The view model is read once into a local for each click, and a click with no view model
        // does nothing: 1 calls onSendClick, 2 onAttachClick, 3 onClearClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MessageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onSendClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MessageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onAttachClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MessageViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onClearClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageInput
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.chatEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
