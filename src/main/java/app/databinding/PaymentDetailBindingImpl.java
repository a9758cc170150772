/*
 * Shows one payment detail's name and amount in two text views, taking both from the detail view
 * model. setDetail stores the model, sets bit 1 and requests a rebind. executeBindings then reads
 * the model's payment detail and writes both texts. Bit 2 is the full rebind that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.clinic.ui.PaymentDetailViewModel;
import bindingadapters.TextBindingAdapter;
import jp.sytatro.kakari_clinic.rest.dto.response.PaymentDetail;

public class PaymentDetailBindingImpl extends PaymentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView amountText;

    private long dirtyFlags = -1L;

    public PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three views fill slots 0 to 2: the root layout, the name text and the amount text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private PaymentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);        this.setRootTag(root);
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
        // Nothing is observed, so a change inside the model or its payment detail does not show
        // until setDetail or invalidateAll runs again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (16 == variableId) {
            setDetail((PaymentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(PaymentDetailViewModel DetailViewModel) {
        this.detailViewModel = DetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a setDetail call made during binding
            // sets bits for the next pass.
            this.dirtyFlags = 0L;
        }

        String detailPaymentDetailName = null;
        String detailPaymentDetailAmount = null;
        PaymentDetailViewModel detailViewModel = this.detailViewModel;
        PaymentDetail detailPaymentDetail = null;

        // Mask 3 is bit 1 (model set) or bit 2 (full rebind), so every pass rewrites both texts.
        if ((dirtyFlags & 3) != 0) {
            if (detailViewModel != null) {
                // read DetailViewModel.paymentDetail
                detailPaymentDetail = detailViewModel.getPaymentDetail();
            }

            // A null model or a null payment detail leaves both strings null, and null is what the
            // two text views then receive.
            if (detailPaymentDetail != null) {
                // read DetailViewModel.paymentDetail.name
                detailPaymentDetailName = detailPaymentDetail.getName();
                // read DetailViewModel.paymentDetail.amount
                detailPaymentDetailAmount = detailPaymentDetail.getAmount();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.nameText, detailPaymentDetailName);
            TextBindingAdapter.setText(this.amountText, detailPaymentDetailAmount);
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
