/*
 * Base binding for a layout with an app bar, nested scroll view and toolbar, exposed as public
 * fields, that also holds a RegisterFormModel. setFormModel is left to a subclass such as
 * RegisterFormBinding, and getFormModel returns whatever was last set, which is null before any
 * call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import registerform.RegisterFormModel;

public abstract class ScrollToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    protected RegisterFormModel formModel;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected ScrollToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                   NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setFormModel(RegisterFormModel RegisterFormModel);

    public RegisterFormModel getFormModel() { return formModel; }
}
