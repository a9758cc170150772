/*
 * Binds a pager screen with three tab icons to PagerActions. The tab index from
 * pagerData.getSelectedTab() picks which icon shows the selected drawable and whether the
 * previous, next and first-tab buttons are shown. setPagerData marks bit 0x2, and a change in the
 * observed LiveData reaches onFieldChange and marks bit 0x1; invalidateAll marks bit 0x4.
 * executeBindings takes and clears the bits, re-registers the LiveData on slot 0, and derives
 * every view state from one unboxed index. It installs click listeners only on a full
 * invalidation, and clicks go through ClickHandler ids to onPrevious, onNext or onFirstTab on the
 * model held at click time.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.ViewBinder;
import bindingadapters.ImageBindingAdapter;
import callback.ClickHandler;
import compat.ContextDrawableHelper;
import pager.PagerActions;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;

public class MainPagerBinding extends PagerBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slot in the bindings array.
     * The slots 7 to 12 must stay within the 13 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // pager, thirdTab, secondTab and spacer are passed to the superclass constructor, while
        // the talkback buttons in slots 11 and 12 are assigned separately.
        sViewsWithIds.put(ViewIds.pager, 7);
        sViewsWithIds.put(ViewIds.thirdTab, 8);
        sViewsWithIds.put(ViewIds.secondTab, 9);
        sViewsWithIds.put(ViewIds.spacer, 10);
        sViewsWithIds.put(ViewIds.talkbackNextButton, 11);
        sViewsWithIds.put(ViewIds.talkbackPreviousButton, 12);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinator;
    /**
     * firstIcon, secondIcon and thirdIcon stand for tab indexes 0, 1 and 2; each shows the
     * selected drawable only when the index equals its own position.
     */
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final ImageView thirdIcon;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    /**
     * The initial all-bits value is overwritten by invalidateAll in the constructor. Bit 0x1 is a
     * LiveData change, 0x2 a new pagerData and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;

    public MainPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root0) {
        // 13 is the size of the bindings array. Every index cast below, from 0 to 12, must fall
        // inside it.
        this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root CoordinatorLayout, and slots 1 to 6 are the tagged icons and buttons.
     * Slots 7 to 12 come from sViewsWithIds.
     */
    private MainPagerBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // A local field count of 1 reserves the one observer slot, which executeBindings uses for
        // the selected-tab LiveData at index 0.
        super(
                bindingComponent,
                root0,
                1,
                (AppCompatButton)bindings[5],  // previousButton
                (AppCompatButton)bindings[6],  // nextButton
                (Space)bindings[10],  // spacer
                (AppCompatButton)bindings[4],  // firstTabButton
                (AppCompatButton)bindings[9],  // secondTab
                (AppCompatButton)bindings[8],  // thirdTab
                (ViewPager2)bindings[7]  // pager
        );
                this.coordinator = (CoordinatorLayout)bindings[0];
                this.coordinator.setTag(null);
                this.firstIcon = (ImageView)bindings[1];
                this.firstIcon.setTag(null);
                this.secondIcon = (ImageView)bindings[2];
                this.secondIcon.setTag(null);
                this.thirdIcon = (ImageView)bindings[3];
                this.thirdIcon.setTag(null);
                // The talkback buttons get no listener or visibility from this binding. Tags are
                // cleared only on views found by tag, slots 0 to 6.
                this.talkbackNextButton = (AppCompatButton)bindings[11];
                this.talkbackPreviousButton = (AppCompatButton)bindings[12];
                this.previousButton.setTag(null);
                this.nextButton.setTag(null);
                this.firstTabButton.setTag(null);

        setRootTag(root0);
        // Source ids: 2 calls onPrevious, 3 calls onNext and 1 calls onFirstTab. executeBindings
        // attaches them to previousButton, nextButton and firstTabButton.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 3);
        thirdClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone drives a full pass, because the 0x7 mask includes bit 0x4 and the listener
            // step checks that bit on its own.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, holding the LiveData registered in executeBindings;
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.MutableLiveData ModelState, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true, which lets the library schedule a rebind.
        // Any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPagerData((PagerActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerData(@Nullable PagerActions pagerData) {
        this.pagerData = pagerData;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getSelectedTab again and move the slot 0
            // registration to the new model's LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClickInternal(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pagerData
                PagerActions pagerData = this.pagerData;
                // With no model set, taps on any of the three buttons do nothing.
                if (pagerData != null) {
                    pagerData.onFirstTab();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pagerData
                PagerActions pagerData = this.pagerData;
                if (pagerData != null) {
                    pagerData.onPrevious();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // pagerData
                PagerActions pagerData = this.pagerData;
                if (pagerData != null) {
                    pagerData.onNext();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a LiveData change that arrives mid-pass set
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // pagerData
        PagerActions pagerData = this.pagerData;
        // pagerData.selectedTab
        androidx.lifecycle.LiveData pagerDataSelectedTab = null;
        // pagerData.selectedTab value, unboxed
        int pagerDataSelectedTabInt = 0;
        // pagerData.selectedTab value
        Object pagerDataSelectedTabValue = null;
        // pagerData.selectedTabInt == 2
        boolean pagerDataSelectedTabInt22 = false;
        // pagerData.selectedTabInt == 0
        boolean pagerDataSelectedTabInt02 = false;
        // pagerData.selectedTabInt == 1
        boolean pagerDataSelectedTabInt12 = false;
        // pagerData.selectedTabInt != 2
        boolean pagerDataSelectedTabInt23 = false;
        // pagerData.selectedTabInt != 2 ? View.VISIBLE : View.GONE
        int pagerDataSelectedTabInt2ViewVISIBLEViewGONE = 0;
        // pagerData.selectedTabInt != 2 ? View.VISIBLE : View.INVISIBLE
        int pagerDataSelectedTabInt2ViewVISIBLEViewINVISIBLE = 0;
        // pagerData.selectedTabInt == 2 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        int pagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected = 0;
        // pagerData.selectedTabInt == 2 ? View.VISIBLE : View.GONE
        int pagerDataSelectedTabInt2ViewVISIBLEViewGONE1 = 0;
        // pagerData.selectedTabInt == 0 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        int pagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected = 0;
        // pagerData.selectedTabInt == 1 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        int pagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected = 0;
        // firstIcon.getContext()
        Context firstIconContext = null;
        // secondIcon.getContext()
        Context secondIconContext = null;
        // thirdIcon.getContext()
        Context thirdIconContext = null;
        // These stay null only when no bit in 0x7 is set, and in that case no icon is touched.
        Drawable contextCompatGetDrawableFirstIconContextPagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected = null;
        Drawable contextCompatGetDrawableSecondIconContextPagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected = null;
        Drawable contextCompatGetDrawableThirdIconContextPagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected = null;

        // All derived values are computed inside this one block, which closes after the three
        // drawables are loaded.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the LiveData null, which clears the registration on slot 0.
                if (pagerData != null) {
                    // read pagerData.selectedTab
                    pagerDataSelectedTab = pagerData.getSelectedTab();
                }
            // Registering on every pass moves the observer to the current model's LiveData, so
            // changes to that LiveData, rather than a replaced one, reach onChangeModelState,
            // given a lifecycle owner on the binding.
            updateLiveDataRegistration(0, pagerDataSelectedTab);

                // A null LiveData or a null value unboxes to 0 through safeUnbox, so with no model
                // or no value yet, tab 0 counts as selected.
                if (pagerDataSelectedTab != null) {
                    // read pagerData.selectedTab value
                    pagerDataSelectedTabValue = pagerDataSelectedTab.getValue();
                }

                // read safeUnbox(pagerData.selectedTab value)
                pagerDataSelectedTabInt = ViewDataBinding.safeUnbox((Integer) pagerDataSelectedTabValue);

            // read pagerData.selectedTabInt == 2
            pagerDataSelectedTabInt22 = (pagerDataSelectedTabInt) == (2);
            // read pagerData.selectedTabInt == 0
            pagerDataSelectedTabInt02 = (pagerDataSelectedTabInt) == (0);
            // read pagerData.selectedTabInt == 1
            pagerDataSelectedTabInt12 = (pagerDataSelectedTabInt) == (1);
            // read pagerData.selectedTabInt != 2
            pagerDataSelectedTabInt23 = (pagerDataSelectedTabInt) != (2);
        if((dirtyFlags & 0x7L) != 0) {
            if(pagerDataSelectedTabInt23) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(pagerDataSelectedTabInt22) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(pagerDataSelectedTabInt02) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(pagerDataSelectedTabInt12) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // read pagerData.selectedTabInt != 2 ? View.VISIBLE : View.GONE
        if (pagerDataSelectedTabInt23) {
            pagerDataSelectedTabInt2ViewVISIBLEViewGONE = View.VISIBLE;
        }
        else {
            pagerDataSelectedTabInt2ViewVISIBLEViewGONE = View.GONE;
        }
        // read pagerData.selectedTabInt != 2 ? View.VISIBLE : View.INVISIBLE
        if (pagerDataSelectedTabInt23) {
            pagerDataSelectedTabInt2ViewVISIBLEViewINVISIBLE = View.VISIBLE;
        }
        else {
            // nextButton becomes INVISIBLE rather than GONE on tab 2, so it keeps its space in the
            // layout, while previousButton collapses.
            pagerDataSelectedTabInt2ViewVISIBLEViewINVISIBLE = View.INVISIBLE;
        }
        // read pagerData.selectedTabInt == 2 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        if (pagerDataSelectedTabInt22) {
            // Any index outside 0 to 2 leaves all three icons unselected and gives the same button
            // states as tabs 0 and 1.
            pagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconSelected;
        }
        else {
            pagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconUnselected;
        }
        // read pagerData.selectedTabInt == 2 ? View.VISIBLE : View.GONE
        if (pagerDataSelectedTabInt22) {
            // firstTabButton is shown only on tab 2, the opposite of previousButton.
            pagerDataSelectedTabInt2ViewVISIBLEViewGONE1 = View.VISIBLE;
        }
        else {
            pagerDataSelectedTabInt2ViewVISIBLEViewGONE1 = View.GONE;
        }
        // read pagerData.selectedTabInt == 0 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        if (pagerDataSelectedTabInt02) {
            pagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconSelected;
        }
        else {
            pagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconUnselected;
        }
        // read pagerData.selectedTabInt == 1 ? DrawableIds.iconSelected : DrawableIds.iconUnselected
        if (pagerDataSelectedTabInt12) {
            pagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconSelected;
        }
        else {
            pagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected = DrawableIds.iconUnselected;
        }
        // read thirdIcon.getContext()
        thirdIconContext = thirdIcon.getContext();
        // Each drawable is loaded through ContextDrawableHelper with the context of the icon that
        // will show it.
        contextCompatGetDrawableThirdIconContextPagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected = ContextDrawableHelper.getDrawable(thirdIconContext, pagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected);

        // read firstIcon.getContext()
        firstIconContext = firstIcon.getContext();
        contextCompatGetDrawableFirstIconContextPagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected = ContextDrawableHelper.getDrawable(firstIconContext, pagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected);

        // read secondIcon.getContext()
        secondIconContext = secondIcon.getContext();
        contextCompatGetDrawableSecondIconContextPagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected = ContextDrawableHelper.getDrawable(secondIconContext, pagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected);

        }
        // Icons and button visibility are applied for any of the three bits, since each of them
        // can change the selected tab.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.firstIcon, contextCompatGetDrawableFirstIconContextPagerDataSelectedTabInt0RDrawableIconSelectedRDrawableIconUnselected);
            ImageBindingAdapter.setImageDrawable(this.secondIcon, contextCompatGetDrawableSecondIconContextPagerDataSelectedTabInt1RDrawableIconSelectedRDrawableIconUnselected);
            ImageBindingAdapter.setImageDrawable(this.thirdIcon, contextCompatGetDrawableThirdIconContextPagerDataSelectedTabInt2RDrawableIconSelectedRDrawableIconUnselected);
            // Example: with tab 2, previousButton is GONE, nextButton INVISIBLE and firstTabButton
            // VISIBLE, and only thirdIcon is selected. With tab 0, previous and next are VISIBLE,
            // firstTabButton is GONE and firstIcon is selected.
            this.previousButton.setVisibility(pagerDataSelectedTabInt2ViewVISIBLEViewGONE);
            this.nextButton.setVisibility(pagerDataSelectedTabInt2ViewVISIBLEViewINVISIBLE);
            this.firstTabButton.setVisibility(pagerDataSelectedTabInt2ViewVISIBLEViewGONE1);
        }
        // Listeners are attached only on bit 0x4. A new pagerData does not need them again,
        // because onClickInternal reads this.pagerData at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBinder.setClickListenerWithTracking(this.previousButton, firstClickListener, null, null, null, null);
            ViewBinder.setClickListenerWithTracking(this.nextButton, secondClickListener, null, null, null, null);
            ViewBinder.setClickListenerWithTracking(this.firstTabButton, thirdClickListener, null, null, null, null);
        }
    }
}
