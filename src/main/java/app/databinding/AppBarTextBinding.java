/*
 * Abstract data-binding holder for an app bar with a toolbar and title and subtitle text views,
 * driven by an AppointmentViewModel. The constructor stores the views after handing the root and
 * local field count to ViewDataBinding, and a concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import appointment.AppointmentViewModel;

public abstract class AppBarTextBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    protected AppointmentViewModel viewModel;
    protected AppointmentViewModel mViewModel;

    protected AppBarTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , TextView titleText
        , TextView subtitleText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AppointmentViewModel viewModel);

    

    /**
     * Reads viewModel, which only a subclass can assign because this class never writes it.
     */
    public AppointmentViewModel getViewModel() {
        return viewModel;
    }
}
