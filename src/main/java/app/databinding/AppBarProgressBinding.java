/*
 * Abstract data-binding holder for a layout with an app bar, a toolbar and a progress bar, tied to
 * an InsuranceCardViewModel. The constructor passes the root and local field count to
 * ViewDataBinding and then stores the views it was given; setViewModel is left to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel;

public abstract class AppBarProgressBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final ProgressBar progressBar;
    protected InsuranceCardViewModel viewModel;
    protected InsuranceCardViewModel mViewModel;

    protected AppBarProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , ProgressBar progressBar
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(InsuranceCardViewModel viewModel);

    

    /**
     * Reads viewModel, which this class never writes, so its value depends entirely on what a
     * subclass stores there.
     */
    public InsuranceCardViewModel getViewModel() {
        return viewModel;
    }
}
