/*
 * Abstract data-binding base for a payment detail screen: it holds the screen's views as public
 * final fields and the PaymentHistoryDetailViewModel they show. PaymentDetailBindingImpl2 looks
 * the views up, hands them to the constructor in its fixed parameter order, and fills them from
 * the view model's LiveData in executeBindings. The two LinearLayout getters expose refundLayout
 * and cancelLayout, so callers can add rows to them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel;

public abstract class PaymentDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView clinicNameText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView paymentDateText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View divider;
    /**
     * The implementation shows or hides this group from the view model's payment-detail-empty
     * LiveData.
     */
    @NonNull
    public final Group refundGroup;
    @NonNull
    public final ImageView refundIcon;
    @NonNull
    public final LinearLayout refundLayout;
    @NonNull
    public final TextView refundText;
    @NonNull
    public final TextView cancelText;
    /**
     * The implementation shows or hides this group from the view model's receipt-empty LiveData.
     */
    @NonNull
    public final Group cancelGroup;
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final TextView receiptText;
    /**
     * The implementation attaches its click listener here, and a tap forwards to the view model's
     * onBackRequested.
     */
    @NonNull
    public final AppCompatButton receiptButton;
    @NonNull
    public final ImageView receiptIcon;
    @NonNull
    public final TextView receiptLabelText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Guideline guideline;

    /**
     * Only the subclass's setViewModel writes this field; it is null until then, and getViewModel
     * returns it unchanged.
     */
    protected PaymentHistoryDetailViewModel viewModel;

    /**
     * The views are stored by position, so callers must pass each one in exactly this order.
     * Swapping two views of the same type, such as two TextViews, still compiles but binds the
     * data to the wrong widget.
     */
    protected PaymentDetailBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView titleText, TextView clinicNameText, TextView amountText, TextView paymentDateText, ConstraintLayout contentLayout, TextView statusText, View divider, Group refundGroup, ImageView refundIcon, LinearLayout refundLayout, TextView refundText, TextView cancelText, Group cancelGroup, ImageView cancelIcon, LinearLayout cancelLayout, TextView receiptText, AppCompatButton receiptButton, ImageView receiptIcon, TextView receiptLabelText, NestedScrollView scrollView, Toolbar toolbar, Guideline guideline) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.clinicNameText = clinicNameText;
        this.amountText = amountText;
        this.paymentDateText = paymentDateText;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.divider = divider;
        this.refundGroup = refundGroup;
        this.refundIcon = refundIcon;
        this.refundLayout = refundLayout;
        this.refundText = refundText;
        this.cancelText = cancelText;
        this.cancelGroup = cancelGroup;
        this.cancelIcon = cancelIcon;
        this.cancelLayout = cancelLayout;
        this.receiptText = receiptText;
        this.receiptButton = receiptButton;
        this.receiptIcon = receiptIcon;
        this.receiptLabelText = receiptLabelText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.guideline = guideline;
    }

    public abstract void setViewModel(@Nullable PaymentHistoryDetailViewModel viewModel);

    public PaymentHistoryDetailViewModel getViewModel() { return viewModel; }

    /** The rows of the payment breakdown. */
    public LinearLayout getPaymentLinerLayout() { return refundLayout; }

    /** The rows of the receipt files. */
    public LinearLayout getReceiptLinerLayout() { return cancelLayout; }
}
