/*
 * Declares the insurance card confirmation binding. A subclass constructor hands over seven views,
 * which stay as public final fields. getViewModel returns the protected viewModel field; nothing
 * here writes that field, so it stays null until a subclass does.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import app.insurancecard.HealthInsuranceCardViewModel;

/**
 * Holds the insurance card confirmation screen's views, plus its HealthInsuranceCardViewModel.
 */
public abstract class InsuranceCardConfirmBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final TextView imageMissingText;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final AppCompatButton retakeButton;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    protected HealthInsuranceCardViewModel viewModel;

    /**
     * Assigns strictly by position. Each parameter has its own declared type, but AppCompatButton
     * is a TextView, so only the argument order keeps the retake button out of imageMissingText.
     */
    protected InsuranceCardConfirmBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView imageMissingText, ImageView imageView, ProgressBar progressBar, AppCompatButton retakeButton, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.imageMissingText = imageMissingText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.retakeButton = retakeButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(HealthInsuranceCardViewModel viewModel);


    /**
     * Returns the last model a subclass stored, or null if none has been stored yet.
     */
    public HealthInsuranceCardViewModel getViewModel() {

        return viewModel;

    }
}
