/*
 * Concrete binding for the payment detail layout: it finds the views, passes them to
 * PaymentDetailBinding2, and keeps them in step with a PaymentHistoryDetailViewModel. Three
 * LiveData sources (payment, payment-detail-empty, receipt-empty) are observed in local slots 0 to
 * 2, and each change sets one bit in dirtyFlags. setViewModel sets bit 8 and invalidateAll sets
 * bit 16. executeBindings takes and clears the flags under the lock, rereads only the sources
 * whose bits are set, then writes only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.rest.dto.response.Payment;
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailViewModel;
import listener.ClickHandler;
import adapters.ViewBinder;
import adapter.TextBindingAdapter;

public class PaymentDetailBindingImpl2 extends PaymentDetailBinding2 implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 to 5 are not listed
     * here and are found by their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CoordinatorLayout coordinator;
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 is payment, 2 detail-empty, 4 receipt-empty, 8 view model and 16 full rebind. Zero
     * means nothing is pending, and every change happens inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.appBar, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.statusText, 9);
        sViewsWithIds.put(ViewIds.contentLayout, 10);
        sViewsWithIds.put(ViewIds.guideline, 11);
        sViewsWithIds.put(ViewIds.amountText, 12);
        sViewsWithIds.put(ViewIds.divider, 13);
        sViewsWithIds.put(ViewIds.titleText, 14);
        sViewsWithIds.put(ViewIds.receiptIcon, 15);
        sViewsWithIds.put(ViewIds.receiptLabelText, 16);
        sViewsWithIds.put(ViewIds.refundIcon, 17);
        sViewsWithIds.put(ViewIds.cancelText, 18);
        sViewsWithIds.put(ViewIds.refundText, 19);
        sViewsWithIds.put(ViewIds.refundLayout, 20);
        sViewsWithIds.put(ViewIds.cancelIcon, 21);
        sViewsWithIds.put(ViewIds.receiptText, 22);
        sViewsWithIds.put(ViewIds.cancelLayout, 23);
    }

    public PaymentDetailBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the view array, one slot for each index from 0 to 23 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PaymentDetailBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves the three observer slots used by updateLiveDataRegistration.
        // The array indexes must match sViewsWithIds and the tagged views.
        super(bindingComponent, root, 3, (AppBarLayout) bindings[6], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[1], (ConstraintLayout) bindings[10], (TextView) bindings[9], (View) bindings[13], (Group) bindings[4], (ImageView) bindings[17], (LinearLayout) bindings[20], (TextView) bindings[19], (TextView) bindings[18], (Group) bindings[5], (ImageView) bindings[21], (LinearLayout) bindings[23], (TextView) bindings[22], (AppCompatButton) bindings[3], (ImageView) bindings[15], (TextView) bindings[16], (NestedScrollView) bindings[8], (Toolbar) bindings[7], (Guideline) bindings[11]);
        // invalidateAll overwrites -1 at the end of this constructor; until then it keeps
        // hasPendingBindings true.
        dirtyFlags = -1L;
        // Clearing the binding tags releases these views for normal tag use once mapBindings has
        // located them.
        clinicNameText.setTag(null);
        paymentDateText.setTag(null);
        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);
        refundGroup.setTag(null);
        cancelGroup.setTag(null);
        receiptButton.setTag(null);
        setRootTag(root);
        // onClick never reads callback id 1, since it has a single target.
        clickListener = new ClickHandler(this, 1);
        // Sets bit 16, so the first executeBindings writes every view and attaches the button
        // listener.
        invalidateAll();
    }

    /**
     * Only fieldId 0, the LiveData value itself, sets bit 1. Any other id returns false and
     * triggers no rebind.
     */
    private boolean onPaymentChanged(LiveData<Payment> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onPaymentChanged, setting bit 2 for the payment-detail-empty LiveData.
     */
    private boolean onRefundChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern again, setting bit 4 for the receipt-empty LiveData.
     */
    private boolean onCancelChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 16. No update is
            // lost, because every mask in executeBindings includes 16.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is payment, 1
        // detail-empty, 2 receipt-empty.
        switch (localFieldId) {
            case 0:
                return onPaymentChanged((LiveData<Payment>) object, fieldId);
            case 1:
                return onRefundChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onCancelChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the view-model variable id; any other id is reported as not handled.
        if (16 == variableId) {
            setViewModel((PaymentHistoryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentHistoryDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        // Bit 8 is in the masks of all three LiveData sources, so the rebind rereads each of them
        // from the new model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // The field is copied so the null check and the call use the same object. With no view
        // model the tap is ignored.
        PaymentHistoryDetailViewModel vm = viewModel;
        if (vm != null) {
            vm.onBackRequested();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentHistoryDetailViewModel viewModel = this.viewModel;
        String clinicName = null;
        String paymentDate = null;
        boolean paymentDetailEmpty = false;
        boolean receiptEmpty = false;
        // 0x1f covers every bit; if none is set, no source is read.
        boolean dirty0 = (dirtyFlags & 0x1fL) != 0;
        if (dirty0) {
            LiveData<Boolean> detailEmptyLiveData;
            // 0x19 means payment, view model or full rebind. Example: flags 1 (payment changed)
            // pass this test but fail 0x1a and 0x1c, so only the two payment texts are rewritten.
            boolean dirty1 = (dirtyFlags & 0x19L) != 0;
            if (dirty1) {
                LiveData<Payment> paymentLiveData = null;
                Payment payment = null;
                if (viewModel != null) {
                    paymentLiveData = viewModel.getPaymentLiveData();
                }
                // Registering on each pass moves the observer to the current model's LiveData.
                // Passing null drops the old registration, so a replaced model no longer drives
                // these views.
                updateLiveDataRegistration(0, paymentLiveData);

                if (paymentLiveData != null) {
                    payment = paymentLiveData.getValue();
                }
                // With no payment, both strings stay null and null is passed to the text adapter.
                if (payment != null) {
                    paymentDate = payment.getPaymentDate();
                    clinicName = payment.getClinicName();
                }
            }
            boolean dirtyLiveData1 = (dirtyFlags & 0x1aL) != 0;
            if (dirtyLiveData1) {
                detailEmptyLiveData = null;
                if (viewModel != null) {
                    detailEmptyLiveData = viewModel.getPaymentDetailEmptyLiveData();
                }
                updateLiveDataRegistration(1, detailEmptyLiveData);
                // safeUnbox turns a null LiveData or an unset value into false, so the group
                // receives false until the LiveData holds true.
                paymentDetailEmpty = safeUnbox(detailEmptyLiveData != null ? detailEmptyLiveData.getValue() : null);
            }
            // 0x1c means receipt-empty, view model or full rebind. detailEmptyLiveData is reused
            // as the local for this second Boolean source.
            boolean dirtyLiveData2 = (dirtyFlags & 0x1cL) != 0;
            if (dirtyLiveData2) {
                detailEmptyLiveData = null;
                if (viewModel != null) {
                    detailEmptyLiveData = viewModel.getReceiptEmptyLiveData();
                }
                updateLiveDataRegistration(2, detailEmptyLiveData);
                receiptEmpty = safeUnbox(detailEmptyLiveData != null ? detailEmptyLiveData.getValue() : null);
            }
        }

        // These masks repeat the ones above, so a view is written only when its value was just
        // read. Otherwise the null and false defaults would overwrite it.
        if ((0x19L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(clinicNameText, clinicName);
            TextBindingAdapter.setText(paymentDateText, paymentDate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBinder.setGone(refundGroup, paymentDetailEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBinder.setGone(cancelGroup, receiptEmpty);
        }
        // Only a full rebind attaches the listener. setViewModel does not need to, because onClick
        // reads the current model at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            receiptButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set after executeBindings cleared the
        // flags is seen here.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
