/*
 * Binds a title string and an icon drawable to a text view and an image view inside one linear
 * layout, and hides the image view when no icon is set. Each setter stores its value, sets its own
 * bit in dirtyFlags and requests a rebind. executeBindings then reads and clears the bits and
 * touches only the views whose input changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;

public class ImageTextBinding extends TitleIconBinding {
    /**
     * Null because every view here is found by binding tag, so none has to be reached by ID alone.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final ImageView iconView;
    private final TextView labelView;
    private final LinearLayout containerLayout;
    /**
     * Bit 0x1 is the title, 0x2 is the icon and 0x4 is a full rebind.
     */
    private long dirtyFlags;

    public ImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image view and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means nothing here is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        dirtyFlags = -1L;

        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Variable 10 is the title and 7 is the icon; any other id returns false.
        if (10 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (7 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy-and-clear under the lock, so changes made during this pass wait for the next
            // one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.graphics.drawable.Drawable icon = this.icon;

        boolean iconJavaLangObjectNull = false;

        // 0x6 means an icon change or a full rebind. For example, after only setTitle the flags
        // are 1: 1 & 0x6 is 0, so the image view is left alone, while 1 & 0x5 is nonzero, so the
        // text is updated.
        if ((dirtyFlags & 0x6L) != 0) {


            iconJavaLangObjectNull = (icon) == (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            // Passes true exactly when the icon is null, so the image view's visibility follows
            // whether an icon exists.
            ViewBinder.setGone(this.iconView, iconJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
        }
    }
}
