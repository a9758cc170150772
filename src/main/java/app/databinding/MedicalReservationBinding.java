/*
 * Connects a reservation screen's views to a ReservationViewModel. It watches seven observable
 * values from the model and records each change as one bit in mDirtyFlags. On the next rebind it
 * pushes only the affected values into the views. onFieldChange turns a change in observable slot
 * 0–6 into bit 1–64, setReservation adds bit 128, and invalidateAll sets bit 256. executeBindings
 * takes and clears the flags under the lock, reads the model, re-registers every observable it
 * reads, and then updates text, visibility, enabled state, grid columns and accessibility. Five
 * ClickHandler ids are routed through onClick to model methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import app.clinic.ui.AppointmentTimeItem;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.ReservationViewModel;

/**
 * Views not reachable through the superclass are held in the mboundView fields; the model lives in
 * the inherited reservation field.
 */
public class MedicalReservationBinding extends ReservationGridBinding implements ClickHandler.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final CoordinatorLayout mRoot;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final AppCompatButton mboundView10;
    @androidx.annotation.NonNull
    private final TextView mboundView2;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final AppCompatButton mboundView7;
    @androidx.annotation.NonNull
    private final AppCompatButton mboundView8;
    @androidx.annotation.NonNull
    private final Button mboundView9;
    /**
     * Each listener is a ClickHandler carrying the id that onClick switches on. Id 1 is on
     * mboundView1, 2 on mboundView7, 3 on mboundView8, 4 on mboundView9 and 5 on mboundView10.
     */
    @androidx.annotation.NonNull
    private final View.OnClickListener mCallback15;
    @androidx.annotation.NonNull
    private final View.OnClickListener mCallback13;
    @androidx.annotation.NonNull
    private final View.OnClickListener mCallback16;
    @androidx.annotation.NonNull
    private final View.OnClickListener mCallback14;
    @androidx.annotation.NonNull
    private final View.OnClickListener mCallback12;
    /**
     * Pending-update bits. Bits 1 to 64 stand for observable slots 0–6, 128 for a new reservation
     * and 256 for a full rebind. Bits 2048 and 4096 are added only inside executeBindings to pick
     * the date description. Always read and written under synchronized(this). The constructor's
     * invalidateAll replaces the initial -1 with 256.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 11);
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.scrollView, 13);
        sViewsWithIds.put(ViewIds.contentLayout, 14);
    }

    public MedicalReservationBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 is the size of the bindings array, so indices 0–14 are used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MedicalReservationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0–6 in onFieldChange and the
        // registration indices in executeBindings.
        super(bindingComponent, root, 7, (AppBarLayout) bindings[11], (GridView) bindings[6], (FrameLayout) bindings[5], (LinearLayout) bindings[14], (GridView) bindings[4], (NestedScrollView) bindings[13], (Toolbar) bindings[12]);
        this.grid.setTag(null);
        this.container.setTag(null);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.secondGrid.setTag(null);
        // setRootTag ties the root view to this binding once every child view has been pulled out
        // of the array.
        setRootTag(root);
        this.mCallback15 = new ClickHandler(this, 2);
        this.mCallback13 = new ClickHandler(this, 1);
        this.mCallback16 = new ClickHandler(this, 3);
        this.mCallback14 = new ClickHandler(this, 4);
        this.mCallback12 = new ClickHandler(this, 5);
        // Sets bit 256 so the first executeBindings computes every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping other pending bits loses nothing, because 256 is
            // part of every mask executeBindings tests, either directly or through the closed-flag
            // step that adds 2048/4096.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices passed to updateLiveDataRegistration/updateRegistration.
        // Each handler sets one bit: slot 0→1, 1→2, 2→4, 3→8, 4→16, 5→32, 6→64.
        switch (localFieldId) {
            case 0:
                return onChangeHasPrevious((LiveData) object, fieldId);
            case 1:
                return onChangeFormattedDate((LiveData) object, fieldId);
            case 2:
                return onChangeHasNext((LiveData) object, fieldId);
            case 3:
                return onChangeSelectedAppointment((ObservableField) object, fieldId);
            case 4:
                return onChangeMinutes((LiveData) object, fieldId);
            case 5:
                return onChangeHasAvailableSlots((LiveData) object, fieldId);
            case 6:
                return onChangeSpecialClosed((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a fieldId of 0, a change of the whole observable, marks the slot dirty. Any other id
     * returns false and leaves the flags alone. The other onChange methods follow the same rule.
     */
    private boolean onChangeHasPrevious(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeFormattedDate(LiveData<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHasNext(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is an ObservableField rather than LiveData, so it is registered with
     * updateRegistration in executeBindings.
     */
    private boolean onChangeSelectedAppointment(ObservableField<AppointmentTimeItem> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeMinutes(LiveData<List<Integer>> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeHasAvailableSlots(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeSpecialClosed(LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id for reservation. Any other id returns false and changes nothing.
        if (16 == variableId) {
            setReservation((ReservationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReservation(@androidx.annotation.Nullable ReservationViewModel reservation) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model. Bit 128 is part of every value mask, so all model-derived views are recomputed.
        this.reservation = reservation;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(16);
        // Schedules executeBindings instead of running it at once; several changes before the
        // rebind are merged into one pass.
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ReservationViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.reservation;
                if (vm != null) {
                    vm.loadAvailability();
                    return;
                }
                return;
            case 2:
                vm = this.reservation;
                if (vm != null) {
                    vm.onPreviousDayClicked();
                    return;
                }
                return;
            case 3:
                vm = this.reservation;
                if (vm != null) {
                    vm.onNextDayClicked();
                    return;
                }
                return;
            case 4:
                vm = this.reservation;
                if (vm != null) {
                    vm.emitNavigationEvent();
                    return;
                }
                return;
            case 5:
                vm = this.reservation;
                if (vm != null) {
                    vm.confirmSelection();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        int containerImportance;
        long dirtyFlags;
        String formattedDate;
        int gridImportance;
        int minutesSize;
        boolean hasNext;
        boolean hasPrevious;
        boolean hasSelectedAppointment;
        boolean notClosed;
        boolean closedFlag;
        LiveData<String> date;
        String description;
        String descriptionFormat;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. A change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            dirtyFlags = dirtyFlags2;
        }
        ReservationViewModel vm = this.reservation;
        if ((511 & dirtyFlags) != 0) {
            // 385 is 256|128|1: a full rebind, a new model or a hasPrevious change.
            if ((dirtyFlags & 385) != 0) {
                LiveData<Boolean> prev = vm != null ? vm.getHasPrevious() : null;
                updateLiveDataRegistration(0, prev);
                // safeUnbox turns a null Boolean into false. The result is then negated, so a
                // missing or false value gives true and a true value gives false. This negation is
                // what setGone receives for mboundView7.
                hasPrevious = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(prev != null ? prev.getValue() : null));
            } else {
                hasPrevious = false;
            }
            // 386 is 256|128|2. The date observable is kept in date so the description step below
            // can reuse it.
            if ((dirtyFlags & 386) != 0) {
                date = vm != null ? vm.getFormattedDate() : null;
                updateLiveDataRegistration(1, date);
                formattedDate = date != null ? date.getValue() : null;
            } else {
                date = null;
                formattedDate = null;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData<Boolean> next = vm != null ? vm.getHasNext() : null;
                updateLiveDataRegistration(2, next);
                hasNext = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(next != null ? next.getValue() : null));
            } else {
                hasNext = false;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableField<AppointmentTimeItem> appointment = vm != null ? vm.getSelectedAppointment() : null;
                updateRegistration(3, appointment);
                AppointmentTimeItem selected = appointment != null ? appointment.get() : null;
                // True only when the field holds a non-null item. It drives whether mboundView10
                // is enabled.
                hasSelectedAppointment = selected != null;
            } else {
                hasSelectedAppointment = false;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData<List<String>> times = vm != null ? vm.getMinutes() : null;
                updateLiveDataRegistration(4, times);
                List<String> minutes = times != null ? times.getValue() : null;
                // A null list or null LiveData gives 0, which is then passed as the grid column
                // count.
                minutesSize = minutes != null ? minutes.size() : 0;
            } else {
                minutesSize = 0;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData<Boolean> slots = vm != null ? vm.getHasAvailableSlots() : null;
                updateLiveDataRegistration(5, slots);
                boolean hasSlots = ViewDataBinding.safeUnbox(slots != null ? slots.getValue() : null);
                if ((dirtyFlags & 416) != 0) {
                    dirtyFlags |= hasSlots ? 17408 : 8704;
                }
                // The values are View importantForAccessibility constants. With slots, the
                // container gets 1 (yes) and the grid 4 (no, hiding descendants). Without slots,
                // the container gets 2 (no) and the grid 0 (auto).
                containerImportance = hasSlots ? 1 : 2;
                gridImportance = hasSlots ? 4 : 0;
            } else {
                gridImportance = 0;
                containerImportance = 0;
            }
            // 450 is 256|128|64|2, so a date change alone also re-enters here and rebuilds the
            // content description with the new date.
            if ((dirtyFlags & 450) != 0) {
                LiveData<Boolean> closed = vm != null ? vm.getSpecialClosedLive() : null;
                updateLiveDataRegistration(6, closed);
                closedFlag = ViewDataBinding.safeUnbox(closed != null ? closed.getValue() : null);
                if ((dirtyFlags & 450) != 0) {
                    // Adds 4096 when closed and 2048 otherwise, so the block below builds just one
                    // of the two description strings.
                    dirtyFlags |= closedFlag ? 4096 : 2048;
                }
                // Only when bits in 448 (256|128|64) are set. For a date-only change notClosed
                // stays false, but mboundView2 is then not updated, because that update also tests
                // 448.
                notClosed = (dirtyFlags & 448) != 0 ? ViewDataBinding.safeUnbox(!closedFlag) : false;
            } else {
                notClosed = false;
                closedFlag = false;
            }
        } else {
            gridImportance = 0;
            containerImportance = 0;
            date = null;
            hasSelectedAppointment = false;
            hasPrevious = false;
            minutesSize = 0;
            hasNext = false;
            notClosed = false;
            closedFlag = false;
            formattedDate = null;
        }
        // The date is fetched again here because a closed-flag-only change (bit 64) does not pass
        // the 386 test above, which leaves date and formattedDate null at this point.
        if ((6144 & dirtyFlags) != 0) {
            if (vm != null) {
                date = vm.getFormattedDate();
            }
            updateLiveDataRegistration(1, date);
            if (date != null) {
                formattedDate = date.getValue();
            }
            // Example: special closed true with date "D" sets bit 4096, and the closed template is
            // formatted with "D". The 2048 branch stays null.
            description = (dirtyFlags & 4096) != 0 ? this.mboundView1.getResources().getString(ResourceIdsD.dateDescriptionClosed, formattedDate) : null;
            if ((2048 & dirtyFlags) != 0) {
                descriptionFormat = this.mboundView1.getResources().getString(ResourceIdsD.dateDescription, formattedDate);
            } else {
                descriptionFormat = null;
            }
        } else {
            description = null;
            descriptionFormat = null;
        }
        // When not closed, the open-day string replaces the (null) closed one. Outside the 450
        // mask description becomes null, but it is then not written to the view either.
        if ((450 & dirtyFlags) != 0) {
            if (!closedFlag) {
                description = descriptionFormat;
            }
        } else {
            description = null;
        }
        // setImportantForAccessibility exists from API 16, hence the SDK check.
        if ((416 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.grid.setImportantForAccessibility(gridImportance);
            this.container.setImportantForAccessibility(containerImportance);
        }
        if ((400 & dirtyFlags) != 0) {
            // Both grids use the minute count as their column count. Example: a list of 4 entries
            // gives 4 columns in each grid.
            this.grid.setNumColumns(minutesSize);
            this.secondGrid.setNumColumns(minutesSize);
        }
        if ((dirtyFlags & 450) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.mboundView1.setContentDescription(description);
        }
        // Listeners and the date row's tracked click with its label are attached only on a full
        // rebind. A new model (bit 128) does not need them again, because onClick reads the model
        // at click time.
        if ((256 & dirtyFlags) != 0) {
            ViewBinder.setClickListenerWithTracking(this.mboundView1, this.mCallback13, null, this.mboundView1.getResources().getString(ResourceIdsD.changeDateLabel), null, null);
            this.mboundView10.setOnClickListener(this.mCallback12);
            this.mboundView7.setOnClickListener(this.mCallback15);
            this.mboundView8.setOnClickListener(this.mCallback16);
            this.mboundView9.setOnClickListener(this.mCallback14);
        }
        if ((392 & dirtyFlags) != 0) {
            // 392 covers a new selection (bit 8), a new model or a full rebind.
            this.mboundView10.setEnabled(hasSelectedAppointment);
        }
        if ((448 & dirtyFlags) != 0) {
            // notClosed is the negated special-closed value.
            ViewBinder.setGone(this.mboundView2, notClosed);
        }
        if ((386 & dirtyFlags) != 0) {
            // 386 covers a date change, a new model or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formattedDate);
        }
        if ((385 & dirtyFlags) != 0) {
            ViewBinder.setGone(this.mboundView7, hasPrevious);
        }
        if ((388 & dirtyFlags) != 0) {
            // Like mboundView7, mboundView8 receives the negated hasNext value.
            ViewBinder.setGone(this.mboundView8, hasNext);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
