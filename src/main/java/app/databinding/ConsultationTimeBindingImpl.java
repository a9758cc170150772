/*
 * Binds one consultation-time option: a root frame that takes the click listener, and a text label
 * whose drawable, colour and text follow the selection state and the time type. Each setter stores
 * its value, sets its dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits, and it touches only the views whose inputs changed. The bits are 1 for selection, 2 for
 * the listener, 4 for the time type and 8 for a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewBinder;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import bindingadapters.DrawableBindingAdapter;
import bindingadapters.TextBindingAdapter;
import compat.ContextDrawableHelper;
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum;

public class ConsultationTimeBindingImpl extends ConsultationTimeBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout root;
    private final TextView timeLabel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 8, so
     * the first executeBindings writes every view.
     */
    private long dirtyFlags = -1L;

    public ConsultationTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array with the root frame at index 0 and the label at index
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ConsultationTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.timeLabel = (TextView) bindings[1];
        this.timeLabel.setTag(null);
        // Tags the root view with this binding; the setTag(null) calls above clear the tags that
        // mapBindings used to find each view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes each variable id to its setter; an id other than 13, 12 or 2 returns false, and a
        // value of the wrong type fails the cast.
        if (13 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (12 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setTimeType((jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum) variable);
        }
        return true;
    }

    @Override
    public void setTimeType(ConsultationTimeTypeEnum TimeType) {
        this.timeType = TimeType;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.isSelected = Selected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable composeUtilsGetThemedIconRadioDrawable = null;
        Boolean isSelected = this.isSelected;
        boolean isSelectedBoolean = false;
        View.OnClickListener clickListener = this.clickListener;
        ConsultationTimeTypeEnum timeType = this.timeType;
        int composeUtilsGetThemedIconTextText1 = 0;
        String timeTypeLabel = null;

        // Mask 13 is selection, time type or full rebind. For example, after only
        // setSelected(true) the bits are 1, so the drawable and colour are updated and
        // bindTimeType runs, while the label text stays as it was because 1 & 12 is 0.
        if ((dirtyFlags & 13) != 0) {
            // A null isSelected unboxes to false, which selects the unselected drawable and
            // colour.
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 9) != 0) {
                if (isSelectedBoolean) {
                    dirtyFlags |= 160L;
                } else {
                    dirtyFlags |= 80L;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                composeUtilsGetThemedIconRadioDrawable = ContextDrawableHelper.getDrawable(this.timeLabel.getContext(), isSelectedBoolean ? DrawableIds.selected : DrawableIds.unselected);
                composeUtilsGetThemedIconTextText1 = ViewDataBinding.getColorFromResource(this.timeLabel, isSelectedBoolean ? ColorIds.selectedText : ColorIds.unselectedText);
            }
            if ((dirtyFlags & 12) != 0) {
                if (timeType != null) {
                    timeTypeLabel = timeType.getLabel();
                }
            }
        }

        // Mask 10 reapplies the listener only when it has changed or on a full rebind.
        if ((dirtyFlags & 10) != 0) {
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 9) != 0) {
            DrawableBindingAdapter.setDrawable(this.timeLabel, composeUtilsGetThemedIconRadioDrawable);
            this.timeLabel.setTextColor(composeUtilsGetThemedIconTextText1);
        }
        if ((dirtyFlags & 12) != 0) {
            TextBindingAdapter.setText(this.timeLabel, timeTypeLabel);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBinder.bindTimeType(this.timeLabel, timeType, isSelectedBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
