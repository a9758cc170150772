/*
 * Shows a reservation type choice screen with two included item rows, one per reservation kind;
 * each row is hidden when its kind is disabled in the view model's ReservationEnabledSetting.
 * setItem marks bit 0x1 and invalidateAll marks 0x2. Either bit recomputes both visibilities, and
 * only the full bit sets the rows' fixed titles and click listeners. Clicks from the two rows
 * return through onCallbackClick with source ids 1 and 2 and are routed to the view model. Both
 * included bindings follow this one through invalidation, pending checks, lifecycle owner and
 * execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.ViewBinder;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting;
import jp.sytatro.kakari_clinic.ui.medicalReservation.type.ReservationTypeSelectViewModel;
import res.LayoutIds;
import res.StringIds;
import app.resources2.ViewIds;

public class ReservationTypeBinding extends MedicalReservationTypeBaseBinding  implements ClickHandler.Listener {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Seven slots: slot 0 is the root, and the linear layout in slot 1 includes
        // item_reservation_type_item twice, into slots 2 and 3. The app bar, toolbar and scroll
        // view are found by id into slots 4 to 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        String[] str3 = {"item_reservation_type_item", "item_reservation_type_item"};
        int[] arr3 = {2, 3};
        int[] arr3_other = {LayoutIds.item_reservation_type_item, LayoutIds.item_reservation_type_item};
        includedLayouts.setIncludes(1, str3, arr3, arr3_other);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.app_bar_layout, 4);
        viewIdMap.put(ViewIds.toolbar, 5);
        viewIdMap.put(ViewIds.scroll_view, 6);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ReservationTypeItemBinding typeItemOne;
    @NonNull
    private final ReservationTypeItemBinding typeItemTwo;
    @NonNull
    private final android.view.View.OnClickListener onFirstClick;
    @NonNull
    private final android.view.View.OnClickListener onSecondClick;

    public ReservationTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private ReservationTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] list) {
        // The base takes the app bar, the scroll view and the toolbar in that order, which means
        // slots 4, 6 and 5.
        super(bindingComponent, view, 0
            , (com.google.android.material.appbar.AppBarLayout) list[4]
            , (androidx.core.widget.NestedScrollView) list[6]
            , (androidx.appcompat.widget.Toolbar) list[5]
        );
        this.typeItemOne = (ReservationTypeItemBinding) list[2];
        this.setContainedBinding(this.typeItemOne);
        this.typeItemTwo = (ReservationTypeItemBinding) list[3];
        // Both rows are registered as children so their rebinds are scheduled with this binding.
        this.setContainedBinding(this.typeItemTwo);
        this.coordinatorLayout = (CoordinatorLayout) list[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) list[1];
        this.linearLayout.setTag(null);
        this.setRootTag(view);
        // These source ids must match the cases in onCallbackClick: 1 for the first row and 2 for
        // the second.
        this.onFirstClick = new ClickHandler(this, 1);
        this.onSecondClick = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        // Each included row is invalidated too, so a full refresh reaches its views.
        this.typeItemOne.invalidateAll();
        this.typeItemTwo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either row keeps this binding pending even when its own flags are clear.
        if (typeItemOne.hasPendingBindings()) {
            return true;
        }
        if (typeItemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setItem((ReservationTypeSelectViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReservationTypeSelectViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.typeItemOne.setLifecycleOwner(lifecycleOwner);
        this.typeItemTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // The item is copied into a local once per click, and with no item set the click is
        // dropped. Any id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ReservationTypeSelectViewModel Item = item;

                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {
                    Item.openConsultationRoom();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ReservationTypeSelectViewModel Item = item;

                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {
                    Item.onTelemedicineSelected();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ReservationTypeSelectViewModel item = this.item;

        boolean itemReservationDisabled = false;
        boolean itemTelemedicineReservationDisabled = false;

        // A null item or a null setting leaves both enable flags false, which the negation turns
        // into disabled. Example: reservation enabled and telemedicine disabled give false and
        // true, so the first row stays visible and the second is gone.
        if ((dirtyFlags & 0x3L) != 0) {
            ReservationEnabledSetting itemGetReservationEnabledSetting = item != null ? item.getReservationEnabledSetting() : null;
            boolean itemGetReservationEnabledSettingEnableReservation = false;
            boolean itemGetReservationEnabledSettingEnableTelemedicineReservation = false;
            if (itemGetReservationEnabledSetting != null) {
                itemGetReservationEnabledSettingEnableReservation = itemGetReservationEnabledSetting.getEnableReservation();
                itemGetReservationEnabledSettingEnableTelemedicineReservation = itemGetReservationEnabledSetting.getEnableTelemedicineReservation();
            }
            itemReservationDisabled = !itemGetReservationEnabledSettingEnableReservation;
            itemTelemedicineReservationDisabled = !itemGetReservationEnabledSettingEnableTelemedicineReservation;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility is applied to each included row's root view, so the whole row is
                // hidden.
                ViewBinder.setGone(this.typeItemOne.getRoot(), itemReservationDisabled);
                ViewBinder.setGone(this.typeItemTwo.getRoot(), itemTelemedicineReservationDisabled);
        }
        // The resource titles and click handlers do not depend on the item, so they are set only
        // on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
                this.typeItemOne.setTitle(getRoot().getResources().getString(StringIds.reservation_type_first));
                this.typeItemOne.setClickListener(this.onFirstClick);
                this.typeItemTwo.setTitle(getRoot().getResources().getString(StringIds.reservation_type_second));
                this.typeItemTwo.setClickListener(this.onSecondClick);
        }
        // Run on every pass, so each row applies the title and listener set above along with any
        // pending work of its own.
        ViewDataBinding.executeBindingsOn(this.typeItemOne);
        ViewDataBinding.executeBindingsOn(this.typeItemTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

}
