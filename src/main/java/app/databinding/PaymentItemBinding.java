/*
 * Binds one payment row. The date, clinic name and total amount of the group model's payment go
 * into three text views. The container row takes a click listener together with the same three
 * values joined into one string. setPaymentGroup stores the model, sets bit 1 and requests a
 * rebind, and bit 2 is the full rebind from invalidateAll. A click reaches onClick through the
 * ClickHandler and calls openPaymentDetail on the model held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import app.clinic.ui.PaymentGroupViewModel;
import app.resources2.StringIds;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.response.PaymentsGroupedByYearPayment;

public class PaymentItemBinding extends PaymentGroupBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout rootLayout;
    private final LinearLayout itemContainer;
    private final TextView dateText;
    private final TextView clinicNameText;
    private final TextView totalAmountText;

    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots hold, in order, the root frame, the clickable container and the three text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContainer = (LinearLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.clinicNameText = (TextView) bindings[3];
        this.clinicNameText.setTag(null);
        this.totalAmountText = (TextView) bindings[4];
        this.totalAmountText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable values are registered, so a change inside the model shows only after
        // setPaymentGroup or invalidateAll runs.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setPaymentGroup((PaymentGroupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentGroup(PaymentGroupViewModel PaymentGroup) {
        // Stored in summaryModel, the field that both executeBindings and onClick read.
        this.summaryModel = PaymentGroup;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, and with no model set the click does nothing.
        PaymentGroupViewModel paymentGroup = this.summaryModel;
        if (paymentGroup != null) {
            paymentGroup.openPaymentDetail();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String paymentDateAndClinicAndTotalAmountString = null;
        PaymentsGroupedByYearPayment paymentPaymentsGroupedByYear = null;
        PaymentGroupViewModel paymentGroup = this.summaryModel;
        String paymentTotalAmountString = null;
        String paymentPaymentDate = null;
        String paymentClinicName = null;

        // Mask 3 covers both bits, so every pass re-reads the payment and rewrites all four
        // bindings.
        if ((dirtyFlags & 3) != 0) {
            if (paymentGroup != null) {
                // read paymentGroup.payment
                paymentPaymentsGroupedByYear = paymentGroup.getPayment();
            }

            if (paymentPaymentsGroupedByYear != null) {
                // read paymentGroup.payment.paymentDate
                paymentPaymentDate = paymentPaymentsGroupedByYear.getPaymentDate();
                // read paymentGroup.payment.totalAmount
                paymentTotalAmountString = paymentPaymentsGroupedByYear.getTotalAmount();
                // read paymentGroup.payment.clinicName
                paymentClinicName = paymentPaymentsGroupedByYear.getClinicName();
            }
            // The parts are joined with a full-width space. Java string concatenation turns a null
            // part into the word null, so with no payment the result is that word three times.
            paymentDateAndClinicAndTotalAmountString = paymentPaymentDate + "　" + paymentClinicName + "　" + paymentTotalAmountString;
        }

        if ((dirtyFlags & 3) != 0) {
            // The listener and the joined string are reapplied on every pass, and the click action
            // label is read from resources each time; the last two arguments are passed as null.
            ViewBinder.setClickListenerWithTracking(
                    this.itemContainer,
                    this.clickListener,
                    paymentDateAndClinicAndTotalAmountString,
                    this.itemContainer.getResources().getString(StringIds.clickActionLabel),
                    null,
                    null
            );
            // The text views receive null parts as null, not as the word null that appears in the
            // joined string.
            TextBindingAdapter.setText(this.dateText, paymentPaymentDate);
            TextBindingAdapter.setText(this.clinicNameText, paymentClinicName);
            TextBindingAdapter.setText(this.totalAmountText, paymentTotalAmountString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
