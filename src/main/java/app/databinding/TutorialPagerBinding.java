/*
 * Abstract binding base that exposes the tutorial's spacer, two buttons and ViewPager2 as public
 * final fields and holds a TutorialViewModel for subclasses. TutorialBindingImpl fills these
 * fields from binding slots 8 to 11 and implements setViewModel. No getter for the model is
 * declared, so only subclasses read it.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel;

public abstract class TutorialPagerBinding extends androidx.databinding.ViewDataBinding {

    public final Space spacer;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final ViewPager2 viewPager;
    /**
     * Null until a subclass's setViewModel assigns it; TutorialBindingImpl reads it on every
     * rebind and click.
     */
    protected TutorialViewModel viewModel;

    protected TutorialPagerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Space spacer,
            AppCompatButton firstButton,
            AppCompatButton secondButton,
            ViewPager2 viewPager
    ) {
        // Forwards the root and local field count to ViewDataBinding, then keeps the four views as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(TutorialViewModel viewModel);
}
