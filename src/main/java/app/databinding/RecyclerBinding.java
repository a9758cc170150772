/*
 * Abstract binding for a layout holding one RecyclerView, with an AppointmentCalendarViewModel
 * variable whose setter subclasses provide. The static inflate methods create it from the
 * recyclerList layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.AppointmentCalendarViewModel;
import app.resources2.ResourceIdsA;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    // variables
    protected AppointmentCalendarViewModel viewModel;

    protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(AppointmentCalendarViewModel viewModel);

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding the library creates for this layout is a
        // RecyclerBinding.
        return ((RecyclerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, ResourceIdsA.recyclerList, root, attachToRoot, component));
    }
}
