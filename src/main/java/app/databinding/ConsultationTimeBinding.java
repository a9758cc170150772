/*
 * Connects a screen of eight day rows, Monday through Sunday plus a holiday row, to a
 * ConsultationViewModel. Tapping a row selects that time type, and the selected row is marked. The
 * constructor maps the root's views into a 20-slot array, adopts each row's included binding and
 * gives each row a ClickHandler whose flag handleClick turns back into a ConsultationTimeTypeEnum
 * for presenter.selectTimeType. Changes go into the dirtyFlags bitmask: 0x1 when the observed
 * timeType LiveData changes, 0x2 when the presenter is replaced, 0x4 on a full invalidate.
 * executeBindings takes and clears those bits, pushes time type, listener and selected state into
 * each row, then flushes the rows' own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import app.clinic.consultation.ConsultationViewModel;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum;

/**
 * Acts as the listener for all eight ClickHandler instances, so every row tap arrives in
 * handleClick with that row's flag.
 */
public class ConsultationTimeBinding extends ToolbarPagerBinding implements ClickHandler.Listener {

    /**
     * Describes which slots of the bindings array hold included layouts. Container slot N (1 to 8)
     * hosts one include_day_of_week whose binding is stored at slot N + 8. So the Monday container
     * at slot 1 yields its row binding at slot 9, and the holiday container at slot 8 yields slot
     * 16.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(1, new String[]{"include_day_of_week"}, new int[]{9}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(2, new String[]{"include_day_of_week"}, new int[]{10}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(3, new String[]{"include_day_of_week"}, new int[]{11}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(4, new String[]{"include_day_of_week"}, new int[]{12}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(5, new String[]{"include_day_of_week"}, new int[]{13}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(6, new String[]{"include_day_of_week"}, new int[]{14}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(7, new String[]{"include_day_of_week"}, new int[]{15}, new int[]{LayoutIds.include_day_of_week});
        INCLUDES.setIncludes(8, new String[]{"include_day_of_week"}, new int[]{16}, new int[]{LayoutIds.include_day_of_week});
        // Views found by id rather than by position land in slots 17 to 19, which the private
        // constructor casts to the app bar, toolbar and pager handed to the superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.appBar, 17);
        VIEWS_WITH_IDS.put(ViewIds.toolbar, 18);
        VIEWS_WITH_IDS.put(ViewIds.pager, 19);
    }

    private final CoordinatorLayout coordinatorRoot;
    /**
     * Each day pairs an included row binding (slots 9 to 16) with the FrameLayout that hosts it
     * (slots 1 to 8), in the order Monday, Tuesday and on to the holiday row.
     */
    private final ConsultationTimeBinding2 mondayInclude;
    private final FrameLayout mondayContainer;
    private final ConsultationTimeBinding2 tuesdayInclude;
    private final FrameLayout tuesdayContainer;
    private final ConsultationTimeBinding2 wednesdayInclude;
    private final FrameLayout wednesdayContainer;
    private final ConsultationTimeBinding2 thursdayInclude;
    private final FrameLayout thursdayContainer;
    private final ConsultationTimeBinding2 fridayInclude;
    private final FrameLayout fridayContainer;
    private final ConsultationTimeBinding2 saturdayInclude;
    private final FrameLayout saturdayContainer;
    private final ConsultationTimeBinding2 sundayInclude;
    private final FrameLayout sundayContainer;
    private final ConsultationTimeBinding2 holidayInclude;
    private final FrameLayout holidayContainer;

    /**
     * One listener per row, built once in the constructor and handed to the rows only on a full
     * invalidate, since they never change afterward.
     */
    private final View.OnClickListener holidayClickListener;
    private final View.OnClickListener saturdayClickListener;
    private final View.OnClickListener thursdayClickListener;
    private final View.OnClickListener tuesdayClickListener;
    private final View.OnClickListener sundayClickListener;
    private final View.OnClickListener fridayClickListener;
    private final View.OnClickListener wednesdayClickListener;
    private final View.OnClickListener mondayClickListener;

