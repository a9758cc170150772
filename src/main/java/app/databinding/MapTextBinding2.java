/*
 * Binds a text view inside a container to a map of error messages: the map goes to
 * TextViewBinder.setErrorMessages, and whether it is empty drives setGone on the container. setMap
 * sets bit 0x1 and a full invalidate sets 0x2, and executeBindings takes and clears the bits under
 * the lock. Nothing is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import textbinding.TextBindingAdapter;

public class MapTextBinding2 extends MapTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no id-mapped views; mapBindings fills two tagged slots, 0 for the container and 1
     * for the text view.
     */
    private static final SparseIntArray viewIds = null;

    // views
    private final LinearLayout container;

    // variable values
    private long dirtyFlags = -1;

    public MapTextBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewIds));
    }

    private MapTextBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
        );
        this.textView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidate, and 0x1, set by setMap, marks a new map; assigning
            // also replaces the initial -1.
            dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setMap(Map map) {
        this.map = map;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4: binding variable id of the map
        if (4 == variableId) {
            setMap((Map) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Map map = this.map;
        boolean mapIsEmpty = false;

        // A null map leaves mapIsEmpty false, so setGone receives the same value for a null map as
        // for a non-empty one.
        if ((dirtyFlags & 0x3L) != 0) {
            if (map != null) {
                // read map.isEmpty()
                mapIsEmpty = map.isEmpty();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The text is cleared only on a full invalidate; a later setMap skips this step and
            // leaves the text to setErrorMessages.
            TextBindingAdapter.setText(this.textView, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBinder.setErrorMessages(this.textView, map);
            ViewBinder.setGone(this.container, mapIsEmpty);
        }
    }

}
