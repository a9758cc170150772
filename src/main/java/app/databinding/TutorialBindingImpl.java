/*
 * Binds a TutorialViewModel to a four-page tutorial layout. Four indicator icons follow the view
 * model's current-page LiveData, and three buttons forward clicks to the view model. dirtyFlags
 * uses bit 1 for a page change, bit 2 for a new view model and bit 4 for a full invalidation;
 * setters and onFieldChange set these bits and request a rebind. Any of the three bits makes
 * executeBindings recompute the indicator drawables, while only bit 4 attaches the click listeners
 * and the underlined label. Each ClickHandler carries a source id from 1 to 3, and onCallbackClick
 * switches on that id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.DrawableIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import bindingadapter.ImageBindingAdapter;
import callback.ClickHandler;
import compat.ContextDrawableHelper;
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialViewModel;

public class TutorialBindingImpl extends TutorialPagerBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 11, the views handed to TutorialPagerBinding; slots 0 to 7 are
     * the root, the four icons and three buttons.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tutorialPager, 8);
        sViewsWithIds.put(ViewIds.tutorialSecondButton, 9);
        sViewsWithIds.put(ViewIds.tutorialFirstButton, 10);
        sViewsWithIds.put(ViewIds.tutorialSpacer, 11);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    private final ImageView fourthIcon;
    private final AppCompatButton firstButton2;
    private final AppCompatButton secondButton2;
    private final AppCompatButton thirdButton;
    /**
     * Each listener is a ClickHandler with its own source id, so a single onCallbackClick can tell
     * the buttons apart.
     */
    private final View.OnClickListener thirdClickCallback, firstClickCallback, secondClickCallback;
    private long dirtyFlags = -1L;

    public TutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the current page holder, the one onFieldChange dispatches
        // on.
        super(bindingComponent, root, 1, (Space) bindings[11], (AppCompatButton) bindings[10],
                (AppCompatButton) bindings[9], (ViewPager2) bindings[8]);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        firstIcon = (ImageView) bindings[1];
        firstIcon.setTag(null);
        secondIcon = (ImageView) bindings[2];
        secondIcon.setTag(null);
        thirdIcon = (ImageView) bindings[3];
        thirdIcon.setTag(null);
        fourthIcon = (ImageView) bindings[4];
        fourthIcon.setTag(null);
        firstButton2 = (AppCompatButton) bindings[5];
        firstButton2.setTag(null);
        secondButton2 = (AppCompatButton) bindings[6];
        secondButton2.setTag(null);
        thirdButton = (AppCompatButton) bindings[7];
        thirdButton.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 must match the cases in onCallbackClick: 1 is firstButton2, 2 is
        // secondButton2 and 3 is thirdButton.
        thirdClickCallback = new ClickHandler(this, 3);
        firstClickCallback = new ClickHandler(this, 1);
        secondClickCallback = new ClickHandler(this, 2);
        // Sets bit 4, so the first pass binds the icons, the listeners and the label.
        invalidateAll();
    }

    /**
     * Only fieldId 0 of the page LiveData sets bit 1; returning true asks the base class for a
     * rebind.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 4 and drops bits 1 and 2. Mask 7 still matches 4, so the icons are
            // recomputed and nothing is lost.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 16 is accepted and routed to setViewModel; any other id returns false.
        if (16 == variableId) {
            setViewModel((TutorialViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TutorialViewModel viewModel) {
        // Stores the model and sets bit 2, so the next pass moves the slot 0 registration onto
        // this model's current-page LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // A source id outside 1 to 3 matches no case and is ignored. In each case, a missing view
        // model turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                final TutorialViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                final TutorialViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    // The second button passes a label string, resolved from secondButton2's
                    // resources at the moment of the click.
                    viewModel1.onSecondButtonClick(secondButton2.getResources().getString(StringIds.tutorialSecondButtonLabel));
                }
                break;
            }
            case 3: {
                final TutorialViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onThirdButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TutorialViewModel viewModel = this.viewModel;

        final long dbg_flags = dirtyFlags & 7;
        androidx.lifecycle.LiveData currentPage = null;
        boolean isFourthPage = false;
        boolean isSecondPage = false;
        boolean isFirstPage = false;
        Drawable thirdIconDrawable = null;
        Drawable firstIconDrawable = null;
        boolean isThirdPage = false;
        Drawable fourthIconDrawable = null;
        Drawable secondIconDrawable = null;

        if (dbg_flags != 0) {
            // Registration is renewed on every pass, so a replaced view model's LiveData stops
            // driving the icons; a null LiveData clears slot 0.
            currentPage = viewModel != null ? viewModel.getCurrentPage() : null;
            updateLiveDataRegistration(0, currentPage);

            // safeUnbox turns a missing LiveData or a null value into 0, so the first indicator
            // shows as selected until a page is known.
            int pageIndex = safeUnbox(currentPage != null ? (Integer) currentPage.getValue() : null);

            // Exactly one flag is true for indices 0 to 3. An index such as 4 or -1 leaves all
            // four false, so every icon gets the unselected drawable.
            isThirdPage = pageIndex == 2;
            isFirstPage = pageIndex == 0;
            isFourthPage = pageIndex == 3;
            isSecondPage = pageIndex == 1;
            if ((dbg_flags) != 0) {
                if (isThirdPage) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isFirstPage) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isFourthPage) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (isSecondPage) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }

            // The icon of the current page gets the selected indicator, the others the unselected one
            thirdIconDrawable = isThirdPage
                    ? ContextDrawableHelper.getDrawable(thirdIcon.getContext(), DrawableIds.pageIndicatorSelected)
                    : ContextDrawableHelper.getDrawable(thirdIcon.getContext(), DrawableIds.pageIndicatorUnselected);
            // Each icon resolves its drawable through its own view's context. For index 2, this
            // line yields the unselected drawable for firstIcon.
            firstIconDrawable = isFirstPage
                    ? ContextDrawableHelper.getDrawable(firstIcon.getContext(), DrawableIds.pageIndicatorSelected)
                    : ContextDrawableHelper.getDrawable(firstIcon.getContext(), DrawableIds.pageIndicatorUnselected);
            fourthIconDrawable = isFourthPage
                    ? ContextDrawableHelper.getDrawable(fourthIcon.getContext(), DrawableIds.pageIndicatorSelected)
                    : ContextDrawableHelper.getDrawable(fourthIcon.getContext(), DrawableIds.pageIndicatorUnselected);
            secondIconDrawable = isSecondPage
                    ? ContextDrawableHelper.getDrawable(secondIcon.getContext(), DrawableIds.pageIndicatorSelected)
                    : ContextDrawableHelper.getDrawable(secondIcon.getContext(), DrawableIds.pageIndicatorUnselected);
        }
        // Runs under the same mask as the computation above, so the four drawables set here are
        // always the ones just computed, never the null initial values.
        if ((dirtyFlags & 7) != 0) {
            ImageBindingAdapter.setImageDrawable(firstIcon, firstIconDrawable);
            ImageBindingAdapter.setImageDrawable(secondIcon, secondIconDrawable);
            ImageBindingAdapter.setImageDrawable(thirdIcon, thirdIconDrawable);
            ImageBindingAdapter.setImageDrawable(fourthIcon, fourthIconDrawable);
        }
        // Only a full invalidation attaches the three listeners and the underlined label. A page
        // change or a new view model leaves them in place, because each listener reads
        // this.viewModel when clicked.
        if ((dirtyFlags & 4) != 0) {
            firstButton2.setOnClickListener(firstClickCallback);
            // The first button's label comes from a string resource and is applied through
            // TextViewBinder.setUnderlinedText.
            adapters.TextViewBinder.setUnderlinedText(firstButton2, firstButton2.getResources().getString(StringIds.tutorialFirstButtonText));
            // firstButton2 uses a plain setOnClickListener, while the second and third buttons go
            // through ViewBinder's tracking variant with four null arguments.
            adapters.ViewBinder.setClickListenerWithTracking(secondButton2, secondClickCallback, null, null, null, null);
            adapters.ViewBinder.setClickListenerWithTracking(thirdButton, thirdClickCallback, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a page change, model change or invalidation is waiting for
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
