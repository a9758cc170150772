/*
 * Renders one appointment time cell from the bound AppointmentTimeItem: a label and capacity
 * handed to an adapter, a background colour, and an icon. The item's selected ObservableBoolean is
 * watched in observer slot 0, so toggling it triggers a rebind. The enabled flag and the capacity
 * code are only read during a pass. executeBindings adds internal bits to its local snapshot to
 * decide which icon and which colour to compute.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.CapacityBindingAdapter;
import adapters.ImageBindingAdapters;
import app.clinic.ui.AppointmentTimeItem;
import app.resources2.ColorIds;
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentTime;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class AppointmentTimeItemBinding extends AppointmentTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final FrameLayout cellLayout;

    @NonNull
    private final ImageView iconView;

    /**
     * Bit 1 means the selected flag changed, bit 2 a new item, and bit 4 a full invalidation.
     * Higher bits only ever appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public AppointmentTimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots, for the root, the cell and the icon, all found without an id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private boolean onChangeItemSelected(ObservableBoolean selected, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeItemSelected((ObservableBoolean) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (16 != i) {
            return false;
        }
        setItem((AppointmentTimeItem) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppointmentTimeItem timeItem = this.mItem;
        // Mask 7 matches any externally set bit. When it is zero nothing is recomputed and no view
        // is touched.
        long j2 = j & 7;
        AppointmentCapacityTypeEnum appointmentCapacityTypeEnum = null;
        int backgroundColor = 0;
        String timeLabel;
        boolean selected;
        if (j2 != 0) {
            AppointmentTime.Rows.Cells cells;
            ObservableBoolean selectedObservable;
            if (timeItem != null) {
                cells = timeItem.getCell();
                selectedObservable = timeItem.getSelected();
                timeLabel = timeItem.getTime();
            } else {
                cells = null;
                selectedObservable = null;
                timeLabel = null;
            }
            // Observing the selected flag means a later change calls onFieldChange, which sets bit
            // 1 and schedules another pass. A change to enabled alone triggers nothing, since
            // enabled is not observed.
            updateRegistration(0, selectedObservable);
            if (cells != null) {
                appointmentCapacityTypeEnum = cells.getCapacityCode();
            }
            if (selectedObservable != null) {
                selected = selectedObservable.get();
            } else {
                selected = false;
            }
            if (j2 != 0) {
                // mark which icon and colour branches are evaluated below
                j |= selected ? 272L : 136L;
            }
        } else {
            timeLabel = null;
            selected = false;
        }
        // Bit 16 means selected and bit 8 means not selected, and a null capacity code gives 0.
        // Example: a selected cell with a code gets getIconSelected(), while icon stays 0.
        int selectedIcon = (16 & j) != 0 && appointmentCapacityTypeEnum != null ? appointmentCapacityTypeEnum.getIconSelected() : 0;
        int icon = (8 & j) != 0 && appointmentCapacityTypeEnum != null ? appointmentCapacityTypeEnum.getIcon() : 0;
        // Bit 128 is set only when the cell is not selected, so selected cells skip the enabled
        // check. Example: an unselected enabled cell gets time_cell_enabled, while a null item
        // reads as disabled and gets time_cell_disabled.
        long j3 = 128 & j;
        int stateColor;
        if (j3 != 0) {
            boolean isEnabled;
            if (timeItem != null) {
                isEnabled = timeItem.getEnabled();
            } else {
                isEnabled = false;
            }
            if (j3 != 0) {
                j |= isEnabled ? 64L : 32L;
            }
            FrameLayout layout;
            int colorId;
            if (isEnabled) {
                layout = this.cellLayout;
                colorId = ColorIds.time_cell_enabled;
            } else {
                layout = this.cellLayout;
                colorId = ColorIds.time_cell_disabled;
            }
            stateColor = ViewDataBinding.getColorFromResource(layout, colorId);
        } else {
            stateColor = 0;
        }
        long j4 = j & 7;
        int iconRes;
        if (j4 != 0) {
            // Selected cells use the selected icon and the time_cell_selected colour. Other cells
            // use the normal icon and the enabled or disabled colour computed above.
            iconRes = selected ? selectedIcon : icon;
            backgroundColor = selected ? ViewDataBinding.getColorFromResource(this.cellLayout, ColorIds.time_cell_selected) : stateColor;
        } else {
            iconRes = 0;
        }
        if (j4 != 0) {
            // The label, capacity code and selected flag go to the capacity adapter on the root
            // view. The resolved colour is wrapped as a drawable for the cell background.
            CapacityBindingAdapter.bindCapacity(this.rootLayout, timeLabel, appointmentCapacityTypeEnum, selected);
            ViewBindingAdapter.setBackground(this.cellLayout, Converters.convertColorToDrawable(backgroundColor));
            ImageBindingAdapters.setImageResource(this.iconView, iconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private AppointmentTimeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // One observable slot, used for the selected flag.
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        FrameLayout frameLayout2 = (FrameLayout) objArr[1];
        this.cellLayout = frameLayout2;
        frameLayout2.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.iconView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        // Replaces -1 with bit 4, so the first pass binds everything.
        invalidateAll();
    }

    public void setItem(@Nullable AppointmentTimeItem timeItem) {
        // A new item marks bit 2, and the next pass moves the slot-0 observer onto the new item's
        // selected flag.
        this.mItem = timeItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
