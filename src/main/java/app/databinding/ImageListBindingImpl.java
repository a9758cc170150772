/*
 * Binds the image-list screen's two buttons to its view model: the first is hidden while adding
 * images is not allowed, and the second is enabled only while sending is allowed. The binding
 * observes the model's two LiveData values through local field slots 0 and 1. A change in either
 * one arrives in onFieldChange, sets its dirty bit and leads to a rebind. Clicks pass through two
 * ClickHandler instances into onClick, which calls the model held at click time. The bits are 1
 * for canAddImage, 2 for canSend, 4 for the model and 8 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel;

public class ImageListBindingImpl extends PrescriptionImageListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // Maps the app bar, toolbar and body layout ids to slots 3, 4 and 5 of the mapBindings
        // array, and the constructor hands these to the base class; slots 0 to 2 hold the root and
        // the two buttons.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.appBar, 3);
        viewsWithIds.put(ViewIds.toolbar, 4);
        viewsWithIds.put(ViewIds.bodyLayout, 5);
    }

    private final CoordinatorLayout root;
    private final AppCompatButton primaryButton;
    private final AppCompatButton secondaryButton;

    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private long dirtyFlags = -1L;

    public ImageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the two LiveData observation slots that
        // updateLiveDataRegistration uses.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (LinearLayout) bindings[5], (Toolbar) bindings[4]);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[2];
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return switch (localFieldId) {
            // Slot 0 is the canAddImage LiveData and slot 1 is canSend, matching the registrations
            // in executeBindings; any other slot reports no change.
            case 0 -> this.onChangeLiveDataFirst((LiveData<Boolean>) object, fieldId);
            case 1 -> this.onChangeLiveDataSecond((LiveData<Boolean>) object, fieldId);
            default -> false;
        };
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setImageListViewModel((jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageListViewModel(MireToImageListViewModel ImageListViewModel) {
        this.viewModel = ImageListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Reads the model at click time, so a click that comes before a model is set, or after it is
     * set to null, does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                MireToImageListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setCaptureEnabled(false);
                }
                break;
            }
            case 2: {
                MireToImageListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.moveToConfirmation();
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        androidx.lifecycle.LiveData<Boolean> imageListViewModelCanAddImage = null;
        MireToImageListViewModel viewModel = this.viewModel;
        boolean canAddImageGetValueNot = false;
        Boolean imageListViewModelCanAddImageGetValue = null;
        boolean imageListViewModelCanAddImageGetValueBoolean1 = false;
        androidx.lifecycle.LiveData<Boolean> imageListViewModelCanSend = null;
        Boolean imageListViewModelCanSendGetValue = null;
        boolean imageListViewModelCanSendGetValueBoolean = false;

        // Mask 15 covers any change, and each inner block re-reads only what its own bits require.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    imageListViewModelCanAddImage = viewModel.getCanAddImage();
                }
                // Registering on each pass moves the observer to the current model's LiveData;
                // with a null model, null is registered in slot 0.
                this.updateLiveDataRegistration(0, imageListViewModelCanAddImage);
                // read !ViewModel.canAddImage.getValue()
                imageListViewModelCanAddImageGetValue = (imageListViewModelCanAddImage != null) ? imageListViewModelCanAddImage.getValue() : null;
                // A null or false canAddImage gives true here. For example, with no model the
                // value is null, safeUnbox gives false, and the negation passes true to setGone.
                canAddImageGetValueNot = !ViewDataBinding.safeUnbox(imageListViewModelCanAddImageGetValue);
                // read !ViewModel.canAddImage.getValue()
                imageListViewModelCanAddImageGetValueBoolean1 = ViewDataBinding.safeUnbox(canAddImageGetValueNot);
            }
            // Mask 14 means canSend changed, the model changed, or a full rebind is due. For
            // example, a canSend change alone gives bits 2, so this block runs while the
            // canAddImage block (2 & 13 = 0) is skipped and the first button stays as it was.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    imageListViewModelCanSend = viewModel.getCanSend();
                }
                this.updateLiveDataRegistration(1, imageListViewModelCanSend);
                // read ViewModel.canSend.getValue()
                imageListViewModelCanSendGetValue = (imageListViewModelCanSend != null) ? imageListViewModelCanSend.getValue() : null;
                // read ViewModel.canSend.getValue()
                imageListViewModelCanSendGetValueBoolean = ViewDataBinding.safeUnbox(imageListViewModelCanSendGetValue);
            }
        }

        // The listeners are fixed objects, so they are attached only on the full rebind that the
        // constructor's invalidateAll requests.
        if ((dirtyFlags & 8) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            ViewBinder.setGone(this.primaryButton, imageListViewModelCanAddImageGetValueBoolean1);
        }
        if ((dirtyFlags & 14) != 0) {
            // A null canSend unboxes to false, so the button stays disabled until the model
            // reports true.
            this.secondaryButton.setEnabled(imageListViewModelCanSendGetValueBoolean);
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

    private boolean onChangeLiveDataSecond(LiveData<Boolean> ImageListViewModelCanSend, int fieldId) {
        // Only field id 0 counts as a change to the LiveData value; any other id returns false, so
        // no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeLiveDataFirst(LiveData<Boolean> ImageListViewModelCanAddImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
