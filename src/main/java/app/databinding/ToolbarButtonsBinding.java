/*
 * Binds a layout with two AppCompatButtons under an app bar and toolbar to a ClickHandlers object.
 * The constructor maps the views and creates two ClickHandler callbacks, and the full-invalidate
 * pass attaches them. Each click then goes through onClick to onFirstClick or onSecondClick of the
 * ClickHandlers held at click time. No observable value is bound, so the dirty flags only schedule
 * that one listener pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import handlers.ClickHandlers;
import jp.sytatro.kakari_clinic.R;

public class ToolbarButtonsBinding extends ToolbarBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;

    // Callbacks for listener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    static {
        // There are no included layouts; the app bar and toolbar are found by id into slots 3 and
        // 4, which the private constructor passes to ToolbarBinding2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
    }

    public ToolbarButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root CoordinatorLayout, 1 and 2 are the buttons, 3 and 4 are the
        // app bar and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false. A value that is not a
        // ClickHandlers throws ClassCastException at the cast.
        if (16 == variableId) {
            setViewModel((ClickHandlers) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandlers viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is not tested by executeBindings, so the rebind requested here changes no
            // view. The new object still takes effect, because onClick reads mViewModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on the 0x2 pass that invalidateAll sets, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback3);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 calls onFirstClick and id 2 calls onSecondClick. The field is read once into a
        // local so the check and the call see the same object, and a click while no ClickHandlers
        // is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ClickHandlers viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ClickHandlers viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
