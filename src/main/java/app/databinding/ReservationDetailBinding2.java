/*
 * Binds a reservation view to a ReservationViewModel: clinic and patient names, a date/time text,
 * an image shown by video-chat presence, and an action button whose label and enabled state come
 * from the changeable status. Two ObservableFields are observed in slots 0 and 1 (status and
 * date/time), and their changes set bits 1 and 2 in dirtyFlags. setViewModel sets bit 4 and
 * invalidateAll sets bit 8. executeBindings swaps the flags out under the lock, reads only what
 * the set bits require and writes the matching views. The button tap and the container's bound
 * callback both end in onCancelClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.clinic.ui.ReservationViewModel;
import resources.StringIds;
import jp.sytatro.kakari_clinic.enums.ReservationStatusTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import adapter.TextBindingAdapter;
import listener.ClickHandler;
import adapters.ViewBinder;

public class ReservationDetailBinding2 extends ItemHeaderBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout buttonContainer;
    private final View.OnClickListener clickListener;
    @NonNull
    private final TextView clinicNameText;
    @NonNull
    private final TextView subtitleText3;
    @NonNull
    private final AppCompatButton actionButton;
    /**
     * Created the first time it is needed and then reused; bind retargets it each time the status
     * is reread as enabled.
     */
    private ActionCallback actionCallback;

    /**
     * Bit 1 is status, 2 date/time, 4 view model and 8 full rebind. Bits 0x10 and 0x20 are only
     * ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    public ReservationDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots, indexes 0 to 6, all assigned in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReservationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two ObservableField slots used with updateRegistration.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        dirtyFlags = -1L;
        buttonContainer = (LinearLayout) bindings[0];
        buttonContainer.setTag(null);
        clinicNameText = (TextView) bindings[1];
        clinicNameText.setTag(null);
        subtitleText3 = (TextView) bindings[2];
        subtitleText3.setTag(null);
        actionButton = (AppCompatButton) bindings[6];
        actionButton.setTag(null);
        imageView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        // Sets bit 8, which every read mask includes, so the first pass writes all views and
        // attaches the button listener.
        invalidateAll();
    }

    private boolean onStatusChanged(ObservableField<ReservationStatusTypeEnum> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 belongs to the date/time field registered in slot 1.
     */
    private boolean onLabelChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // Replaces pending bits with 8. Nothing is skipped, since every read mask includes 8.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the changeable status and slot 1 the date/time, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((ObservableField<ReservationStatusTypeEnum>) object, fieldId);
            case 1:
                return onLabelChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the view-model variable id; other ids are not handled here.
        if (16 == variableId) {
            setViewModel((ReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReservationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Bit 4 is in the status, reservation and date/time masks, so a new model refreshes every
        // bound view except the button listener.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // callbackId is not consulted, and with no view model the tap is ignored.
        ReservationViewModel vm = viewModel;
        if (vm != null) {
            vm.onCancelClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReservationViewModel viewModel = this.viewModel;
        String patientName = null;
        String cancellable = null;
        String description = null;
        String buttonText = null;
        String reservationDateTime = null;
        boolean enable = false;
        boolean videoChatIdNull = false;
        ActionCallback actionCallbackBind = null;
        boolean dirty1 = (dirtyFlags & 0xfL) != 0;
        String clinicName = null;

        if (dirty1) {
            // 0xd means status, view model or full rebind; these drive the button's label and
            // enabled state.
            boolean dirty0 = (dirtyFlags & 0xdL) != 0;
            if (dirty0) {
                ObservableField<ReservationStatusTypeEnum> changeableStatus = null;
                ReservationStatusTypeEnum changeableStatusGet = null;
                if (viewModel != null) {
                    changeableStatus = viewModel.getChangeableStatus();
                }
                updateRegistration(0, changeableStatus);

                if (changeableStatus != null) {
                    changeableStatusGet = changeableStatus.get();
                }
                // A null status leaves buttonText null and enable false, so the button is
                // disabled.
                if (changeableStatusGet != null) {
                    buttonText = changeableStatusGet.getButtonText();
                    enable = changeableStatusGet.getEnable();
                }
                // Records the result in the local flags for the callback step below. Example: a
                // status whose getEnable is true sets 0x20, and the callback is then bound to the
                // model.
                if (dirty0) {
                    // 0x20 marks the enabled state, 0x10 the disabled one
                    if (enable) {
                        dirtyFlags |= 0x20;
                    } else {
                        dirtyFlags |= 0x10;
                    }
                }
            }
            // 0xc means view model or full rebind. The reservation values come from plain getters
            // that are not observed, so only these two bits refresh them.
            boolean dirty2 = (dirtyFlags & 0xcL) != 0;
            if (dirty2) {
                if (viewModel != null) {
                    cancellable = viewModel.getTitle();
                }
                ReservationDetail reservation = null;
                if (viewModel != null) {
                    reservation = viewModel.getReservation();
                }
                String videoChatId = null;
                if (reservation != null) {
                    clinicName = reservation.getClinicName();
                    videoChatId = reservation.getVideoChatId();
                    patientName = reservation.getPatientName();
                }
                // This is also true when there is no reservation, because videoChatId then stays
                // null.
                videoChatIdNull = videoChatId == null;
                // Formats patientName into a string resource that becomes the title's content
                // description. patientName is null when there is no reservation.
                description = titleText.getResources().getString(StringIds.patientNameContentDescription, patientName);
            }
            // 0xe means date/time field, view model or full rebind.
            boolean dirty3 = (dirtyFlags & 0xeL) != 0;
            if (dirty3) {
                ObservableField<String> reservationDateTimeField = null;
                if (viewModel != null) {
                    reservationDateTimeField = viewModel.getReservationDateTime();
                }
                updateRegistration(1, reservationDateTimeField);
                if (reservationDateTimeField != null) {
                    reservationDateTime = reservationDateTimeField.get();
                }
            }
        }
        // The cached callback is bound only when the status was reread as enabled and a model
        // exists.
        if ((0x20L & dirtyFlags) != 0) {
            if (viewModel != null) {
                ActionCallback actionCallback = this.actionCallback;
                if (actionCallback == null) {
                    actionCallback = new ActionCallback();
                    this.actionCallback = actionCallback;
                }
                actionCallbackBind = actionCallback.bind(viewModel);
            }
        }
        // Example: if only the date/time changed (flags 2), dirty4 is 0, so the callback is
        // cleared and the button views are left untouched.
        long dirty4 = (dirtyFlags & 0xdL);
        // The callback is dropped whenever the status was not reread or is disabled, so in that
        // case the container is given null.
        if (dirty4 == 0 || !enable) {
            actionCallbackBind = null;
        }
        if (dirty4 != 0) {
            ViewBinder.setOnClickWithLabel(buttonContainer, null, buttonText, actionCallbackBind, null);
            actionButton.setEnabled(enable);
            TextBindingAdapter.setText(actionButton, buttonText);
        }
        boolean dirty4_0 = (dirtyFlags & 0xcL) != 0;
        if (dirty4_0) {
            TextBindingAdapter.setText(clinicNameText, clinicName);
            TextBindingAdapter.setText(subtitleText3, cancellable);
            ViewBinder.setGone(imageView, videoChatIdNull);
            TextBindingAdapter.setText(titleText, patientName);
            // Guards setContentDescription by platform level; below 4 the description is not set.
            if (getBuildSdkInt() >= 4) {
                titleText.setContentDescription(description);
            }
        }
        // Only a full rebind attaches the button listener, which looks the model up at tap time.
        if ((8L & dirtyFlags) != 0) {
            ViewBinder.setClickListenerWithTracking(actionButton, clickListener, null, null, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(subtitleText, reservationDateTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as every writer of dirtyFlags.
            return dirtyFlags != 0;
        }
    }

    /**
     * Wraps onCancelClick as a Kotlin no-argument function; invoke returns null as its Unit
     * result.
     */
    public static class ActionCallback implements Function0<Unit> {
        private ReservationViewModel value;

        @Override
        public Unit invoke() {
            // value is set by bind before use, because executeBindings hands out the callback only
            // after binding a non-null model.
            value.onCancelClick();
            return null;
        }

        /**
         * Each call replaces the target. A null model returns null, so the caller passes no
         * callback.
         */
        public ActionCallback bind(ReservationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
