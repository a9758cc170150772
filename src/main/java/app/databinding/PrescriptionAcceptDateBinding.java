/*
 * Binds a date-acceptance screen's two buttons to an AcceptDateViewModel. Six observables are
 * tracked as bits 1–32 of mDirtyFlags through onFieldChange, a new model as bit 64 and a full
 * rebind as bit 128. executeBindings reads the first AppointmentDatePicker in the model's item
 * list to set mboundView1's text, enabled state, colors and loading state. It enables mboundView2
 * only when both a selected date and a selected time exist. Clicks pass through ClickHandler ids 1
 * and 2 to onClick, which either confirms the first picker's selected date or asks the model to
 * move on.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import adapters.ViewStateBinder;
import app.clinic.ui.AppointmentDatePicker;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import data.AcceptDateState;
import jp.sytatro.kakari_clinic.rest.dto.response.AcceptableDate;
import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel;

/**
 * Observable slots are numbered 0–5. The model is kept in the inherited acceptDate field.
 */
public class PrescriptionAcceptDateBinding extends AcceptDateBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mRoot;
    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bits 1–32 stand for observable slots 0–5, 64 for a new model and 128 for a full rebind. 256
     * and 512 are added only inside executeBindings to record whether a selected date exists.
     * Always accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views at slots 3–7 are passed only to the superclass constructor.
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.scrollView, 5);
        sViewsWithIds.put(ViewIds.dateRecyclerView, 6);
        sViewsWithIds.put(ViewIds.timeRecyclerView, 7);
    }

    public PrescriptionAcceptDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0–7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PrescriptionAcceptDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 6 is the number of observable slots, matching cases 0–5 in onFieldChange.
        super(bindingComponent, root, 6, (RecyclerView) bindings[6], (RecyclerView) bindings[7], (AppBarLayout) bindings[3], (NestedScrollView) bindings[5], (Toolbar) bindings[4]);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Id 1 is attached to mboundView1 (confirm) and id 2 to mboundView2 (move on).
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 rather than ORing. Nothing is lost, because every mask below includes
            // 128.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot→bit: 0→1 (selected time), 1→2 (confirmEnabled), 2→4 (item list), 3→8 (dates text),
        // 4→16 (selected date), 5→32 (loading). The slots match the registration indices in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeAcceptDateTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeAcceptDateFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAcceptDateState((AcceptDateState) object, fieldId);
            case 3:
                return onChangeAcceptDateItem((ObservableField) object, fieldId);
            case 4:
                return onChangeAcceptDateLabel((MutableLiveData) object, fieldId);
            case 5:
                return onChangeAcceptDateEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a whole-object change, marks the slot. Other ids return false, and the other
     * onChange methods follow the same rule.
     */
    private boolean onChangeAcceptDateState(AcceptDateState object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeAcceptDateItem(ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeAcceptDateFlag(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeAcceptDateEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeAcceptDateLabel(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeAcceptDateTitle(MutableLiveData object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id for acceptDate. Other ids return false.
        if (16 == variableId) {
            setAcceptDate((AcceptDateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAcceptDate(@Nullable AcceptDateViewModel acceptDate) {
        // The field is set before bit 64 so the scheduled rebind reads the new model.
        this.acceptDate = acceptDate;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                AcceptDateViewModel acceptDate = this.acceptDate;
                if (acceptDate != null) {
                    AcceptDateState items = acceptDate.getAcceptDateItems();
                    if (items != null) {
                        List<AppointmentDatePicker> pickers = (List<AppointmentDatePicker>) items.getValue();
                        if (pickers != null) {
                            AppointmentDatePicker acceptDate1 = ViewDataBinding.getFromList(pickers, 0);
                            if (acceptDate1 != null) {
                                ObservableField<AcceptableDate> selectedDate = acceptDate1.getSelectedDate();
                                if (selectedDate != null) {
                                    acceptDate.onConfirm(selectedDate.get());
                                }
                            }
                        }
                    }
                }
                return;
            case 2:
                AcceptDateViewModel viewModel2 = this.acceptDate;
                if (viewModel2 != null) {
                    // Case 2 reads the model at click time, so a null model makes the click do
                    // nothing.
                    viewModel2.emitMoveToNext();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        int textColor;
        long dirtyFlags;
        boolean isLoading;
        String text;
        boolean isEnabled;
        boolean selectedExists;
        Drawable background;
        LiveData<String> date;
        boolean enabled2;
        synchronized (this) {
            // Taken and cleared under the lock so changes during binding are kept for the next
            // pass.
            long dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags = dirtyFlags2;
        }
        AcceptDateViewModel vm = this.acceptDate;
        if ((255 & dirtyFlags) != 0) {
            // 238 covers every bit that needs the first picker: 2, 4, 8, 32, 64 and 128. The item
            // list is read once and shared by the three blocks below.
            if ((dirtyFlags & 238) != 0) {
                AcceptDateState items = vm != null ? vm.getAcceptDateItems() : null;
                updateLiveDataRegistration(2, items);
                List<AppointmentDatePicker> pickers = items != null ? (List<AppointmentDatePicker>) items.getValue() : null;
                // Only index 0 of the list is bound. A null or empty list leaves acceptDate null,
                // and the values below fall back to false, null and 0.
                AppointmentDatePicker acceptDate = pickers != null ? ViewDataBinding.getFromList(pickers, 0) : null;
                if ((dirtyFlags & 198) != 0) {
                    ObservableBoolean confirmEnabled = acceptDate != null ? acceptDate.getConfirmEnabled() : null;
                    updateRegistration(1, confirmEnabled);
                    isEnabled = confirmEnabled != null ? confirmEnabled.get() : false;
                } else {
                    isEnabled = false;
                }
                if ((dirtyFlags & 204) != 0) {
                    ObservableField<String> label = acceptDate != null ? acceptDate.getDates() : null;
                    updateRegistration(3, label);
                    text = label != null ? label.get() : null;
                } else {
                    text = null;
                }
                if ((dirtyFlags & 228) != 0) {
                    ObservableBoolean isLoading2 = acceptDate != null ? acceptDate.getLoading() : null;
                    updateRegistration(5, isLoading2);
                    isLoading = isLoading2 != null ? isLoading2.get() : false;
                    if ((dirtyFlags & 228) != 0) {
                        dirtyFlags |= isLoading ? 10240L : 5120L;
                    }
                    // Loading selects the loading color and drawable for mboundView1. Otherwise
                    // the normal pair is used.
                    textColor = ViewDataBinding.getColorFromResource(this.mboundView1, isLoading ? ColorIds.buttonTextLoading : ColorIds.buttonText);
                    background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), isLoading ? DrawableIds.buttonBackgroundLoading : DrawableIds.buttonBackground);
                } else {
                    isLoading = false;
                    textColor = 0;
                    background = null;
                }
            } else {
                isLoading = false;
                isEnabled = false;
                textColor = 0;
                text = null;
                background = null;
            }
            // 209 is 128|64|16|1. A change of the selected time (bit 1) also re-enters here, so
            // the date check is redone before the time is read.
            if ((dirtyFlags & 209) != 0) {
                LiveData<String> selected = vm != null ? vm.getSelectedAcceptDate() : null;
                updateLiveDataRegistration(4, selected);
                String value = selected != null ? selected.getValue() : null;
                selectedExists = value != null;
                if ((dirtyFlags & 209) != 0) {
                    if (selectedExists) {
                        // 512 marks that a selected date exists and the selected time must be
                        // read. 256 marks that it need not.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
            } else {
                selectedExists = false;
            }
        } else {
            isLoading = false;
            isEnabled = false;
            textColor = 0;
            selectedExists = false;
            text = null;
            background = null;
        }
        boolean enabled4 = false;
        if ((dirtyFlags & 512) != 0) {
            if (vm != null) {
                date = vm.getSelectedAcceptTime();
            } else {
                date = null;
            }
            // Slot 0 (the selected time) is registered only in this branch, that is, when a
            // selected date exists.
            updateLiveDataRegistration(0, date);
            if ((date != null ? date.getValue() : null) != null) {
                enabled2 = true;
            } else {
                enabled2 = false;
            }
        } else {
            enabled2 = false;
        }
        // enabled4 stays false unless a date exists, then takes the time result. Example: date set
        // and time null gives false, and both set gives true. The result drives mboundView2.
        if ((dirtyFlags & 209) != 0) {
            if (selectedExists) {
                enabled4 = enabled2;
            }
            enabled2 = enabled4;
        }
        if ((dirtyFlags & 228) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, background);
            this.mboundView1.setTextColor(textColor);
            // Runs after the background and color are set, with the same loading value.
            ViewStateBinder.applyState(this.mboundView1, isLoading);
        }
        if ((dirtyFlags & 198) != 0) {
            this.mboundView1.setEnabled(isEnabled);
        }
        // Listeners are attached only on a full rebind. onClick reads this.acceptDate when
        // clicked, so a new model needs no new listeners.
        if ((dirtyFlags & 128) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback1);
            ViewBinder.setClickListenerWithTracking(this.mboundView2, this.mCallback2, null, null, null, null);
        }
        if ((dirtyFlags & 204) != 0) {
            // 204 covers a dates-text change, an item-list change, a new model or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((209 & dirtyFlags) != 0) {
            this.mboundView2.setEnabled(enabled2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
