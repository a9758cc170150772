/*
 * Binds a promotion row to a PromotePageItem; the row is a frame holding a clickable layout with
 * an icon and a label. Setting the item marks a dirty bit and requests a rebind. executeBindings
 * then reads the item's promote type and label and pushes the type's icon and the label text into
 * the views. Clicks on the layout go through onClick back to the item. The dirty flags, guarded by
 * the binding's lock, are the state the setters and the binding pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import adapters.ImageBindingAdapters;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.ClinicPromoteTypeEnum;
import app.clinic.ui.PromotePageItem;

public class ClinicPromoteBinding extends ReservationBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex =
            null;
    @NonNull
    private final FrameLayout containerFrameLayout;
    @NonNull
    private final ImageView iconImageView;
    @NonNull
    private final LinearLayout layoutLinearLayout;
    @NonNull
    private final TextView labelTextView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means the view model changed and 0x2 means invalidateAll. Starting at -1 marks every
     * bit, and the constructor's invalidateAll call narrows that to 0x2.
     */
    private long dirtyFlags = -1L;

    public ClinicPromoteBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Four binding slots, as the private constructor casts them: index 0 is the root frame, 1
        // the layout, 2 the icon and 3 the label.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIdsByIndex
        ));
    }

    private ClinicPromoteBinding(DataBindingComponent bindingComponent, View root,

                                 Object[] bindings
    ) {
        super(
                bindingComponent,
                root,


                0
        );
        containerFrameLayout = (FrameLayout) bindings[0];
        containerFrameLayout.setTag(null);
        iconImageView = (ImageView) bindings[2];
        iconImageView.setTag(null);
        layoutLinearLayout = (LinearLayout) bindings[1];
        layoutLinearLayout.setTag(null);
        labelTextView = (TextView) bindings[3];
        labelTextView.setTag(null);

        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id of the view model
        if (16 == variableId) {
            // A value of another type under id 16 fails the cast with ClassCastException. Any
            // other id returns false, so the caller knows nothing was set.
            setPromoteViewModel((PromotePageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPromoteViewModel(@Nullable PromotePageItem PromoteViewModel) {
        this.mViewModel = PromoteViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PromotePageItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set yet, a click does nothing instead of throwing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits and gets another rebind instead of losing its change.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClinicPromoteTypeEnum viewModelPromoteType = null;
        int viewModelPromoteTypeIcon = 0;
        java.lang.String viewModelLabelText = null;
        PromotePageItem viewModel = mViewModel;


        // Mask 0x3 covers both a new view model and invalidateAll. With a null item or a null
        // promote type the icon stays 0 and the label stays null, and these values reach the
        // adapters as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelPromoteType = viewModel.getPromoteType();
                viewModelLabelText = viewModel.getLabel();
            }


            if (viewModelPromoteType != null) {
                viewModelPromoteTypeIcon = viewModelPromoteType.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBinder.setClickListenerWithTracking(layoutLinearLayout, clickListener, viewModelLabelText, null, null, null);

            ImageBindingAdapters.setIcon(iconImageView, viewModelPromoteTypeIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelTextView, viewModelLabelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
