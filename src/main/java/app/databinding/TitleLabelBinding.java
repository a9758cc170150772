/*
 * Binds a frame with two TextViews. The label goes to titleView together with a colour chosen by
 * whether items is null, and the subtitle goes to subtitleView along with its emptiness. The frame
 * gets the click listener plus a click text built from both. Each setter stores its value in an
 * inherited CardBinding field and sets one dirty bit, and executeBindings uses masks over those
 * bits to decide which views to touch. The setters fill differently named fields: setTitle fills
 * description, setSubtitle fills label and setDescription fills subtitle.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import java.util.List;

import bindings.TextBindingAdapter;
import adapters.ViewBinder;
import app.resources2.ColorIds;

public class TitleLabelBinding extends CardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout frameLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;

    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 click listener, 0x8 description, 0x10 items, 0x20 full
     * invalidation. executeBindings also adds 0x100 or 0x200 for a present or empty subtitle and
     * 0x40 or 0x80 for present or null items, but only on its local copy.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, but every mask in executeBindings includes
            // 0x20, so all views refresh.
            mDirtyFlags = 32L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Each id matches the one its setter reports through notifyPropertyChanged. Unknown ids
        // return false.
        if (1 == variableId) {
            setTitle((String) variable);
        } else if (10 == variableId) {
            setSubtitle((String) variable);
        } else if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (14 == variableId) {
            setDescription((String) variable);
        } else if (3 == variableId) {
            setItems((List) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setTitle(String title) {
        this.description = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItems(List items) {
        this.items = items;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.label = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setDescription(String description) {
        this.subtitle = description;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public TitleLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String description = this.description;
        String label = this.label;
        android.view.View.OnClickListener clickListener = this.clickListener;
        String subtitle = this.subtitle;
        List items = this.items;
        // 0x2f covers every input except items. Any of them can change the click text, so the
        // subtitle's emptiness is checked first.
        long textDirty = dirtyFlags & 0x2fL;
        int titleColor = 0;
        boolean subtitleEmpty;
        if (textDirty != 0) {
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if (subtitleEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            subtitleEmpty = false;
        }
        long colorDirty = dirtyFlags & 0x30L;
        // The colour depends only on whether items is null: null picks noItemsText, and anything
        // else, even an empty list, picks itemsText. The colour is resolved through titleView.
        if (colorDirty != 0) {
            boolean itemsNull = items == null;
            dirtyFlags |= itemsNull ? 0x80L : 0x40L;
            titleColor = getColorFromResource(titleView, itemsNull ? ColorIds.noItemsText : ColorIds.itemsText);
        }
        // label and subtitle joined with a full-width colon, used only when a subtitle is present
        String combinedText;
        // Example: label "Dose" and subtitle "5 mg" give "Dose：5 mg". An empty or null subtitle
        // sets 0x200 instead, so combinedText stays null.
        if ((dirtyFlags & 0x300L) != 0 && (dirtyFlags & 0x100L) != 0) {
            combinedText = label + "：" + subtitle;
        } else {
            combinedText = null;
        }
        String clickText = null;
        if ((dirtyFlags & 0x2fL) != 0) {
            // With an empty subtitle, the click text falls back to the label alone. The
            // description stored by setTitle is passed as a separate argument, and the last two
            // arguments are always null.
            clickText = subtitleEmpty ? label : combinedText;
            ViewBinder.bindClick(frameLayout, clickListener, clickText, description, null, null);
        }
        // titleView shows label, so it refreshes on setSubtitle (0x2) or a full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            TextBindingAdapter.setText(titleView, label);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            titleView.setTextColor(titleColor);
        }
        // subtitleView refreshes on setDescription (0x8) or a full invalidation. subtitleEmpty is
        // already computed here because 0x28 lies within 0x2f, and it is passed to setGone.
        if ((dirtyFlags & 0x28L) != 0) {
            TextBindingAdapter.setText(subtitleView, subtitle);
            ViewBinder.setGone(subtitleView, subtitleEmpty);
        }
    }
}
