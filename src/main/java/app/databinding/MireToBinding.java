/*
 * Binds a prescription-send screen from a PrescriptionSendViewModel. The screen is a coordinator
 * root that holds two included title headers, nine included label/value text items and a toolbar
 * action button. Setting the view model or invalidating records bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, pushes labels and values into the
 * included bindings, and runs each of them. Labels, header titles and the click listener are
 * written only on full invalidation, while the nine values are reread whenever the view model
 * changes. The one click listener goes through handleClick to the view model's back action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import adapters.TextFormatter;
import adapters.ViewBinder;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;
import viewmodel.PrescriptionSendViewModel;

public class MireToBinding extends ToolbarButtonBinding implements ClickHandler.Listener {
    /**
     * Maps container slots 1 to 6 to the layouts they include, giving for each include its layout
     * name, its slot in the bindings array and its layout id. For example, slot 5 holds three text
     * items at slots 14, 15 and 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * appBar, toolbar and scrollView are found by id into slots 19, 20 and 21, which the
     * constructor hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    /**
     * -1 sets every bit before the first pass; the constructor's invalidateAll then replaces it
     * with 2. It is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout headerContainer;
    /**
     * Fields built from the same include layout differ only by slot: the two TitleIconBinding
     * fields come from slots 8 and 13, and the nine TextPairBinding2 fields come from slots 9 to
     * 12 and 14 to 18.
     */
    private final TitleIconBinding myMenuHeader;
    private final LinearLayout firstSection;
    private final TextPairBinding2 firstTextItem;
    private final TextPairBinding2 secondTextItem;
    private final LinearLayout secondSection;
    private final TextPairBinding2 thirdTextItem;
    private final TextPairBinding2 fourthTextItem;
    private final FrameLayout thirdSection;
    private final TitleIconBinding secondMyMenuHeader;
    private final LinearLayout fourthSection;
    private final TextPairBinding2 fifthTextItem;
    private final TextPairBinding2 sixthTextItem;
    private final TextPairBinding2 seventhTextItem;
    private final LinearLayout fifthSection;
    private final TextPairBinding2 eighthTextItem;
    private final TextPairBinding2 ninthTextItem;
    /**
     * ClickHandler with source id 1; executeBindings attaches it to the action button, and its
     * clicks arrive in handleClick.
     */
    private final View.OnClickListener onBackClickListener;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(22);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_my_menu_header"}, new int[]{8}, new int[]{LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(2, new String[]{"include_text_item", "include_text_item"}, new int[]{9, 10}, new int[]{LayoutIds.include_text_item, LayoutIds.include_text_item});
        sIncludes.setIncludes(3, new String[]{"include_text_item", "include_text_item"}, new int[]{11, 12}, new int[]{LayoutIds.include_text_item, LayoutIds.include_text_item});
        sIncludes.setIncludes(4, new String[]{"include_my_menu_header"}, new int[]{13}, new int[]{LayoutIds.include_my_menu_header});
        sIncludes.setIncludes(5, new String[]{"include_text_item", "include_text_item", "include_text_item"}, new int[]{14, 15, 16}, new int[]{LayoutIds.include_text_item, LayoutIds.include_text_item, LayoutIds.include_text_item});
        sIncludes.setIncludes(6, new String[]{"include_text_item", "include_text_item"}, new int[]{17, 18}, new int[]{LayoutIds.include_text_item, LayoutIds.include_text_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 19);
        sViewsWithIds.put(ViewIds.toolbar, 20);
        sViewsWithIds.put(ViewIds.scrollView, 21);
    }

    /**
     * The superclass is given an observed-field count of 0, so no field change ever needs handling
     * here.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each of the eleven included
     * bindings outside it, stopping at the first one that reports pending work.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.myMenuHeader.hasPendingBindings()) {
            return true;
        }
        if (this.firstTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondMyMenuHeader.hasPendingBindings()) {
            return true;
        }
        if (this.fifthTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.seventhTextItem.hasPendingBindings()) {
            return true;
        }
        if (this.eighthTextItem.hasPendingBindings()) {
            return true;
        }
        return this.ninthTextItem.hasPendingBindings();
    }

    /**
     * Assigns 2, the full-refresh bit, instead of OR-ing. This is enough because bit 2 falls
     * inside the same mask 3 that rereads values. Every included binding is invalidated too before
     * the rebind is scheduled.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.myMenuHeader.invalidateAll();
        this.firstTextItem.invalidateAll();
        this.secondTextItem.invalidateAll();
        this.thirdTextItem.invalidateAll();
        this.fourthTextItem.invalidateAll();
        this.secondMyMenuHeader.invalidateAll();
        this.fifthTextItem.invalidateAll();
        this.sixthTextItem.invalidateAll();
        this.seventhTextItem.invalidateAll();
        this.eighthTextItem.invalidateAll();
        this.ninthTextItem.invalidateAll();
        requestRebind();
    }

    /**
     * Passes the owner to the superclass and to all eleven included bindings so they share one
     * lifecycle.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.myMenuHeader.setLifecycleOwner(lifecycleOwner);
        this.firstTextItem.setLifecycleOwner(lifecycleOwner);
        this.secondTextItem.setLifecycleOwner(lifecycleOwner);
        this.thirdTextItem.setLifecycleOwner(lifecycleOwner);
        this.fourthTextItem.setLifecycleOwner(lifecycleOwner);
        this.secondMyMenuHeader.setLifecycleOwner(lifecycleOwner);
        this.fifthTextItem.setLifecycleOwner(lifecycleOwner);
        this.sixthTextItem.setLifecycleOwner(lifecycleOwner);
        this.seventhTextItem.setLifecycleOwner(lifecycleOwner);
        this.eighthTextItem.setLifecycleOwner(lifecycleOwner);
        this.ninthTextItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 1 makes the next pass reread all nine values but leaves labels alone. A null view model
     * is accepted: the values become null, and the eighth and ninth items fall back to the
     * placeholder.
     */
    @Override // app.databinding.ToolbarButtonBinding
    public void setViewModel(PrescriptionSendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Only variable id 16 is recognised and routed to setViewModel, where an object of another
     * type fails the cast. Any other id returns false and changes nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setViewModel((PrescriptionSendViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * mapBindings walks the inflated tree into a 22-slot array using the include and id tables,
     * then the private constructor unpacks it.
     */
    public MireToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, slots 1 to 6 the containers, 7 the action button, 8 to 18 the included
     * bindings and 19 to 21 the views found by id. setContainedBinding ties each include to this
     * binding's rebind cycle, and invalidateAll at the end makes the first pass a full one.
     */
    private MireToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[19], (AppCompatButton) bindings[7], (NestedScrollView) bindings[21], (Toolbar) bindings[20]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerContainer = (FrameLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.myMenuHeader = (TitleIconBinding) bindings[8];
        setContainedBinding(this.myMenuHeader);
        this.firstSection = (LinearLayout) bindings[2];
        this.firstSection.setTag(null);
        this.firstTextItem = (TextPairBinding2) bindings[9];
        setContainedBinding(this.firstTextItem);
        this.secondTextItem = (TextPairBinding2) bindings[10];
        setContainedBinding(this.secondTextItem);
        this.secondSection = (LinearLayout) bindings[3];
        this.secondSection.setTag(null);
        this.thirdTextItem = (TextPairBinding2) bindings[11];
        setContainedBinding(this.thirdTextItem);
        this.fourthTextItem = (TextPairBinding2) bindings[12];
        setContainedBinding(this.fourthTextItem);
        this.thirdSection = (FrameLayout) bindings[4];
        this.thirdSection.setTag(null);
        this.secondMyMenuHeader = (TitleIconBinding) bindings[13];
        setContainedBinding(this.secondMyMenuHeader);
        this.fourthSection = (LinearLayout) bindings[5];
        this.fourthSection.setTag(null);
        this.fifthTextItem = (TextPairBinding2) bindings[14];
        setContainedBinding(this.fifthTextItem);
        this.sixthTextItem = (TextPairBinding2) bindings[15];
        setContainedBinding(this.sixthTextItem);
        this.seventhTextItem = (TextPairBinding2) bindings[16];
        setContainedBinding(this.seventhTextItem);
        this.fifthSection = (LinearLayout) bindings[6];
        this.fifthSection.setTag(null);
        this.eighthTextItem = (TextPairBinding2) bindings[17];
        setContainedBinding(this.eighthTextItem);
        this.ninthTextItem = (TextPairBinding2) bindings[18];
        setContainedBinding(this.ninthTextItem);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.onBackClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    // Dirty bits: 1 = view model, 2 = everything.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrescriptionSendViewModel viewModel = this.mViewModel;
        // Masks bits 1 and 2, so a new view model or a full invalidation both reread the values.
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2 enables this branch and the
        // label branch. After only setViewModel the flags are 1, so the values refresh but the
        // labels stay.
        long viewModelDirty = dirtyFlags & 3L;
        boolean ninthTextMissing = false;
        String sixthText;
        String firstText;
        String secondText;
        String eighthText;
        String thirdText;
        String seventhText;
        boolean eighthTextMissing;
        String fourthText;
        String ninthText;
        String fifthText;
        if (viewModelDirty != 0) {
            String rawSeventhText;
            if (viewModel != null) {
                sixthText = viewModel.getSixthText();
                rawSeventhText = viewModel.getSeventhText();
                firstText = viewModel.getFirstText();
                secondText = viewModel.getSecondText();
                ninthText = viewModel.getNinthText();
                fourthText = viewModel.getFourthText();
                fifthText = viewModel.getFifthText();
                eighthText = viewModel.getEighthText();
                thirdText = viewModel.getThirdText();
            } else {
                thirdText = null;
                sixthText = null;
                rawSeventhText = null;
                firstText = null;
                secondText = null;
                ninthText = null;
                fourthText = null;
                fifthText = null;
                eighthText = null;
            }
            // Only the seventh value passes through TextFormatter; the other values reach their
            // items unchanged.
            seventhText = TextFormatter.format(rawSeventhText);
            ninthTextMissing = ninthText == null;
            eighthTextMissing = eighthText == null;
            if (viewModelDirty != 0) {
                dirtyFlags |= ninthTextMissing ? 8 : 4;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= eighthTextMissing ? 32 : 16;
            }
        } else {
            // With neither bit set, the values stay null but are never written, because the value
            // block below is guarded by the same mask.
            eighthTextMissing = false;
            thirdText = null;
            fourthText = null;
            sixthText = null;
            seventhText = null;
            firstText = null;
            secondText = null;
            fifthText = null;
            ninthText = null;
            eighthText = null;
        }
        long textDirty = 3L & dirtyFlags;
        String ninthValue;
        String eighthValue;
        if (textDirty != 0) {
            // Missing values fall back to a placeholder label.
            ninthValue = ninthTextMissing ? getRoot().getResources().getString(StringIds.notSetLabel) : ninthText;
            eighthValue = eighthTextMissing ? getRoot().getResources().getString(StringIds.notSetLabel) : eighthText;
        } else {
            eighthValue = null;
            ninthValue = null;
        }
        // Bit 2 is set only through invalidateAll, so static labels, titles and the listener are
        // written once per full refresh, not on every view-model change.
        if ((dirtyFlags & 2L) != 0) {
            this.myMenuHeader.setTitle(getRoot().getResources().getString(StringIds.myMenuHeaderTitle));
            this.firstTextItem.setLabel(getRoot().getResources().getString(StringIds.firstItemLabel));
            this.secondTextItem.setLabel(getRoot().getResources().getString(StringIds.secondItemLabel));
            this.thirdTextItem.setLabel(getRoot().getResources().getString(StringIds.thirdItemLabel));
            this.fourthTextItem.setLabel(getRoot().getResources().getString(StringIds.fourthItemLabel));
            this.secondMyMenuHeader.setTitle(getRoot().getResources().getString(StringIds.secondMyMenuHeaderTitle));
            this.fifthTextItem.setLabel(getRoot().getResources().getString(StringIds.fifthItemLabel));
            this.sixthTextItem.setLabel(getRoot().getResources().getString(StringIds.sixthItemLabel));
            this.seventhTextItem.setLabel(getRoot().getResources().getString(StringIds.seventhItemLabel));
            this.eighthTextItem.setLabel(getRoot().getResources().getString(StringIds.eighthItemLabel));
            this.ninthTextItem.setLabel(getRoot().getResources().getString(StringIds.ninthItemLabel));
            ViewBinder.setOnClick(this.actionButton, this.onBackClickListener, null, null, null, null);
        }
        // Example: a null eighth text arrives here as the placeholder resolved above, while a null
        // first text is written through as null.
        if (textDirty != 0) {
            this.firstTextItem.setValue(firstText);
            this.secondTextItem.setValue(secondText);
            this.thirdTextItem.setValue(thirdText);
            this.fourthTextItem.setValue(fourthText);
            this.fifthTextItem.setValue(fifthText);
            this.sixthTextItem.setValue(sixthText);
            this.seventhTextItem.setValue(seventhText);
            this.eighthTextItem.setValue(eighthValue);
            this.ninthTextItem.setValue(ninthValue);
        }
        // Every included binding runs its own pending work on each pass, after its label and value
        // are set, even when none of this binding's bits were dirty.
        executeBindingsOn(this.myMenuHeader);
        executeBindingsOn(this.firstTextItem);
        executeBindingsOn(this.secondTextItem);
        executeBindingsOn(this.thirdTextItem);
        executeBindingsOn(this.fourthTextItem);
        executeBindingsOn(this.secondMyMenuHeader);
        executeBindingsOn(this.fifthTextItem);
        executeBindingsOn(this.sixthTextItem);
        executeBindingsOn(this.seventhTextItem);
        executeBindingsOn(this.eighthTextItem);
        executeBindingsOn(this.ninthTextItem);
    }

    /**
     * The source id is ignored, since only the listener with id 1 exists. With no view model set,
     * the click is dropped.
     */
    @Override // callback.ClickHandler.Listener
    public final void handleClick(int sourceId, View callbackArg_0) {
        PrescriptionSendViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onBackClick();
        }
    }
}
