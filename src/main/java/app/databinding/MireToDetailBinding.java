/*
 * Binds the prescription send detail layout to its view model and passes values on to plain views
 * and to ten included child bindings. executeBindings registers the view model's LiveData and
 * error map into eight numbered slots. A later change arrives through onFieldChange, which hands
 * it by slot number to a handler; the handler sets that slot's dirty bit, and returning true makes
 * the framework schedule a rebind. Clicks go the other way: six ClickHandler listeners call
 * onClick with a fixed id, and onClick forwards to the matching view-model method. The comment
 * field writes its text back through textChangedCallback. invalidateAll, setLifecycleOwner and
 * hasPendingBindings also cover every child binding, and executeBindings ends by running the
 * children's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.TextFormatter;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.prescription.SelectedAcceptDate;
import app.prescription.SelectedPharmacy;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.GenericChemicalTypeEnum;
import jp.sytatro.kakari_clinic.ui.mireTo.detail.MireToDetailViewModel;
import jp.sytatro.kakari_clinic.view.cardView.CustomCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the prescription send detail screen to MireToDetailViewModel. Bits 0x1 to 0x80
 * of mDirtyFlags track the eight observed values, 0x100 a new view model and 0x200 a full
 * invalidate. executeBindings recomputes only the sections whose bits are set.
 */
