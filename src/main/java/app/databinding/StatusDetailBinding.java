/*
 * Binds a patient-selection screen: a preview image and progress bar follow the view model's
 * previewed-image URI, a title is formatted from its image count, and three taps call the view
 * model. Both values are LiveData registered as observed fields 0 and 1, so their changes arrive
 * through onFieldChange and set dirty bits 0x1 and 0x2. setPatientSelect sets 0x4 and a full
 * invalidate sets 0x8. executeBindings takes and clears the bits under the lock and refreshes only
 * the views each bit covers; the click listeners are attached only on a full invalidate.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.mireTo.patientSelect.PatientSelectViewModel;
import textbinding.TextBindingAdapter;

public class StatusDetailBinding extends PatientSelectBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the app bar and toolbar are found by id, into slots 7 and 8; slots 0 to 6 are tagged
     * views, 9 slots in all.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.appBarLayout, 7);
        viewIds.put(ViewIds.toolbar, 8);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final AppCompatButton firstButton;
    private final AppCompatButton secondButton;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    // variable values
    private long dirtyFlags = -1;

    public StatusDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewIds));
    }

    private StatusDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed fields: local id 0 for the previewed-image URI and 1 for the
        // image count.
        super(bindingComponent, view, 2
                , (AppBarLayout) bindings[7]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[3]
                , (Toolbar) bindings[8]
        );
        this.previewImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.firstButton = (AppCompatButton) bindings[5];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatButton) bindings[6];
        this.secondButton.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // The ids given to ClickHandler come back as onClick's sourceId: 1 for firstClickListener,
        // 2 for secondClickListener and 3 for thirdClickListener.
        this.thirdClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full invalidate, 0x1 a URI change, 0x2 an image-count change and 0x4
            // a new view model.
            dirtyFlags = 0x8L;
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
        // Each local id matches the index given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPreviewedImageUriChanged((MutableLiveData) observable, fieldId);
            case 1 :
                return onImageCountChanged((MutableLiveData) observable, fieldId);
        }
        return false;
    }

    private boolean onPreviewedImageUriChanged(MutableLiveData patientSelectPreviewedImageUri, int fieldId) {
        // field id 0: the observed value changed
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onImageCountChanged(MutableLiveData patientSelectImageCount, int fieldId) {
        // Field id 0 means the LiveData value changed; only the image-count bit is marked, so the
        // image and progress bar are not rebound.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setPatientSelect(PatientSelectViewModel patientSelect) {
        this.patientSelect = patientSelect;
        synchronized (this) {
            // A new view model sets 0x4, which falls in both the 0xd and 0xe masks, so both
            // LiveData values are re-read and re-registered.
            dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16: binding variable id of the view model
        if (16 == variableId) {
            setPatientSelect((PatientSelectViewModel) variable);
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
        LiveData patientSelectPreviewedImageUri = null;
        LiveData patientSelectImageCount = null;
        String imageCountText = null;
        Integer patientSelectImageCountQ = null;
        boolean previewedImageUriSet = false;
        PatientSelectViewModel patientSelect = this.patientSelect;
        Uri patientSelectPreviewedImageUriQ = null;
        // 0xd is 0x1, 0x4 and 0x8 combined and gates the URI path, while 0xe is 0x2, 0x4 and 0x8
        // combined and gates the count path. For example, a count change alone (0x2) gives 0x2 &
        // 0xd = 0, so the preview image is left alone.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (patientSelect != null) {
                    patientSelectPreviewedImageUri = patientSelect.getPreviewedImageUri();
                }
                // Registering against the current LiveData, even when it is null, replaces the
                // observation of a previous view model's LiveData.
                updateLiveDataRegistration(0, patientSelectPreviewedImageUri);

                if (patientSelectPreviewedImageUri != null) {
                    patientSelectPreviewedImageUriQ = (Uri) patientSelectPreviewedImageUri.getValue();
                }

                // This is true only when a URI value is present; a null view model, null LiveData
                // or null value all give false.
                previewedImageUriSet = (patientSelectPreviewedImageUriQ) != (null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (patientSelect != null) {
                    patientSelectImageCount = patientSelect.getImageCount();
                }
                updateLiveDataRegistration(1, patientSelectImageCount);

                if (patientSelectImageCount != null) {
                    patientSelectImageCountQ = (Integer) patientSelectImageCount.getValue();
                }

                // The count may be null when the view model, its LiveData or the value is missing,
                // and it is passed to the format string as is.
                imageCountText = titleView.getResources().getString(StringIds.imageCountFormat, patientSelectImageCountQ);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdapters.setImageUri(this.previewImage, patientSelectPreviewedImageUriQ);
            // setGone receives true once a URI is present and false while it is absent.
            ViewBinder.setGone(this.progressBar, previewedImageUriSet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setText(this.titleView, imageCountText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener names do not follow the views: subtitleView gets id 1, firstButton id 2
            // and secondButton id 3.
            this.subtitleView.setOnClickListener(this.firstClickListener);
            this.firstButton.setOnClickListener(this.secondClickListener);
            this.secondButton.setOnClickListener(this.thirdClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Id 2, from firstButton, opens the patient-select dialog with a text read from the
            // button's resources.
            case 2: {
                // localize variables for thread safety
                // patientSelect
                PatientSelectViewModel patientSelect = this.patientSelect;
                // patientSelect != null
                boolean patientSelectJavaLangObjectNull = false;



                patientSelectJavaLangObjectNull = (patientSelect) != (null);
                if (patientSelectJavaLangObjectNull) {



                    patientSelect.showPatientSelectDialog(firstButton.getResources().getString(StringIds.patientSelectDialogText));
                }
                break;
            }
            // Id 1, from subtitleView, updates the self-patient flag.
            case 1: {
                // localize variables for thread safety
                // patientSelect != null
                boolean patientSelectJavaLangObjectNull = false;
                // patientSelect
                PatientSelectViewModel patientSelect = this.patientSelect;



                patientSelectJavaLangObjectNull = (patientSelect) != (null);
                if (patientSelectJavaLangObjectNull) {



                    patientSelect.updateSelfPatientFlag();
                }
                break;
            }
            // Id 3, from secondButton, selects the self patient; each case does nothing while no
            // view model is set.
            case 3: {
                // localize variables for thread safety
                // patientSelect
                PatientSelectViewModel patientSelect = this.patientSelect;
                // patientSelect != null
                boolean patientSelectJavaLangObjectNull = false;

                patientSelectJavaLangObjectNull = (patientSelect) != (null);
                if (patientSelectJavaLangObjectNull) {



                    patientSelect.selectSelfPatient();
                }
                break;
            }
        }
    }

}
