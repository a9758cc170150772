/*
 * Binds a menu-list screen whose content is fixed. The header include gets its title, the
 * menu-item include its second text and click listener, and the action button its listener, all on
 * a full rebind. Nothing is observed, so onFieldChange never reports a change. Setting the
 * MenuListViewModel only marks a bit. The click callbacks read the view model at click time and
 * forward to onMenuItemClicked or onActionClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import app.account.MenuListViewModel;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;

public class MenuListBinding extends AbstractMainMenuBinding implements ClickHandler.Listener {

    /**
     * Nine bindings. The header include is in the container (index 1) at index 4, the item include
     * is in contentLayout (index 2) at index 5, and app bar, toolbar and scroll view are found by
     * id at 6 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        includes.setIncludes(
                1, new String[]{"include_my_menu_header"}, new int[]{4}, new int[]{LayoutIds.include_my_menu_header});
        includes.setIncludes(
                2, new String[]{"include_my_menu_item"}, new int[]{5}, new int[]{LayoutIds.include_my_menu_item});
        viewsWithIds.put(ViewIds.app_bar, 6);
        viewsWithIds.put(ViewIds.toolbar, 7);
        viewsWithIds.put(ViewIds.scroll_view, 8);
    }
    /**
     * 0x1 marks a new view model and 0x2 a full rebind. The all-bits start value is replaced by
     * invalidateAll in the constructor.
     */
    private  long dirtyFlags = -1L ;
    private  final CoordinatorLayout coordinator;
    private  final FrameLayout container;

    private  final TitleIconBinding menuHeader;

    private  final LinearLayout contentLayout;

    private  final StringClickBinding menuItem;

    private  final AppCompatButton actionButton;

    private  final View.OnClickListener firstClickListener;
    private  final View.OnClickListener secondClickListener;

    public MenuListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, since this layout observes nothing.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[6]
                , (NestedScrollView) bindings[8]
                , (Toolbar) bindings[7]
        );
        this.coordinator = (CoordinatorLayout) bindings[0] ;
        this.coordinator.setTag( null);
        this.container = (FrameLayout) bindings[1] ;
        this.container.setTag( null);
        this.menuHeader = (TitleIconBinding) bindings[4] ;
        setContainedBinding( this.menuHeader);
        this.contentLayout = (LinearLayout) bindings[2] ;
        this.contentLayout.setTag( null);
        this.menuItem = (StringClickBinding) bindings[5] ;
        // Both includes are linked as contained bindings; invalidateAll, executeBindings,
        // hasPendingBindings and setLifecycleOwner below each pass their calls on to them.
        setContainedBinding( this.menuItem);
        this.actionButton = (AppCompatButton) bindings[3] ;
        this.actionButton.setTag( null);
        setRootTag(root );
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        // Source id 1 is the menu item and 2 the action button, matching the cases in onClick.
        secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        menuHeader.invalidateAll();
        menuItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false.
        if (16 == variableId) {

            setViewModel((MenuListViewModel) variable);
        }
        else { variableSet = false; }
            return variableSet;
    }

    @Override
    public void setViewModel(MenuListViewModel newValue) {

        this.viewModel = newValue;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeader.setLifecycleOwner(lifecycleOwner);
        menuItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after only setViewModel the flags are 0x1, so this test fails and only the
        // includes' pending bindings run.
        if ((dirtyFlags & 0x2L) != 0) {
            this.menuHeader.setTitle(getRoot().getResources().getString(StringIds.menu_list_header_title));
            this.menuItem.setSecondText(getRoot().getResources().getString(StringIds.menu_item_text));
            this.menuItem.setClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        // Runs after the setters above, so the new title, text and listener reach the included
        // views in this pass.
        executeBindingsOn(menuHeader);
        executeBindingsOn(menuItem);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
       switch(sourceId) {
            case 1: {
                    // Local copy so the null check and the call see the same model; with none, the
                    // click is ignored.
                    MenuListViewModel viewModel1 = viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel1.onMenuItemClicked();
                    }
                    break;
                }
            case 2: {
                    // Same pattern for the action button: a null view model makes the click do
                    // nothing.
                    MenuListViewModel viewModel2 = viewModel;
                    boolean viewModelJavaLangObjectNull = (viewModel2) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel2.onActionClicked();
                    }
                    break;
                }
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        if (menuItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
