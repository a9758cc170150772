/*
 * Binds an InsuranceCardViewModel to the upload layout: the previewed image URI goes to the image
 * view, whether that URI is non-null goes to ViewBinder.setGone for the progress bar, and two
 * buttons forward clicks to the view model. The URI is a LiveData observed in local field 0, so a
 * new value sets dirty bit 0 and causes another executeBindings pass. setViewModel, LiveData
 * changes and invalidateAll only set bits in mDirtyFlags; executeBindings reads and clears them
 * under the same lock before it updates any view.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ImageBindingAdapters;
import adapters.ViewBinder;
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload.register.InsuranceCardViewModel;
import callback.ClickHandler;
import app.resources2.ViewIds;

public class InsuranceCardUploadBindingImpl extends AppBarProgressBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // mapBindings puts these views, found by id, at slots 5 and 6 of a seven-slot array; slots
        // 1 to 4 hold the image, the progress bar and the two buttons.
        sViewsWithIds.put(ViewIds.app_bar, 5);
        sViewsWithIds.put(ViewIds.toolbar, 6);
    }

    // views
    private final CoordinatorLayout mboundView0;
    private final AppCompatButton mboundView2;
    private final AppCompatButton mboundView3;
    private final ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // bit 0: viewModel.previewedImageUri, bit 1: viewModel, bit 2: one-time bindings
    private long mDirtyFlags = -1L;

    public InsuranceCardUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private InsuranceCardUploadBindingImpl(DataBindingComponent root0, View root1, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the previewed-URI LiveData.
        super(root0, root1, 1, (AppBarLayout) bindings[5], (ProgressBar) bindings[2], (Toolbar) bindings[6]);
        // initialize components
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) bindings[4];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root1);
        // listeners
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the one-time bit is set, but it lies inside the 0x7 mask, so a full pass also
            // refreshes the image and progress bar and reattaches the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((InsuranceCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InsuranceCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is inside the 0x7 mask, so the next pass reads previewedImageUri from the new
            // model and moves the observer to it; a null model removes the observer and passes a
            // null URI to setImageUri.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUploadStateChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onUploadStateChanged(MutableLiveData UploadStateObj, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Field id 0 marks bit 0 and returns true so ViewDataBinding requests a
                        // rebind; any other field id is ignored.
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Uri viewModelPreviewedImageUriGetValue = null;
        boolean UtilZero = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together under the lock means a change that arrives
            // during the view updates sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        InsuranceCardViewModel viewModel = mViewModel;
        LiveData viewModelPreviewedImageUri = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.previewedImageUri
                    viewModelPreviewedImageUri = viewModel.getPreviewedImageUri();
                }
                updateLiveDataRegistration(0, viewModelPreviewedImageUri);


                if (viewModelPreviewedImageUri != null) {
                    // read viewModel.previewedImageUri value
                    viewModelPreviewedImageUriGetValue = (Uri) viewModelPreviewedImageUri.getValue();
                }


                // read viewModel.previewedImageUri value != null
                UtilZero = ((viewModelPreviewedImageUriGetValue) != (null));
        }
        // Example: a picked image gives a non-null URI, so the image view gets it and setGone
        // receives true; with no view model or no value they get null and false.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapters.setImageUri(this.mboundView1, viewModelPreviewedImageUriGetValue);
            ViewBinder.setGone(this.progressBar, UtilZero);
        }
        // Listeners are attached only on the one-time bit, because each click reads mViewModel at
        // the moment it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        InsuranceCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each ClickHandler: 1, on the button at slot 3, starts the
        // upload, and 2, on the button at slot 4, requests the image chooser; a null view model
        // makes either click do nothing.
        switch(sourceId) {
            case 2: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestImageChooser();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.launchUpload();
                }
                break;
            }
        }
    }
}
