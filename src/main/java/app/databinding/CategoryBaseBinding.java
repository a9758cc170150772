/*
 * Abstract binding for a category screen that holds the app bar, toolbar, scroll view and
 * container views a subclass hands in, plus the view model that the subclass's setter stores. The
 * two getters expose that view model and the container under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.medicalReservation.category.CategorySelectViewModel;

public abstract class CategoryBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout mContainer;
    protected CategorySelectViewModel mViewModel;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    protected CategoryBaseBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final AppBarLayout appBar
        , final LinearLayout mContainer
        , final NestedScrollView scrollView
        , final Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.mContainer = mContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding stores the model in mViewModel, marks it dirty and requests a rebind so
     * the title is read again.
     */
    public abstract void setCategoryViewModel(CategorySelectViewModel categoryViewModel);

    // The names the screen reads.
    public CategorySelectViewModel getCategoryViewModel() { return mViewModel; }

    /**
     * Returns the same LinearLayout as the public mContainer field.
     */
    public LinearLayout getCategory() { return mContainer; }

}
