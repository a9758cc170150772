/*
 * Binds a credit card edit screen's views to a CreditCardEditViewModel. Each observed value is a
 * LiveData or ObservableInt registered in one of 11 numbered slots, and each slot owns one dirty
 * bit. When a value changes, onFieldChange sets that slot's bit and the framework later calls
 * executeBindings. executeBindings takes a snapshot of the bits and clears them, reads only the
 * values whose bits are set, and pushes hints, colors, visibility, max lengths, error texts and
 * click listeners onto the views. setViewModel (or setVariable with id 16) must supply the model;
 * with a null model every value falls back to false, 0 or null, and clicks do nothing.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import adapters.ViewBinder;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import callback.ClickHandler;
import jp.sytatro.kakari_clinic.enums.CreditCardEditTypeEnum;
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.CreditCardEditViewModel;

/**
 * The superclass holds the public view fields and the viewModel field used below. As a
 * ClickHandler.Listener, this class receives the ids 1 and 2 given to the two handlers built in
 * the constructor.
 */
public class CreditCardEditBinding2 extends CreditCardEditBinding implements ClickHandler.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array built by mapBindings, so those views can be found
     * without binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-only views go into slots 14 to 22 of the 23-slot array. mapBindings fills the slots
        // numbered 0 to 13, which hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 14);
        sViewsWithIds.put(ViewIds.toolbar, 15);
        sViewsWithIds.put(ViewIds.scrollView, 16);
        sViewsWithIds.put(ViewIds.headerText, 17);
        sViewsWithIds.put(ViewIds.subHeaderText, 18);
        sViewsWithIds.put(ViewIds.guideline, 19);
        sViewsWithIds.put(ViewIds.divider, 20);
        sViewsWithIds.put(ViewIds.separator, 21);
        sViewsWithIds.put(ViewIds.footerText, 22);
    }

    /**
     * The root and these inner views have no public field in the superclass, so this class keeps
     * them itself.
     */
    private final CoordinatorLayout coordinatorRoot;
    private final LinearLayout contentContainer;
    private final AppCompatButton submitButton;
    private final TextView cardHolderLabel;
    private final TextView numberHintView;
    private final TextView cvcHintView;
    private final TextView cardLabelView;
    private final ConstraintLayout cardContainer;
    /**
     * Built once in the constructor and attached to views only on a full rebind (bit 0x1000), so
     * the same instances are reused for the life of the binding.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    // Dirty bits: 0x1-0x400 observed fields, 0x800 view model, 0x1000 full rebind.
    private long mDirtyFlags;

    /**
     * Callers pass the inflated root. Views are looked up once, and the private constructor takes
     * them from the resulting array by fixed slot index.
     */
    public CreditCardEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private CreditCardEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable slots, matching the onFieldChange cases 0 to 10 and
        // the ids used with updateLiveDataRegistration and updateRegistration in executeBindings.
        super(bindingComponent, root, 11,
                (AppBarLayout) bindings[14],
                (TextView) bindings[22], (TextView) bindings[17],
                (TextView) bindings[11], (TextView) bindings[18],
                (TextView) bindings[9], (View) bindings[21],
                (AppCompatButton) bindings[10],
                (AppCompatEditText) bindings[8],
                (TextView) bindings[7], (View) bindings[20],
                (NestedScrollView) bindings[16],
                (AppCompatEditText) bindings[12],
                (Toolbar) bindings[15], (Guideline) bindings[19]);
        // Marks everything dirty for the rest of construction. invalidateAll at the end replaces
        // this with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tag each mapped view held after lookup, so the tag is free once binding is
        // set up.
        this.cardNumberText.setTag(null);
        this.nameText.setTag(null);
        this.saveButton.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.submitButton = (AppCompatButton) bindings[13];
        this.submitButton.setTag(null);
        this.cardHolderLabel = (TextView) bindings[2];
        this.cardHolderLabel.setTag(null);
        this.numberHintView = (TextView) bindings[3];
        this.numberHintView.setTag(null);
        this.cvcHintView = (TextView) bindings[4];
        this.cvcHintView.setTag(null);
        this.cardLabelView = (TextView) bindings[5];
        this.cardLabelView.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[6];
        this.cardContainer.setTag(null);
        this.cardNumberInput.setTag(null);
        this.errorText.setTag(null);
        this.nameInput.setTag(null);
        // Links the root view back to this binding so it can be found from the view later.
        setRootTag(root);
        // The second argument is the source id reported to onClickCallback: 1 goes to the model's
        // emitExpiryDate and 2 goes to submit.
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        // Queues the first executeBindings pass. That pass attaches the click listeners and
        // registers every observable slot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. That is enough because
            // every mask tested in executeBindings includes 0x1000, so this one bit recomputes and
            // reapplies every view property.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the snapshot, and
            // again after any change or invalidation sets a bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the id given when registering in executeBindings: 0 expiry empty, 1
        // submit enabled, 2 number, 3 CVC error, 4 card type, 5 number max length, 6 CVC text, 7
        // number error, 8 expiry text, 9 expiry error, 10 CVC max length. An unknown slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEditable((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelSubmitEnabled((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 2:
                return onChangeViewModelNameEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCardNumber((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelCvcVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelErrorState((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelCardType((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelCardDetected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelCardLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelNumberVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelExpiry((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEditable(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 0 is registered with getExpiryEmpty(). Only fieldId 0 (the whole value changed)
        // marks bit 0x1; any other fieldId returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MediatorLiveData observable, int fieldId) {
        // Slot 1 holds getSubmitEnabled(). Bit 0x2 alone reaches only the block that sets
        // submitButton's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameEmpty(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 2 holds getNumber(). Bit 0x4 reruns only the placeholder hint on cardNumberInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardNumber(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 3 holds getCvcError(). Bit 0x8 reaches the CVC text color, cardLabelView visibility
        // and the CVC error text on nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCvcVisible(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 4 holds getCardTypeError(). Bit 0x10 falls inside both the CVC-error mask 0x1818
        // and the card-type mask 0x1890, because both error texts are formatted from the card
        // type.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorState(ObservableInt observable, int fieldId) {
        // Slot 5 is the ObservableInt from getNumberMaxLength(). Bit 0x20 only reapplies the max
        // length of cardNumberInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardType(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 6 holds getCvc(). Bit 0x40 only recomputes the placeholder hint on nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardDetected(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 7 holds getNumberError(). Bit 0x80 reruns the card-type section, where the number
        // error and the type together decide the error text and color.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCardLabel(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 8 holds getExpiryText(). Bit 0x100 falls inside mask 0x1901, which sets
        // saveButton's text and content description.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNumberVisible(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        // Slot 9 holds getExpiryError(). Bit 0x200 drives nameText's color, cvcHintView visibility
        // and the error argument of the saveButton label.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExpiry(ObservableInt observable, int fieldId) {
        // Slot 10 is the ObservableInt from getCvcMaxLength(). Bit 0x400 only reapplies the max
        // length of nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean changed;
        // 16 is the variable id of the view model, the same id setViewModel announces. A value of
        // another type under id 16 fails the cast. Any other id is ignored and reports false.
        if (16 == fieldId) {
            setViewModel((CreditCardEditViewModel) value);
            changed = true;
        }
        else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setViewModel(CreditCardEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 appears in every mask of executeBindings, so a new model recomputes all
            // values and re-points every observer slot. Without 0x1000, the click listeners are
            // not reattached.
            this.mDirtyFlags |= 2048L;
        }
        // Tells observers of this binding that variable 16 changed, before the rebind is
        // requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClickCallback(int sourceId, View view) {
        // Reads the current model at click time, so a model swapped in later receives clicks with
        // no need to rebuild the listeners.
        switch (sourceId) {
            case 1: {
                CreditCardEditViewModel viewModel = this.viewModel;
                // With no model bound, a click is silently dropped.
                if (viewModel != null) {
                    viewModel.emitExpiryDate();
                }
                break;
            }
            case 2: {
                CreditCardEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Takes a snapshot and clears under the same lock the change handlers use. A change
            // that arrives while views are being updated then sets a fresh bit for the next pass
            // instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A single read of the model, so every section in this pass works against the same
        // instance.
        CreditCardEditViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData cardTypeLiveData;
        int cvcLength;
        CreditCardEditTypeEnum cardType;
        boolean isUnknownType;
        boolean isExpiryEmpty;
        String cardNumberHint;
        Drawable cardTypeIcon;
        boolean showNumberHint;
        int cvcMaxLength;
        String cardLabel;
        String cvcHint;
        boolean showCvcHint;
        int numberLength;
        int cardNumberMaxLength;
        int cvcErrorTextColor;
        boolean cvcError;
        boolean submitEnabled;
        int buttonTextColor;
        boolean numberError;
        String nameHintText;
        int expiryErrorTextColor;
        boolean showExpiryHint;
        String numberHint;
        boolean hasKnownType;
        boolean noCardType;
        String buttonText;
        String expiryErrorText;
        // 0x1fff covers the slot bits 0x1 to 0x400 plus 0x800 and 0x1000. The bits ORed into flags
        // further down are local markers for which branch a condition took; they never reach
        // mDirtyFlags.
        if ((flags & 0x1fffL) != 0L) {
            // The expiry-empty value feeds the button text (0x1a01), the text color (0x1801) and
            // the content description (0x1901). Any one of these needs it read.
            if ((flags & 0x1b01L) != 0L) {
                androidx.lifecycle.LiveData expiryEmptyLiveData;
                if (viewModel != null) {
                    expiryEmptyLiveData = viewModel.getExpiryEmpty();
                }
                else {
                    expiryEmptyLiveData = null;
                }
                // Re-points slot 0 at the LiveData just read, so later changes to it arrive at
                // onFieldChange case 0. With a null model, null is passed.
                updateLiveDataRegistration(0, expiryEmptyLiveData);
                // safeUnbox turns a null Boolean into false. An unset or unbound value therefore
                // counts as "not empty".
                isExpiryEmpty = ViewDataBinding.safeUnbox(expiryEmptyLiveData != null ? (Boolean) expiryEmptyLiveData.getValue() : null);
                if ((flags & 0x1a01L) != 0L) {
                    flags |= isExpiryEmpty ? 262144L : 131072L;
                }
                if ((flags & 0x1801L) != 0L) {
                    flags |= isExpiryEmpty ? 4194304L : 2097152L;
                }
                if ((flags & 0x1901L) != 0L) {
                    if (isExpiryEmpty) {
                        // Only 0x8008000000 is tested later, at the expiry-text section. When
                        // expiry is empty this branch skips it, so the expiry text LiveData is
                        // neither read nor registered.
                        flags |= 0x10010000000L;
                    }
                    else {
                        flags |= 0x8008000000L;
                    }
                }
                // Picks one of two string resources by the empty state. It stays null unless one
                // of the bits in 0x1a01 is set, so it is applied only when its mask matches.
                buttonText = (flags & 0x1a01L) != 0L
                        ? this.saveButton.getResources().getString(isExpiryEmpty ? ResourceIdsD.expiryButtonEmpty : ResourceIdsD.expiryButtonFilled)
                        : null;
                if ((flags & 0x1801L) != 0L) {
                    buttonTextColor = ViewDataBinding.getColorFromResource(this.saveButton, isExpiryEmpty ? ColorIds.textHint : ColorIds.textDefault);
                }
                else {
                    buttonTextColor = 0;
                }
            }
            else {
                isExpiryEmpty = false;
                buttonText = null;
                buttonTextColor = 0;
            }

            // Read only for bit 0x2 or a model/full rebind. A null model or null value leaves the
            // submit button disabled.
            if ((flags & 0x1802L) != 0L) {
                androidx.lifecycle.LiveData submitLiveData;
                if (viewModel != null) {
                    submitLiveData = viewModel.getSubmitEnabled();
                }
                else {
                    submitLiveData = null;
                }
                updateLiveDataRegistration(1, submitLiveData);
                submitEnabled = ViewDataBinding.safeUnbox(submitLiveData != null ? (Boolean) submitLiveData.getValue() : null);
            }
            else {
                submitEnabled = false;
            }

            // Hint appears only while the number is empty. Example: a number of "" or null gives
            // the placeholder string, and "4" gives a null hint.
            long cardNumberHintFlags = flags & 0x1804L;
            if (cardNumberHintFlags != 0L) {
                androidx.lifecycle.LiveData cardNumberLiveData;
                if (viewModel != null) {
                    cardNumberLiveData = viewModel.getNumber();
                }
                else {
                    cardNumberLiveData = null;
                }
                updateLiveDataRegistration(2, cardNumberLiveData);
                // TextUtils.isEmpty is true for both null and a zero-length string.
                boolean isCardNumberEmpty = TextUtils.isEmpty(cardNumberLiveData != null ? (String) cardNumberLiveData.getValue() : null);
                if (cardNumberHintFlags != 0L) {
                    flags |= isCardNumberEmpty ? 16384L : 8192L;
                }
                if (isCardNumberEmpty) {
                    cardNumberHint = this.cardNumberInput.getResources().getString(ResourceIdsD.inputPlaceholder);
                }
                else {
                    cardNumberHint = null;
                }
            }
            else {
                cardNumberHint = null;
            }

            // Bit 0x10 (card type) is included because the CVC error message is later formatted
            // from the type's label and CVC length.
            if ((flags & 0x1818L) != 0L) {
                androidx.lifecycle.LiveData cvcErrorLiveData;
                if (viewModel != null) {
                    cvcErrorLiveData = viewModel.getCvcError();
                }
                else {
                    cvcErrorLiveData = null;
                }
                updateLiveDataRegistration(3, cvcErrorLiveData);
                cvcError = ViewDataBinding.safeUnbox(cvcErrorLiveData != null ? (Boolean) cvcErrorLiveData.getValue() : null);
                if ((flags & 0x1808L) != 0L) {
                    flags |= cvcError ? 16777216L : 8388608L;
                }
                if ((flags & 0x1818L) != 0L) {
                    if (cvcError) {
                        flags |= 0x4000000L;
                    }
                    else {
                        flags |= 0x2000000L;
                    }
                }
                if ((flags & 0x1808L) != 0L) {
                    // Text color goes on cardNumberText, and the negated error flag goes to
                    // ViewBinder.setGone for cardLabelView. Both apply together under 0x1808.
                    cvcErrorTextColor = ViewDataBinding.getColorFromResource(this.cardNumberText, cvcError ? ColorIds.error : ColorIds.textDefault);
                    showCvcHint = ViewDataBinding.safeUnbox(!cvcError);
                }
                else {
                    cvcErrorTextColor = 0;
                    showCvcHint = false;
                }
            }
            else {
                cvcError = false;
                cvcErrorTextColor = 0;
                showCvcHint = false;
            }

            // Slots 4 and 7 are always read and registered together here, because the error color
            // and error text both depend on the card type and the number error.
            if ((flags & 0x1890L) != 0L) {
                androidx.lifecycle.LiveData numberErrorLiveData;
                if (viewModel != null) {
                    cardTypeLiveData = viewModel.getCardTypeError();
                    numberErrorLiveData = viewModel.getNumberError();
                }
                else {
                    cardTypeLiveData = null;
                    numberErrorLiveData = null;
                }
                updateLiveDataRegistration(4, cardTypeLiveData);
                updateLiveDataRegistration(7, numberErrorLiveData);
                if (cardTypeLiveData != null) {
                    cardType = (CreditCardEditTypeEnum) cardTypeLiveData.getValue();
                }
                else {
                    cardType = null;
                }
                Boolean numberErrorValue = numberErrorLiveData != null ? (Boolean) numberErrorLiveData.getValue() : null;
                long cardTypeFlags = flags & 0x1810L;
                if (cardTypeFlags != 0L) {
                    // A null card type leaves the label null and both lengths at 0. The hints
                    // below then format null and 0.
                    if (cardType != null) {
                        cvcLength = cardType.getCvcLength();
                        numberLength = cardType.getNumberLength();
                        cardLabel = cardType.getLabel();
                    }
                    else {
                        cardLabel = null;
                        cvcLength = 0;
                        numberLength = 0;
                    }
                    // A null type is not UNKNOWN, so it yields hasKnownType true together with
                    // noCardType true.
                    hasKnownType = cardType != CreditCardEditTypeEnum.UNKNOWN;
                    noCardType = cardType == null;
                    if (cardTypeFlags != 0L) {
                        flags |= noCardType ? 274877906944L : 137438953472L;
                    }
                    // Both hints use format resources with the label and a length. Example: a type
                    // whose getCvcLength() returns 4 yields getString(cvcHintFormat, its label,
                    // 4).
                    cvcHint = this.cardLabelView.getResources().getString(ResourceIdsD.cvcHintFormat, cardLabel, Integer.valueOf(cvcLength));
                    numberHint = this.numberHintView.getResources().getString(ResourceIdsD.cardNumberHintFormat, cardLabel, Integer.valueOf(numberLength));
                    // Swaps cardContainer's background between two drawables, depending on whether
                    // any type is present.
                    cardTypeIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardContainer.getContext(), noCardType ? DrawableIds.cardBackgroundEmpty : DrawableIds.cardBackground);
                }
                else {
                    cardLabel = null;
                    cvcLength = 0;
                    cardTypeIcon = null;
                    numberHint = null;
                    numberLength = 0;
                    noCardType = false;
                    hasKnownType = false;
                    cvcHint = null;
                }
                // Computed outside the 0x1810 guard, because a number-error change alone (0x80)
                // still needs it for the error color and text.
                isUnknownType = cardType == CreditCardEditTypeEnum.UNKNOWN;
                numberError = ViewDataBinding.safeUnbox(numberErrorValue);
                if ((flags & 0x1890L) != 0L) {
                    if (isUnknownType) {
                        flags |= 0x100000L;
                    }
                    else {
                        flags |= 0x80000L;
                    }
                }
                // Bit 0x80000 marks "type is not UNKNOWN". Only then does a number error set
                // 0x100000000, which later allows the formatted number error message.
                if ((flags & 0x80000L) != 0L) {
                    if (numberError) {
                        flags |= 0x100000000L;
                    }
                    else {
                        flags |= 0x80000000L;
                    }
                }
                if ((flags & 0x1890L) != 0L) {
                    flags |= numberError ? 4398046511104L : 2199023255552L;
                }
                if ((flags & 0x1880L) != 0L) {
                    showNumberHint = ViewDataBinding.safeUnbox(!numberError);
                }
                else {
                    showNumberHint = false;
                }
            }
            else {
                hasKnownType = false;
                isUnknownType = false;
                numberError = false;
                cardLabel = null;
                cvcLength = 0;
                cardType = null;
                cardTypeIcon = null;
                cardTypeLiveData = null;
                numberHint = null;
                numberLength = 0;
                noCardType = false;
                cvcHint = null;
                showNumberHint = false;
            }

            // A null model or observable gives 0, and that 0 is still passed to setMaxLength for
            // cardNumberInput.
            if ((flags & 0x1820L) != 0L) {
                ObservableInt numberMaxLengthObservable;
                if (viewModel != null) {
                    numberMaxLengthObservable = viewModel.getNumberMaxLength();
                }
                else {
                    numberMaxLengthObservable = null;
                }
                updateRegistration(5, numberMaxLengthObservable);
                if (numberMaxLengthObservable != null) {
                    cardNumberMaxLength = numberMaxLengthObservable.get();
                }
                else {
                    cardNumberMaxLength = 0;
                }
            }
            else {
                cardNumberMaxLength = 0;
            }

            // Slot 6 text decides the hint on nameInput. The hint is the placeholder when the text
            // is null or empty, and null otherwise.
            long nameTextFlags = flags & 0x1840L;
            if (nameTextFlags != 0L) {
                androidx.lifecycle.LiveData cvcTextLiveData;
                if (viewModel != null) {
                    cvcTextLiveData = viewModel.getCvc();
                }
                else {
                    cvcTextLiveData = null;
                }
                updateLiveDataRegistration(6, cvcTextLiveData);
                boolean isTextEmpty = TextUtils.isEmpty(cvcTextLiveData != null ? (String) cvcTextLiveData.getValue() : null);
                if (nameTextFlags != 0L) {
                    flags |= isTextEmpty ? 17179869184L : 8589934592L;
                }
                if (isTextEmpty) {
                    nameHintText = this.nameInput.getResources().getString(ResourceIdsD.inputPlaceholder);
                }
                else {
                    nameHintText = null;
                }
            }
            else {
                nameHintText = null;
            }

            // Mask 0x1a01 includes bit 0x1 because the error text is passed together with the
            // expiry-dependent button label in one setOnClickWithLabel call.
            long expiryErrorFlags = flags & 0x1a01L;
            if (expiryErrorFlags != 0L) {
                androidx.lifecycle.LiveData expiryErrorLiveData;
                if (viewModel != null) {
                    expiryErrorLiveData = viewModel.getExpiryError();
                }
                else {
                    expiryErrorLiveData = null;
                }
                updateLiveDataRegistration(9, expiryErrorLiveData);
                boolean expiryHasError = ViewDataBinding.safeUnbox(expiryErrorLiveData != null ? (Boolean) expiryErrorLiveData.getValue() : null);
                if (expiryErrorFlags != 0L) {
                    flags |= expiryHasError ? 1073741824L : 536870912L;
                }
                if ((flags & 0x1a00L) != 0L) {
                    flags |= expiryHasError ? 68719476736L : 34359738368L;
                }
                // The message exists only while the error is true. With no error, null is passed
                // as the label's error argument.
                if (expiryHasError) {
                    expiryErrorText = this.saveButton.getResources().getString(ResourceIdsD.expiryErrorMessage);
                }
                else {
                    expiryErrorText = null;
                }
                if ((flags & 0x1a00L) != 0L) {
                    if (expiryHasError) {
                        expiryErrorTextColor = ViewDataBinding.getColorFromResource(this.nameText, ColorIds.error);
                    }
                    else {
                        expiryErrorTextColor = ViewDataBinding.getColorFromResource(this.nameText, ColorIds.textDefault);
                    }
                    showExpiryHint = ViewDataBinding.safeUnbox(!expiryHasError);
                }
                else {
                    expiryErrorTextColor = 0;
                    showExpiryHint = false;
                }
            }
            else {
                expiryErrorTextColor = 0;
                showExpiryHint = false;
                expiryErrorText = null;
            }

            // Feeds nameInput's max length. A null model or observable gives 0.
            if ((flags & 0x1c00L) != 0L) {
                ObservableInt cvcMaxLengthObservable;
                if (viewModel != null) {
                    cvcMaxLengthObservable = viewModel.getCvcMaxLength();
                }
                else {
                    cvcMaxLengthObservable = null;
                }
                updateRegistration(10, cvcMaxLengthObservable);
                if (cvcMaxLengthObservable != null) {
                    cvcMaxLength = cvcMaxLengthObservable.get();
                }
                else {
                    cvcMaxLength = 0;
                }
            }
            else {
                cvcMaxLength = 0;
            }
        }
        else {
            // Reached when no slot, model or full-rebind bit is set. Defaults keep every local
            // assigned, and each apply step below is skipped because its mask also needs one of
            // those bits.
            buttonText = null;
            expiryErrorTextColor = 0;
            hasKnownType = false;
            numberHint = null;
            expiryErrorText = null;
            showExpiryHint = false;
            numberError = false;
            buttonTextColor = 0;
            noCardType = false;
            cvcError = false;
            cvcErrorTextColor = 0;
            showCvcHint = false;
            cvcLength = 0;
            cardLabel = null;
            cardType = null;
            cvcMaxLength = 0;
            cardTypeLiveData = null;
            nameHintText = null;
            cardNumberMaxLength = 0;
            submitEnabled = false;
            numberLength = 0;
            cvcHint = null;
            isUnknownType = false;
            isExpiryEmpty = false;
            cardTypeIcon = null;
            cardNumberHint = null;
            showNumberHint = false;
        }

        // The error color is used when the number has an error or the type is UNKNOWN. Example: a
        // null type with no number error gives the default text color.
        long errorColorFlags = flags & 0x1890L;
        int errorTextColor;
        if (errorColorFlags != 0L) {
            boolean showErrorColor = numberError || isUnknownType;
            if (errorColorFlags != 0L) {
                flags |= showErrorColor ? 65536L : 32768L;
            }
            errorTextColor = ViewDataBinding.getColorFromResource(this.errorText, showErrorColor ? ColorIds.error : ColorIds.textDefault);
        }
        else {
            errorTextColor = 0;
        }

        String cvcErrorText;
        String cardNumberErrorText;
        String expiryText;
        // The second phase builds the messages that depend on card type: the CVC error
        // (0x4000000), the number error (0x100000000) and the expiry text (0x8000000 /
        // 0x8000000000). These bits exist only if the matching first-phase branch set them in this
        // pass.
        if ((flags & 0x810c000000L) != 0L) {
            if ((flags & 0x104000000L) != 0L) {
                // Re-reads and re-registers slot 4 with the model's LiveData. With no model it
                // reuses the earlier local, which is null in that case.
                androidx.lifecycle.LiveData cardTypeValueLiveData = viewModel != null ? viewModel.getCardTypeError() : cardTypeLiveData;
                updateLiveDataRegistration(4, cardTypeValueLiveData);
                if (cardTypeValueLiveData != null) {
                    cardType = (CreditCardEditTypeEnum) cardTypeValueLiveData.getValue();
                }
                // The CVC and number lengths are refreshed only when their message is needed.
                // Otherwise they keep the first-phase values, with 0 as the default.
                long cvcMessageFlags = flags & 0x4000000L;
                if (cvcMessageFlags != 0L && cardType != null) {
                    cvcLength = cardType.getCvcLength();
                }
                long numberMessageFlags = flags & 0x100000000L;
                if (numberMessageFlags != 0L && cardType != null) {
                    numberLength = cardType.getNumberLength();
                }
                // Falls back to the first-phase label when the type is null. That label is also
                // null then, so the format gets null.
                String typeLabel = cardType != null ? cardType.getLabel() : cardLabel;
                if (cvcMessageFlags != 0L) {
                    cvcErrorText = this.nameInput.getResources().getString(ResourceIdsD.cvcHintFormat, typeLabel, Integer.valueOf(cvcLength));
                }
                else {
                    cvcErrorText = null;
                }
                if (numberMessageFlags != 0L) {
                    cardNumberErrorText = this.cardNumberInput.getResources().getString(ResourceIdsD.cardNumberHintFormat, typeLabel, Integer.valueOf(numberLength));
                }
                else {
                    cardNumberErrorText = null;
                }
            }
            else {
                cvcErrorText = null;
                cardNumberErrorText = null;
            }
            // Reached only when expiry was found non-empty. The shown text then comes from slot
            // 8's value.
            if ((flags & 0x8008000000L) != 0L) {
                androidx.lifecycle.LiveData expiryTextLiveData;
                if (viewModel != null) {
                    expiryTextLiveData = viewModel.getExpiryText();
                }
                else {
                    expiryTextLiveData = null;
                }
                updateLiveDataRegistration(8, expiryTextLiveData);
                if (expiryTextLiveData != null) {
                    expiryText = (String) expiryTextLiveData.getValue();
                }
                else {
                    expiryText = null;
                }
            }
            else {
                expiryText = null;
            }
        }
        else {
            expiryText = null;
            cvcErrorText = null;
            cardNumberErrorText = null;
        }

        // Drops the CVC message unless the CVC section ran and reported an error, so a stale value
        // never reaches setError.
        long cvcErrorFlags = flags & 0x1818L;
        if (cvcErrorFlags == 0L || !cvcError) {
            cvcErrorText = null;
        }
        // An empty expiry shows the placeholder, and the button's content description comes from
        // its own resource. Otherwise the expiry text serves as both the text and the description.
        long contentDescriptionFlags = flags & 0x1901L;
        String contentDescription;
        if (contentDescriptionFlags != 0L) {
            contentDescription = isExpiryEmpty ? this.saveButton.getResources().getString(ResourceIdsD.expiryContentDescription) : expiryText;
            if (isExpiryEmpty) {
                expiryText = this.saveButton.getResources().getString(ResourceIdsD.inputPlaceholder);
            }
        }
        else {
            expiryText = null;
            contentDescription = null;
        }
        // A formatted number error survives only when the type is not UNKNOWN and the number error
        // is true.
        if ((flags & 0x80000L) == 0L || !numberError) {
            cardNumberErrorText = null;
        }
        // An UNKNOWN type overrides any number error with the unsupported-card message. So the
        // order is: unsupported message, then the formatted number error, then null.
        long cardNumberErrorFlags = flags & 0x1890L;
        if (cardNumberErrorFlags != 0L) {
            if (isUnknownType) {
                cardNumberErrorText = this.cardNumberInput.getResources().getString(ResourceIdsD.unsupportedCardMessage);
            }
        }
        else {
            cardNumberErrorText = null;
        }

        // Values are applied only under the same mask that produced them, so views whose inputs
        // did not change are left untouched.
        if ((flags & 0x1808L) != 0L) {
            this.cardNumberText.setTextColor(cvcErrorTextColor);
            ViewBinder.setGone(this.cardLabelView, showCvcHint);
        }
        if ((flags & 0x1a00L) != 0L) {
            this.nameText.setTextColor(expiryErrorTextColor);
            ViewBinder.setGone(this.cvcHintView, showExpiryHint);
        }
        if (contentDescriptionFlags != 0L) {
            // The content description is set only when the build SDK int is at least 4. The text
            // is set regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.saveButton.setContentDescription(contentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, expiryText);
        }
        // Listeners are attached only on a full rebind. A model change (0x800) alone does not
        // reattach them.
        if ((flags & 0x1000L) != 0L) {
            this.saveButton.setOnClickListener(this.primaryClickListener);
            this.submitButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((flags & 0x1801L) != 0L) {
            this.saveButton.setTextColor(buttonTextColor);
        }
        if ((flags & 0x1a01L) != 0L) {
            // Passes the computed label and the expiry error text to
            // ViewBinder.setOnClickWithLabel, with null in the two middle arguments.
            ViewBinder.setOnClickWithLabel(this.saveButton, buttonText, null, null, expiryErrorText);
        }
        // One type change updates five views together: container visibility, the label visibility
        // flag, both hints and the card background.
        if ((flags & 0x1810L) != 0L) {
            ViewBinder.setGone(this.contentContainer, noCardType);
            ViewBinder.setGone(this.cardHolderLabel, hasKnownType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberHintView, numberHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLabelView, cvcHint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardContainer, cardTypeIcon);
        }
        if ((flags & 0x1802L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((flags & 0x1880L) != 0L) {
            ViewBinder.setGone(this.numberHintView, showNumberHint);
        }
        if ((flags & 0x1804L) != 0L) {
            this.cardNumberInput.setHint(cardNumberHint);
        }
        if ((flags & 0x1820L) != 0L) {
            // Uses the value from slot 5, or 0 when there is no model or observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.cardNumberInput, cardNumberMaxLength);
        }
        if (cardNumberErrorFlags != 0L) {
            // The number error text is applied together with the errorText color, both under the
            // card-type mask 0x1890.
            ViewBinder.setError(this.cardNumberInput, cardNumberErrorText, null);
            this.errorText.setTextColor(errorTextColor);
        }
        if ((flags & 0x1840L) != 0L) {
            this.nameInput.setHint(nameHintText);
        }
        if ((flags & 0x1c00L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.nameInput, cvcMaxLength);
        }
        // The CVC error goes on nameInput, and null is passed whenever the CVC error flag is
        // false.
        if (cvcErrorFlags != 0L) {
            ViewBinder.setError(this.nameInput, cvcErrorText, null);
        }
    }
}
