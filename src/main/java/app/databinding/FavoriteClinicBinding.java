/*
 * Binds one favorite-clinic row layout to a FavoriteClinicItem. The item's clinic name, logo,
 * phone number, note and open state drive text, colors, drawables and visibility, and six buttons
 * forward clicks to the item. The data binding cycle drives the work: setPresenter, or a change of
 * the item's unread ObservableBoolean, sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the set bits cover. Click listeners are installed once and read the current item at click
 * time, so replacing the item never requires rebuilding them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapters;
import adapters.ViewBinder;

import bindingadapters.TextBindingAdapter;

import app.clinic.ui.FavoriteClinicItem;

import compat.ContextDrawableHelper;

import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic;

import listeners.ClickHandler;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import resources.StringIds;

public class FavoriteClinicBinding extends ButtonBinding3 implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Six click callbacks, each a ClickHandler carrying a callback id that onClick switches on;
     * they are built in the constructor and attached to buttons only on the invalidateAll pass.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    // Bit 1: unread observable, bit 2: view model, bit 4: one-time listener setup.
    private long dirtyFlags;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView2;
    private final AppCompatButton mboundView3;
    private final AppCompatButton mboundView4;
    private final AppCompatButton mboundView5;
    private final AppCompatButton mboundView6;
    private final AppCompatButton mboundView8;
    private final TextView mboundView9;

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is the unread ObservableBoolean registered in executeBindings; a
        // notification for any other local id is not handled and returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUnreadCount((ObservableBoolean) observable, fieldId);
    }

    public FavoriteClinicBinding(DataBindingComponent bindingComponent, View view) {
        // Builds the 11-slot view array (slots 0 to 10) that the private constructor unpacks; slot
        // 7 becomes the inherited actionButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, sViewsWithIds));
    }

    private FavoriteClinicBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (AppCompatButton) bindings[7]);
        // This -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served mapBindings in locating the view, so it is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        // Callback ids as attached in executeBindings: 1 on mboundView3 cancels, 2 on mboundView4
        // edits, 3 on mboundView5 calls, 4 on mboundView6 opens messages, 5 on actionButton opens
        // the detail, 6 on mboundView8 books.
        this.mCallback17 = new ClickHandler(this, 5);
        this.mCallback15 = new ClickHandler(this, 3);
        this.mCallback13 = new ClickHandler(this, 1);
        this.mCallback16 = new ClickHandler(this, 6);
        this.mCallback14 = new ClickHandler(this, 4);
        this.mCallback12 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, yet every section runs: the later checks mask with 6 and 7, both
            // of which include 4, so this single bit also refreshes the item-driven views and the
            // unread badge besides installing listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, meaning a change has not yet been applied by executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Reached through onFieldChange when the registered unread flag changes; only fieldId 0 marks
     * bit 1, and returning true tells the binding library that a rebind is needed.
     */
    private boolean onChangeViewModelUnreadCount(ObservableBoolean unreadCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is taken; any other id returns false so the caller knows this
        // binding has no such variable, and a value of another type fails the cast.
        if (16 != variableId) {
            return false;
        }
        setPresenter((FavoriteClinicItem) variable);
        return true;
    }

    public void setPresenter(FavoriteClinicItem favoriteClinicItem) {
        // Stored without a null check: a null item makes executeBindings fall back to empty text,
        // closed-state styling, and a hidden note, edit button and unread badge. Bit 2 covers only
        // the item-driven views, so listeners are not reinstalled.
        this.viewModel = favoriteClinicItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Each case reads the item at click time, so a click after setPresenter reaches the newest
        // item; with no item, or with an unknown id, the click does nothing.
        switch (callbackId) {
            case 1: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onCancel();
                }
                return;
            }
            case 2: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onEdit();
                }
                return;
            }
            case 3: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onCall();
                }
                return;
            }
            case 4: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onMessages();
                }
                return;
            }
            case 5: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onDetail();
                }
                return;
            }
            case 6: {
                FavoriteClinicItem item = this.viewModel;
                if (item != null) {
                    item.onBook();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets fresh bits for another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteClinicItem favoriteClinicItem = this.viewModel;
        String tel;
        String logoUrl;
        int callTextColor;
        int editTextColor;
        Drawable bookDrawable;
        int messagesTextColor;
        String bookText;
        boolean editHidden;
        boolean open;
        String callDescription;
        String note;
        boolean unreadHidden;
        Drawable actionDrawable;
        boolean noteEmpty;
        String clinicName;
        // Entered for any dirty bit. Example: only the unread flag changed, so flags is 1. The
        // item branch below is skipped and its locals take defaults, and only the unread badge
        // update at the end runs, since 1 shares no bit with 6 or 4.
        if ((flags & 7) != 0) {
            long viewModelFlags = flags & 6;
            if (viewModelFlags != 0) {
                FavoriteClinic clinic;
                if (favoriteClinicItem != null) {
                    tel = favoriteClinicItem.getTel();
                    clinic = favoriteClinicItem.getClinic();
                    logoUrl = favoriteClinicItem.getLogoUrl();
                    clinicName = favoriteClinicItem.getClinicName();
                    open = favoriteClinicItem.getOpen();
                } else {
                    tel = null;
                    clinic = null;
                    logoUrl = null;
                    clinicName = null;
                    open = false;
                }
                if (viewModelFlags != 0) {
                    flags |= open ? 21584L : 10792L;
                }
                // The phone number is formatted into the content description string resource,
                // which is applied only to the call button.
                callDescription = this.mboundView5.getResources().getString(StringIds.callContentDescription, tel);
                // The three text colors and both drawables switch between enabled and disabled
                // resources on the same open flag, so a closed clinic greys out call, edit and
                // messages and swaps the action and book drawables.
                callTextColor = ViewDataBinding.getColorFromResource(this.mboundView5, open ? ColorIds.enabledText : ColorIds.disabledText);
                editTextColor = ViewDataBinding.getColorFromResource(this.mboundView4, open ? ColorIds.enabledText : ColorIds.disabledText);
                actionDrawable = open ? ContextDrawableHelper.getDrawable(this.actionButton.getContext(), DrawableIds.actionButtonEnabled) : ContextDrawableHelper.getDrawable(this.actionButton.getContext(), DrawableIds.actionButtonDisabled);
                bookDrawable = open ? ContextDrawableHelper.getDrawable(this.mboundView8.getContext(), DrawableIds.bookButtonEnabled) : ContextDrawableHelper.getDrawable(this.mboundView8.getContext(), DrawableIds.bookButtonDisabled);
                messagesTextColor = ViewDataBinding.getColorFromResource(this.mboundView6, open ? ColorIds.enabledText : ColorIds.disabledText);
                boolean enableChat;
                boolean consultationTimeRegistered;
                // With no clinic, chat is off, there is no note and no registered consultation
                // time; this hides the edit button and the note and shows the chat-unavailable
                // label.
                if (clinic != null) {
                    enableChat = clinic.getEnableChat();
                    note = clinic.getNote();
                    consultationTimeRegistered = clinic.isConsultationTimeRegistered();
                } else {
                    enableChat = false;
                    consultationTimeRegistered = false;
                    note = null;
                }
                if ((flags & 6) != 0) {
                    flags |= enableChat ? 256L : 128L;
                }
                bookText = enableChat ? this.mboundView8.getResources().getString(StringIds.chatAvailable) : this.mboundView8.getResources().getString(StringIds.chatUnavailable);
                // TextUtils.isEmpty treats null and the empty string alike, so the note view is
                // gone in both cases.
                noteEmpty = TextUtils.isEmpty(note);
                editHidden = !consultationTimeRegistered;
            } else {
                bookDrawable = null;
                messagesTextColor = 0;
                callDescription = null;
                callTextColor = 0;
                editTextColor = 0;
                bookText = null;
                noteEmpty = false;
                actionDrawable = null;
                editHidden = false;
                tel = null;
                logoUrl = null;
                clinicName = null;
                open = false;
                note = null;
            }
            // The unread flag is re-read on every pass, not only when the item changes, because a
            // pass with bit 1 alone must still refresh the badge.
            ObservableBoolean unreadCount;
            if (favoriteClinicItem != null) {
                unreadCount = favoriteClinicItem.getUnreadCount();
            } else {
                unreadCount = null;
            }
            // Registering under local id 0 ties this observable to onFieldChange. Passing null, or
            // another item's observable, replaces the earlier registration, so the old item no
            // longer triggers rebinds.
            updateRegistration(0, unreadCount);
            // A null or false flag hides the unread indicator; only true shows it.
            unreadHidden = !(unreadCount != null ? unreadCount.get() : false);
        } else {
            open = false;
            messagesTextColor = 0;
            callTextColor = 0;
            editTextColor = 0;
            noteEmpty = false;
            editHidden = false;
            unreadHidden = false;
            actionDrawable = null;
            bookDrawable = null;
            note = null;
            bookText = null;
            clinicName = null;
            tel = null;
            logoUrl = null;
            callDescription = null;
        }
        // Item-driven views are pushed only when bit 2 or bit 4 is set, so an unread-only change
        // leaves them untouched.
        if ((flags & 6) != 0) {
            ImageBindingAdapters.loadImage(this.mboundView1, logoUrl);
            TextBindingAdapter.setText(this.mboundView10, note);
            ViewBinder.setGone(this.mboundView10, noteEmpty);
            TextBindingAdapter.setText(this.mboundView2, clinicName);
            // Only the cancel button is enabled or disabled by the open state; this code changes
            // just the color or drawable of the other buttons.
            this.mboundView3.setEnabled(open);
            this.mboundView4.setTextColor(editTextColor);
            ViewBinder.setGone(this.mboundView4, editHidden);
            TextBindingAdapter.setText(this.mboundView5, tel);
            this.mboundView5.setTextColor(callTextColor);
            this.mboundView6.setTextColor(messagesTextColor);
            TextBindingAdapter.setDrawable(this.mboundView8, bookDrawable);
            TextBindingAdapter.setText(this.mboundView8, bookText);
            TextBindingAdapter.setDrawable(this.actionButton, actionDrawable);
            // The content description is set only when the build SDK level reported by the binding
            // is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(callDescription);
            }
        }
        // Listeners are attached only on the bit-4 pass from invalidateAll. setPresenter and
        // unread changes never set bit 4, and none is needed, because every callback reads the
        // current item when clicked.
        if ((flags & 4) != 0) {
            this.mboundView3.setOnClickListener(this.mCallback13);
            this.mboundView4.setOnClickListener(this.mCallback12);
            this.mboundView5.setOnClickListener(this.mCallback15);
            AppCompatButton callButton = this.mboundView5;
            // The call button also gets the call action label from resources through ViewBinder,
            // with the remaining three arguments left null.
            ViewBinder.setOnClickWithLabel(callButton, callButton.getResources().getString(StringIds.callActionLabel), null, null, null);
            this.mboundView6.setOnClickListener(this.mCallback14);
            this.mboundView8.setOnClickListener(this.mCallback16);
            this.actionButton.setOnClickListener(this.mCallback17);
        }
        if ((flags & 7) != 0) {
            ViewBinder.setGone(this.mboundView9, unreadHidden);
        }
    }
}
