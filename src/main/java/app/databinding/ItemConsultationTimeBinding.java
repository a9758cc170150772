/*
 * Shows one ConsultationDayTimes in three TextViews: name, start and end. setDayTimes stores the
 * value, raises bit 0x1 and schedules a rebind, while invalidateAll raises 0x2. executeBindings
 * copies the flags under the lock, clears them and, when either bit is set, writes all three
 * texts. No field is observed, so a change inside a value already set shows only after setDayTimes
 * or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly;

/**
 * Binds item_consultation_time to one consultation day/time: its name, start and end.
 */
public class ItemConsultationTimeBinding extends AbstractDayTimesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    private final TextView mboundView1;

    private final TextView mboundView2;

    private final TextView mboundView3;

    // 0x1: day/time set, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemConsultationTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Maps four views: the LinearLayout root at index 0 and the three TextViews at 1 to 3, in
        // the name, start and end order that executeBindings writes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemConsultationTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change notifications, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 16, matching the id setDayTimes passes to notifyPropertyChanged.
        if (16 == variableId) {
            setDayTimes((ConsultationWeekly.ConsultationDayTimes) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDayTimes(ConsultationWeekly.ConsultationDayTimes dayTimes) {
        this.dayTimes = dayTimes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConsultationWeekly.ConsultationDayTimes dayTimes = this.dayTimes;
        String dayTimesName = null;
        String dayTimesStartsAt = null;
        String dayTimesEndsAt = null;
        // Both bits lead to the same writes. For example, after setDayTimes(null) the flags are
        // 0x1, and 0x1 & 0x3 is nonzero. All three getters are skipped, so each TextView is given
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dayTimes != null) {
                dayTimesName = dayTimes.getName();
                dayTimesStartsAt = dayTimes.getStartsAt();
                dayTimesEndsAt = dayTimes.getEndsAt();
            }
            TextViewBindingAdapter.setText(this.mboundView1, dayTimesName);
            TextViewBindingAdapter.setText(this.mboundView2, dayTimesStartsAt);
            TextViewBindingAdapter.setText(this.mboundView3, dayTimesEndsAt);
        }
    }
}
