/*
 * Drives the reservation confirmation screen from a ReservationConfirmationViewModel: it fills
 * twelve included header and row bindings, a patient-key EditText and two buttons, and turns taps
 * into view-model calls. Three observed sources feed dirty bits 0 to 2 through onFieldChange,
 * setConfirmationModel sets bit 3 and invalidateAll sets bit 4. executeBindings snapshots the
 * bits, reads only the view-model values whose bits are set, pushes them into the included
 * bindings, then runs each included binding's own pass. The EditText is two-way: the installed
 * text watcher writes edits back to the patient-key live data, whose change then returns as bit 0.
 * The included bindings share this binding's lifecycle owner and are checked for pending work.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import adapters.TextFormatter;
import adapters.ViewBinder;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic;
import jp.sytatro.kakari_clinic.rest.dto.base.Patient;
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories;
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms;
import jp.sytatro.kakari_clinic.ui.medicalReservation.confirmation.ReservationConfirmationViewModel;

public class MedicalReservationConfirmationBinding extends ConfirmationScrollBinding implements ClickHandler.Listener {

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final MyMenuHeaderBinding menuHeader;
    @NonNull
    private final CardBinding arrowItem;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final MyMenuHeaderBinding secondHeader;
    @NonNull
    private final LinearLayout thirdLayout;
    @NonNull
    private final TwoLineBinding roomItem;
    @NonNull
    private final TwoLineBinding clinicItem;
    @NonNull
    private final TwoLineBinding categoryItem;
    @NonNull
    private final TwoLineBinding birthItem;
    @NonNull
    private final TwoLineBinding nameItem;
    @NonNull
    private final LinearLayout fourthLayout;
    @NonNull
    private final MyMenuHeaderBinding fifthHeader;
    @NonNull
    private final LinearLayout sixthLayout;
    @NonNull
    private final TwoLineBinding sixthItem;
    @NonNull
    private final LinearLayout seventhLayout;
    @NonNull
    private final CardBinding seventhItem;
    @NonNull
    private final LinearLayout eighthLayout;
    @NonNull
    private final MyMenuHeaderBinding eighthHeader;

    @NonNull
    private final Button submitButton;
    @NonNull
    private final AppCompatButton confirmButton;

    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener arrowClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener backClickListener;

    // Writes the edited text back into the view model's live data.
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String; if the view model or its patient-key
            // live data is null, the edit is not stored anywhere.
            final String textAfterChange = TextViewBindingAdapter.getTextString(inputText);
            final ReservationConfirmationViewModel viewModel =
                    MedicalReservationConfirmationBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> title = viewModel.getPatientKey();
                if (title != null) {
                    title.setValue(textAfterChange);
                }
            }
        }
    };

    // Bits 0-2: observed fields, bit 3: view model, bit 4: invalidate all.
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    static {
        // The 27 slots are 0 to 11 for tagged views, 12 to 23 for included bindings and 24 to 26
        // for views found by id. Each setIncludes call gives the slot of the containing
        // LinearLayout, then the included layout names, their target slots and layout resources;
        // for example, the layout in slot 4 holds five text-disable items that become slots 15 to
        // 19 (roomItem through nameItem).
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        // MyMenuHeader
        INCLUDES.setIncludes(1,
                new String[]{"include_my_menu_header",},
                new int[]{12,},
                new int[]{LayoutIds.include_my_menu_header,});
        // TextArrowItem
        INCLUDES.setIncludes(2,
                new String[]{"include_text_arrow_item",},
                new int[]{13,},
                new int[]{LayoutIds.include_text_arrow_item,});
        // MyMenuHeader
        INCLUDES.setIncludes(3,
                new String[]{"include_my_menu_header",},
                new int[]{14,},
                new int[]{LayoutIds.include_my_menu_header,});
        // TextDisableItem
        INCLUDES.setIncludes(4,
                new String[]{"include_text_disable_item", "include_text_disable_item",
                        "include_text_disable_item", "include_text_disable_item",
                        "include_text_disable_item",},
                new int[]{15, 16, 17, 18, 19,},
                new int[]{LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item,
                        LayoutIds.include_text_disable_item, LayoutIds.include_text_disable_item,
                        LayoutIds.include_text_disable_item,});
        // MyMenuHeader
        INCLUDES.setIncludes(5,
                new String[]{"include_my_menu_header",},
                new int[]{20,},
                new int[]{LayoutIds.include_my_menu_header,});
        // TextDisableItem
        INCLUDES.setIncludes(6,
                new String[]{"include_text_disable_item",},
                new int[]{21,},
                new int[]{LayoutIds.include_text_disable_item,});
        // TextArrowItem
        INCLUDES.setIncludes(7,
                new String[]{"include_text_arrow_item",},
                new int[]{22,},
                new int[]{LayoutIds.include_text_arrow_item,});
        // MyMenuHeader
        INCLUDES.setIncludes(8,
                new String[]{"include_my_menu_header",},
                new int[]{23,},
                new int[]{LayoutIds.include_my_menu_header,});

        // These three views are located by id and stored in slots 24 to 26, which the private
        // constructor passes to the superclass.
        VIEW_IDS = new SparseIntArray();
        // AppBarLayout
        VIEW_IDS.put(ViewIds.appBar, 24);
        // Toolbar
        VIEW_IDS.put(ViewIds.toolbar, 25);
        // NestedScrollView
        VIEW_IDS.put(ViewIds.scrollView, 26);
    }

    public MedicalReservationConfirmationBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 27, INCLUDES, VIEW_IDS)
        );
    }
    private MedicalReservationConfirmationBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // localFieldCount 3 reserves the observation slots used in executeBindings: 0 for the
        // patient key, 1 for the birth date and 2 for the selected patient.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[24]
                , (EditText) bindings[9]
                , (NestedScrollView) bindings[26]
                , (Toolbar) bindings[25]
        );

        this.inputText.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.menuHeader = (MyMenuHeaderBinding) bindings[12];
        // setContainedBinding makes this binding the container of the included one, so the child's
        // rebind requests go through this binding and its values are bound by executeBindingsOn
        // below.
        setContainedBinding(this.menuHeader);
        this.confirmButton = (AppCompatButton) bindings[11];
        this.confirmButton.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.arrowItem = (CardBinding) bindings[13];
        setContainedBinding(this.arrowItem);
        this.firstLayout = (LinearLayout) bindings[3];
        this.firstLayout.setTag(null);
        this.secondHeader = (MyMenuHeaderBinding) bindings[14];
        setContainedBinding(this.secondHeader);
        this.thirdLayout = (LinearLayout) bindings[4];
        this.thirdLayout.setTag(null);
        this.roomItem = (TwoLineBinding) bindings[15];
        setContainedBinding(this.roomItem);
        this.clinicItem = (TwoLineBinding) bindings[16];
        setContainedBinding(this.clinicItem);
        this.categoryItem = (TwoLineBinding) bindings[17];
        setContainedBinding(this.categoryItem);
        this.birthItem = (TwoLineBinding) bindings[18];
        setContainedBinding(this.birthItem);
        this.nameItem = (TwoLineBinding) bindings[19];
        setContainedBinding(this.nameItem);
        this.fourthLayout = (LinearLayout) bindings[5];
        this.fourthLayout.setTag(null);
        this.fifthHeader = (MyMenuHeaderBinding) bindings[20];
        setContainedBinding(this.fifthHeader);
        this.sixthLayout = (LinearLayout) bindings[6];
        this.sixthLayout.setTag(null);
        this.sixthItem = (TwoLineBinding) bindings[21];
        setContainedBinding(this.sixthItem);
        this.seventhLayout = (LinearLayout) bindings[7];
        this.seventhLayout.setTag(null);
        this.seventhItem = (CardBinding) bindings[22];
        setContainedBinding(this.seventhItem);
        this.eighthLayout = (LinearLayout) bindings[8];
        this.eighthLayout.setTag(null);
        this.eighthHeader = (MyMenuHeaderBinding) bindings[23];
        setContainedBinding(this.eighthHeader);
        this.setRootTag(root);

        // Each listener is a ClickHandler built with this binding and an id from 1 to 4, and
        // onClick switches on those same ids.
        this.submitClickListener = new ClickHandler(this, 4);
        this.arrowClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.backClickListener = new ClickHandler(this, 3);

        // invalidateAll also invalidates every included binding, so the first pass binds static
        // titles, icons and listeners as well as the view-model values.
        invalidateAll();
    }

    /**
     * Local field 0 (the patient-key live data): only fieldId 0, a whole-value change, sets bit 0;
     * any other fieldId returns false and triggers no rebind.
     */
    private boolean onChangeTitleObservable(final MutableLiveData liveData, final int mask) {
        switch (mask) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= (1L << 0);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same rule for the selected-patient ObservableField in local field 2, which maps to bit 2.
     */
    private boolean onChangePatientObservable(final ObservableField observableField, final int mask) {
        switch (mask) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= (1L << 2);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same rule for the birth-date live data in local field 1, which maps to bit 1; bits follow
     * the local field ids, not the order of these methods.
     */
    private boolean onChangeHeaderObservable(final MutableLiveData liveData, final int mask) {
        switch (mask) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= (1L << 1);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing clears bits 0 to 3, which loses nothing because bit 4 is
            // part of every update mask in executeBindings.
            mDirtyFlags = 16L;
        }
        this.menuHeader
                .invalidateAll();
        this.arrowItem
                .invalidateAll();
        this.secondHeader
                .invalidateAll();
        this.roomItem
                .invalidateAll();
        this.clinicItem
                .invalidateAll();
        this.categoryItem
                .invalidateAll();
        this.birthItem
                .invalidateAll();
        this.nameItem
                .invalidateAll();
        this.fifthHeader
                .invalidateAll();
        this.sixthItem
                .invalidateAll();
        this.seventhItem
                .invalidateAll();
        this.eighthHeader
                .invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings; ids outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHeaderObservable((MutableLiveData) object, fieldId);
            case 2 :
                return onChangePatientObservable((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passed to every included binding as well as this one; the patient-key and birth-date
        // LiveData registered in executeBindings are observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.menuHeader.setLifecycleOwner(lifecycleOwner);
        this.arrowItem.setLifecycleOwner(lifecycleOwner);
        this.secondHeader.setLifecycleOwner(lifecycleOwner);
        this.roomItem.setLifecycleOwner(lifecycleOwner);
        this.clinicItem.setLifecycleOwner(lifecycleOwner);
        this.categoryItem.setLifecycleOwner(lifecycleOwner);
        this.birthItem.setLifecycleOwner(lifecycleOwner);
        this.nameItem.setLifecycleOwner(lifecycleOwner);
        this.fifthHeader.setLifecycleOwner(lifecycleOwner);
        this.sixthItem.setLifecycleOwner(lifecycleOwner);
        this.seventhItem.setLifecycleOwner(lifecycleOwner);
        this.eighthHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; other ids return false.
        if (16 == variableId) {
            setConfirmationModel((ReservationConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfirmationModel(@Nullable ReservationConfirmationViewModel viewModel) {
        // Only bit 3 is set, which selects every view-model block but not the static block that
        // bit 4 alone controls.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= (1L << 3);
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Ids map to views as wired in executeBindings: 1 arrowItem, 2 seventhItem, 3
        // submitButton, 4 confirmButton. Each case reads the view model at tap time and does
        // nothing when it is null.
        switch (sourceId) {

            case 1: {
                final ReservationConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.triggerReviewRequest();
                }
                return;
            }
            case 2: {
                final ReservationConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.updateCompactBirthDate();
                }
                return;
            }
            case 3: {
                final ReservationConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.notifyNavigate();
                }
                return;
            }
            case 4: {
                final ReservationConfirmationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.completeReservation();
                }
                return;
            }

        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so an observer or setter firing during this pass
            // sets bits for a new pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ReservationConfirmationViewModel viewModel = this.viewModel;
        String titleViewModelGet;
        String inputTextHint;
        String getRoomsViewModelGetName;
        String getFavoriteClinicViewModelGetClinicName;
        String getCategoriesViewModelGetName;
        String getReservationDateTimeViewModel;
        boolean isSkipPromotionAlarmViewModelNot;
        String getDoctorNameViewModel;
        boolean getDoctorNameViewModelNull;
        String birthFormattedViewModelGet;
        String selectedPatientViewModelGetName;

        // Each mask combines bit 3 (view model) and bit 4 (full rebind) with a source bit: 0x19
        // patient key, 0x18 plain getters, 0x1a birth date, 0x1c selected patient; 0x10 alone
        // selects the static block.
        if ((dirtyFlags & 0x1fL) != 0L) {

            final long dirtyTitle = dirtyFlags & 0x19L;
            // Example: a user edit changes the patient key and sets only bit 0; flags 0x1 match
            // 0x19 here but none of 0x18, 0x1a or 0x1c, so only the EditText hint and text are
            // refreshed.
            if (dirtyTitle != 0L) {
                final LiveData<String> titleViewModel = viewModel != null ?
                        viewModel.getPatientKey() : null;
                // Re-registering on each pass points observation slot 0 at the live data the
                // current view model returns, or drops it when that is null.
                updateLiveDataRegistration(0, titleViewModel);

                titleViewModelGet = titleViewModel != null ? (String) titleViewModel.getValue() : null;
                final boolean titleIsEmpty = TextUtils.isEmpty(titleViewModelGet);
                if (dirtyTitle != 0L) {
                    if (titleIsEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // TextUtils.isEmpty is true for both null and "", so a missing or blank key shows
                // the inputHint string, and any non-empty key clears the hint to null.
                inputTextHint = titleIsEmpty
                        ? this.inputText.getResources().getString(StringIds.inputHint) : null;
            } else {
                inputTextHint = null;
                titleViewModelGet = null;
            }

            if ((dirtyFlags & 0x18L) != 0L) {
                // With a null view model every getter is skipped: names and the date stay null and
                // isSkipPromotionAlarm defaults to false.
                final ConsultationRooms.Rooms getRoomsViewModel = viewModel != null ?
                        viewModel.getRooms() : null;
                final FavoriteClinic getFavoriteClinicViewModel = viewModel != null ?
                        viewModel.getFavoriteClinic() : null;
                final ConsultationCategories.Categories getCategoriesViewModel = viewModel != null ?
                        viewModel.getCategories() : null;
                getReservationDateTimeViewModel = viewModel != null ?
                        viewModel.getReservationDateTime() : null;
                final boolean isSkipPromotionAlarmViewModel = viewModel != null ?
                        viewModel.isSkipPromotionAlarm() : false;
                getDoctorNameViewModel = viewModel != null ?
                        viewModel.getDoctorName() : null;

                getRoomsViewModelGetName = getRoomsViewModel != null
                        ? getRoomsViewModel.getName() : null;
                getFavoriteClinicViewModelGetClinicName = getFavoriteClinicViewModel != null
                        ? getFavoriteClinicViewModel.getClinicName() : null;
                getCategoriesViewModelGetName = getCategoriesViewModel != null
                        ? getCategoriesViewModel.getName() : null;
                // Both flags go to ViewBinder.setGone below. Example: a null view model gives
                // isSkipPromotionAlarm false, so the negation is true, and its null doctor name
                // also gives true.
                isSkipPromotionAlarmViewModelNot = !isSkipPromotionAlarmViewModel;
                getDoctorNameViewModelNull = getDoctorNameViewModel == null;
            }
            else {
                getRoomsViewModelGetName = null;
                getFavoriteClinicViewModelGetClinicName = null;
                getCategoriesViewModelGetName = null;
                getReservationDateTimeViewModel = null;
                getDoctorNameViewModel = null;
                isSkipPromotionAlarmViewModelNot = false;
                getDoctorNameViewModelNull = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                final LiveData<String> birthDateViewModel = viewModel != null ?
                        viewModel.getBirthDate() : null;
                // Slot 1 follows the birth-date live data in the same way slot 0 follows the
                // patient key.
                updateLiveDataRegistration(1, birthDateViewModel);

                // The birth-date value, or null, goes through
                // TextFormatter.formatPhoneNumberOrEmpty, and the result is what seventhItem shows
                // as its description.
                birthFormattedViewModelGet = TextFormatter.formatPhoneNumberOrEmpty(
                        birthDateViewModel != null ? (String) birthDateViewModel.getValue() : null);
            } else {
                birthFormattedViewModelGet = null;
            }

            if ((dirtyFlags & 0x1cL) != 0L) {
                final ObservableField<Patient> selectedPatientViewModel = viewModel != null ?
                        viewModel.getSelectedPatient() : null;
                // updateRegistration is used instead of the LiveData variant because the selected
                // patient is an ObservableField, which needs no lifecycle owner.
                updateRegistration(2, selectedPatientViewModel);

                final Patient selectedPatientViewModelGet = selectedPatientViewModel != null ?
                        selectedPatientViewModel.get() : null;

                selectedPatientViewModelGetName = selectedPatientViewModelGet != null
                        ? selectedPatientViewModelGet.getName() : null;
            } else {
                selectedPatientViewModelGetName = null;
            }
        } else {
            selectedPatientViewModelGetName = null;
            inputTextHint = null;
            titleViewModelGet = null;
            birthFormattedViewModelGet = null;
            getFavoriteClinicViewModelGetClinicName = null;
            getRoomsViewModelGetName = null;
            getCategoriesViewModelGetName = null;
            getReservationDateTimeViewModel = null;
            getDoctorNameViewModel = null;
            getDoctorNameViewModelNull = false;
            isSkipPromotionAlarmViewModelNot = false;
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            // The hint is set before the text. The adapter's setText leaves the view unchanged
            // when the text already matches, so a value the watcher has just written back does not
            // loop through the watcher again.
            this.inputText.setHint(inputTextHint);
            TextViewBindingAdapter.setText(this.inputText, titleViewModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The text watcher and every click listener are installed only in the full-rebind
            // pass; they read the view model at event time, so later view-model swaps need no
            // re-wiring.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputListener);
            // submitButton is wired to id 3 (notifyNavigate) and confirmButton to id 4
            // (completeReservation).
            this.submitButton.setOnClickListener(backClickListener);
            this.menuHeader.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(),
                    DrawableIds.menuHeaderIcon));
            this.menuHeader.setTitle(this.getRoot().getResources().getString(StringIds.menuHeaderTitle));
            this.confirmButton.setOnClickListener(submitClickListener);
            this.arrowItem.setTitle(this.getRoot().getResources().getString(StringIds.arrowItemTitle));
            this.arrowItem.setClickListener(arrowClickListener);
            this.secondHeader.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(),
                    DrawableIds.secondHeaderIcon));
            this.secondHeader.setTitle(this.getRoot().getResources().getString(StringIds.secondHeaderTitle));
            this.roomItem.setTitle(this.getRoot().getResources().getString(StringIds.roomItemTitle));
            this.clinicItem.setTitle(this.getRoot().getResources().getString(StringIds.clinicItemTitle));
            this.categoryItem.setTitle(this.getRoot().getResources().getString(StringIds.categoryItemTitle));
            this.categoryItem.setSubtitle(this.getRoot().getResources().getString(StringIds.categoryItemSubtitle));
            this.birthItem.setTitle(this.getRoot().getResources().getString(StringIds.birthItemTitle));
            this.nameItem.setTitle(this.getRoot().getResources().getString(StringIds.nameItemTitle));
            this.fifthHeader.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(),
                    DrawableIds.fifthHeaderIcon));
            this.fifthHeader.setTitle(this.getRoot().getResources().getString(StringIds.fifthHeaderTitle));
            this.seventhItem.setTitle(this.getRoot().getResources().getString(StringIds.seventhItemTitle));
            this.seventhItem.setSubtitle(this.getRoot().getResources().getString(StringIds.seventhItemSubtitle));
            this.seventhItem.setClickListener(secondClickListener);
            this.eighthHeader.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(),
                    DrawableIds.eighthHeaderIcon));
            this.eighthHeader.setTitle(this.getRoot().getResources().getString(StringIds.eighthHeaderTitle));
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // arrowItem's subtitle is the selected patient's name, or null when the view model,
            // the field or the patient is missing.
            this.arrowItem.setSubtitle(selectedPatientViewModelGetName);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Subtitles are taken exactly as assigned here: roomItem shows the favorite clinic's
            // name, clinicItem the room name and birthItem the category name, and sixthItem's
            // title is the reservation date-time.
            this.roomItem.setSubtitle(getFavoriteClinicViewModelGetClinicName);
            this.clinicItem.setSubtitle(getRoomsViewModelGetName);
            // categoryItem's root gets true from setGone's argument whenever isSkipPromotionAlarm
            // is false, and nameItem's root whenever the doctor name is null.
            ViewBinder.setGone(this.categoryItem.getRoot(), isSkipPromotionAlarmViewModelNot);
            this.birthItem.setSubtitle(getCategoriesViewModelGetName);
            ViewBinder.setGone(this.nameItem.getRoot(), getDoctorNameViewModelNull);
            this.nameItem.setSubtitle(getDoctorNameViewModel);
            this.sixthItem.setTitle(getReservationDateTimeViewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.seventhItem.setDescription(birthFormattedViewModelGet);
        }
        // Each included binding runs its pending pass after the setters above, so values pushed in
        // this pass reach their views within the same call.
        executeBindingsOn(this.menuHeader);
        executeBindingsOn(this.arrowItem);
        executeBindingsOn(this.secondHeader);
        executeBindingsOn(this.roomItem);
        executeBindingsOn(this.clinicItem);
        executeBindingsOn(this.categoryItem);
        executeBindingsOn(this.birthItem);
        executeBindingsOn(this.nameItem);
        executeBindingsOn(this.fifthHeader);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.seventhItem);
        executeBindingsOn(this.eighthHeader);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the twelve included bindings reports
        // pending work; it returns at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuHeader.hasPendingBindings()) {
            return true;
        }
        if (this.arrowItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondHeader.hasPendingBindings()) {
            return true;
        }
        if (this.roomItem.hasPendingBindings()) {
            return true;
        }
        if (this.clinicItem.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem.hasPendingBindings()) {
            return true;
        }
        if (this.birthItem.hasPendingBindings()) {
            return true;
        }
        if (this.nameItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthHeader.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        }
        if (this.seventhItem.hasPendingBindings()) {
            return true;
        }
        if (this.eighthHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
