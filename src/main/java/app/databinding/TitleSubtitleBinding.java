/*
 * Binds a list row of two texts to a PlaceItem: the item's name goes to the title, its address to
 * the subtitle, and a click on the row calls select on the item. Setting the item marks a dirty
 * bit and requests a rebind. executeBindings copies and clears the flags under the binding's lock
 * and updates only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.clinic.ui.PlaceItem;

public class TitleSubtitleBinding extends MedicalListBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex =
            null;
    @NonNull
    private final LinearLayout containerLinearLayout;
    @NonNull
    private final TextView subtitleTextView;
    @NonNull
    private final TextView titleTextView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation. The -1 start is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TitleSubtitleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three binding slots: 0 is the row container, 1 the title and 2 the subtitle.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, viewIdsByIndex
        ));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root,

                                 Object[] bindings
    ) {
        super(
                bindingComponent,
                root,


                0
        );
        containerLinearLayout = (LinearLayout) bindings[0];
        containerLinearLayout.setTag(null);
        subtitleTextView = (TextView) bindings[2];
        subtitleTextView.setTag(null);
        titleTextView = (TextView) bindings[1];
        titleTextView.setTag(null);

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
            // Any id other than 16 returns false, and an object that is not a PlaceItem fails the
            // cast.
            setTextViewModel((PlaceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextViewModel(@Nullable PlaceItem TextViewModel) {
        this.mViewModel = TextViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PlaceItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that come before a view model is set are dropped instead of throwing.
        if (viewModelJavaLangObjectNull) {


            viewModel.select();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelName = null;
        PlaceItem viewModel = mViewModel;


        // With no item set, the name and address stay null and both texts are set from null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAddress = viewModel.getAddress();
                viewModelName = viewModel.getName();
            }
        }
        // The click listener is final and reads the current view model at click time. It is
        // therefore attached only on a full invalidation (0x2), not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            containerLinearLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTextView, viewModelName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleTextView, viewModelAddress);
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
