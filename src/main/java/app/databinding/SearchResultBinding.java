/*
 * Base binding for a screen with an app bar, a toolbar, a nested scroll view and a recycler view.
 * The constructor only stores the four views passed by the subclass in public final fields. The
 * PharmacySearchViewModel3 is set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel3 mViewModel;

    protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
this.appBar = appBar;
this.scrollView = scrollView;
this.recyclerView = recyclerView;
this.toolbar = toolbar;
    }

    public abstract void setViewModel(jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel3 viewModel);

    /**
     * Reads mViewModel directly, so it returns null until something assigns it.
     */
    public jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel3 getViewModel() { return mViewModel; }

}
