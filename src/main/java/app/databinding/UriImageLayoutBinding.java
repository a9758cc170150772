/*
 * Shows one image from a Uri. setImageUri stores the Uri, marks bit 1 and requests a pass, and
 * executeBindings hands the Uri to an image adapter for the ImageView. Invalidation uses bit 2, so
 * either bit leads to the same single update.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapters;

public class UriImageLayoutBinding extends UriImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final ImageView imageView;

    private long mDirtyFlags;

    public UriImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots, for the root and the image view, with no id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable slots, so changes are ignored.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (16 != i) {
            return false;
        }
        setImageUri((Uri) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Uri uri = this.mImageUri;
        // Mask 3 covers both bits. A null Uri is passed to the adapter unchanged.
        if ((j & 3) != 0) {
            ImageBindingAdapters.setImageUri(this.imageView, uri);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private UriImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.imageView = imageView;
        imageView.setTag(null);
        setRootTag(view);
        // Replaces -1 with bit 2, so the first pass applies the Uri even while it is still null.
        invalidateAll();
    }

    public void setImageUri(@Nullable Uri uri) {
        // Stored before the bit is set, so the following pass reads this Uri.
        this.mImageUri = uri;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
