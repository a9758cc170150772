/*
 * Base type for the contact request screen binding. The constructor stores four views, in the
 * order a subclass passes them, as public final fields, and subclasses implement setViewModel to
 * supply the ContactViewModel. getViewModel returns the stored model, or null until a subclass has
 * set it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import jp.sytatro.kakari_clinic.ui.myPage.contact.ContactViewModel;

/**
 * Holds the contact request screen's app bar, error container, scroll view and toolbar, plus its ContactViewModel.
 */
public abstract class ContactRequestBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final FrameLayout errorContainer;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected ContactViewModel viewModel;

    protected ContactRequestBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout errorContainer, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.errorContainer = errorContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ContactViewModel viewModel);

    public ContactViewModel getViewModel() { return viewModel; }
}
