/*
 * Binds a coordinator layout screen that shows a list container or an empty-state container,
 * depending on whether the view model's accept-date state has items, and routes a button tap to
 * the view model. Setting the view model, a change in the observed state, and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views those bits cover. The button's listener is attached
 * only on the full-invalidate bit, which the constructor sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import adapters.ViewBinder;
import app.resources2.ViewIds;
import callback.ClickHandler;
import interview.MedicalInterviewClinicSelectViewModel;
import data.AcceptDateState;

public class CoordinatorLayoutBinding extends ToolbarScrollBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without binding expressions are found by id into slots 4 to 7 of the array mapBindings
     * fills, while slots 0 to 3 hold the tagged views, which is why the constructor asks for 8
     * slots.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.appBarLayout, 4);
        viewIds.put(ViewIds.toolbar, 5);
        viewIds.put(ViewIds.nestedScrollView, 6);
        viewIds.put(ViewIds.contentLayout, 7);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout listContainer;
    private final LinearLayout emptyContainer;

    @Override
    public LinearLayout getClinicList() { return listContainer; }
    private final AppCompatButton actionButton;
    private final View.OnClickListener clickListener;

    // variable values
    private long dirtyFlags = -1;

    public CoordinatorLayoutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewIds));
    }

    private CoordinatorLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (AppBarLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (NestedScrollView) bindings[6]
                , (Toolbar) bindings[5]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.listContainer = (LinearLayout) bindings[1];
        this.listContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[2];
        this.emptyContainer.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidate, 0x1 a change in the observed state and 0x2 a newly
            // set view model. Assigning rather than OR-ing also replaces the initial -1, which had
            // every bit set.
            dirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state passed to updateLiveDataRegistration(0, ...); no
                // other id is observed here.
                return onStateChanged((AcceptDateState) observable, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(AcceptDateState viewModelState, int fieldId) {
        // field id 0: any property of the observable changed
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Marks only the state bit; returning true tells the base class that the
                    // change needs a rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MedicalInterviewClinicSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16: binding variable id of the view model
        if (16 == variableId) {
            setViewModel((MedicalInterviewClinicSelectViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means that changes arriving during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AcceptDateState viewModelState = null;
        boolean viewModelStateItemsIsEmpty = false;
        boolean viewModelStateItemsIsNotEmpty = false;
        MedicalInterviewClinicSelectViewModel viewModel = this.viewModel;
        List viewModelStateItems = null;

        // Any of the three bits re-reads the state, and registering it, even when it is null,
        // moves the observation from a previous state object to the current one.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelState = viewModel.getAcceptDateState();
            }
            updateLiveDataRegistration(0, viewModelState);

            if (viewModelState != null) {
                viewModelStateItems = viewModelState.getItems();
            }
            if (viewModelStateItems != null) {
                viewModelStateItemsIsEmpty = viewModelStateItems.isEmpty();
            }
            // When the view model, state or items list is null, isEmpty stays false and isNotEmpty
            // becomes true, the same result as a non-empty list.
            viewModelStateItemsIsNotEmpty = !viewModelStateItemsIsEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two containers get opposite flags, so exactly one of them receives true.
            ViewBinder.setGone(this.listContainer, viewModelStateItemsIsEmpty);
            ViewBinder.setGone(this.emptyContainer, viewModelStateItemsIsNotEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes after construction, so it is attached only on a
            // full invalidate.
            ViewBinder.setClickListener(this.actionButton, this.clickListener, null, null, null, null);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MedicalInterviewClinicSelectViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionClick();
        }
    }

}
