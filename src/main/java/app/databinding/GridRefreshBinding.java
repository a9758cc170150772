/*
 * Base binding for a screen with an app bar, a toolbar, a grid view, a frame and a
 * swipe-to-refresh layout. Subclasses pass the five views to the constructor, which stores them in
 * public final fields. Subclasses also supply setViewModel for a ListViewModel kept in mViewModel;
 * no getter for it is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import list.ListViewModel;

public abstract class GridRefreshBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.widget.GridView gridView;
    public final android.widget.FrameLayout gridContainer;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected ListViewModel mViewModel;

    protected GridRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, android.widget.GridView gridView, android.widget.FrameLayout gridContainer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
this.appBar = appBar;
this.gridView = gridView;
this.gridContainer = gridContainer;
this.refreshLayout = refreshLayout;
this.toolbar = toolbar;
    }

    public abstract void setViewModel(ListViewModel viewModel);

}
