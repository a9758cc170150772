/*
 * Abstract binding for a pharmacy message screen that stores the app bar, toolbar, scroll view and
 * two text views passed in by a subclass. Storing the PharmacyMessageViewModel is left to the
 * abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import message.PharmacyMessageViewModel;

public abstract class MessageBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView mSubject;
    protected PharmacyMessageViewModel mViewModel;
    public final TextView mSentAt;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    /**
     * mSubject comes before mSentAt here, and PharmacyMessageBinding passes them slot 2 and slot 1
     * respectively.
     */
    protected MessageBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final AppBarLayout appBar
        , final TextView mSubject
        , final TextView mSentAt
        , final NestedScrollView scrollView
        , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.mSubject = mSubject;
        this.mSentAt = mSentAt;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setMessageViewModel(PharmacyMessageViewModel pharmacyMessageViewModel);

}
