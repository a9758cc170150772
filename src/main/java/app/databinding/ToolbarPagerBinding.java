/*
 * Base binding for an app bar, a toolbar and a ViewPager, holding a ConsultationViewModel under
 * the name presenter that subclasses set through setPresenter. getPresenter returns mPresenter,
 * and getViewPager returns the same object as the public pager field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clinic.consultation.ConsultationViewModel;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager.widget.ViewPager pager;
    /**
     * This stays null until something assigns it, and getPresenter returns it as it is.
     */
    protected ConsultationViewModel mPresenter;

    protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
this.appBar = appBar;
this.toolbar = toolbar;
this.pager = pager;
    }

    public abstract void setPresenter(ConsultationViewModel presenter);

    // The names the screen reads.
    public ConsultationViewModel getPresenter() { return mPresenter; }

    public androidx.viewpager.widget.ViewPager getViewPager() { return pager; }

}
