/*
 * Wires the three buttons of a consent panel to a ConsentActions model. Each button gets a
 * ClickHandler carrying a fixed index, and onClick maps index 1 to openLink, 2 to disagree and 3
 * to agree on whatever model is set at click time. The panel observes no fields, so the only work
 * executeBindings does is attach the listeners after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.consent.ConsentActions;
import app.resources2.ViewIds;

public class ActionButtonsBinding2 extends ButtonPanelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback2;

    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag land at slots 4 to 6 of the seven-slot
        // array that mapBindings fills; slots 0 to 3 come from tagged views.
        viewsWithIds.put(ViewIds.titleText, 4);
        viewsWithIds.put(ViewIds.bodyScroll, 5);
        viewsWithIds.put(ViewIds.bodyText, 6);
    }

    public ActionButtonsBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    private ActionButtonsBinding2(DataBindingComponent component, View root, Object[] viewIds) {
        // A field count of 0 tells the base class this binding registers no observables, which is
        // why onFieldChange always returns false.
        super(component, root, 0
                , (AppCompatButton) viewIds[3]
                , (AppCompatButton) viewIds[2]
                , (AppCompatButton) viewIds[1]
                , (TextView) viewIds[6]
                , (ScrollView) viewIds[5]
                , (TextView) viewIds[4]
        );
        this.dirtyFlags = -1;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (ConstraintLayout) viewIds[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onClick switches on the index given here, so each index must match one of its cases or
        // the click does nothing.
        clickCallback3 = new ClickHandler(this, 3);
        clickCallback1 = new ClickHandler(this, 1);
        clickCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on; it means the listeners still need
            // attaching.
            dirtyFlags = 2L;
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
        if (16 == index) {
            setModel((ConsentActions) model);
        } else {
            stateChanged = false;
        }
        return stateChanged;
    }

    @Override
    public void setModel(ConsentActions model) {
        this.model = model;
        synchronized (this) {
            // executeBindings clears bit 1 without touching any view, because onClick reads
            // this.model at click time; with a null model the clicks do nothing.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        switch (index) {
            case 1:
                ConsentActions modelA = this.model;
                if (modelA != null) {
                    modelA.openLink();
                }
                break;
            case 2:
                ConsentActions modelB = this.model;
                if (modelB != null) {
                    modelB.disagree();
                }
                break;
            case 3:
                ConsentActions modelC = this.model;
                if (modelC != null) {
                    modelC.agree();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
            // The flags are cleared before the check, so a pass with only bit 1 set resets to
            // clean and returns.
            if ((mask & 2L) == 0L) {
                return;
            }
        }
        // Resulting mapping: firstButton runs agree, secondButton runs disagree, thirdButton runs
        // openLink.
        this.firstButton.setOnClickListener(clickCallback3);
        this.secondButton.setOnClickListener(clickCallback2);
        this.thirdButton.setOnClickListener(clickCallback1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
