/*
 * Binds one attachment row: it shows an image from the AttachmentViewModel's URI and the patient
 * name formatted into a string resource, and routes taps on three views to the view model. Dirty
 * bit 1 marks a new view model and bit 2 a full invalidation. executeBindings refreshes the image
 * and the name on either bit, but attaches the click listeners only on bit 2. Each listener is a
 * ClickHandler with a source id that comes back through handleCallback, which reads the current
 * view model at tap time.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapters;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.base.Patient;
import resources.Strings;
import app.clinic.ui.AttachmentViewModel;

public class PatientItemBinding extends UserFieldBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ImageView avatarImage;
    private final TextView nameText;
    private final TextView detailText;
    private final TextView actionText;
    /**
     * Built once in the constructor. The number in each name is the source id that handleCallback
     * switches on.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PatientItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five views, the root layout, the image and three text views, sit in binding indexes 0 to
        // 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PatientItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.actionText = (TextView) bindings[4];
        this.actionText.setTag(null);
        setRootTag(root);
        // Listeners are created after the views are mapped and before invalidateAll, so they exist
        // for the first full-refresh pass.
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and the only bit that attaches listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; other ids return false and change nothing.
        if (16 == variableId) {
            setViewModel((AttachmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AttachmentViewModel viewModel) {
        // Setting a view model, null included, marks bit 1 so the image and the name are rebuilt.
        // Listeners are not reattached, because they read this.viewModel on each tap.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Patient patient;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentViewModel viewModel2 = this.viewModel;
        Uri uri = null;
        String nameTextValue;
        if ((3 & dirtyFlags) != 0) {
            // A null view model yields a null URI and a null patient, and those nulls are still
            // passed on to the adapters below.
            if (viewModel2 != null) {
                uri = viewModel2.getUri();
                patient = viewModel2.getPatient();
            } else {
                patient = null;
                uri = null;
            }
            // The name is formatted even when patient is null; null is then the single format
            // argument.
            nameTextValue = this.nameText.getResources().getString(Strings.patient_name_format, new Object[]{patient != null ? patient.getName() : null});
        } else {
            nameTextValue = null;
        }
        if ((dirtyFlags & 2) != 0) {
            // The listeners never change, so they are set only on a full refresh, not on every
            // view model change.
            this.avatarImage.setOnClickListener(this.clickListener1);
            this.detailText.setOnClickListener(this.clickListener2);
            this.actionText.setOnClickListener(this.clickListener3);
        }
        if ((3 & dirtyFlags) != 0) {
            // Mask 3: the image and the name follow either a view model change or a full refresh.
            ImageBindingAdapters.setImageUri(this.avatarImage, uri);
            TextBindingAdapter.setText(this.nameText, nameTextValue);
        }
    }

    @Override
    public final void handleCallback(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1:
                AttachmentViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.viewImage();
                    return;
                }
                return;
            case 2:
                AttachmentViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.removeAttachment();
                    return;
                }
                return;
            case 3:
                AttachmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.viewImage();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // True while a view model change or a full refresh waits for executeBindings.
                return true;
            }
            return false;
        }
    }
}