public class MireToDetailBinding extends PrescriptionDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // INCLUDES
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Each call names a mapped view (first argument), the layouts included in it, and the
        // binding indices where their child bindings are stored. Together the calls cover indices
        // 18 to 27.
        sIncludes.setIncludes(1, new String[] { "include_error_messages" }, new int[] { 18 }, new int[] { LayoutIds.include_error_messages });
        sIncludes.setIncludes(2, new String[] { "include_my_menu_header" }, new int[] { 19 }, new int[] { LayoutIds.include_my_menu_header });
        sIncludes.setIncludes(3, new String[] { "include_text_disable_item" }, new int[] { 20 }, new int[] { LayoutIds.include_text_disable_item });
        sIncludes.setIncludes(4, new String[] {"include_my_menu_header"}, new int[] {21}, new int[] {LayoutIds.include_my_menu_header});
        // For example, the row at index 6 holds two copies of the same arrow item layout. They are
        // stored at 22 and 23 and cast later to arrowItemOne and arrowItemTwo.
        sIncludes.setIncludes(6, new String[] {"include_text_arrow_item", "include_text_arrow_item"}, new int[] {22, 23}, new int[] {LayoutIds.include_text_arrow_item, LayoutIds.include_text_arrow_item});
        sIncludes.setIncludes(7, new String[] {"include_my_menu_header"}, new int[] {24}, new int[] {LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(10, new String[] {"include_text_arrow_item"}, new int[] {25}, new int[] {LayoutIds.include_text_arrow_item});
        sIncludes.setIncludes(11, new String[] {"include_text_arrow_item"}, new int[] {26}, new int[] {LayoutIds.include_text_arrow_item});
        sIncludes.setIncludes(13, new String[] {"include_my_menu_header"}, new int[] {27}, new int[] {LayoutIds.include_my_menu_header});


        // VIEW RESOURCE IDs
        sViewsWithIds = new SparseIntArray();
        // Indices 28 to 32 are views found by resource id rather than by binding tag; 28 to 31 are
        // handed to the superclass constructor. Every index stays below the size of 33 passed to
        // mapBindings.
        sViewsWithIds.put(ViewIds.app_bar_layout, 28);
        sViewsWithIds.put(ViewIds.toolbar, 29);
        sViewsWithIds.put(ViewIds.nested_scroll_view, 30);
        sViewsWithIds.put(ViewIds.linear_layout, 31);
        sViewsWithIds.put(ViewIds.capture_list, 32);

    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final FrameLayout frameContainer;
    private final CardBinding headerItem;
    private final MapTextBinding errorMessages;
    @NonNull
    private final CardView cardView;
    private final CardBinding footerItem;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final LinearLayout titleRow;
    private final TitleIconBinding menuHeader;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView noticeText;
    @NonNull
    private final AppCompatButton actionButton;
    @NonNull
    private final LinearLayout row2;
    private final TitleIconBinding menuHeader2;
    @NonNull
    private final LinearLayout row3;
    private final TwoLineBinding disableItem;
    @NonNull
    private final LinearLayout row4;
    private final TitleIconBinding menuHeader3;
    @NonNull
    private final CustomCardView firstCard;
    @NonNull
    private final LinearLayout row5;
    private final CardBinding arrowItemOne;
    private final CardBinding arrowItemTwo;
    @NonNull
    private final LinearLayout row6;
    private final TitleIconBinding menuHeader4;
    @NonNull
    private final LinearLayout row7;
    @NonNull
    private final CustomCardView secondCard;

    // listener
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener copyClickListener;
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener saveClickListener;

    /**
     * Created on the first view-model pass and reused after that. Each later view-model pass
     * rebinds it to the current model.
     */
    private InvokeDetailAction invokeAction;

    // writes the edited text back into the view model's comment
    private InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of commentEdit once executeBindings has installed this
            // callback as its text watcher.
            String textValue = TextViewBindingAdapter.getTextString(commentEdit);
            MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
            // With no view model or no comment LiveData, the edit is dropped without an error.
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData commentData = viewModel.getComment();
                if (commentData != null) {
                    // Setting the LiveData marks slot 3 dirty through onFieldChange, so the length
                    // text is recomputed from the new comment.
                    commentData.setValue(textValue);
                }
            }

        }
    };

    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with the
     * full-invalidate bit. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public MireToDetailBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 33 is the total number of mapped views, indices 0 through 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private MireToDetailBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 8 is the number of observable slots and matches local field ids 0 to 7 in onFieldChange.
        // The views at 28 to 31 and the comment field at 14 become superclass fields.
        super(bindingComponent, root, 8, (AppBarLayout) bindings[28],
                (LinearLayout) bindings[31], (EditText) bindings[14],
                (NestedScrollView) bindings[30], (Toolbar) bindings[29]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.captureList = (LinearLayout) bindings[32];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);

        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);

        this.frameContainer = (FrameLayout) bindings[10];
        this.frameContainer.setTag(null);

        // The included bindings at 25, 26 and 27 sit inside the views at 10, 11 and 13, as
        // sIncludes registers them. setContainedBinding registers each as a child of this binding.
        this.headerItem = (CardBinding) bindings[25];
        setContainedBinding(this.headerItem);

        this.errorMessages = (MapTextBinding) bindings[18];
        setContainedBinding(this.errorMessages);

        this.cardView = (CardView) bindings[11];
        this.cardView.setTag(null);

        this.footerItem = (CardBinding) bindings[26];
        setContainedBinding(this.footerItem);

        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);

        this.titleRow = (LinearLayout) bindings[13];
        this.titleRow.setTag(null);

        this.menuHeader = (TitleIconBinding) bindings[27];
        setContainedBinding(this.menuHeader);

        this.valueText = (TextView) bindings[15];
        this.valueText.setTag(null);

        this.noticeText = (TextView) bindings[16];
        this.noticeText.setTag(null);

        this.actionButton = (AppCompatButton) bindings[17];
        this.actionButton.setTag(null);

        this.row2 = (LinearLayout) bindings[2];
        this.row2.setTag(null);

        this.menuHeader2 = (TitleIconBinding) bindings[19];
        setContainedBinding(this.menuHeader2);

        this.row3 = (LinearLayout) bindings[3];
        this.row3.setTag(null);

        this.disableItem = (TwoLineBinding) bindings[20];
        setContainedBinding(this.disableItem);

        this.row4 = (LinearLayout) bindings[4];
        this.row4.setTag(null);

        this.menuHeader3 = (TitleIconBinding) bindings[21];
        setContainedBinding(this.menuHeader3);

        this.firstCard = (CustomCardView) bindings[5];
        this.firstCard.setTag(null);

        this.row5 = (LinearLayout) bindings[6];
        this.row5.setTag(null);

        this.arrowItemOne = (CardBinding) bindings[22];
        setContainedBinding(this.arrowItemOne);

        this.arrowItemTwo = (CardBinding) bindings[23];
        setContainedBinding(this.arrowItemTwo);

        this.row6 = (LinearLayout) bindings[7];
        this.row6.setTag(null);

        this.menuHeader4 = (TitleIconBinding) bindings[24];
        setContainedBinding(this.menuHeader4);

        this.row7 = (LinearLayout) bindings[8];
        this.row7.setTag(null);

        this.secondCard = (CustomCardView) bindings[9];
        this.secondCard.setTag(null);

        this.commentEdit.setTag(null);

        setRootTag(root);

        // Each ClickHandler passes its fixed id to onClick: 1 edit, 2 copy, 3 add, 4 delete, 5
        // title, 6 save. Each listener is attached to its view only in the full-invalidate block
        // of executeBindings.
        this.addClickListener = new ClickHandler(this, 3);

        this.editClickListener = new ClickHandler(this, 1);

        this.deleteClickListener = new ClickHandler(this, 4);

        this.copyClickListener = new ClickHandler(this, 2);

        this.titleClickListener = new ClickHandler(this, 5);

        this.saveClickListener = new ClickHandler(this, 6);

        // Sets the full-invalidate bit, so the first executeBindings runs every section, including
        // the one-time titles, icons and listeners.
        invalidateAll();
    }

    /**
     * Slot 0 holds the send-enabled LiveData. Only fieldId 0 sets bit 0x1, and returning true
     * tells the framework a rebind is needed; any other fieldId returns false.
     */
    private boolean onChangeSelectedObservable(androidx.lifecycle.MediatorLiveData selectedObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the errors ObservableMap. Bit 0x2 reruns the error lookups and passes the lists
     * to the cards and to the error message include.
     */
    private boolean onChangeBindingObservable(androidx.databinding.ObservableMap bindingMap, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the selected pharmacy LiveData, so bit 0x4 recomputes the pharmacy name shown
     * in the disabled item.
     */
    private boolean onChangeTextObservable(androidx.lifecycle.MutableLiveData textObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the comment LiveData. Bit 0x8 recomputes the length text and refills the
     * comment field.
     */
    private boolean onChangeTitleObservable(androidx.lifecycle.MutableLiveData titleObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the section-hidden LiveData. Bit 0x10 recomputes whether row7 is shown.
     */
    private boolean onChangeCountObservable(androidx.lifecycle.MutableLiveData countObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the generic chemical type LiveData. Bit 0x20 recomputes the footer item's
     * label.
     */
    private boolean onChangeErrorObservable(androidx.lifecycle.MutableLiveData errorObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the header value LiveData. Bit 0x40 reformats the header item's value.
     */
    private boolean onChangeLabelObservable(androidx.lifecycle.MutableLiveData labelObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 holds the selected accept date LiveData. Bit 0x80 recomputes the date and time shown
     * on the two arrow items.
     */
    private boolean onChangeEnabledObservable(androidx.lifecycle.MutableLiveData enabledObservable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, but no pending work is lost, because every section
            // mask in executeBindings includes 0x200.
            mDirtyFlags = 0b1000000000;
        }
        // The children are invalidated too so their own values are rebound. requestRebind then
        // schedules one pass, which runs them after this binding.
        errorMessages.invalidateAll();
        menuHeader2.invalidateAll();
        disableItem.invalidateAll();
        menuHeader3.invalidateAll();
        arrowItemOne.invalidateAll();
        arrowItemTwo.invalidateAll();
        menuHeader4.invalidateAll();
        headerItem.invalidateAll();
        footerItem.invalidateAll();
        menuHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings. Each case casts to the type stored in
        // that slot, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedObservable((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeBindingObservable((androidx.databinding.ObservableMap) object, fieldId);
            case 2:
                return onChangeTextObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeTitleObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeCountObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeErrorObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeLabelObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeEnabledObservable((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every included binding gets the same owner, so the LiveData the children observe follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        errorMessages.setLifecycleOwner(lifecycleOwner);
        menuHeader2.setLifecycleOwner(lifecycleOwner);
        disableItem.setLifecycleOwner(lifecycleOwner);
        menuHeader3.setLifecycleOwner(lifecycleOwner);
        arrowItemOne.setLifecycleOwner(lifecycleOwner);
        arrowItemTwo.setLifecycleOwner(lifecycleOwner);
        menuHeader4.setLifecycleOwner(lifecycleOwner);
        headerItem.setLifecycleOwner(lifecycleOwner);
        footerItem.setLifecycleOwner(lifecycleOwner);
        menuHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the view model's variable id. Any other id stores nothing and returns false.
        if (16 == variableId) {
            setViewModel((MireToDetailViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MireToDetailViewModel viewModel) {
        // Bit 0x100 is part of every view-model section mask, so the next pass re-reads all eight
        // sources from the new model and moves each slot registration to it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0b100000000;
        }
        // Tells this binding's property observers that variable 16 changed before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The view model is read at click time, so a click after it has been cleared does nothing.
        // An unknown sourceId is ignored.
        switch (sourceId) {
            case 1: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onEditClick();
                }
                break;
            }
            case 2: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onCopyClick();
                }
                break;
            }
            case 3: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onAddClick();
                }
                break;
            }
            case 4: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onDeleteClick();
                }
                break;
            }
            case 5: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onTitleClick();
                }
                break;
            }
            case 6: {
                MireToDetailViewModel viewModel = MireToDetailBinding.this.viewModel;
                if (viewModel != null) {
                    // viewModel null check
                    viewModel.onSaveClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under one lock means a change that arrives mid-pass sets its bit
            // again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts as null or false. A section whose compute block is skipped also has
        // its apply block skipped, because both use the same mask.
        LiveData<Boolean> sendEnable = null;
        boolean sendEnableValue = false;
        boolean prescriptionDateNull = false;
        InvokeDetailAction invokeDetailActionInvokeDetail = null;
        androidx.databinding.ObservableMap bindingArray = null;
        List<String> commentError = null;
        List<String> prescriptionDateError = null;
        List<String> prescriptionPharmacyError = null;
        List<String> mainBindSubTitle = null;
        LiveData<SelectedAcceptDate> prescriptionDateStatus = null;
        SelectedAcceptDate prescriptionDateValue = null;
        String acceptDate = null;
        String acceptTime = null;
        LiveData<SelectedPharmacy> prescriptionPharmacy = null;
        String prescriptionPharmacyValue = null;
        SelectedPharmacy prescriptionPharmacyValue1 = null;
        String commentTitle = null;
        LiveData<Boolean> deleteButtonVisibility = null;
        boolean deleteButtonVisibilityValue = false;
        LiveData<GenericChemicalTypeEnum> selectedObservable = null;
        GenericChemicalTypeEnum genericChemicalType = null;
        String selectedObservableValue = null;
        LiveData<String> errorMessagesValue = null;
        String valueText1 = null;
        LiveData<String> commentUpdateValue = null;
        String commentUpdateValue1 = null;
        MireToDetailViewModel viewModel = this.viewModel;

        // 0b1111111111 is 0x3FF, any of the ten tracked bits. Each inner mask pairs one slot bit
        // with 0x100 and 0x200; for example, 0b1100000001 runs on a send-enabled change, a new
        // view model or a full invalidate.
        if ((dirtyFlags & 0b1111111111) != 0) {
            if ((dirtyFlags & 0b1100000001) != 0) {
                if (viewModel != null) {
                    sendEnable = viewModel.getSendEnabled();
                }
                // Registering again on each pass moves the observer to the current view model's
                // LiveData. With no view model, the slot is given null.
                updateLiveDataRegistration(0, sendEnable);

                // safeUnbox turns a null value into false, so the send button stays disabled until
                // the LiveData holds true.
                sendEnableValue = ViewDataBinding.safeUnbox(sendEnable != null ? sendEnable.getValue() : null);
            }
            if ((dirtyFlags & 0b1100000010) != 0) {
                if (viewModel != null) {
                    bindingArray = viewModel.getErrors();
                }
                updateRegistration(1, bindingArray);
                // With no map, all four error lists stay null and are passed on that way in the
                // apply step.
                if (bindingArray == null) {
                    commentError = null;
                    prescriptionDateError = null;
                    prescriptionPharmacyError = null;
                    mainBindSubTitle = null;
                }
                else{
                    // Each list is looked up in the map by the text of a string resource and cast
                    // to List<String>. A key not in the map gives null.
                    prescriptionDateError = (List<String>) bindingArray.get(getRoot().getResources().getString(StringIds.first_card_error_key));
                    mainBindSubTitle = (List<String>) bindingArray.get(getRoot().getResources().getString(StringIds.second_card_error_key));
                    commentError = (List<String>) bindingArray.get(firstCard.getResources().getString(StringIds.first_card_error_key));
                    prescriptionPharmacyError = (List<String>) bindingArray.get(secondCard.getResources().getString(StringIds.second_card_error_key));
                }
            }
            if ((dirtyFlags & 0b1100000100) != 0) {
                if (viewModel != null) {
                    prescriptionPharmacy = viewModel.getSelectedPharmacy();
                }
                updateLiveDataRegistration(2, prescriptionPharmacy);

                if (prescriptionPharmacy != null) {
                    prescriptionPharmacyValue1 = prescriptionPharmacy.getValue();
                }

                // The name stays null when no pharmacy is selected, and null is what the disabled
                // item receives.
                if (prescriptionPharmacyValue1 != null) {
                    prescriptionPharmacyValue = prescriptionPharmacyValue1.getName();
                }
            }
            if ((dirtyFlags & 0b1100001000) != 0) {
                if (viewModel != null) {
                    commentUpdateValue = viewModel.getComment();
                }
                updateLiveDataRegistration(3, commentUpdateValue);

                if (commentUpdateValue != null) {
                    commentUpdateValue1 = commentUpdateValue.getValue();
                }

                // Counts the comment's chars, or 0 when the comment is unset. For example, "abc"
                // gives 3, which is substituted into text_length_format.
                int length;
                length = (commentUpdateValue1 != null ? commentUpdateValue1.length() : 0);
                commentTitle = valueText.getResources().getString(StringIds.text_length_format, length);
            }
            if ((dirtyFlags & 0b1100010000) != 0) {
                if (viewModel != null) {
                    deleteButtonVisibility = viewModel.getSectionHidden();
                }
                updateLiveDataRegistration(4, deleteButtonVisibility);

                // The hidden flag is unboxed (null becomes false) and then negated. row7 is
                // therefore visible unless the LiveData holds true; a null value, for example,
                // gives visible.
                deleteButtonVisibilityValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(deleteButtonVisibility != null ? deleteButtonVisibility.getValue() : null));
            }
            if ((dirtyFlags & 0b1100100000) != 0) {
                if (viewModel != null) {
                    selectedObservable = viewModel.getGenericChemicalType();
                }
                updateLiveDataRegistration(5, selectedObservable);

                if (selectedObservable != null) {
                    genericChemicalType = selectedObservable.getValue();
                }
                // A null type leaves the footer value null instead of calling getLabel.
                if (genericChemicalType != null) {
                    selectedObservableValue = genericChemicalType.getLabel();
                }
            }
            if ((dirtyFlags & 0b1101000000) != 0) {
                if (viewModel != null) {
                    errorMessagesValue = viewModel.getHeaderValue();
                }
                updateLiveDataRegistration(6, errorMessagesValue);

                // The header value is passed to TextFormatter as null when there is no LiveData or
                // no value.
                valueText1 = TextFormatter.format(errorMessagesValue != null ? errorMessagesValue.getValue() : null);
            }
            // Runs on a new view model or a full invalidate. Without a view model the action stays
            // null, and the notice text is given that null.
            if ((dirtyFlags & 0b1100000000) != 0 && viewModel != null) {
                if (invokeAction == null) {
                    invokeAction = new InvokeDetailAction();
                }
                // Points the cached action at the current view model so a notice click reaches it.
                invokeDetailActionInvokeDetail = invokeAction.bind(viewModel);
            }
            if ((dirtyFlags & 0b1110000000) != 0) {
                if (viewModel != null) {
                    prescriptionDateStatus = viewModel.getSelectedAcceptDate();
                }
                updateLiveDataRegistration(7, prescriptionDateStatus);

                if (prescriptionDateStatus != null) {
                    prescriptionDateValue = prescriptionDateStatus.getValue();
                }
                // These extra bits exist only in the local copy. A missing date adds 0x800 and
                // 0x2000, a present one adds 0x400 and 0x1000, and only that second pair lets the
                // date and time getters below run.
                prescriptionDateNull = (prescriptionDateValue == null);
                if((dirtyFlags & 0b1110000000) != 0)
                    if (prescriptionDateNull)
                        dirtyFlags |= 0x2800L; else dirtyFlags |= 0x1400L;
            }
        }

        String prescriptionDateValueToDate = null;
        String prescriptionDateValueToTime = null;

        // Reached only when a date is selected, because 0x400 and 0x1000 are added only in that
        // case. The null checks repeat that guard.
        if ((dirtyFlags & 0x400L) != 0 && prescriptionDateValue != null) {
            prescriptionDateValueToDate = prescriptionDateValue.getDate();
        }
        if ((dirtyFlags & 0x1000L) != 0 && prescriptionDateValue != null) {
            prescriptionDateValueToTime = prescriptionDateValue.getTime();
        }
        if((dirtyFlags & 0b1110000000) != 0) {
            // For example, with no date chosen both arrow items show the unselected text.
            // Otherwise they show the value's date and time strings, which may themselves be null.
            if (prescriptionDateNull) {
                acceptDate =  getRoot().getResources().getString(StringIds.unselected_text);
                acceptTime =  getRoot().getResources().getString(StringIds.unselected_text);
            }
            else{
                acceptDate = prescriptionDateValueToDate;
                acceptTime = prescriptionDateValueToTime;
            }
        }
        if ((dirtyFlags & 0b1100000010) != 0) {
            // Both arrow items receive the same date error list. The two cards get their lists
            // through CardBindingAdapter instead of a child binding.
            headerItem.setErrors(mainBindSubTitle);
            errorMessages.setMap(bindingArray);
            cards.CardBindingAdapter.setErrors(firstCard, commentError);
            arrowItemOne.setErrors(prescriptionDateError);
            arrowItemTwo.setErrors(prescriptionDateError);
            cards.CardBindingAdapter.setErrors(secondCard, prescriptionPharmacyError);
        }
        // Only the full-invalidate bit runs this block, so titles, icons, click listeners and the
        // comment text watcher are set once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0b1000000000) != 0) {
            headerItem.setTitle(getRoot().getResources().getString(StringIds.header_item_title));
            headerItem.setOnItemClick(addClickListener);
            footerItem.setTitle(getRoot().getResources().getString(StringIds.footer_item_title));
            footerItem.setOnItemClick(deleteClickListener);
            titleText.setOnClickListener(this.titleClickListener);
            TextViewBinder.setFormattedText(titleText, titleText.getResources().getString(StringIds.title_text));
            menuHeader.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.menu_header_icon));
            menuHeader.setTitle( getRoot().getResources().getString(StringIds.menu_header_title));
            actionButton.setOnClickListener(this.saveClickListener);
            menuHeader2.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.menu_header2_icon));
            menuHeader2.setTitle(getRoot().getResources().getString(StringIds.menu_header2_title));
            menuHeader3.setIcon( AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.menu_header3_icon));
            menuHeader3.setTitle(getRoot().getResources().getString(StringIds.menu_header3_title));
            arrowItemOne.setTitle(getRoot().getResources().getString(StringIds.arrow_item_one_title));
            arrowItemOne.setOnItemClick( editClickListener);
            arrowItemTwo.setTitle(getRoot().getResources().getString(StringIds.arrow_item_two_title));
            arrowItemTwo.setOnItemClick( copyClickListener);
            menuHeader4.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), DrawableIds.menu_header4_icon));
            menuHeader4.setTitle( getRoot().getResources().getString(StringIds.menu_header4_title));

            // Only the after-change callback is supplied; it feeds edits back into the view
            // model's comment.
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, this.textChangedCallback);
        }
        if ((dirtyFlags & 0b1101000000) != 0) {
            headerItem.setValue(valueText1);
        }
        if ((dirtyFlags & 0b1100100000) != 0) {
            footerItem.setValue(selectedObservableValue);
        }
        if ((dirtyFlags & 0b1100001000) != 0) {
            TextViewBindingAdapter.setText(valueText, commentTitle);
            // The comment field receives the LiveData value each time slot 3 changes, including
            // changes that came from the field itself through textChangedCallback.
            TextViewBindingAdapter.setText(commentEdit,commentUpdateValue1);
        }
        if ((dirtyFlags & 0b1100000000) != 0) {
            // Rebuilt from the notice string, its color resource and the bound action whenever the
            // view model changes or everything is invalidated.
            TextViewBinder.setClickableText(noticeText, noticeText.getResources().getString(StringIds.notice_text), ViewDataBinding.getColorFromResource(noticeText, ColorIds.notice_text_color),invokeDetailActionInvokeDetail);
        }
        if ((dirtyFlags & 0b1100000001) != 0) {
            actionButton.setEnabled(sendEnableValue);
        }
        if ((dirtyFlags & 0b1100000100) != 0) {
            disableItem.setText(prescriptionPharmacyValue);
        }
        if ((dirtyFlags & 0b1110000000) != 0) {
            arrowItemOne.setValue(acceptDate);
            arrowItemTwo.setValue(acceptTime);
        }
        if ((dirtyFlags & 0b1100010000) != 0) {
            // row7 is the only view whose visibility this binding sets.
            ViewBinder.setVisible(row7, deleteButtonVisibilityValue);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.errorMessages);
        // The children run after this binding has passed them their values, so each applies them
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.menuHeader2);
        ViewDataBinding.executeBindingsOn(this.disableItem);
        ViewDataBinding.executeBindingsOn(this.menuHeader3);
        ViewDataBinding.executeBindingsOn(this.arrowItemOne);
        ViewDataBinding.executeBindingsOn(this.arrowItemTwo);
        ViewDataBinding.executeBindingsOn(this.menuHeader4);
        ViewDataBinding.executeBindingsOn(this.headerItem);
        ViewDataBinding.executeBindingsOn(this.footerItem);
        ViewDataBinding.executeBindingsOn(this.menuHeader);
    }

    /**
     * Wraps the view model's notice click as a Kotlin Function0 that is handed to the clickable
     * notice text.
     */
    public static class InvokeDetailAction implements Function0<Unit>{
        private MireToDetailViewModel value;
        @Override
        public Unit invoke() {
            // Depends on bind having stored a model first. bind returns null for a null model, so
            // no instance is handed out then.
            value.onNoticeClick();
            return null;
        }
        public InvokeDetailAction bind(MireToDetailViewModel value){
            this.value = value;
            // Returns itself only when a model was stored, so the caller gets null as "no action"
            // for a null model.
            return value == null? null:this;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the ten children still has dirty bits;
        // the first true answer ends the checks.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorMessages.hasPendingBindings()) {
            return true;
        }
        if (menuHeader2.hasPendingBindings()) {
            return true;
        }
        if (disableItem.hasPendingBindings()) {
            return true;
        }
        if (menuHeader3.hasPendingBindings()) {
            return true;
        }
        if (arrowItemOne.hasPendingBindings()) {
            return true;
        }
        if (arrowItemTwo.hasPendingBindings()) {
            return true;
        }
        if (menuHeader4.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
