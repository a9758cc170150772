/*
 * Binds a row that shows a label and an optional detail value, makes the row clickable when a
 * listener is present, and builds accessibility descriptions from the two texts. Each setter
 * stores its value in a field inherited from StringClickBinding, sets one dirty bit and requests a
 * rebind. executeBindings then reads and clears the bits under the object lock and touches only
 * the views whose inputs changed. Bits 1, 2, 4 and 8 belong to the four setters and 16 to a full
 * invalidation. Bits 32 to 1024 are derived inside executeBindings to record the clickable and
 * empty-detail cases.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBinder;
import bindingadapters.TextBindingAdapter;

public class LabeledRowBinding extends StringClickBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameLayout;
    private final LinearLayout rowLayout;
    private final TextView labelText;
    private final TextView valueText;
    /**
     * Setters OR bits in under synchronized(this), and executeBindings swaps the mask for zero
     * under the same lock, so a bit set during a rebind waits for the next one.
     */
    private long dirtyFlags;

    static {
        // No included layouts and no id-only views are declared, so mapBindings locates the views
        // only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LabeledRowBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings yields a four-slot array, indexes 0 to 3, which the private constructor
        // consumes in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LabeledRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end replaces this with just 16.
        this.dirtyFlags = -1;
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.rowLayout = (LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit. It is included in every input mask that executeBindings
            // tests (31, 30, 20, 18 and 24), so the next pass rewrites every view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 10, 12 and 14 route to the four setters, each of which notifies that same id. Any
        // other id leaves state unchanged and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setFirstText((String) variable);
        } else if (10 == variableId) {
            setSecondText((String) variable);
        } else if (12 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (14 == variableId) {
            setDetail((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstText(String firstText) {
        // The value passed to setFirstText is kept in thirdText. executeBindings uses it only as
        // the fourth argument to setClickListenerWithTracking.
        this.thirdText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        // setSecondText fills firstText, which is the label: it goes into labelText and starts
        // both content descriptions.
        this.firstText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 4 feeds the clickable decision, the frame description and the row listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setDetail(String detail) {
        // setDetail fills secondText, the detail value. An empty value hides valueText and leaves
        // the detail out of both descriptions.
        this.secondText = detail;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean clickable;
        boolean isEmpty;
        String colonLabel;
        String spaceLabel;
        String spacedDesc;
        String colonDesc;
        String detailCD;
        String frameCD;
        synchronized (this) {
            // Take and zero the bits in one locked step. A setter that runs during this pass then
            // sets a fresh bit and requests another rebind, and its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Snapshot the fields once so every branch below works from the same values.
        String thirdTextValue2 = this.thirdText;
        String firstTextValue2 = this.firstText;
        View.OnClickListener clickListenerValue2 = this.clickListener;
        String secondTextValue2 = this.secondText;
        if ((31 & dirtyFlags) != 0) {
            clickable = false;
            // Bit 64 marks a row with a listener and bit 32 one without. The later steps test
            // these bits instead of re-checking the listener.
            if ((dirtyFlags & 30) != 0) {
                if (clickListenerValue2 != null) {
                    clickable = true;
                }
                if (clickable) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // isEmpty treats null and zero-length text alike, so a missing detail counts as empty.
            isEmpty = TextUtils.isEmpty(secondTextValue2);
            if ((31 & dirtyFlags) != 0) {
                // Bit 128 means the detail has text and 256 that it is empty.
                if (isEmpty) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // Bits 512 and 1024 combine "not clickable" with a non-empty or an empty detail, for
            // the frame description.
            if ((dirtyFlags & 32) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        } else {
            clickable = false;
            isEmpty = false;
        }
        // Label followed by a full-width colon or by a space, for the content descriptions
        if ((1920 & dirtyFlags) != 0) {
            if ((dirtyFlags & 128) != 0) {
                colonLabel = firstTextValue2 + "：";
            } else {
                colonLabel = null;
            }
            if ((dirtyFlags & 512) != 0) {
                spaceLabel = firstTextValue2 + " ";
            } else {
                spaceLabel = null;
            }
        } else {
            spaceLabel = null;
            colonLabel = null;
        }
        if ((640 & dirtyFlags) != 0) {
            if ((dirtyFlags & 512) != 0) {
                spacedDesc = spaceLabel + secondTextValue2;
            } else {
                spacedDesc = null;
            }
            if ((dirtyFlags & 128) != 0) {
                colonDesc = colonLabel + secondTextValue2;
            } else {
                colonDesc = null;
            }
        } else {
            spacedDesc = null;
            colonDesc = null;
        }
        // Example: with label "Age" and detail "42", the row description is "Age：42". With no
        // listener, the frame description is "Age 42". With an empty detail, both are just "Age".
        if ((31 & dirtyFlags) != 0) {
            if (isEmpty) {
                detailCD = firstTextValue2;
            } else {
                detailCD = colonDesc;
            }
        } else {
            detailCD = null;
        }
        if ((dirtyFlags & 32) != 0) {
            if (isEmpty) {
                frameCD = firstTextValue2;
            } else {
                frameCD = spacedDesc;
            }
        } else {
            frameCD = null;
        }
        // The frame only carries the description when the row itself is not clickable
        if ((30 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // A row with a listener sets null here; a row without one gets frameCD.
            this.frameLayout.setContentDescription(clickable ? null : frameCD);
        }
        if ((20 & dirtyFlags) != 0) {
            // Mask 20 is the listener bit plus full refresh, since only the listener decides
            // clickability.
            this.rowLayout.setClickable(clickable);
        }
        if ((31 & dirtyFlags) != 0) {
            // Rerun on any input change, because detailCD depends on both the label and the detail
            // and the listener may have changed.
            ViewBinder.setClickListenerWithTracking(this.rowLayout, clickListenerValue2, detailCD, thirdTextValue2, null, null);
        }
        if ((18 & dirtyFlags) != 0) {
            // Mask 18: the label is rewritten only on a label change or a full refresh.
            TextBindingAdapter.setText(this.labelText, firstTextValue2);
        }
        if ((24 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.valueText, secondTextValue2);
            // Mask 24 rewrites the detail text and its visibility together, so valueText is gone
            // exactly when the detail is empty.
            ViewBinder.setGone(this.valueText, isEmpty);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit or the full-refresh bit waits for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
