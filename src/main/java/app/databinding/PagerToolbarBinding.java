/*
 * Abstract holder for a screen with an app bar, a toolbar and a ViewPager2; it declares no
 * variables, so subclasses only supply the views found in the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    // 1: appBarLayout
    // 2: viewPager
    // 3: toolbar
    protected PagerToolbarBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // Stores the views in the order they are passed; the base sizes its observable slots from
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }

}
