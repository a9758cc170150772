/*
 * Binds a settings menu screen. It fills five included layouts, two TitleIconBinding headers and
 * three StringClickBinding items, with fixed resource strings and click listeners. The first
 * item's title follows the view model's title LiveData after masking, and the three items and the
 * button route clicks back to SettingsViewModel. setViewModel and LiveData changes set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then reads and clears
 * those bits, updates the views and finally runs each child binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to the five children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.account.SettingsViewModel;
import app.resources2.ResourceIdsA;
import app.resources2.ResourceIdsD;
import app.resources2.ViewIds;
import adapters.TextViewBinder;
import app.callback.ClickHandler;

public class ContentMenuBinding extends AppBarScrollBinding implements ClickHandler.Listener  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: 0 to 6 are the tagged views, 7 to 11 the included bindings and
        // 12 to 14 the views found by id. Each setIncludes call names a container slot and the
        // slot its include fills. For example, container 1 (headerContainer) receives
        // include_my_menu_header at slot 7, which becomes menuHeader.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"include_my_menu_header"}, new int[]{7}, new int[]{ResourceIdsA.includeMyMenuHeader});
        sIncludes.setIncludes(2, new String[]{"include_my_menu_item"}, new int[]{8}, new int[]{ResourceIdsA.includeMyMenuItem});
        sIncludes.setIncludes(3, new String[]{"include_my_menu_header"}, new int[]{9}, new int[]{ResourceIdsA.includeMyMenuHeader});
        sIncludes.setIncludes(4, new String[]{"include_my_menu_item"}, new int[]{10}, new int[]{ResourceIdsA.includeMyMenuItem});
        sIncludes.setIncludes(5, new String[]{"include_my_menu_item"}, new int[]{11}, new int[]{ResourceIdsA.includeMyMenuItem});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 12);
        sViewsWithIds.put(ViewIds.toolbar, 13);
        sViewsWithIds.put(ViewIds.contentScroll, 14);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    private final android.widget.FrameLayout headerContainer;
    private final TitleIconBinding menuHeader;
    private final LinearLayout section1;
    private final StringClickBinding menuItem1;
    private final android.widget.FrameLayout headerContainer2;
    private final TitleIconBinding menuHeader2;
    private final LinearLayout section2;
    private final StringClickBinding menuItem2;
    private final LinearLayout section3;
    private final StringClickBinding menuItem3;
    private final androidx.appcompat.widget.AppCompatButton button;
    /**
     * The four ClickHandler instances all use this binding as their listener. The number each one
     * is given is the callback id that handleClick switches on.
     */
    private final android.view.View.OnClickListener onClickHeader;
    private final android.view.View.OnClickListener onClickButton;
    private final android.view.View.OnClickListener onClickItem2;
    private final android.view.View.OnClickListener onClickItem3;

    /**
     * Bit 0x1 marks a title LiveData change, 0x2 a new view model and 0x4 a full invalidation,
     * which also rebinds the fixed strings and listeners. The constructor's call to invalidateAll
     * replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Children are invalidated separately because this binding's bits do not cover their
            // own flags.
            mDirtyFlags = 4L;
        }
        menuHeader.invalidateAll();
        menuItem1.invalidateAll();
        menuHeader2.invalidateAll();
        menuItem2.invalidateAll();
        menuItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts, so a caller waiting on this binding sees work
        // left in any included layout.
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        if (menuItem1.hasPendingBindings()) {
            return true;
        }
        if (menuHeader2.hasPendingBindings()) {
            return true;
        }
        if (menuItem2.hasPendingBindings()) {
            return true;
        }
        if (menuItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData observed inside the children follow the same
        // lifecycle.
        menuHeader.setLifecycleOwner(lifecycleOwner);
        menuItem1.setLifecycleOwner(lifecycleOwner);
        menuHeader2.setLifecycleOwner(lifecycleOwner);
        menuItem2.setLifecycleOwner(lifecycleOwner);
        menuItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title LiveData registered in executeBindings. Returning true makes
        // the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> TitleLiveData, int fieldId) {
        // Only field id 0 marks the title dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 16 is the one that setViewModel reports through notifyPropertyChanged. Other ids
        // return false.
        if (16 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public ContentMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for the title
        // LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.headerContainer = (android.widget.FrameLayout) bindings[1];
        this.headerContainer.setTag(null);
        this.menuHeader = (TitleIconBinding) bindings[7];
        // setContainedBinding ties each child to this binding, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(menuHeader);
        this.section1 = (LinearLayout) bindings[2];
        this.section1.setTag(null);
        this.menuItem1 = (StringClickBinding) bindings[8];
        setContainedBinding(menuItem1);
        this.headerContainer2 = (android.widget.FrameLayout) bindings[3];
        this.headerContainer2.setTag(null);
        this.menuHeader2 = (TitleIconBinding) bindings[9];
        setContainedBinding(menuHeader2);
        this.section2 = (LinearLayout) bindings[4];
        this.section2.setTag(null);
        this.menuItem2 = (StringClickBinding) bindings[10];
        setContainedBinding(menuItem2);
        this.section3 = (LinearLayout) bindings[5];
        this.section3.setTag(null);
        this.menuItem3 = (StringClickBinding) bindings[11];
        setContainedBinding(menuItem3);
        this.button = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        onClickHeader = new ClickHandler(this, 1);
        onClickButton = new ClickHandler(this, 4);
        onClickItem2 = new ClickHandler(this, 2);
        onClickItem3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        // Mask 0x7 covers all three bits, so a new model, a title change or a full invalidation
        // each cause the title to be read again.
        long titleDirty = dirtyFlags & 0x7L;
        String maskedTitle = null;
        if (titleDirty != 0) {
            androidx.lifecycle.LiveData<java.lang.String> titleLiveData = viewModel != null ? viewModel.getTitle() : null;
            // Registering again on every pass moves the observation to the current model's
            // LiveData. A null LiveData drops the old observation and leaves maskedTitle null
            // before masking.
            updateLiveDataRegistration(0, titleLiveData);
            if (titleLiveData != null) {
                maskedTitle = titleLiveData.getValue();
            }
            // The raw value goes through maskString before display, even when it is null.
            maskedTitle = TextViewBinder.maskString(maskedTitle);
        }
        // Resource strings and listeners do not depend on the model, so they are set only on a
        // full invalidation. menuItem1 gets the callback-1 listener, which handleClick routes to
        // onFirstItemClick.
        if ((dirtyFlags & 0x4L) != 0) {
            menuHeader.setTitle(getRoot().getResources().getString(ResourceIdsD.menuHeaderTitle));
            menuItem1.setDescription(getRoot().getResources().getString(ResourceIdsD.firstItemDescription));
            menuItem1.setClickListener(onClickHeader);
            menuHeader2.setTitle(getRoot().getResources().getString(ResourceIdsD.secondHeaderTitle));
            menuItem2.setTitle(getRoot().getResources().getString(ResourceIdsD.secondItemTitle));
            menuItem2.setClickListener(onClickItem2);
            menuItem3.setTitle(getRoot().getResources().getString(ResourceIdsD.thirdItemTitle));
            menuItem3.setClickListener(onClickItem3);
            button.setOnClickListener(onClickButton);
        }
        // Only menuItem1's title comes from the model; the other titles and descriptions are fixed
        // strings.
        if (titleDirty != 0) {
            menuItem1.setTitle(maskedTitle);
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuHeader);
        // These child passes run after the setters above, so values pushed in this pass are
        // applied now rather than on a later frame.
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuItem1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuHeader2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuItem2);
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuItem3);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int _internalCallbackNotifyCheckManager, android.view.View callbackArg_0) {
        // viewModel
        SettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Each branch reads the model at click time, and with no model set the click does nothing.
        // The ids come from the constructor: 1 is attached to menuItem1, 2 to menuItem2, 3 to
        // menuItem3 and 4 to the button.
        switch(_internalCallbackNotifyCheckManager) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onThirdItemClick()

                    viewModel.onThirdItemClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onFirstItemClick()

                    viewModel.onFirstItemClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSecondItemClick()

                    viewModel.onSecondItemClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onButtonClick()

                    viewModel.onButtonClick();
                }
                break;
            }
        }
    }
}
