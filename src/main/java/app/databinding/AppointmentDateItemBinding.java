/*
 * Binds one calendar day cell. A FrameLayout root and a day TextView are filled from a
 * CalendarDayItem and its capacity record, and a tap on the root calls select() on that item.
 * Three dirty bits drive executeBindings: 0x1 when the observed isSelected flag fires, 0x2 when a
 * new item is set, and 0x4 from invalidateAll. Each setter or callback sets its bit and requests a
 * rebind, and executeBindings clears the bits and refreshes only the views those bits touch. The
 * selected flag is registered again on every rebind, so later changes to it come back through
 * onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.CapacityBindingAdapter;
import adapters.TextStyleBindingAdapter;
import adapters.TextViewBinder;
import app.callback.ClickHandler;
import app.clinic.ui.CalendarDayItem;
import app.resources2.ColorIds;
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityDateTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate;

public class AppointmentDateItemBinding extends ViewModelBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sBindingInfo =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work. It starts with every bit set, but the constructor's invalidateAll
     * replaces it with 0x4 before the first bind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Built once with source id 1 and this binding as listener, and attached to the root only on a
     * full rebind (bit 0x4).
     */
    private final View.OnClickListener mCallback1;

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. 0x4 alone makes both bindFlags and dayFlags non-zero in
        // executeBindings, so every view is rebound and the click listener is attached again.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public AppointmentDateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root FrameLayout and index 1 the TextView. With no include
        // info and no id-only views, both are found through their layout binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sBindingInfo, sViewsWithIds));
    }
    private AppointmentDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, which holds the item's isSelected flag.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the item, and any other id returns false. A value of another type fails the
        // cast with ClassCastException.
        if (16 == variableId) {
            setViewModel((CalendarDayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CalendarDayItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns both the selection pass and the day label/background pass in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isSelected flag registered in executeBindings. Other slots are not
                // tracked and report no change.
                return onChangeCapacities((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCapacities(ObservableBoolean Capacities, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, so the base class schedules a rebind.
            // Other field ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean handlerJavaLangObjectNull = false;
        CalendarDayItem handler = viewModel;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.select();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Setters that run during the bind set fresh bits and schedule another pass, so their
            // changes are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        CalendarDayItem capacityModel = viewModel;
        // Any of the three bits qualifies, so a bare isSelected change (0x1) still reruns
        // highlight, icon, text color and capacity binding.
        long bindFlags = dirtyFlags & 0x7L;
        int bottomDrawable = 0;
        String capacitiesTargetOn;
        boolean selected;
        int dayHighlightColor;
        int dayBackgroundColor;
        AppointmentCapacityDateTypeEnum capacitiesCapacityCode;
        String capacityModelDayLabel;
        if (bindFlags != 0) {
            AppointmentDate.MonthData.Capacities capacities;
            ObservableBoolean capacitiesIsSelected;
            if (capacityModel != null) {
                capacities = capacityModel.getCapacity();
                capacitiesIsSelected = capacityModel.isSelected();
            } else {
                capacities = null;
                capacitiesIsSelected = null;
            }
            // Moves the observation to the current item's flag. A null item registers null, so no
            // flag is watched.
            updateRegistration(0, capacitiesIsSelected);
            if (capacities != null) {
                capacitiesTargetOn = capacities.getTargetOn();
                capacitiesCapacityCode = capacities.getCapacityCode();
            } else {
                capacitiesCapacityCode = null;
                capacitiesTargetOn = null;
            }
            if (capacitiesIsSelected != null) {
                selected = capacitiesIsSelected.get();
            } else {
                selected = false;
            }
            // Example: if selected is true, 0x450 sets bits 0x10 and 0x400, so only the selected
            // text color and selected icon are read below. If false, 0x228 sets 0x8 and 0x200, the
            // plain color and plain icon.
            if (bindFlags != 0) {
                // marks which color and icon of the capacity code are read below
                dirtyFlags |= selected ? 0x450L : 0x228L;
            }
            dayHighlightColor = getColorFromResource(this.mboundView1, selected ? ColorIds.selectedDayHighlight : ColorIds.dayHighlight);
            // Only a new item (0x2) or a full rebind (0x4) reloads the day label and the past-day
            // background. A bare selection change leaves them untouched.
            long dayFlags = dirtyFlags & 0x6L;
            if (dayFlags != 0) {
                boolean capacityModelIsPast;
                if (capacityModel != null) {
                    capacityModelDayLabel = capacityModel.getDayLabel();
                    capacityModelIsPast = capacityModel.isPast();
                } else {
                    capacityModelIsPast = false;
                    capacityModelDayLabel = null;
                }
                if (dayFlags != 0) {
                    dirtyFlags |= capacityModelIsPast ? 0x100L : 0x80L;
                }
                // Past days get the past background color. A null item counts as not past.
                dayBackgroundColor = getColorFromResource(this.mboundView0, capacityModelIsPast ? ColorIds.pastDayBackground : ColorIds.dayBackground);
            } else {
                // These placeholders are never applied, because the background and label are only
                // written when bits 0x6 are set.
                dayBackgroundColor = 0;
                capacityModelDayLabel = null;
            }
        } else {
            dayBackgroundColor = 0;
            dayHighlightColor = 0;
            selected = false;
            capacitiesCapacityCode = null;
            capacityModelDayLabel = null;
            capacitiesTargetOn = null;
        }
        // Each value is read only when its bit was set above and a capacity code exists, and
        // otherwise stays 0. For example, an unselected day with a code reads getDateTextColor
        // through bit 0x8 and leaves selectedTextColor at 0.
        int selectedTextColor = (dirtyFlags & 0x10L) != 0 && capacitiesCapacityCode != null ? capacitiesCapacityCode.getDateTextSelectedColor() : 0;
        int textColor = (dirtyFlags & 0x8L) != 0 && capacitiesCapacityCode != null ? capacitiesCapacityCode.getDateTextColor() : 0;
        int icon = (dirtyFlags & 0x200L) != 0 && capacitiesCapacityCode != null ? capacitiesCapacityCode.getIcon() : 0;
        int iconSelected = (dirtyFlags & 0x400L) != 0 && capacitiesCapacityCode != null ? capacitiesCapacityCode.getIconSelected() : 0;
        int dateTextColor;
        if (bindFlags != 0) {
            // Picks the color and icon that match the selection, so a null capacity code gives
            // text color 0 and drawable 0.
            dateTextColor = selected ? selectedTextColor : textColor;
            bottomDrawable = selected ? iconSelected : icon;
        } else {
            dateTextColor = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dayBackgroundColor));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, capacityModelDayLabel);
        }
        // The callback object never changes, so it is attached on a full rebind only, not on every
        // item update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (bindFlags != 0) {
                // These four calls run for any dirty bit, including a bare isSelected change, and
                // the capacity adapter gets date, code and selection together.
                CapacityBindingAdapter.setCapacity(this.mboundView0, capacitiesTargetOn, capacitiesCapacityCode, selected);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(dayHighlightColor));
                TextViewBinder.setBottomDrawable(this.mboundView1, bottomDrawable);
                TextStyleBindingAdapter.setTextStyle(this.mboundView1, dateTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
