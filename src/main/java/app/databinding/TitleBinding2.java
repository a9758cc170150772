/*
 * Shows two strings, the inherited firstText and secondText, in a title view and a detail view.
 * Each setter records its string, marks its own dirty bit and requests a rebind. executeBindings
 * then writes only the text whose bit, or the full-invalidate bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.textadapters.TextBindingAdapter;

public class TitleBinding2 extends TextPairBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView detailView;

    /**
     * Dirty bits: 1 first text, 2 second text, 4 full invalidate.
     */
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public TitleBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    private TitleBinding2(DataBindingComponent component, View root, Object[] viewIds) {
        // No observable slots: the strings are plain values, so onFieldChange has nothing to
        // handle.
        super(component, root, 0);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) viewIds[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) viewIds[1];
        this.titleView.setTag(null);
        this.detailView = (TextView) viewIds[2];
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks in executeBindings, so this one bit refreshes both
            // views.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object model) {
        boolean stateChanged = true;
        // Variable ids 10 and 14 select the two strings; a value that is not a String throws
        // ClassCastException at the cast.
        if (10 == index) {
            setFirstText((String) model);
        } else if (14 == index) {
            setSecondText((String) model);
        } else {
            stateChanged = false;
        }
        return stateChanged;
    }

    @Override
    public void setFirstText(String value) {
        this.firstText = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String value) {
        this.secondText = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mask;
        String textA;
        String textB;
        synchronized (this) {
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        textA = this.firstText;
        textB = this.secondText;
        long maskB = mask & 6L;
        // Example: after setSecondText the mask is 2, which fails 5 and passes 6, so only
        // detailView is rewritten; after invalidateAll, mask 4 passes both.
        if ((mask & 5L) != 0L) {
            TextBindingAdapter.setText(this.titleView, textA);
        }
        if (maskB != 0) {
            TextBindingAdapter.setText(this.detailView, textB);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
