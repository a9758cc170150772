/*
 * Abstract binding base for a layout with two RecyclerViews, an app bar, a nested scroll view and
 * a toolbar. Its constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps the five view references. The concrete subclass implements
 * setAcceptDate, and getAcceptDate only reads the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.mireTo.acceptDate.AcceptDateViewModel;

public abstract class AcceptDateBinding extends ViewDataBinding {

    // views
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final AppBarLayout appBar;
    public final NestedScrollView scroll;
    public final Toolbar toolbar;

    // variables
    protected AcceptDateViewModel acceptDate;

    protected AcceptDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView firstList
        , RecyclerView secondList
        , AppBarLayout appBar
        , NestedScrollView scroll
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.appBar = appBar;
        this.scroll = scroll;
        this.toolbar = toolbar;
    }

    /**
     * getAcceptDate returns null until a subclass assigns the acceptDate field.
     */
    public abstract void setAcceptDate(AcceptDateViewModel acceptDate);


    public AcceptDateViewModel getAcceptDate() {
        return acceptDate;
    }
}
