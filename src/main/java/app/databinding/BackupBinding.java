/*
 * Binds the account backup form to a BackupViewModel: an email field, a password field, a submit
 * button and an error-message block. An inverse listener pushes text typed in either field back
 * into the model's LiveData. executeBindings pulls the email, password, submit-enabled state and
 * error map from the model and writes them to the views. Each source has its own dirty bit, set by
 * the onChange methods, and only views whose bits are set are refreshed. Three included layouts
 * are updated alongside and share the lifecycle owner and pending-binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import app.callback.ClickHandler;
import app.cardadapters.CardBindingAdapter;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.textadapters.TextBindingAdapter;
import jp.sytatro.kakari_clinic.ui.myPage.account.backup.BackupViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

public class BackupBinding extends BackupBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout contentLayout;
    private final MapTextBinding errorMessages;
    private final FrameLayout firstInputFrame;
    private final TitleIconBinding firstMenuHeader;
    private final CustomCardView firstCardView;
    private final EditText firstEditText;
    private final FrameLayout secondInputFrame;
    private final TitleIconBinding secondMenuHeader;
    private final CustomCardView secondCardView;
    private final EditText secondEditText;
    private final AppCompatButton submitButton;

    private final View.OnClickListener clickCallback;

    /**
     * Dirty bits: 1 error map, 2 email LiveData, 4 submit-enabled LiveData, 8 password LiveData,
     * 16 view model replaced, 32 full invalidate. Each mask in executeBindings is one source bit
     * plus 16 and 32, so a new model or an invalidate refreshes everything.
     */
    private long dirtyFlags;

    static {
        // Registers three included layouts: the error block inside the view at slot 1 goes to slot
        // 9, and the two menu headers inside slots 2 and 5 go to slots 10 and 11. The size 15
        // matches the slot count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1
                , new String[]{"include_error_messages"}, new int[]{9}, new int[]{ LayoutIds.includeErrorMessages});
        includes.setIncludes(2
                , new String[]{"include_my_menu_header"}, new int[]{10}, new int[]{ LayoutIds.includeMyMenuHeader});
        includes.setIncludes(5
                , new String[]{"include_my_menu_header"}, new int[]{11}, new int[]{ LayoutIds.includeMyMenuHeader});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.appBar, 12);
        viewsWithIds.put(ViewIds.toolbar, 13);
        viewsWithIds.put(ViewIds.scrollView, 14);
    }

    /**
     * Inverse half of the two-way email binding: on each text change it copies the field text into
     * the model's email LiveData. With no view model or no LiveData, the typed text stays only in
     * the view.
     */
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of firstEditText.setText((String) value);
            String value = TextBindingAdapter.getTextString(firstEditText);
            BackupViewModel model = BackupBinding.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData liveData = model.getEmail();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };
    /**
     * Same as firstTextWatcher, for the password field and the model's password LiveData.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of secondEditText.setText((String) value);
            String value = TextBindingAdapter.getTextString(secondEditText);
            BackupViewModel model = BackupBinding.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData liveData = model.getPassword();
                if (liveData != null) {
                    liveData.setValue(value);
                }
            }
        }
    };

    public BackupBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, includes, viewsWithIds));
    }

    private BackupBinding(DataBindingComponent component, View root, Object[] viewIds) {
        // 4 is the number of observable slots this binding registers, 0 to 3, as routed by
        // onFieldChange.
        super(component, root, 4
                , (AppBarLayout) viewIds[12]
                , (NestedScrollView) viewIds[14]
                , (Toolbar) viewIds[13]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) viewIds[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) viewIds[1];
        this.contentLayout.setTag(null);
        this.errorMessages = (MapTextBinding) viewIds[9];
        setContainedBinding(this.errorMessages);
        this.firstInputFrame = (FrameLayout) viewIds[2];
        this.firstInputFrame.setTag(null);
        this.firstMenuHeader = (TitleIconBinding) viewIds[10];
        setContainedBinding(this.firstMenuHeader);
        this.firstCardView = (CustomCardView) viewIds[3];
        this.firstCardView.setTag(null);
        this.firstEditText = (EditText) viewIds[4];
        this.firstEditText.setTag(null);
        this.secondInputFrame = (FrameLayout) viewIds[5];
        this.secondInputFrame.setTag(null);
        this.secondMenuHeader = (TitleIconBinding) viewIds[11];
        setContainedBinding(this.secondMenuHeader);
        this.secondCardView = (CustomCardView) viewIds[6];
        this.secondCardView.setTag(null);
        this.secondEditText = (EditText) viewIds[7];
        this.secondEditText.setTag(null);
        this.submitButton = (AppCompatButton) viewIds[8];
        this.submitButton.setTag(null);
        setRootTag(root);
        clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only field id 0 counts as a change; any other id returns false, so no rebind is scheduled.
     */
    private boolean onChangeFirstText(androidx.lifecycle.MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorState(androidx.lifecycle.MediatorLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeErrorMap(androidx.databinding.ObservableMap map, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondText(androidx.lifecycle.MutableLiveData data, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 32 alone is enough because every mask in executeBindings includes it; the
            // included bindings are invalidated too so their views redraw.
            dirtyFlags = 32L;
        }
        errorMessages.invalidateAll();
        firstMenuHeader.invalidateAll();
        secondMenuHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // Slot numbers follow the registration calls in executeBindings: 0 is the error map, 1
        // email, 2 the submit-enabled LiveData, 3 password.
        switch (index) {
            case 0:
                return onChangeErrorMap((androidx.databinding.ObservableMap) observable, fieldId);
            case 1:
                return onChangeFirstText((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return onChangeErrorState((androidx.lifecycle.MediatorLiveData) observable, fieldId);
            case 3:
                return onChangeSecondText((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to the included bindings lets their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorMessages.setLifecycleOwner(lifecycleOwner);
        firstMenuHeader.setLifecycleOwner(lifecycleOwner);
        secondMenuHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int index, Object model) {
        boolean stateChanged = true;
        // Only variable id 16 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (16 == index) {
            setViewModel((BackupViewModel) model);
        } else {
            stateChanged = false;
        }
        return stateChanged;
    }

    @Override
    public void setViewModel(BackupViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        // The single click handler has index 1, so the index is ignored; with a null model the
        // click does nothing.
        BackupViewModel model = viewModel;
        if (model != null) {
            model.checkMailDomain();
        }
    }

    @Override
    protected void executeBindings() {
        long mask;
        // Flags are taken and cleared under the lock, so changes arriving during binding set fresh
        // bits for the next pass.
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        BackupViewModel model = viewModel;
        androidx.databinding.ObservableMap errors = null;
        String firstText = null;
        List firstCardErrors = null;
        List firstEditErrors = null;
        String secondText = null;
        List secondCardErrors = null;
        List secondEditErrors = null;
        boolean enabled = false;
        // 63 covers all six bits; with none set, no model getter runs.
        long maskA = mask & 63L;
        if (maskA != 0L) {
            if ((mask & 49L) != 0L) {
                if (model != null) {
                    errors = model.getErrors();
                }
                // Registration runs even when the map is null, which drops whatever map slot 0 was
                // observing before.
                updateRegistration(0, errors);
                if (errors != null) {
                    // Each field's card view and edit text read the same key, so both show the
                    // same errors; a key absent from the map gives null.
                    firstEditErrors = (List) errors.get(this.firstEditText.getResources().getString(StringIds.emailErrorKey));
                    secondCardErrors = (List) errors.get(this.secondCardView.getResources().getString(StringIds.passwordErrorKey));
                    secondEditErrors = (List) errors.get(this.secondEditText.getResources().getString(StringIds.passwordErrorKey));
                    firstCardErrors = (List) errors.get(this.firstCardView.getResources().getString(StringIds.emailErrorKey));
                }
            }
            if ((mask & 50L) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getEmail();
                } else {
                    liveData = null;
                }
                // Re-registering slot 1 on each pass observes a replaced model's LiveData and
                // drops the old one.
                updateLiveDataRegistration(1, liveData);

                if (liveData != null) {
                    firstText = (String) liveData.getValue();
                }
            }
            if ((mask & 52L) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getSubmitEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);

                Boolean value = liveData != null ? (Boolean) liveData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so the button stays disabled until
                // the model reports true.
                enabled = safeUnbox(value);
            }
            if ((mask & 56L) != 0) {
                LiveData liveData;
                if (model != null) {
                    liveData = model.getPassword();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);

                if (liveData != null) {
                    secondText = (String) liveData.getValue();
                }
            }
        }
        // Example: a changed error map sets only bit 1, so mask 1 passes 49 but fails 50, 52 and
        // 56, and only the error views are touched.
        if ((mask & 49L) != 0) {
            this.errorMessages.setMap(errors);
            CardBindingAdapter.setErrors(this.firstCardView, firstCardErrors);
            ViewBinder.setDescriptionFromList(this.firstEditText, null, firstEditErrors);
            CardBindingAdapter.setErrors(this.secondCardView, secondCardErrors);
            ViewBinder.setDescriptionFromList(this.secondEditText, null, secondEditErrors);
        }
        if ((mask & 32L) != 0) {
            // Headers, text watchers and the click listener never change, so they are set only on
            // a full invalidate (bit 32).
            this.firstMenuHeader.setTitle(getRoot().getResources().getString(StringIds.emailHeader));
            TextBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, this.firstTextWatcher);
            this.secondMenuHeader.setTitle(getRoot().getResources().getString(StringIds.passwordHeader));
            TextBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, this.secondTextWatcher);
            ViewBinder.setClickListenerWithTracking(this.submitButton, this.clickCallback, null, null, null, null);
        }
        if ((mask & 50L) != 0) {
            TextBindingAdapter.setText(this.firstEditText, firstText);
        }
        // Example: typing in the password field sets bit 8 through slot 3, giving mask 8, which
        // passes only 56, so only the password text is rebound.
        if ((mask & 56L) != 0) {
            TextBindingAdapter.setText(this.secondEditText, secondText);
        }
        if ((mask & 52L) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        // Included bindings run last, after their map and titles have been set above.
        executeBindingsOn(this.errorMessages);
        executeBindingsOn(this.firstMenuHeader);
        executeBindingsOn(this.secondMenuHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in any included binding also counts, since executeBindings runs theirs
            // as part of this one.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (errorMessages.hasPendingBindings()) {
            return true;
        }
        if (firstMenuHeader.hasPendingBindings()) {
            return true;
        }
        if (secondMenuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
