/*
 * Binds one AnnouncementItem to a row of four TextViews and an ImageView, and routes taps on the
 * row to the item's open(). setItem stores the item and sets dirty bit 0, and invalidateAll sets
 * bit 1. The binding library later calls executeBindings, which snapshots and clears the bits
 * under the lock and pushes the item's values into the views. The row listener is attached only on
 * the full-invalidate pass and reads the current item when tapped, so replacing the item never
 * needs a new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clinic.ui.AnnouncementItem;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import adapters.TextViewBinder;
import adapters.ViewBinder;
import callback.ClickHandler;

public class ClinicItemBinding extends InfoBinding implements ClickHandler.Listener {

    @NonNull
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * Bit 0 marks a new item and bit 1 a full rebind; the initial -1 (all bits) is replaced with 2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts INCLUDES; // just a null
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // mapBindings locates the view with this id and stores it in slot 6 of the bindings array.
        VIEW_IDS.put(ViewIds.staticText, 6);
    }

    public ClinicItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {
        // mapBindings fills a 7-slot array: slots 0 to 5 come from the layout's binding tags and
        // slot 6 from VIEW_IDS.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS)
        );
    }
    private ClinicItemBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
        );
        // Clearing the tags removes the layout's binding markers once each view is held in a
        // field.
        this.nameText
                .setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText
                .setTag(null);
        this.labelText
                .setTag(null);
        this.statusText
                .setTag(null);
        this.iconView
                .setTag(null);

        this.setRootTag(root);

        // Only one listener exists, so onClick ignores the source id it receives.
        this.clickListener = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setItem or invalidateAll, means executeBindings has not yet run
            // for that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 16 is the only one accepted; any other id returns false so the caller knows
        // it was not bound here.
        if (16 == variableId) {
            setItem((AnnouncementItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AnnouncementItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // The item is read at tap time, so a tap with no item bound does nothing.
        final AnnouncementItem item = this.item;
        if (item != null) {
            item.open();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem that lands mid-bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final AnnouncementItem item = this.item;
        final long dirtyItem = dirtyFlags & 0x3L;
        boolean itemGetImageUrlNull = false;
        String iconViewContentDescription = null;
        String itemGetContent = null;
        boolean itemIsReadGet;
        String itemGetTitle;
        String itemGetPublishedAt;
        String itemGetImageUrl;

        // Either bit 0 or bit 1 refreshes the values; with a null item every string stays null and
        // read is false.
        if (dirtyItem != 0L) {
            if (item != null) {
                itemGetContent = item.getContent();
                itemIsReadGet = item.getRead();
                itemGetTitle = item.getTitle();
                itemGetPublishedAt = item.getPublishedAt();
                itemGetImageUrl = item.getImageUrl();
            } else {
                itemIsReadGet = false;
                itemGetImageUrl = null;
                itemGetTitle = null;
                itemGetPublishedAt = null;
            }
            if (dirtyItem != 0L) {
                if (itemIsReadGet) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Unread items describe their indicator icon.
            if (!itemIsReadGet) {
                iconViewContentDescription = this.iconView.getResources().getString(StringIds.unreadDescription);
            }
            // Example: a null item gives read false and a null URL, so iconView gets the unread
            // description, setInvisible receives false, and valueText gets null text with setGone
            // receiving true.
            if (itemGetImageUrl == null) {
                itemGetImageUrlNull = true;
            }
        } else {
            itemIsReadGet = false;
            itemGetImageUrl = null;
            itemGetTitle = null;
            itemGetPublishedAt = null;
        }
        if (((dirtyFlags) & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemGetContent);
            TextViewBindingAdapter.setText(this.valueText, itemGetImageUrl);
            ViewBinder.setGone(this.valueText
                    , itemGetImageUrlNull);
            // The published-at string goes through TextViewBinder.setDateTimeText rather than
            // plain setText, so its display format is up to that helper.
            TextViewBinder.setDateTimeText(this.labelText, itemGetPublishedAt);
            TextViewBindingAdapter.setText(this.statusText, itemGetTitle);
            ViewBinder.setInvisible(this.iconView
                    , itemIsReadGet);
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(iconViewContentDescription);
            }
        }
        // The row listener is set only on a full rebind (bit 1), not on each item change.
        if(((dirtyFlags) & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
