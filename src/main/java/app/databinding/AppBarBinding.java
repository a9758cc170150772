/*
 * Abstract base that exposes the six views of an app-bar screen (app bar, header image, title,
 * scrollable body and toolbar) and holds a nullable payment-completion view model. Subclasses
 * implement setViewModel, which stores into mViewModel and schedules a rebind. getViewModel simply
 * reads that field back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.payment.PaymentMethodCreditCompleteViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final Toolbar toolbar;

    protected PaymentMethodCreditCompleteViewModel mViewModel;

    /**
     * i goes to ViewDataBinding as the count of observable local fields the subclass tracks. The
     * view arguments are stored exactly as given, so callers must pass them in this order.
     */
    protected AppBarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, ImageView imageView, TextView titleView,
            NestedScrollView scrollView, TextView bodyView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.bodyView = bodyView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PaymentMethodCreditCompleteViewModel paymentMethodCreditCompleteViewModel);

    public PaymentMethodCreditCompleteViewModel getViewModel() { return mViewModel; }
}
