/*
 * Binds a single button to an AppointmentDatePicker view model. Three observables on the view
 * model drive the button's loading look, its enabled state and its text, and a click calls
 * confirm. Each observable sets its own bit in mDirtyFlags (0x1 loading, 0x2 enabled, 0x4 text),
 * 0x8 marks a new view model and 0x10 a full refresh. executeBindings snapshots these bits,
 * rereads only the affected observables and applies them, attaching the click listener only on a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.clinic.ui.AppointmentDatePicker;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import adapters.ButtonBindingAdapter;
import callback.ClickHandler;

public class SingleButtonBinding extends ViewModelBaseBinding implements ClickHandler.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, because the button is the only bound view and arrives in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatButton button;
    // listeners
    private final View.OnClickListener clickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observed-field slots: 0 loading, 1 enabled and 2 text.
        super(bindingComponent, root, 3
        );
        this.button = (AppCompatButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the initial -1 rather than OR-ing into it. 0x10 is in every mask
            // below, so a full pass follows.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((AppointmentDatePicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AppointmentDatePicker ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model rereads all three
            // observables and moves their registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slots follow the updateRegistration calls in executeBindings. Any other slot
        // reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeObservableColor((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeObservableEnabled((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeObservableText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableColor(ObservableBoolean ObservableColor, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when set. Other field ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableEnabled(ObservableBoolean ObservableEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableText(ObservableField ObservableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so changes made during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        int drawableFunct = 0;
        AppointmentDatePicker viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsConfirmEnabledGet = false;
        android.graphics.drawable.Drawable androidxAppcompatContentContextDrawableHelperContextDrawableHelperBDrawableFunctRContextColorDrawable = null;
        int colorColor = 0;
        java.lang.String viewModelDatesGet = null;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGetBoolean = false;
        ObservableBoolean viewModelIsConfirmEnabled = null;
        ObservableField viewModelDates = null;

        // 0x1f covers all five bits. Example: a loading flip sets only 0x1, so only the 0x19 group
        // runs, and only the background, text color and loading state are reapplied.
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        // read viewModel.isLoading()
                        viewModelIsLoading = null;
                        if (viewModel != null) {
                            viewModelIsLoading = viewModel.getLoading();
                        }
                    // Registered on every pass so slot 0 follows the current view model's
                    // observable. A null view model registers null and leaves loading false.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().get()
                        viewModelIsLoadingGetBoolean = viewModelIsLoading.get();
                    }

                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsLoadingGetBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    }
                    viewModelIsLoadingGet = viewModelIsLoadingGetBoolean;
                    // Loading true picks the loading background and loading text color. False,
                    // including a missing observable, picks the defaults.
                    drawableFunct = viewModelIsLoadingGet ? DrawableIds.loadingBackground : DrawableIds.defaultBackground;
                    // The drawable is resolved against the button's context each time this group
                    // runs.
                    androidxAppcompatContentContextDrawableHelperContextDrawableHelperBDrawableFunctRContextColorDrawable = AppCompatResources.getDrawable(this.button.getContext(), drawableFunct);
                    colorColor = ViewDataBinding.getColorFromResource(this.button, viewModelIsLoadingGet ? ColorIds.loadingTextColor : ColorIds.defaultTextColor);

                }
                if ((dirtyFlags & 0x1aL) != 0) {



                        // read viewModel.isConfirmEnabled()
                        viewModelIsConfirmEnabled = null;
                        if (viewModel != null) {
                            viewModelIsConfirmEnabled = viewModel.getConfirmEnabled();
                        }
                    // A missing enabled observable leaves the value false, so the button is
                    // disabled.
                    updateRegistration(1, viewModelIsConfirmEnabled);


                    if (viewModelIsConfirmEnabled != null) {
                        // read viewModel.isConfirmEnabled().get()
                        viewModelIsConfirmEnabledGet = viewModelIsConfirmEnabled.get();
                    }


                }
                if ((dirtyFlags & 0x1cL) != 0) {



                        // read viewModel.getDates()
                        viewModelDates = null;
                        if (viewModel != null) {
                            viewModelDates = viewModel.getDates();
                        }
                    updateRegistration(2, viewModelDates);


                    // A null text observable, or a null value, passes null to setText.
                    if (viewModelDates != null) {
                        // read viewModel.getDates().get()
                        viewModelDatesGet = (java.lang.String) viewModelDates.get();
                    }


                }

        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.button, androidxAppcompatContentContextDrawableHelperContextDrawableHelperBDrawableFunctRContextColorDrawable);
            this.button.setTextColor(colorColor);
            ButtonBindingAdapter.setLoading(this.button, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.button.setEnabled(viewModelIsConfirmEnabledGet);
        }
        // Only a full refresh attaches the listener, because the listener is fixed at
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelDatesGet);
        }
    }

    /**
     * sourceId is not consulted because id 1 is the only source. With no view model the click does
     * nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // viewModel
        AppointmentDatePicker viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.confirm();
        }
    }
}
