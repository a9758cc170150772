/*
 * Fills a consultation room card from a ConsultationWeeklyRoomListItem: the room name goes to an
 * included header, and special closing days, day-time tags, a closed notice and a memo are shown
 * or hidden according to the item's state. setDetail marks bit 0x1 and invalidateAll marks 0x2.
 * Either bit makes executeBindings reread every value and reapply every view. The included header
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.ListBindingAdapters;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import res.LayoutIds;
import res.StringIds;
import app.clinic.ui.ConsultationWeeklyRoomListItem;

public class ReservationDetailBinding4 extends ReservationBaseBinding2 {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Six slots: the root in slot 0 includes include_header, whose binding lands in slot 5.
        // With no id map, the other views are found by their binding tags in slots 1 to 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        String[] str0 = {"include_header"};
        int[] arr0 = {5};
        int[] arr0_other = {LayoutIds.include_header};
        includedLayouts.setIncludes(0, str0, arr0, arr0_other);
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout detailContainer;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout tagLayout;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView noteText;
    @NonNull
    private final HeaderBinding headerBinding;

    public ReservationDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private ReservationDetailBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] list) {
        // The field count is 0 because no value read here is watched for changes.
        super(bindingComponent, view, 0);
        this.headerBinding = (HeaderBinding) list[5];
        this.setContainedBinding(this.headerBinding);
        this.detailContainer = (LinearLayout) list[0];
        this.detailContainer.setTag(null);
        this.nameText = (TextView) list[1];
        this.nameText.setTag(null);
        this.tagLayout = (LinearLayout) list[2];
        this.tagLayout.setTag(null);
        this.dateText = (TextView) list[3];
        this.dateText.setTag(null);
        this.noteText = (TextView) list[4];
        this.noteText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setDetail((ConsultationWeeklyRoomListItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores into viewModel, the field executeBindings reads. On the next pass a null item hides
     * the name text, the date text and the memo, and leaves the tag layout shown.
     */
    public void setDetail(@Nullable ConsultationWeeklyRoomListItem Detail) {
        this.viewModel = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ConsultationWeeklyRoomListItem viewModel = this.viewModel;

        java.lang.String viewModelGetMemo = null;
        List viewModelGetConsultationDayTimes = null;
        java.lang.String viewModelGetSpecialClosingDays = null;
        boolean viewModelIsClosed = false;
        boolean viewModelMemoTextEmpty = false;
        boolean viewModelClosed = false;
        boolean viewModelClosed_1 = false;
        java.lang.String viewModelGetRoomName = null;
        java.lang.String nameTextResourcesGetStringNameTextResources = null;

        // With a null item every string stays null and every flag stays false, so the empty checks
        // below both come out true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetMemo = viewModel.getMemo();
                viewModelGetConsultationDayTimes = viewModel.getConsultationDayTimes();
                viewModelGetSpecialClosingDays = viewModel.getSpecialClosindJoinDays();
                viewModelIsClosed = viewModel.getClosed();
                viewModelGetRoomName = viewModel.getRoomName();
            }

                // read TextUtils.isEmpty(viewModel.getMemo())
                viewModelMemoTextEmpty = TextUtils.isEmpty(viewModelGetMemo);

                // read TextUtils.isEmpty(viewModel.getSpecialClosingDays())
                viewModelClosed = TextUtils.isEmpty(viewModelGetSpecialClosingDays);

                // Formatted even when the days value is null or empty; in that case the setGone
                // call below hides nameText.
                nameTextResourcesGetStringNameTextResources = this.nameText.getResources().getString(StringIds.special_closing_days_format, viewModelGetSpecialClosingDays);

                    // read !viewModel.isClosed()
                    viewModelClosed_1 = !viewModelIsClosed;
        }
        // Worked case: closed true, closing days set and memo empty gives nameText shown with the
        // formatted days, tagLayout hidden, dateText shown and noteText hidden. Closed false with
        // empty days shows tagLayout and hides dateText and nameText.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerBinding.setValue(viewModelGetRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextResourcesGetStringNameTextResources);
            ViewBinder.setGone(this.nameText, viewModelClosed);
                    // Applied after the formatted text is set, with the raw days value and the
                    // highlight resource string as its arguments.
                    TextViewBinder.setBoldText(this.nameText, viewModelGetSpecialClosingDays, this.nameText.getResources().getString(StringIds.special_closing_days_highlight));
            // The tag layout's children come from the consultation day-time list.
            ListBindingAdapters.setItems(this.tagLayout, viewModelGetConsultationDayTimes);
            ViewBinder.setGone(this.tagLayout, viewModelIsClosed);
            ViewBinder.setGone(this.dateText, viewModelClosed_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, viewModelGetMemo);
            ViewBinder.setGone(this.noteText, viewModelMemoTextEmpty);
        }
        // Runs on every pass, so the header applies the room name set above along with any pending
        // work of its own.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

}
