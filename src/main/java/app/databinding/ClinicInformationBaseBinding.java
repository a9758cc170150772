/*
 * Abstract binding for the clinic information screen that exposes its app bar, toolbar, scroll
 * view and list container as public fields and holds the bound ClinicPromoteViewModel. A subclass
 * passes the views in and implements setItem. getItem returns the stored view model and
 * getPromoteList returns the container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.ClinicPromoteViewModel;

public abstract class ClinicInformationBaseBinding extends ViewDataBinding {

    // items
    public final LinearLayout container;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final AppBarLayout appBar;
    // variables
    protected ClinicPromoteViewModel viewModel;

    /**
     * The argument order here (appBar, container, scrollView, toolbar) must match what the
     * subclass casts from its binding slots.
     */
    protected ClinicInformationBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LinearLayout container, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    public abstract void setItem(ClinicPromoteViewModel item);

    // The names the screen reads.
    public ClinicPromoteViewModel getItem() { return viewModel; }

    public LinearLayout getPromoteList() { return container; }

}
