/*
 * Connects a reservation-explanation layout to an ExplanationViewModel. It shows the telemedicine
 * caution from the model's ReservationEnabledSetting and forwards confirm-button taps to
 * checkAccountAndProceed. The setters and invalidateAll only set bits in dirtyFlags and call
 * requestRebind. executeBindings later snapshots and clears those bits, then updates only the
 * views whose bits are set. Views are located once in the constructor through mapBindings, before
 * the first invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import adapters.ViewBinder;
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting;
import jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.ExplanationViewModel;
import n9.ClickHandler;
import app.resources2.ViewIds;

public class ExplanationBinding extends ReservationExplanationBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the mapBindings array.
     * Slots 3 to 5 here feed the app bar, toolbar and scroll view handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.scrollView, 5);
    }

    private final TextView telemedicineCaution;
    private final AppCompatButton confirmButton;
    private final View.OnClickListener clickListener;

    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Bit 0x1 means a new view model and bit 0x2 means a full rebind. The starting value of -1
     * sets every bit, but the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ExplanationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 6 views. Slot 0 is the root, slots 1 and 2 are the
        // caution text and the confirm button, and slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExplanationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.telemedicineCaution = (TextView) bindings[1];
        this.telemedicineCaution.setTag(null);
        this.confirmButton = (AppCompatButton) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Must stay last. It sets the full-rebind bit and requests a rebind, so every view field
        // above has to be assigned first.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExplanationViewModel explanationViewModel = this.explanationViewModel;
        ReservationEnabledSetting explanationViewModelSetting = null;
        java.lang.String settingTelemedicineCaution = null;

        // Mask 0x3 matches both a new model and a full rebind. With a null model or a null
        // setting, setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                        if (explanationViewModel != null) {
                            // read explanationViewModel.getReservationEnabledSetting()
                            explanationViewModelSetting = explanationViewModel.getReservationEnabledSetting();
                        }

                        if (explanationViewModelSetting != null) {
                            // read explanationViewModel.getReservationEnabledSetting().getTelemedicineCaution()
                            settingTelemedicineCaution = explanationViewModelSetting.getTelemedicineCaution();
                        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telemedicineCaution, settingTelemedicineCaution);
        }
        // The listener is attached only on a full rebind. onClick reads explanationViewModel when
        // tapped, so swapping the model later needs no re-attachment.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBinder.setClickListenerWithTracking(this.confirmButton, this.clickListener, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost,
                // because 0x2 alone still passes the 0x3 mask that refreshes the caution text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 16 is accepted. Any other id returns false, and a value of the
            // wrong type fails the cast.
            if (16 == variableId) {
                setExplanationViewModel((ExplanationViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setExplanationViewModel(ExplanationViewModel ExplanationViewModel) {
        this.explanationViewModel = ExplanationViewModel;
        synchronized(this) {
            // The view is not touched here. The bit makes the next executeBindings re-read the
            // setting, and requestRebind schedules that pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId1, View callbackArg_0) {
        ExplanationViewModel explanationViewModel = this.explanationViewModel;
        boolean explanationViewModelJavaLangObjectNull = false;

        explanationViewModelJavaLangObjectNull = (explanationViewModel) != (null);
        // A tap made before any model is set does nothing.
        if (explanationViewModelJavaLangObjectNull) {
            explanationViewModel.checkAccountAndProceed();
        }
    }
}