    /**
     * Pending-change bitmask guarded by synchronized (this): 0x1 means the timeType LiveData
     * changed, 0x2 a new presenter was set, 0x4 everything must be rebound. The initial -1 has all
     * bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    public ConsultationTimeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array using INCLUDES and
        // VIEWS_WITH_IDS; the private constructor then reads the views out of it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }

    private ConsultationTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 lines up with the single observed local slot, 0, which executeBindings registers
        // with the timeType LiveData and onFieldChange handles.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[17]
                , (Toolbar) bindings[18]
                , (ViewPager) bindings[19]
        );

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clearing the tag drops the marker the view mapping relied on, so the view keeps no
        // leftover binding tag; the same is done for every container below.
        this.coordinatorRoot.setTag(null);
        this.mondayContainer = (FrameLayout) bindings[1];
        this.mondayContainer.setTag(null);
        this.mondayInclude = (ConsultationTimeBinding2) bindings[9];
        // Registering the row as a contained binding makes it a child of this binding, so its
        // rebinds run through this binding's executeBindings.
        setContainedBinding(this.mondayInclude);
        this.tuesdayContainer = (FrameLayout) bindings[2];
        this.tuesdayContainer.setTag(null);
        this.tuesdayInclude = (ConsultationTimeBinding2) bindings[10];
        setContainedBinding(this.tuesdayInclude);
        this.wednesdayContainer = (FrameLayout) bindings[3];
        this.wednesdayContainer.setTag(null);
        this.wednesdayInclude = (ConsultationTimeBinding2) bindings[11];
        setContainedBinding(this.wednesdayInclude);
        this.thursdayContainer = (FrameLayout) bindings[4];
        this.thursdayContainer.setTag(null);
        this.thursdayInclude = (ConsultationTimeBinding2) bindings[12];
        setContainedBinding(this.thursdayInclude);
        this.fridayContainer = (FrameLayout) bindings[5];
        this.fridayContainer.setTag(null);
        this.fridayInclude = (ConsultationTimeBinding2) bindings[13];
        setContainedBinding(this.fridayInclude);
        this.saturdayContainer = (FrameLayout) bindings[6];
        this.saturdayContainer.setTag(null);
        this.saturdayInclude = (ConsultationTimeBinding2) bindings[14];
        setContainedBinding(this.saturdayInclude);
        this.sundayContainer = (FrameLayout) bindings[7];
        this.sundayContainer.setTag(null);
        this.sundayInclude = (ConsultationTimeBinding2) bindings[15];
        setContainedBinding(this.sundayInclude);
        this.holidayContainer = (FrameLayout) bindings[8];
        this.holidayContainer.setTag(null);
        this.holidayInclude = (ConsultationTimeBinding2) bindings[16];
        setContainedBinding(this.holidayInclude);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.holidayClickListener = new ClickHandler(this, 8);
        // Flags 1 to 8 must stay in step with the cases in handleClick: 1 is Monday through 7
        // Sunday, and 8 is holiday. The order in which the listeners are created does not matter.
        this.saturdayClickListener = new ClickHandler(this, 6);
        this.thursdayClickListener = new ClickHandler(this, 4);
        this.tuesdayClickListener = new ClickHandler(this, 2);
        this.sundayClickListener = new ClickHandler(this, 7);
        this.fridayClickListener = new ClickHandler(this, 5);
        this.wednesdayClickListener = new ClickHandler(this, 3);
        this.mondayClickListener = new ClickHandler(this, 1);
        // Must run after every row and listener is assigned, because invalidateAll touches each
        // row and the first executeBindings hands out the listeners.
        invalidateAll();
    }

    /**
     * Called through onFieldChange for slot 0. Only fieldId 0 marks bit 0x1 and returns true,
     * which asks for a rebind; any other id is ignored and returns false.
     */
    private boolean onTimeTypeChanged(LiveData<ConsultationTimeTypeEnum> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4. This bit alone is enough, since both the row setup test and
        // the 0x7 selected-state test in executeBindings accept it.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Each row is invalidated as well, so its own views are rebound on the next pass, not only
        // the values this binding pushes into it.
        mondayInclude.invalidateAll();
        tuesdayInclude.invalidateAll();
        wednesdayInclude.invalidateAll();
        thursdayInclude.invalidateAll();
        fridayInclude.invalidateAll();
        saturdayInclude.invalidateAll();
        sundayInclude.invalidateAll();
        holidayInclude.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when this binding still has dirty bits or when any row does. The rows are
     * checked Monday first, and the search stops at the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mondayInclude.hasPendingBindings()) {
            return true;
        }
        if (tuesdayInclude.hasPendingBindings()) {
            return true;
        }
        if (wednesdayInclude.hasPendingBindings()) {
            return true;
        }
        if (thursdayInclude.hasPendingBindings()) {
            return true;
        }
        if (fridayInclude.hasPendingBindings()) {
            return true;
        }
        if (saturdayInclude.hasPendingBindings()) {
            return true;
        }
        if (sundayInclude.hasPendingBindings()) {
            return true;
        }
        if (holidayInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the only observed field, the timeType LiveData registered in executeBindings;
     * other slots return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTimeTypeChanged((LiveData<ConsultationTimeTypeEnum>) object, fieldId);
        }
        return false;
    }

    /**
     * The owner is forwarded to every row, so LiveData observed inside the rows follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mondayInclude.setLifecycleOwner(lifecycleOwner);
        tuesdayInclude.setLifecycleOwner(lifecycleOwner);
        wednesdayInclude.setLifecycleOwner(lifecycleOwner);
        thursdayInclude.setLifecycleOwner(lifecycleOwner);
        fridayInclude.setLifecycleOwner(lifecycleOwner);
        saturdayInclude.setLifecycleOwner(lifecycleOwner);
        sundayInclude.setLifecycleOwner(lifecycleOwner);
        holidayInclude.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 16 and casts it to ConsultationViewModel, so a value of another
     * type throws ClassCastException. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPresenter((ConsultationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter, marks bit 0x2, notifies property 16 and schedules a rebind. A null
     * presenter is allowed: executeBindings then drops the timeType observer, and every row ends
     * up deselected.
     */
    @Override
    public void setPresenter(ConsultationViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Maps a row's flag to its time type and forwards it to presenter.selectTimeType. The
     * presenter is read once into a local. With no presenter set, taps are ignored, and a flag
     * outside 1 to 8 falls through every case and does nothing.
     */
    @Override
    public final void handleClick(int flag, View view) {
        switch (flag) {
            case 1: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.MONDAY);
                }
                break;
            }
            case 2: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.TUESDAY);
                }
                break;
            }
            case 3: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.WEDNESDAY);
                }
                break;
            }
            case 4: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.THURSDAY);
                }
                break;
            }
            case 5: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.FRIDAY);
                }
                break;
            }
            case 6: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.SATURDAY);
                }
                break;
            }
            case 7: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.SUNDAY);
                }
                break;
            }
            case 8: {
                ConsultationViewModel presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.selectTimeType(ConsultationTimeTypeEnum.HOLIDAY);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears dirtyFlags under the lock, so a change arriving while binding sets
        // bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // presenter.timeType.value
        ConsultationTimeTypeEnum presenterTimeTypeValue = null;
        // presenter
        ConsultationViewModel presenter = mPresenter;
        // presenter.timeType
        LiveData<ConsultationTimeTypeEnum> presenterTimeType = null;
        // presenter.timeType == ConsultationTimeTypeEnum#MONDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumMONDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#TUESDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumTUESDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#WEDNESDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumWEDNESDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#THURSDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumTHURSDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#FRIDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumFRIDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#SATURDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumSATURDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#HOLIDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumHOLIDAY = false;
        // presenter.timeType == ConsultationTimeTypeEnum#SUNDAY
        boolean presenterTimeTypeConsultationTimeTypeEnumSUNDAY = false;


        // Any of the three bits forces timeType to be re-read. updateLiveDataRegistration moves
        // the slot 0 observer to the current LiveData, or drops it when the presenter or LiveData
        // is null. The identity comparisons below then yield at most one true flag: a value of
        // FRIDAY sets only the Friday flag, and a null value leaves all eight false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read presenter.timeType
            presenterTimeType = (presenter != null) ? presenter.getTimeType() : null;
            updateLiveDataRegistration(0, presenterTimeType);

            // read presenter.timeType.value
            if (presenterTimeType != null) {
                presenterTimeTypeValue = presenterTimeType.getValue();
            }
            // read ConsultationTimeTypeEnum.MONDAY
            final ConsultationTimeTypeEnum consultationTimeTypeMONDAY = ConsultationTimeTypeEnum.MONDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.MONDAY
            presenterTimeTypeConsultationTimeTypeEnumMONDAY = (presenterTimeTypeValue) == (consultationTimeTypeMONDAY);
            // read ConsultationTimeTypeEnum.TUESDAY
            final ConsultationTimeTypeEnum consultationTimeTypeTUESDAY = ConsultationTimeTypeEnum.TUESDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.TUESDAY
            presenterTimeTypeConsultationTimeTypeEnumTUESDAY = (presenterTimeTypeValue) == (consultationTimeTypeTUESDAY);
            // read ConsultationTimeTypeEnum.WEDNESDAY
            final ConsultationTimeTypeEnum consultationTimeTypeWEDNESDAY = ConsultationTimeTypeEnum.WEDNESDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.WEDNESDAY
            presenterTimeTypeConsultationTimeTypeEnumWEDNESDAY = (presenterTimeTypeValue) == (consultationTimeTypeWEDNESDAY);
            // read ConsultationTimeTypeEnum.THURSDAY
            final ConsultationTimeTypeEnum consultationTimeTypeTHURSDAY = ConsultationTimeTypeEnum.THURSDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.THURSDAY
            presenterTimeTypeConsultationTimeTypeEnumTHURSDAY = (presenterTimeTypeValue) == (consultationTimeTypeTHURSDAY);
            // read ConsultationTimeTypeEnum.FRIDAY
            final ConsultationTimeTypeEnum consultationTimeTypeFRIDAY = ConsultationTimeTypeEnum.FRIDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.FRIDAY
            presenterTimeTypeConsultationTimeTypeEnumFRIDAY = (presenterTimeTypeValue) == (consultationTimeTypeFRIDAY);
            // read ConsultationTimeTypeEnum.SATURDAY
            final ConsultationTimeTypeEnum consultationTimeTypeSATURDAY = ConsultationTimeTypeEnum.SATURDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.SATURDAY
            presenterTimeTypeConsultationTimeTypeEnumSATURDAY = (presenterTimeTypeValue) == (consultationTimeTypeSATURDAY);
            // read ConsultationTimeTypeEnum.HOLIDAY
            final ConsultationTimeTypeEnum consultationTimeTypeHOLIDAY = ConsultationTimeTypeEnum.HOLIDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.HOLIDAY
            presenterTimeTypeConsultationTimeTypeEnumHOLIDAY = (presenterTimeTypeValue) == (consultationTimeTypeHOLIDAY);
            // read ConsultationTimeTypeEnum.SUNDAY
            final ConsultationTimeTypeEnum consultationTimeTypeSUNDAY = ConsultationTimeTypeEnum.SUNDAY;
            // read presenter.timeType == ConsultationTimeTypeEnum.SUNDAY
            presenterTimeTypeConsultationTimeTypeEnumSUNDAY = (presenterTimeTypeValue) == (consultationTimeTypeSUNDAY);
        }
        // Each row's time type and listener never change, so they are pushed only on a full
        // invalidate, not when the presenter or its value changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mondayInclude.setTimeType(ConsultationTimeTypeEnum.MONDAY);
            this.mondayInclude.setClickListener(mondayClickListener);
            this.tuesdayInclude.setTimeType(ConsultationTimeTypeEnum.TUESDAY);
            this.tuesdayInclude.setClickListener(tuesdayClickListener);
            this.wednesdayInclude.setTimeType(ConsultationTimeTypeEnum.WEDNESDAY);
            this.wednesdayInclude.setClickListener(wednesdayClickListener);
            this.thursdayInclude.setTimeType(ConsultationTimeTypeEnum.THURSDAY);
            this.thursdayInclude.setClickListener(thursdayClickListener);
            this.fridayInclude.setTimeType(ConsultationTimeTypeEnum.FRIDAY);
            this.fridayInclude.setClickListener(fridayClickListener);
            this.saturdayInclude.setTimeType(ConsultationTimeTypeEnum.SATURDAY);
            this.saturdayInclude.setClickListener(saturdayClickListener);
            this.sundayInclude.setTimeType(ConsultationTimeTypeEnum.SUNDAY);
            this.sundayInclude.setClickListener(sundayClickListener);
            this.holidayInclude.setTimeType(ConsultationTimeTypeEnum.HOLIDAY);
            this.holidayInclude.setClickListener(holidayClickListener);
        }
        // Runs under the same 0x7 condition that computed the flags, so the rows never receive the
        // default false values without a fresh comparison.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mondayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumMONDAY);
            this.tuesdayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumTUESDAY);
            this.wednesdayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumWEDNESDAY);
            this.thursdayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumTHURSDAY);
            this.fridayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumFRIDAY);
            this.saturdayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumSATURDAY);
            this.sundayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumSUNDAY);
            this.holidayInclude.setSelected(presenterTimeTypeConsultationTimeTypeEnumHOLIDAY);
        }
        // Flushes each row's pending bindings now, so the values just pushed in are applied in
        // this same pass.
        ViewDataBinding.executeBindingsOn(mondayInclude);
        ViewDataBinding.executeBindingsOn(tuesdayInclude);
        ViewDataBinding.executeBindingsOn(wednesdayInclude);
        ViewDataBinding.executeBindingsOn(thursdayInclude);
        ViewDataBinding.executeBindingsOn(fridayInclude);
        ViewDataBinding.executeBindingsOn(saturdayInclude);
        ViewDataBinding.executeBindingsOn(sundayInclude);
        ViewDataBinding.executeBindingsOn(holidayInclude);
    }
}
