/*
 * Binds the registration-complete layout to a RegisterCompleteModel. setRegisterModel marks the
 * model dirty. executeBindings then takes the title and subtitle LiveData from the model,
 * registers them as observed fields 0 and 1, and writes their current values into two text views.
 * When either LiveData changes, onFieldChange marks only its own bit, so the next pass refreshes
 * only that text. A button click goes through a ClickHandler to the model's onButtonClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity;
import registercomplete.RegisterCompleteModel;
import app.resources2.ViewIds;

public class RegisterCompleteToolbarBinding extends RegisterCompleteBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    private final AppCompatButton button;
    private final TextView titleText;
    private final View.OnClickListener clickListener;
    private final TextView subtitleText;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 of the six-element bindings array hold the app bar and toolbar that are
        // passed to the base class.
        sViewsWithIds.put(ViewIds.app_bar, 4);
        sViewsWithIds.put(ViewIds.toolbar, 5);
    }

    public RegisterCompleteToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RegisterCompleteToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two LiveData registrations made in executeBindings.
        super(bindingComponent, root, 2,(AppBarLayout) bindings[4], (Toolbar) bindings[5]
        );
        this.mDirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.button = (AppCompatButton) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 marks a full refresh. Every mask in executeBindings includes it, so all views
            // are rebound and the click listener is attached.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 sets the activity and id 16 sets the model. Any other id returns false, which
        // tells the caller the variable does not belong to this layout.
        if (15 == variableId) {
            setActivity((RegisterCompleteActivity) variable);
        } else if (16 == variableId) {
            setRegisterModel((RegisterCompleteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegisterModel(RegisterCompleteModel registerModel) {
        this.registerModel = registerModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setActivity(RegisterCompleteActivity activity0) {
        // The activity is only stored: no dirty bit is set and no rebind is requested, since
        // executeBindings never reads it.
        this.activity = activity0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelSubtitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableLiveData modelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty (bit 1). Returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(MutableLiveData modelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int __internalId, View view0) {
        RegisterCompleteModel registerModel = this.registerModel;
        if (registerModel != null) {
            registerModel.onButtonClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str = null;
        String str2 = null;
        LiveData modelTitle = null;
        LiveData modelSubtitle = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterCompleteModel registerModel = this.registerModel;
        // Each mask combines the full-refresh bit 16 and the model bit 8 with a field bit: 25 adds
        // the title bit 1, 26 the subtitle bit 2, and 27 both. Example: the subtitle LiveData
        // emits and the flags become 2. Since 2 & 25 is zero the title keeps its text, while 2 &
        // 26 makes the pass read the subtitle again.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (registerModel != null) {
                    modelTitle = registerModel.getTitle();
                }
                // Registering even a null LiveData replaces the observer held for slot 0, so
                // updates from a previous model's title stop reaching this binding.
                updateLiveDataRegistration(0, modelTitle);
                if (modelTitle != null) {
                    str = (String) modelTitle.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                if (registerModel != null) {
                    modelSubtitle = registerModel.getSubtitle();
                }
                updateLiveDataRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    str2 = (String) modelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            TextBindingAdapter.setText(this.subtitleText, str2);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.titleText, str);
        }
        if ((dirtyFlags & 16) != 0) {
            // The listener field is final, so it is attached only on a full refresh.
            ViewBinder.setClickListenerWithTracking(this.button, this.clickListener, null, null, null, null);
        }
    }
}
