/*
 * Abstract base for the prescription image-list binding. It exposes the app bar, body layout and
 * toolbar, and holds the view model that the subclass setter writes and that the binding and click
 * code read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel;

public abstract class PrescriptionImageListBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout bodyLayout;
    public final Toolbar toolbar;

    protected MireToImageListViewModel viewModel;

    protected PrescriptionImageListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, LinearLayout bodyLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
    }

    public abstract void setImageListViewModel(MireToImageListViewModel viewModel);

    /**
     * Returns the model last passed to setImageListViewModel, or null before any has been set.
     */
    public MireToImageListViewModel getImageListViewModel() { return viewModel; }
}
