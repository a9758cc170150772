/*
 * Binds a button inside a frame layout to a receipt view model: the button text is the name of the
 * model's payment receipt files, and a tap calls openReceipt on the model. setFiles sets dirty bit
 * 0x1 and a full invalidate sets 0x2. executeBindings takes and clears the bits under the lock,
 * sets the text on either bit and attaches the click listener only on the full-invalidate bit. No
 * observable is registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.rest.dto.response.PaymentReceiptFiles;

import app.clinic.ui.ReceiptViewModel;
import callback.ClickHandler;
import textbinding.TextBindingAdapter;

public class ReceiptFileBinding extends ButtonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id-mapped views, mapBindings fills two tagged slots: 0 is the frame and 1 is the
     * button handed to ButtonBinding.
     */
    private static final SparseIntArray viewIds = null;

    // views
    private final FrameLayout frame;
    private final View.OnClickListener downloadClickListener;

    // variable values
    private long dirtyFlags = -1;

    public ReceiptFileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private ReceiptFileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatButton) bindings[1]
        );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.button.setTag(null);
        setRootTag(view);
        // Source id 1 comes back to onClick, which ignores it because this is the only listener.
        this.downloadClickListener = new ClickHandler(this, 1);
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    /**
     * Assigns the view model field inherited from the parent; setVariable reaches this method with
     * id 16.
     */
    public void setFiles(ReceiptViewModel files) {
        this.viewModel = files;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16: binding variable id of the view model
        if (16 == variableId) {
            setFiles((ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelReceiptFilesName = null;
        PaymentReceiptFiles viewModelReceiptFiles = null;
        ReceiptViewModel viewModel = this.viewModel;

        // Each link of view model, receipt files and name is null-checked. For example, a null
        // view model or null files leave the name null, and setText then receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.receiptFiles
                viewModelReceiptFiles = viewModel.getPaymentReceiptFiles();
            }


            if (viewModelReceiptFiles != null) {
                // read viewModel.receiptFiles.name
                viewModelReceiptFilesName = viewModelReceiptFiles.getName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // invalidate.
            this.button.setOnClickListener(this.downloadClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.button, viewModelReceiptFilesName);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ReceiptViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.openReceipt();
        }
    }

}
