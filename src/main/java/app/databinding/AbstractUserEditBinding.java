/*
 * Base for user-edit screen bindings, holding the app bar, scroll container and toolbar views plus
 * a UserEditActivity and a PatientEditViewModel variable. The subclass hands the three views to
 * the constructor, which stores them in final fields. It also provides setViewModel, which fills
 * the model field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel;
import jp.sytatro.kakari_clinic.ui.myPage.user.UserEditActivity;

public abstract class AbstractUserEditBinding extends ViewDataBinding {

    // views

    public final AppBarLayout appBar;
    public final NestedScrollView scrollContainer;
    public final Toolbar toolbar;
    // variables

    protected UserEditActivity activity;

    /**
     * Filled by the subclass's setViewModel; it stays null until that call.
     */
    protected PatientEditViewModel viewModel;

    // constructor

    protected AbstractUserEditBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            NestedScrollView scrollContainer,
            Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

    // variable setters (abstract)

    public abstract void setViewModel(PatientEditViewModel viewModel);
}
