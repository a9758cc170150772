/*
 * Abstract data-binding base for the clinic notice screen. A subclass constructor hands in the app
 * bar, the notice list and the toolbar views, and they stay fixed after that. The view model and
 * activity fields start empty and are filled by the subclass's setters. The screen reads the view
 * model and the list back through the two getters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice.ClinicNoticeActivity;
import viewmodel.ClinicNoticeViewModel;

public abstract class ClinicNoticeBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Both fields are protected so that subclass setters can write them directly; this class reads
     * only the view model back, and it exposes no getter for the activity.
     */
    protected ClinicNoticeViewModel viewModel;
    protected ClinicNoticeActivity activity;

    protected ClinicNoticeBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ClinicNoticeViewModel viewModel);

    // The names the screen reads.
    public ClinicNoticeViewModel getViewModel() { return viewModel; }

    /**
     * Returns the same RecyclerView as the public recyclerView field, under the name the screen
     * uses.
     */
    public RecyclerView getNoticeList() { return recyclerView; }

}
