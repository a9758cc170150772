/*
 * Abstract holder for a doctor selection screen: an app bar, a toolbar, a nested scroll view and a
 * content layout, plus a nullable view model that subclasses bind through setDoctor. setViewModel
 * and getViewModel give callers a second pair of names, one over that setter and one over a
 * protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel doctorViewModel;

    // 1: appBarLayout
    // 2: contentLayout
    // 3: scrollView
    // 4: toolbar
    protected DoctorSelectBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.LinearLayout contentLayout
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses decide where the model is stored and which views are rebound.
     */
    public abstract void setDoctor(@Nullable jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel Doctor);

    // The field the doctor selection binding sets and reads.
    protected jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel viewModel;

    // The names the screen reads.
    public jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel getViewModel() { return viewModel; }

    /**
     * Delegates entirely to setDoctor, so its effect is whatever the subclass's setDoctor does.
     * getViewModel, just above, returns the viewModel field as it currently stands.
     */
    public void setViewModel(@Nullable jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorViewModel viewModel) { setDoctor(viewModel); }

    /**
     * Returns the content layout view, not a model.
     */
    public android.widget.LinearLayout getDoctor() { return contentLayout; }

}
