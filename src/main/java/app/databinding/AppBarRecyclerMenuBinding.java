/*
 * Binds a reservation-history screen made of a recycler view with an empty-state group, a patient
 * picker button and an included menu header binding. Two LiveData sources from the view model feed
 * it: the patient list in observer slot 0 and the selected patient pair in slot 1. Their
 * callbacks, setHistoryViewModel and invalidateAll set bits in mDirtyFlags, and executeBindings
 * turns those bits into visibility flags, text and one-time setup. The included header is kept in
 * step: invalidation, the lifecycle owner, pending checks and binding passes are all forwarded to
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import kotlin.Pair;

import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppBarRecyclerMenuBinding extends AppBarRecyclerBinding implements ClickHandler.Listener {

    /**
     * Ten slots in all. The view at index 1 (the content frame) contains the
     * include_my_menu_header layout, whose binding lands in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The app bar and toolbar are found by id at slots 8 and 9. All other slots come from the
     * layout itself and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    private final FrameLayout contentFrame;

    @Nullable
    private final TitleIconBinding menuHeader;

    @NonNull
    private final AppCompatButton patientButton;

    @NonNull
    private final TextView emptyTitle;

    @NonNull
    private final LinearLayout emptyLayout;

    @NonNull
    private final TextView emptyMessage;

    private final View.OnClickListener clickCallback;

    /**
     * Bit 1 means the patient list changed, bit 2 the selected patient changed, bit 4 a new view
     * model, and bit 8 a full invalidation.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_my_menu_header"}, new int[]{7}, new int[]{LayoutIds.include_my_menu_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.app_bar, 8);
        sparseIntArray.put(ViewIds.toolbar, 9);
    }

    public AppBarRecyclerMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 marks the patient list dirty. Other ids return false and cause no rebind.
     */
    private boolean onChangePatients(LiveData patients, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSelectedPatient(MutableLiveData selectedPatient, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies masks 13, 14 and 8 in executeBindings, so every view is
            // refreshed.
            this.mDirtyFlags = 8L;
        }
        // The included header keeps its own dirty state, so it must be invalidated separately.
        this.menuHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Local field index 0 is the patient list and index 1 is the selected patient, matching the
     * registration slots in executeBindings. Any other index is ignored.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangePatients((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeSelectedPatient((MutableLiveData) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header binding observes its own data, so it is given the same lifecycle owner as
        // this binding.
        this.menuHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int i, View view) {
        // The id and view arguments are unused. With no view model the tap does nothing.
        ReservationHistoryViewModel viewModel = this.mHistoryViewModel;
        if (viewModel != null) {
            viewModel.showSelectPatientDialog();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (16 != i) {
            return false;
        }
        setHistoryViewModel((ReservationHistoryViewModel) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        String str;
        boolean hasPatients;
        long j;
        // Flags are cleared before any data is read, so bits that arrive while this pass runs are
        // kept for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReservationHistoryViewModel viewModel = this.mHistoryViewModel;
        boolean z = false;
        // Mask 15 matches any bit. Mask 13 (bits 1, 4, 8) covers the patient list and mask 14
        // (bits 2, 4, 8) covers the selected patient, so a list change alone skips the
        // selected-patient lookup.
        if ((15 & j) != 0) {
            if ((j & 13) != 0) {
                LiveData patients;
                if (viewModel != null) {
                    patients = viewModel.getPatientsLiveData();
                } else {
                    patients = null;
                }
                updateLiveDataRegistration(0, patients);
                List list;
                if (patients != null) {
                    list = (List) patients.getValue();
                } else {
                    list = null;
                }
                // A null list leaves z false. Example: an empty list gives z true and hasPatients
                // false, while a null list or an absent view model gives z false and hasPatients
                // true.
                if (list != null) {
                    z = list.isEmpty();
                }
                hasPatients = !z;
            } else {
                hasPatients = false;
            }
            if ((j & 14) != 0) {
                LiveData selectedPatient = viewModel != null ? viewModel.getSelectedPatient() : null;
                updateLiveDataRegistration(1, selectedPatient);
                // The selected patient is a Pair whose second element is read as the button text.
                // A null LiveData or a null pair gives null text.
                Pair pair = selectedPatient != null ? (Pair) selectedPatient.getValue() : null;
                if (pair != null) {
                    str = (String) pair.getSecond();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            hasPatients = false;
            str = null;
        }
        if ((13 & j) != 0) {
            // recyclerView receives the emptiness flag while the three empty-state views receive
            // its negation, so within this block the two groups always get opposite values.
            ViewBinder.setGone(this.recyclerView, z);
            ViewBinder.setGone(this.emptyTitle, hasPatients);
            ViewBinder.setGone(this.emptyLayout, hasPatients);
            ViewBinder.setGone(this.emptyMessage, hasPatients);
        }
        if ((8 & j) != 0) {
            // The header icon, header title, click listener and button label never depend on data,
            // so they are applied only on full invalidation.
            this.menuHeader.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.menu_header_icon));
            this.menuHeader.setTitle(getRoot().getResources().getString(StringIds.menu_header_title));
            this.patientButton.setOnClickListener(this.clickCallback);
            ViewBinder.setOnClickWithLabel(this.patientButton, this.patientButton.getResources().getString(StringIds.select_patient_label), null, null, null);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.patientButton, str);
        }
        // Runs on every pass, even when none of this binding's bits are set, so pending header
        // changes are applied together with this binding.
        ViewDataBinding.executeBindingsOn(this.menuHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so a caller that waits on this binding
        // also waits for the header.
        return this.menuHeader.hasPendingBindings();
    }

    private AppBarRecyclerMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // Two observable slots, for the patient list and the selected patient. The app bar,
        // recycler and toolbar come from slots 8, 3 and 9.
        super(bindingComponent, view, 2, (AppBarLayout) objArr[8], (RecyclerView) objArr[3], (Toolbar) objArr[9]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.contentFrame = frameLayout;
        frameLayout.setTag(null);
        TitleIconBinding titleIconBinding = (TitleIconBinding) objArr[7];
        this.menuHeader = titleIconBinding;
        // Registers the header as a child binding of this one.
        setContainedBinding(titleIconBinding);
        AppCompatButton button = (AppCompatButton) objArr[2];
        this.patientButton = button;
        button.setTag(null);
        TextView textView = (TextView) objArr[4];
        this.emptyTitle = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[5];
        this.emptyLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView2 = (TextView) objArr[6];
        this.emptyMessage = textView2;
        textView2.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickHandler(this, 1);
        // Replaces the all-bits -1 set above with bit 8 alone.
        invalidateAll();
    }

    @Override
    public void setHistoryViewModel(@Nullable ReservationHistoryViewModel viewModel) {
        // Stored before bit 4 is set, so the next pass reads the new model and re-registers both
        // LiveData slots from it.
        this.mHistoryViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
