/*
 * Abstract data-binding base for a search screen. An app bar, a query EditText, a scroll view and
 * a toolbar are passed once to the constructor and exposed as final fields. The RegisterViewModel
 * is held in a protected field for the subclass's setSearchModel to fill, and getSearchModel
 * simply returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.clinic.register.RegisterViewModel;

public abstract class AppBarSearchBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final EditText queryText;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    protected RegisterViewModel searchModel;

    protected AppBarSearchBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, EditText queryText, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.queryText = queryText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setSearchModel(RegisterViewModel searchModel);

    public RegisterViewModel getSearchModel() { return searchModel; }
}
