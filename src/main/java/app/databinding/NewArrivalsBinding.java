/*
 * Binds a screen of three tabs (the clinic, pharmacy and Yakubato labels), each with a recycler
 * list and icons, plus a status label, to an AnnouncementViewModel. Four LiveData values from the
 * view model are registered under local ids 0 to 3: the new-arrival unread flags, the error state,
 * the selected announcement type and the loading state. A change arrives through onFieldChange,
 * sets one dirty bit and requests a rebind. executeBindings snapshots the bits, recomputes only
 * the values whose masks are hit and applies them to the views. Tapping a tab label goes through
 * onClick to setAnnouncementType.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ViewBinder;
import app.announcement.AnnouncementViewModel;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum;
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import res.StringIds;

public class NewArrivalsBinding extends ListScreenBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewIdsByIndex =
            null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener yakubatoClickListener;
    private final View.OnClickListener clinicClickListener;
    private final View.OnClickListener pharmacyClickListener;
    /**
     * Dirty bits: 0x1 new arrivals, 0x2 error state, 0x4 announcement type, 0x8 local field 3,
     * 0x10 a new view model, 0x20 invalidateAll. executeBindings sets bits from 0x40 upward on its
     * local copy to record which branch a condition took. The -1 start has every bit set until the
     * constructor's invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1L;

    public NewArrivalsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Fourteen binding slots: index 0 is the root ConstraintLayout, and 1 to 13 are the views
        // the superclass constructor receives, in the order cast below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewIdsByIndex
        ));
    }

    private NewArrivalsBinding(DataBindingComponent bindingComponent, View root,

                               Object[] bindings
    ) {
        // A local field count of 4 matches the four LiveData registrations made in
        // executeBindings, ids 0 to 3.
        super(
                bindingComponent,
                root,
                4
                , (RecyclerView) bindings[10], (ImageView) bindings[7], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[13], (RecyclerView) bindings[11], (ImageView) bindings[8], (TextView) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[12], (ImageView) bindings[9], (TextView) bindings[6], (ImageView) bindings[3]
        );
        // Tags are cleared on every bound view so they no longer carry the markers mapBindings
        // used to find them.
        recyclerFirst.setTag(null);
        iconFirst.setTag(null);
        labelFirst.setTag(null);
        iconSecond.setTag(null);
        labelSecond.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerSecond.setTag(null);
        iconThird.setTag(null);
        labelThird.setTag(null);
        iconFourth.setTag(null);
        recyclerThird.setTag(null);
        iconFifth.setTag(null);
        labelFourth.setTag(null);
        iconSixth.setTag(null);

        setRootTag(root);
        // The ids 1, 2 and 3 match the cases of onClick: 1 selects Clinic, 2 Pharmacy and 3
        // Yakubato.
        yakubatoClickListener = new ClickHandler(this, 3);
        clinicClickListener = new ClickHandler(this, 1);
        pharmacyClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    private boolean onChangeAnnouncementType(final androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // A LiveData registration reports its change with field id 0. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClinicStatus(final androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedFlag(final androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArrivals(final androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration in executeBindings:
        // 0 new-arrivals state, 1 error state, 2 announcement type state, 3 loading state. Each
        // case sets the matching bit 0x1, 0x2, 0x4 or 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeArrivals((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return onChangeSelectedFlag((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return onChangeAnnouncementType((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 3:
                return onChangeClinicStatus((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the variable id of the view model
        if (16 == variableId) {
            setListViewModel((AnnouncementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable AnnouncementViewModel ListViewModel) {
        this.mViewModel = ListViewModel;
        synchronized (this) {
            // Bit 0x10 is in every compute mask (0x31, 0x32, 0x34, 0x38). A new view model
            // therefore re-reads all four LiveData values and re-registers them against the new
            // model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null.
        switch (sourceId) {
            case 1: {

                AnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAnnouncementType(AnnouncementTypeEnum.Clinic);
                }
                break;
            }
            case 2: {

                AnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAnnouncementType(AnnouncementTypeEnum.Pharmacy);
                }
                break;
            }
            case 3: {

                AnnouncementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setAnnouncementType(AnnouncementTypeEnum.Yakubato);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses the same reference even if
        // the setter runs meanwhile.
        AnnouncementViewModel viewModel = mViewModel;
        boolean adminAnnouncementRead = false;
        boolean notPharmacySelected = false;
        boolean notClinicSelected = false;
        boolean notYakubatoSelected = false;
        int pharmacyTextColor = 0;
        Drawable pharmacyBackground = null;
        int clinicTextColor = 0;
        Drawable clinicBackground = null;
        Drawable yakubatoBackground = null;
        int yakubatoTextColor = 0;
        boolean viewModelIsLoading = false;
        java.lang.String statusText = null;
        boolean clinicAnnouncementRead = false;
        boolean pharmacyMessageRead = false;
        // 0x3f is any of the six change bits. Each inner block then runs only for its own LiveData
        // bit, the view-model bit 0x10 or the invalidate bit 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                androidx.lifecycle.LiveData viewModelNewArrivalsState = null;
                if (viewModel != null) {
                    viewModelNewArrivalsState = viewModel.getNewArrivalsState();
                }
                // Registering before reading keeps this binding observing the current model's
                // LiveData. Passing null when there is no view model drops the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelNewArrivalsState);
                NewArrivals viewModelNewArrivalsStateGetValue = null;
                if (viewModelNewArrivalsState != null) {
                    viewModelNewArrivalsStateGetValue = (NewArrivals) viewModelNewArrivalsState.getValue();
                }
                boolean hasUnreadAdminAnnouncement = false;
                boolean hasUnreadClinicAnnouncement = false;
                boolean hasUnreadPharmacyMessage = false;
                if (viewModelNewArrivalsStateGetValue != null) {
                    hasUnreadAdminAnnouncement = viewModelNewArrivalsStateGetValue.getHasUnreadAdminAnnouncement();
                    hasUnreadClinicAnnouncement = viewModelNewArrivalsStateGetValue.getHasUnreadClinicAnnouncement();
                    hasUnreadPharmacyMessage = viewModelNewArrivalsStateGetValue.getHasUnreadPharmacyMessage();
                }
                // Example: a null NewArrivals value leaves all three unread flags false, so all
                // three read flags become true.
                adminAnnouncementRead = !hasUnreadAdminAnnouncement;
                clinicAnnouncementRead = !hasUnreadClinicAnnouncement;
                pharmacyMessageRead = !hasUnreadPharmacyMessage;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                androidx.lifecycle.LiveData viewModelErrorState = null;
                if (viewModel != null) {
                    viewModelErrorState = viewModel.getErrorState();
                }
                updateLiveDataRegistration(1, viewModelErrorState);
                // safeUnbox turns a null value into false, so an error state with no value shows
                // the normal text.
                boolean viewModelErrorStateValue = ViewDataBinding.safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelErrorStateValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Both strings are resolved through the resources of labelSecond, the view that
                // receives the text.
                statusText = (viewModelErrorStateValue) ? (labelSecond.getResources().getString(StringIds.errorText)) : (labelSecond.getResources().getString(StringIds.normalText));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                androidx.lifecycle.LiveData viewModelAnnouncementTypeState = null;
                if (viewModel != null) {
                    viewModelAnnouncementTypeState = viewModel.getAnnouncementTypeState();
                }
                updateLiveDataRegistration(2, viewModelAnnouncementTypeState);
                AnnouncementTypeEnum viewModelAnnouncementTypeStateGetValue = null;
                if (viewModelAnnouncementTypeState != null) {
                    viewModelAnnouncementTypeStateGetValue = (AnnouncementTypeEnum) viewModelAnnouncementTypeState.getValue();
                }
                // A null type matches no tab: all three selected flags are false and all three
                // not-selected flags are true.
                boolean pharmacySelected = (viewModelAnnouncementTypeStateGetValue) == (AnnouncementTypeEnum.Pharmacy);
                boolean clinicSelected = (viewModelAnnouncementTypeStateGetValue) == (AnnouncementTypeEnum.Clinic);
                notPharmacySelected = (viewModelAnnouncementTypeStateGetValue) != (AnnouncementTypeEnum.Pharmacy);
                notClinicSelected = (viewModelAnnouncementTypeStateGetValue) != (AnnouncementTypeEnum.Clinic);
                boolean yakubatoSelected = (viewModelAnnouncementTypeStateGetValue) == (AnnouncementTypeEnum.Yakubato);
                notYakubatoSelected = (viewModelAnnouncementTypeStateGetValue) != (AnnouncementTypeEnum.Yakubato);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (pharmacySelected) {
                        dirtyFlags |= 0xa00L;
                    } else {
                        dirtyFlags |= 0x500L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (clinicSelected) {
                        dirtyFlags |= 0x2080L;
                    } else {
                        dirtyFlags |= 0x1040L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (yakubatoSelected) {
                        dirtyFlags |= 0xa0000L;
                    } else {
                        dirtyFlags |= 0x50000L;
                    }
                }
                // Example: with type Pharmacy, labelThird gets the selected text color and
                // background, while labelFirst and labelFourth get the unselected ones.
                pharmacyTextColor = ViewDataBinding.getColorFromResource(labelThird, pharmacySelected ? ColorIds.selectedText : ColorIds.unselectedText);
                pharmacyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelThird.getContext(), pharmacySelected ? DrawableIds.selectedBackground : DrawableIds.unselectedBackground);
                clinicTextColor = ViewDataBinding.getColorFromResource(labelFirst, clinicSelected ? ColorIds.selectedText : ColorIds.unselectedText);
                clinicBackground = clinicSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(labelFirst.getContext(), DrawableIds.selectedBackground) : androidx.appcompat.content.res.AppCompatResources.getDrawable(labelFirst.getContext(), DrawableIds.unselectedBackground);
                yakubatoBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(labelFourth.getContext(), yakubatoSelected ? DrawableIds.selectedBackground : DrawableIds.unselectedBackground);
                yakubatoTextColor = ViewDataBinding.getColorFromResource(labelFourth, yakubatoSelected ? ColorIds.selectedText : ColorIds.unselectedText);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // isLoading is a plain call, not a registered LiveData, so it is re-read only
                    // when bit 0x8, 0x10 or 0x20 is dirty.
                    viewModelIsLoading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsLoading) {
                        // Bit 0x100000 is set only when isLoading returns false. It decides below
                        // whether the loading-state LiveData is read and registered.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // the status label flag is true while loading, otherwise the negated admin announcements value
        boolean labelSecondLoadingLabelSecondGetVisibility = false;
        if ((dirtyFlags & 0x100000L) != 0) {

            androidx.lifecycle.LiveData viewModelAdminAnnouncements = null;
            if (viewModel != null) {
                viewModelAdminAnnouncements = viewModel.getLoadingState();
            }
            // This registration sits behind bit 0x100000, so a pass in which isLoading returns
            // true does not update slot 3 and leaves the earlier registration in place.
            updateLiveDataRegistration(3, viewModelAdminAnnouncements);
            labelSecondLoadingLabelSecondGetVisibility = !ViewDataBinding.safeUnbox(viewModelAdminAnnouncements != null ? (Boolean) viewModelAdminAnnouncements.getValue() : null);
        }

        // Trace: isLoading true gives true whatever the LiveData holds. isLoading false gives true
        // when the loading-state value is false and false when it is true. When 0x38 is not dirty
        // the flag is reset to false, but it is not applied.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModelIsLoading) {
                labelSecondLoadingLabelSecondGetVisibility = true;
            }
        } else {
            labelSecondLoadingLabelSecondGetVisibility = false;
        }
        // Example: with type Clinic, recyclerFirst and iconSecond get false, and the other two
        // recyclers and their icons get true.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBinder.showHide(recyclerFirst, notClinicSelected);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(labelFirst, clinicBackground);

            labelFirst.setTextColor(clinicTextColor);

            ViewBinder.showHide(iconSecond, notClinicSelected);

            ViewBinder.showHide(recyclerSecond, notPharmacySelected);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(labelThird, pharmacyBackground);

            labelThird.setTextColor(pharmacyTextColor);

            ViewBinder.showHide(iconFourth, notPharmacySelected);

            ViewBinder.showHide(recyclerThird, notYakubatoSelected);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(labelFourth, yakubatoBackground);

            labelFourth.setTextColor(yakubatoTextColor);

            ViewBinder.showHide(iconSixth, notYakubatoSelected);
        }
        // The icons are passed the read flags, so each one receives true when its category has no
        // unread item.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBinder.showHide(iconFirst, clinicAnnouncementRead);

            ViewBinder.showHide(iconThird, pharmacyMessageRead);

            ViewBinder.showHide(iconFifth, adminAnnouncementRead);
        }
        // The listeners are final and look up the view model when clicked, so they are attached
        // only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            labelFirst.setOnClickListener(clinicClickListener);

            labelThird.setOnClickListener(pharmacyClickListener);

            labelFourth.setOnClickListener(yakubatoClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelSecond, statusText);
        }
        // Uses the flag resolved above, so the status label's visibility follows both isLoading
        // and the loading-state LiveData.
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBinder.showHide(labelSecond, labelSecondLoadingLabelSecondGetVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, such as the 0x20 from the constructor, until
        // the first executeBindings clears it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
