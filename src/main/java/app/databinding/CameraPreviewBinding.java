/*
 * Binds the camera preview screen to a CameraPreviewViewModel: a toolbar with leading, secondary
 * and trailing icons and a title, a preview view, and an included camera-frame layout. Three
 * LiveData values from the view model (leading icon visible, leading icon active, secondary icon
 * active) are observed as local fields 0 to 2. A change marks its dirty bit, the base class
 * schedules a rebind, and executeBindings rebuilds only the views whose mask matches. The camera
 * type chooses the title, the trailing icon, the frame description and whether the frame and title
 * show. The included binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.R;
import camera.CameraPreviewViewModel;
import callback.ClickHandler;

import jp.sytatro.kakari_clinic.enums.CameraTypeEnum;

public class CameraPreviewBinding extends ScanToolbarBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The included camera frame layout sits inside binding index 1, the frame layout, and its
        // binding is stored at index 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"include_camera_frame"},
            new int[]{6}, new int[]{R.layout.include_camera_frame});
        // Indices 0 to 5 are found by layout tag and 6 is the include; these three are found by
        // id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.appBar, 7);
        VIEW_IDS.put(R.id.toolbar, 8);
        VIEW_IDS.put(R.id.viewFinder, 9);
    }

    // bits 0-2: observed LiveData fields, bit 3: view model, bit 4: full rebind
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final ListItemBinding cameraFrame;
    // click listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    public CameraPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three LiveData values registered in executeBindings with
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[7]
            , (PreviewView) bindings[9]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[8]
        );
        // Clears the layout tag through which mapBindings found this view; the same is done for
        // each tagged view below.
        this.leadingIcon.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.cameraFrame = (ListItemBinding) bindings[6];
        // Marks the include as contained in this binding; the methods below forward invalidation,
        // pending checks, the lifecycle owner and execution to it.
        setContainedBinding(this.cameraFrame);
        this.titleText.setTag(null);
        this.trailingIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with the full-rebind bit, which every dirty mask in
            // executeBindings includes, so the next pass rebinds everything; the include is
            // invalidated too.
            dirtyFlags = 0x10L;
        }
        cameraFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it.
        if (cameraFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow updateLiveDataRegistration: 0 is leading icon visible, 1 is
        // leading icon active and 2 is secondary icon active; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeField0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeField1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeField2((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(MutableLiveData Field, int fieldId) {
        // A LiveData change reports field id 0; the matching dirty bit is set and true is returned
        // so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(MutableLiveData Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(MutableLiveData Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its own LiveData observers follow the same lifecycle.
        this.cameraFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; a value of another type throws ClassCastException and
        // other ids return false.
        if (16 == variableId) {
            setViewModel((CameraPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CameraPreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in every mask except the click-listener one, so a new view model
            // re-registers all three LiveData values and rebinds the type-driven views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Source 1 is the secondary icon's listener and 2 the leading icon's; with no view model a
        // click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CameraPreviewViewModel viewModel
                    = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecondaryIconClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CameraPreviewViewModel viewModel
                    = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLeadingIconClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so flags set during binding are kept for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CameraPreviewViewModel viewModel = this.viewModel;
        String frameLayoutDescription = null;
        boolean leadingIconGone;
        Drawable leadingIconDrawable;
        String leadingIconDescription;
        Drawable secondaryIconDrawable;
        boolean viewModelTypeOther;
        String titleTextString;
        Drawable trailingIconDrawable;

        // 0x1F covers bits 0 to 4; when none is set, every value keeps its neutral default and
        // only the include is executed.
        if ((dirtyFlags & 0x1FL) != 0) {
            // Mask 0x19 is bits 0, 3 and 4: the visible LiveData changed, the view model changed,
            // or a full rebind. Example: a change to leading icon active sets only 0x2, which
            // misses this mask, so visibility is neither recomputed nor applied.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelLeadingIconVisible = viewModel != null ? viewModel.getLeadingIconVisible() : null;
                // Registering on each pass moves the observer to the current view model's
                // LiveData; with no view model, null is passed for id 0.
                updateLiveDataRegistration(0, viewModelLeadingIconVisible);

                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value hides the leading icon.
                leadingIconGone = ViewDataBinding.safeUnbox(
                    !ViewDataBinding.safeUnbox(viewModelLeadingIconVisible != null
                        ? (Boolean) viewModelLeadingIconVisible.getValue() : null));
            } else {
                leadingIconGone = false;
            }
            // Mask 0x1A is bits 1, 3 and 4. An inactive or unset value gives the check icon with
            // the apply description, and an active one gives the cancel icon with the delete
            // description.
            long leadingIconDirty = dirtyFlags & 0x1AL;
            if (leadingIconDirty != 0) {
                LiveData viewModelLeadingIconActive = viewModel != null ? viewModel.getLeadingIconActive() : null;
                updateLiveDataRegistration(1, viewModelLeadingIconActive);

                boolean leadingIconActive = ViewDataBinding.safeUnbox(viewModelLeadingIconActive != null
                    ? (Boolean) viewModelLeadingIconActive.getValue() : null);
                if (leadingIconDirty != 0) {
                    dirtyFlags |= leadingIconActive
                        ? 0x500L
                        : 0x280L;
                }

                leadingIconDrawable = AppCompatResources.getDrawable(this.leadingIcon.getContext(),
                    leadingIconActive
                        ? R.drawable.ic_cancel
                        : R.drawable.ic_check);
                if (leadingIconActive) {
                    leadingIconDescription = this.leadingIcon.getResources().getString(
                        R.string.dialog_delete
                    );
                } else {
                    leadingIconDescription = this.leadingIcon.getResources().getString(
                        R.string.dialog_apply
                    );
                }
            } else {
                leadingIconDescription = null;
                leadingIconDrawable = null;
            }
            // Mask 0x1C is bits 2, 3 and 4; an active secondary icon shows the clear drawable,
            // otherwise the coloured check drawable.
            long secondaryIconDirty = dirtyFlags & 0x1CL;
            if (secondaryIconDirty != 0) {
                LiveData viewModelSecondaryIconActive = viewModel != null ? viewModel.getSecondaryIconActive() : null;
                updateLiveDataRegistration(2, viewModelSecondaryIconActive);

                boolean secondaryIconActive = ViewDataBinding.safeUnbox(viewModelSecondaryIconActive != null
                    ? (Boolean) viewModelSecondaryIconActive.getValue() : null);
                if (secondaryIconDirty != 0) {
                    dirtyFlags |= secondaryIconActive
                        ? 0x10000L
                        : 0x8000L;
                }

                secondaryIconDrawable = AppCompatResources.getDrawable(
                    this.secondaryIcon.getContext(),
                    secondaryIconActive
                        ? R.drawable.ic_clear
                        : R.drawable.ic_check_colored);
            } else {
                secondaryIconDrawable = null;
            }
            // The camera type is not LiveData, so it is re-read only when the view model changes
            // or on a full rebind (bits 3 and 4).
            long typeDirty = dirtyFlags & 0x18L;
            if (typeDirty != 0) {
                CameraTypeEnum viewModelType = viewModel != null ? viewModel.getCameraType() : null;
                boolean viewModelTypeInsuranceCardUpload = (viewModelType) == (CameraTypeEnum.InsuranceCardUpload);
                viewModelTypeOther = (viewModelType) == (CameraTypeEnum.Other);
                boolean viewModelTypeMireTo = (viewModelType) == (CameraTypeEnum.MireTo);
                if (typeDirty != 0) {
                    dirtyFlags |= viewModelTypeInsuranceCardUpload
                        ? 0x40L
                        : 0x20L;
                }
                // Bit 0x2000, set here when the type is not Other, is the one added bit read
                // later: it decides whether isTitleVisible is asked.
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelTypeOther
                        ? 0x4000L
                        : 0x2000L;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    dirtyFlags |= viewModelTypeMireTo
                        ? 0x41000L
                        : 0x20800L;
                }

                // Only the insurance card upload type gets a frame description; for other types it
                // stays null, clearing the previous one.
                if (viewModelTypeInsuranceCardUpload) {
                    frameLayoutDescription = this.frameLayout.getResources().getString(
                        R.string.camera_ic_bad_insurance_contentScription);
                }
                // MireTo selects the prescription title and the phone drawable; every other type,
                // including a null one, gets the insurance card title and the account drawable.
                titleTextString = this.titleText.getResources().getString(
                    viewModelTypeMireTo
                        ? R.string.camera_title_prescription_send
                        : R.string.camera_title_insurance_card_upload);
                trailingIconDrawable = AppCompatResources.getDrawable(
                    this.trailingIcon.getContext(),
                    viewModelTypeMireTo
                        ? R.drawable.mypage_phone
                        : R.drawable.account);
            } else {
                frameLayoutDescription = null;
                trailingIconDrawable = null;
                titleTextString = null;
                viewModelTypeOther = false;
            }
        } else {
            frameLayoutDescription = null;
            leadingIconDescription = null;
            secondaryIconDrawable = null;
            trailingIconDrawable = null;
            titleTextString = null;
            leadingIconDrawable = null;
            leadingIconGone = false;
            viewModelTypeOther = false;
        }
        // the title and trailing icon are hidden for the "Other" type or when the view model hides them
        boolean titleGone;
        // isTitleVisible is only called when the type is dirty and not Other; a null view model
        // counts as not visible, so the title is hidden.
        if ((dirtyFlags & 0x2000L) != 0) {
            titleGone = !(viewModel != null ? viewModel.isTitleVisible() : false);
        } else {
            titleGone = false;
        }
        // Example: type MireTo with isTitleVisible false sets 0x2000, so titleGone becomes true;
        // type Other skips that call and is forced true here. When the type is not dirty,
        // titleGone is false but unused, because the type block below is skipped.
        long typeDirty = 0x18L & dirtyFlags;
        if (typeDirty != 0) {
            if (viewModelTypeOther) {
                titleGone = true;
            }
        } else {
            titleGone = false;
        }

        if ((dirtyFlags & 0x1AL) != 0) {
            // Content descriptions are set only on API level 4 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.leadingIcon.setContentDescription(leadingIconDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.leadingIcon, leadingIconDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Click listeners are attached only on a full rebind, which the constructor schedules,
            // so they are in place from the first bind.
            this.leadingIcon.setOnClickListener(this.secondClickListener);
            this.secondaryIcon.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBinder.setGone(this.leadingIcon, leadingIconGone);
        }
        if (typeDirty != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.frameLayout.setContentDescription(frameLayoutDescription);
            }
            // The Other type hides the included camera frame as well as the title and trailing
            // icon.
            ViewBinder.setGone(this.cameraFrame.getRoot(), viewModelTypeOther);
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            ViewBinder.setGone(this.titleText, titleGone);
            ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, trailingIconDrawable);
            ViewBinder.setGone(this.trailingIcon, titleGone);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondaryIcon, secondaryIconDrawable);
        }
        // The include is executed last on every pass, after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(cameraFrame);
    }
}
