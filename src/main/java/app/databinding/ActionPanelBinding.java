/*
 * Binds a two-button panel to a ConsentViewModel: it shows the model's title and subtitle, drives
 * their visibility from the model's empty flags, and routes taps on the two buttons to accept or
 * decline. The constructor finds views through mapBindings, creates two ClickHandlers and calls
 * invalidateAll, so the first executeBindings pass also installs the click listeners. setItems
 * stores the model and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings takes and
 * clears these bits under the lock, then rebinds text for either bit but listeners only for 0x2.
 * Taps read the model held at click time, so a model set later is the one that gets called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.consent.ConsentViewModel;
import app.resources2.ViewIds;

public class ActionPanelBinding extends ScrollTextBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // bodyText and scroll have no binding tag, so they are found by id into slots 5 and 6,
        // both inside the array size 7 used by the public constructor.
        sViewsWithIds.put(ViewIds.bodyText, 5);
        sViewsWithIds.put(ViewIds.scroll, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any pass runs; bit 0x1 means a new model and bit 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;

    public ActionPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root0) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 4 hold the tagged title, subtitle,
        // second and first buttons. Slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root0, ViewDataBinding.mapBindings(bindingComponent, root0, 7, sIncludes, sViewsWithIds));
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(
                bindingComponent,
                root0,
                0,
                (AppCompatButton)bindings[4],  // first
                (AppCompatButton)bindings[3],  // second
                (TextView)bindings[1],  // title
                (ScrollView)bindings[6],  // scroll
                (TextView)bindings[2],  // subtitle
                (TextView)bindings[5]  // bodyText
        );
                // The tags only served to locate these views in mapBindings; they are cleared once
                // each view is held in a field.
                this.first.setTag(null);
                this.second.setTag(null);
                this.title.setTag(null);
                this.container = (ConstraintLayout)bindings[0];
                this.container.setTag(null);
                this.subtitle.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root0);
        // The source id picks the branch in onClickInternal: id 2 calls accept, so the first
        // button accepts, and id 1 calls decline for the second button.
        firstClickListener = new ClickHandler(this, 2);
        secondClickListener = new ClickHandler(this, 1);
        // Runs after both listeners exist, so the pass it schedules finds them ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 2 alone is enough for a full pass,
            // because the 0x3 text mask also covers bit 0x2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is queued, including the constructor's 2 until the first
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never anything to react
        // to here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; any other id returns false and stores nothing.
        if (16 == variableId) {
            setItems((ConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable ConsentViewModel items) {
        this.items = items;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread the model's text and empty flags without
            // reinstalling the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClickInternal(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // items
                ConsentViewModel items = this.items;
                // A tap before any model is set, or after null is set, does nothing.
                if (items != null) {
                    items.decline();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // items
                ConsentViewModel items = this.items;
                if (items != null) {
                    items.accept();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change made during the pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // items
        ConsentViewModel items = this.items;
        // items.subtitleEmpty
        boolean itemsSubtitleEmpty = false;
        // items.titleEmpty
        boolean itemsTitleEmpty = false;
        // items.subtitle
        String itemsSubtitle = null;
        // items.title
        String itemsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults stand: both views get null text, and false is
                // passed to setGone for each.
                if (items != null) {
                    // read items.subtitleEmpty
                    itemsSubtitleEmpty = items.isSubtitleEmpty();
                    // read items.titleEmpty
                    itemsTitleEmpty = items.isTitleEmpty();
                    // read items.subtitle
                    itemsSubtitle = items.getSubtitle();
                    // read items.title
                    itemsTitle = items.getTitle();
                }
        }
        // Only a full invalidation reattaches listeners; setItems alone leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.first.setOnClickListener(firstClickListener);
            this.second.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.title, itemsTitle);
            // The title's visibility follows isTitleEmpty through ViewBinder.setGone, and the
            // subtitle's follows isSubtitleEmpty.
            ViewBinder.setGone(this.title, itemsTitleEmpty);
            TextBindingAdapter.setText(this.subtitle, itemsSubtitle);
            ViewBinder.setGone(this.subtitle, itemsSubtitleEmpty);
        }
    }
}
