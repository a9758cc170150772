package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel;

/**
 * Holds the views looked up for this layout, plus a view model of type
 * MireToDetailViewModel for subclasses to bind.
 */
public abstract class PrescriptionDetailBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final EditText commentEdit;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    // Holds one item_prescription_capture row per patient; the concrete binding sets it.
    public LinearLayout captureList;

    // variables
    protected MireToDetailViewModel viewModel;
    /**
     * _localFieldCount is passed on to ViewDataBinding and sets how many observable slots the
     * subclass can register.
     */
    protected PrescriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout contentLayout
        , EditText commentEdit
        , NestedScrollView scrollView
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.commentEdit = commentEdit;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * Subclasses store the model in mViewModel and decide when a rebind follows.
     */
    public abstract void setViewModel(MireToDetailViewModel ViewModel);

    public MireToDetailViewModel getViewModel() {
        return viewModel;
    }
}
