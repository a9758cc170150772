/*
 * Holds the twenty-one views of a pharmacy-search screen that code reaches directly, together with
 * the PharmacySearchViewModel bound to it. A subclass finds the views, passes them to the
 * constructor and implements setViewModel; getViewModel only returns what that setter stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.ui.mireTo.search.PharmacySearchViewModel;

public abstract class PrescriptionSearchBinding4 extends ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatButton searchButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.FrameLayout loadingFrame;
    public final android.view.View divider;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView countText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView resultText;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;
    protected PharmacySearchViewModel viewModel;

    /**
     * The parameters follow a different order from the field declarations and repeat types: there
     * are nine TextViews and four AppCompatButtons. Two swapped arguments of the same type still
     * compile but bind the wrong view. Each field is assigned from the parameter of the same name.
     */
    protected PrescriptionSearchBinding4(Object observerList, View root, int seen, android.widget.TextView titleText, com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageView imageView,
            android.widget.TextView subtitleText, androidx.appcompat.widget.AppCompatButton submitButton, android.view.View divider, android.widget.TextView emptyText, android.widget.LinearLayout containerLayout,
                                         android.widget.TextView countText, androidx.appcompat.widget.AppCompatButton searchButton, android.widget.TextView resultText, android.widget.FrameLayout loadingFrame,
            androidx.appcompat.widget.AppCompatButton cancelButton, androidx.appcompat.widget.AppCompatButton confirmButton, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView labelOne,
                                         android.widget.TextView labelTwo, android.widget.TextView labelThree, androidx.constraintlayout.widget.Guideline guideline, android.widget.TextView hintText,
                                         androidx.appcompat.widget.Toolbar toolbar) {
        super(observerList, root, seen);
        // Every view field is final, so this constructor is the only place they are set.
        this.titleText = titleText;
        this.appBar = appBar;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.divider = divider;
        this.emptyText = emptyText;
        this.containerLayout = containerLayout;
        this.countText = countText;
        this.searchButton = searchButton;
        this.resultText = resultText;
        this.loadingFrame = loadingFrame;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.guideline = guideline;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses implement this; the base class only declares the field and its getter.
     */
    public abstract void setViewModel(@Nullable PharmacySearchViewModel ViewModel);

    public PharmacySearchViewModel getViewModel() { return viewModel; }
}
