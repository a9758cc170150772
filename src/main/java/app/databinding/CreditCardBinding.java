/*
 * Binds the credit card screen to a CreditCardViewModel. The card type label, masked number and
 * expiry month are copied into three TextViews, and two buttons call complete() and sendMail() on
 * the view model. Bit 0x1 marks a new view model and 0x2 a full rebind; text is refreshed for
 * either, but the click callbacks are attached only on a full rebind. Both callbacks are
 * ClickHandler objects built with this binding and a source id, and _internalCallbackOnClick picks
 * the view-model call by that id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickHandler;
import app.payment.CreditCardViewModel;
import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.enums.CreditCardTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.CreditCard;

public class CreditCardBinding extends MedicalReservationBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sBindingInfo =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are views found only by id (app bar, toolbar, scroll view, title,
        // guideline, divider, expiry label). Slots 0 to 5 are the root and the tagged views whose
        // tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 6);
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.titleText, 9);
        sViewsWithIds.put(ViewIds.guideline, 10);
        sViewsWithIds.put(ViewIds.divider, 11);
        sViewsWithIds.put(ViewIds.expiryLabel, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout mboundView0;
    private final AppCompatButton mboundView4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public CreditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sBindingInfo, sViewsWithIds));
    }
    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the base constructor's parameter order: slot 1
        // card type, 9 title, 5 complete button, 3 expiry, 12 expiry label, 11 divider, 2 masked
        // number.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (AppCompatButton) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (View) bindings[11]
            , (TextView) bindings[2]
            , (NestedScrollView) bindings[8]
            , (Toolbar) bindings[7]
            , (Guideline) bindings[10]
            );
        this.cardTypeText.setTag(null);
        this.completeButton.setTag(null);
        this.expiryText.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.maskedNumberText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 2);
        mCallback9 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 is the view model, and other ids return false.
        if (16 == variableId) {
            setViewModel((CreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CreditCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the three texts but leaves the click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 2 calls complete() and id 1 calls sendMail(). With no view model bound either tap
        // does nothing, and any other id is ignored.
        switch(sourceId) {
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                CreditCardViewModel handler = this.viewModel;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.complete();
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                CreditCardViewModel handler = this.viewModel;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.sendMail();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String expiredMonth = null;
        String viewModelMaskedNumber = null;
        CreditCardViewModel viewModel = this.viewModel;
        String viewModelCardTypeLabel = null;
        boolean viewModelJavaLangObjectNull = false;
        CreditCard viewModelCreditCard = null;
        CreditCardTypeEnum viewModelCardType = null;

        // Mask 0x3 means a new view model or a full rebind. Each value stays null when the view
        // model, its card type or its credit card is null, and that null is passed to the matching
        // TextView.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCardType = viewModel.getCardType();
                viewModelMaskedNumber = viewModel.getMaskedNumber();
                viewModelCreditCard = viewModel.getCreditCard();
            }

            if (viewModelCardType != null) {
                viewModelCardTypeLabel = viewModelCardType.getLabel();
            }
            if (viewModelCreditCard != null) {
                expiredMonth = viewModelCreditCard.getExpiredMonth();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTypeText, viewModelCardTypeLabel);
            // The expiry view shows only the card's expired-month string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, expiredMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskedNumberText, viewModelMaskedNumber);
        }
        // The callbacks are fixed objects, so they are attached only on a full rebind. Example:
        // after setViewModel the flags are 0x1, 0x1 & 0x2 is 0, and the listeners already set stay
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.completeButton.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback9);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
