/*
 * Binds one patient entry to a PatientInfoViewModel stored in the inherited itemData field. It
 * shows the formatted patient name, child views built from the model's URI list and the weight
 * text, and passes a flag derived from the child status to the overlay frame. The weight
 * ObservableField is observed through slot 0, so edits to it alone rebind just the weight text;
 * replacing the model rebinds everything. A click on the overlay frame asks the model to save the
 * weight.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import adapters.ListBindingAdapters;
import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.clinic.ui.PatientInfoViewModel;
import app.resources2.StringIds;
import app.textadapters.TextBindingAdapter;
import jp.sytatro.kakari_clinic.rest.dto.base.Patient;

public class PatientItemBinding2 extends ItemDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView nameText;
    private final FrameLayout overlayFrame;
    private final TextView messageText;

    private final View.OnClickListener clickCallback;

    /**
     * Dirty bits: 1 weight field changed, 2 model replaced, 4 full invalidate.
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public PatientItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }

    private PatientItemBinding2(DataBindingComponent component, View root, Object[] viewIds) {
        // One observable slot, slot 0, is used for the weight field.
        super(component, root, 1);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) viewIds[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) viewIds[1];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) viewIds[2];
        this.nameText.setTag(null);
        this.overlayFrame = (FrameLayout) viewIds[3];
        this.overlayFrame.setTag(null);
        this.messageText = (TextView) viewIds[4];
        this.messageText.setTag(null);
        setRootTag(root);
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onDataChanged(ObservableField data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                return onDataChanged((ObservableField) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object model) {
        boolean stateChanged = true;
        // Only variable id 16 is handled; a value that is not a PatientInfoViewModel throws
        // ClassCastException at the cast.
        if (16 == index) {
            setViewModel((PatientInfoViewModel) model);
        } else {
            stateChanged = false;
        }
        return stateChanged;
    }

    public void setViewModel(PatientInfoViewModel model) {
        this.itemData = model;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        // With no model set, the click does nothing.
        if (this.itemData != null) {
            this.itemData.saveWeight();
        }
    }

    @Override
    protected void executeBindings() {
        long mask;
        synchronized (this) {
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PatientInfoViewModel model = this.itemData;
        long maskA = mask & 7L;
        boolean stateChanged = false;
        boolean isEmpty = false;
        String textA = null;
        String textB = null;
        List uris = null;
        ObservableField weightField = null;
        if (maskA != 0L) {
            // Name, URI list and child flag are re-read only for a new model or an invalidate, not
            // for a weight change alone.
            if ((mask & 6L) != 0L) {
                Patient patient = null;
                boolean isChild = false;
                if (model != null) {
                    uris = model.getUriList();
                    patient = model.getPatient();
                    isChild = model.isChild();
                }
                String name = null;
                if (patient != null) {
                    name = patient.getName();
                }
                // stateChanged holds the negated child flag and is what setGone receives below.
                stateChanged = !isChild;
                // A missing patient or name still formats, with a null name argument.
                textB = this.nameText.getResources().getString(StringIds.patientNameFormat, name);
            }
            if (model != null) {
                weightField = model.getWeight();
            }
            // Re-registering on every pass moves the observation to the current model's weight
            // field, or drops it when there is none.
            updateRegistration(0, weightField);
            if (weightField != null) {
                textA = (String) weightField.get();
            }
            isEmpty = TextUtils.isEmpty(textA);
            if ((mask & 7L) != 0L) {
                mask |= isEmpty ? 16L : 8L;
            }
        }
        // maskB equals maskA, so the weight text is recomputed whenever any bit is set. Example: a
        // null or empty weight shows emptyValueText, while "52.5" is shown as is.
        long maskB = mask & 7L;
        String textC = null;
        if (maskB != 0L) {
            // An empty value falls back to the placeholder text
            textC = isEmpty ? this.messageText.getResources().getString(StringIds.emptyValueText) : textA;
        }
        long maskC = mask & 6L;
        String textD = textB;
        boolean stateChangedA = stateChanged;
        if (maskC != 0) {
            ListBindingAdapters.bindChildren(this.contentLayout, uris);
            TextBindingAdapter.setText(this.nameText, textD);
            ViewBinder.setGone(this.overlayFrame, stateChangedA);
        }
        // The click listener is attached only on a full invalidate, since clickCallback never
        // changes.
        if ((mask & 4L) != 0L) {
            this.overlayFrame.setOnClickListener(this.clickCallback);
        }
        if (maskB != 0L) {
            TextBindingAdapter.setText(this.messageText, textC);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
