/*
 * Binds a reservation layout to a SelectDoctorViewModel so that tapping one button calls the
 * model's emitError. The root and that button are found by their binding tags. The app bar,
 * toolbar, scroll view and content layout are found by id and passed to DoctorSelectBinding. The
 * button's listener is attached once, on the pass started by invalidateAll, and reads the current
 * model when clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel;

import listeners.ClickHandler;

import app.resources2.ViewIds;

public class ReservationDetailBinding extends DoctorSelectBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * View ids mapped to array slots 2 to 5; slots 0 and 1 hold the root and the button.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback17;
    private long dirtyFlags;
    private final CoordinatorLayout mboundView0;
    private final Button mboundView1;

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.scrollView, 4);
        sViewsWithIds.put(ViewIds.contentLayout, 5);
    }

    public ReservationDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private ReservationDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2], (LinearLayout) bindings[5], (NestedScrollView) bindings[4], (Toolbar) bindings[3]);
        this.dirtyFlags = -1L;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        this.mCallback17 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only this pass attaches the
            // listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (16 != variableId) {
            return false;
        }
        setDoctor((SelectDoctorViewModel) variable);
        return true;
    }

    @Override
    public void setDoctor(SelectDoctorViewModel selectDoctorViewModel) {
        // Sets bit 1, which executeBindings does not test, so a new model changes no views; clicks
        // see it through the field.
        this.viewModel = selectDoctorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // The callback id is ignored because only one callback, id 1, exists; with no model set, a
        // click does nothing.
        SelectDoctorViewModel selectDoctorViewModel = this.viewModel;
        if (selectDoctorViewModel != null) {
            selectDoctorViewModel.emitError();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback17);
        }
    }
}
