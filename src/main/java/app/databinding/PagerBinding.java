/*
 * Abstract binding base for a ViewPager2 screen with previous and next buttons, three tab buttons
 * and a spacer. The constructor stores the seven final views, taking them in a parameter order
 * that differs from the field order. The two TalkBack buttons are not assigned here, so they stay
 * null until set. The concrete subclass implements setPagerData, and getPagerData only reads the
 * protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import pager.PagerActions;

public abstract class PagerBinding extends ViewDataBinding {

    // views
    public final ViewPager2 pager;
    public final AppCompatButton previousButton;
    public final AppCompatButton nextButton;
    public final AppCompatButton firstTabButton;
    public final AppCompatButton secondTabButton;
    public final AppCompatButton thirdTabButton;
    public final Space spacer;
    // Paging buttons shown only while TalkBack is on; the concrete binding sets them.
    public AppCompatButton talkbackNextButton;
    public AppCompatButton talkbackPreviousButton;

    // variables
    protected PagerActions pagerData;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton previousButton
        , AppCompatButton nextButton
        , Space spacer
        , AppCompatButton firstTabButton
        , AppCompatButton secondTabButton
        , AppCompatButton thirdTabButton
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.firstTabButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.thirdTabButton = thirdTabButton;
        this.spacer = spacer;
    }

    /**
     * getPagerData returns null until a subclass assigns pagerData.
     */
    public abstract void setPagerData(PagerActions pagerData);


    public PagerActions getPagerData() {
        return pagerData;
    }
}
