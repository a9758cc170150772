/*
 * Binds an account menu screen to an AccountViewModel. Its e-mail LiveData is shown masked in
 * titleText, and the same text plus a suffix is passed to a tracked click listener on
 * contentLayout. Fixed strings fill the included header and the underlined primary button.
 * dirtyFlags records an e-mail change (0x1), a new view model (0x2) and a full rebind (0x4).
 * executeBindings consumes these bits and then runs the header's pending bindings. Three
 * ClickHandler listeners carry source ids 1 to 3, and onClick turns each into a view-model
 * request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import adapters.TextViewBinder;
import adapters.ViewBinder;
import app.account.AccountViewModel;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import callback.ClickHandler;

public class MainMenuBinding extends AbstractMenuBinding implements ClickHandler.Listener {

    /**
     * Ten bound views in all. The header include sits in the container at index 1 and is bound at
     * index 6, and app bar, toolbar and scroll view are found by id at indexes 7 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(1, new String[]{"include_my_menu_header"},
                new int[]{6}, new int[]{LayoutIds.include_my_menu_header});
        viewsWithIds.put(ViewIds.app_bar, 7);
        viewsWithIds.put(ViewIds.toolbar, 8);
        viewsWithIds.put(ViewIds.scroll_view, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 0x4.
     */
    private long dirtyFlags = -1L;

    private final CoordinatorLayout coordinator;
    private final FrameLayout container;
    private final LinearLayout contentLayout;
    private final TitleIconBinding menuHeader;

    private final TextView titleText;
    private final AppCompatButton primaryButton;
    private final AppCompatButton secondaryButton;

    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener firstClickListener;

    public MainMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 10, includes, viewsWithIds));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observer slot is reserved, for the e-mail LiveData registered in executeBindings.
        super(bindingComponent, view, 1,
                (AppBarLayout) bindings[7],
                (NestedScrollView) bindings[9],
                (Toolbar) bindings[8]);

        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);
        container   = (FrameLayout) bindings[1];
        container.setTag(null);
        menuHeader  = (TitleIconBinding) bindings[6];       // include_my_menu_header
        setContainedBinding(menuHeader);                    // 让父类知道有被包含的绑定

        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);

        titleText      = (TextView) bindings[3];            // 文本显示控件
        titleText.setTag(null);

        primaryButton  = (AppCompatButton) bindings[4];     // 主按钮
        primaryButton.setTag(null);

        secondaryButton = (AppCompatButton) bindings[5];    // 次按钮
        secondaryButton.setTag(null);

        setRootTag(view);

        // 点击分发
        firstClickListener     = new ClickHandler(this, 1);
        // The ids 1, 2 and 3 are the source ids that onClick switches on: content row, primary
        // button and secondary button.
        primaryClickListener   = new ClickHandler(this, 2);
        secondaryClickListener = new ClickHandler(this, 3);

        // 数据绑定框架需要最后调用一次
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMenuHeaderChanged((androidx.lifecycle.LiveData) observable, fieldId);
        }
        return false;
    }
    /**
     * A change at fieldId 0 marks bit 0x1, so the masked text and click label are rebuilt on the
     * next pass.
     */
    private boolean onMenuHeaderChanged(androidx.lifecycle.LiveData ClinicMessagesViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        menuHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;

        String stringValueOfEmailAddress = null;
        String stringRString = null;
        androidx.lifecycle.LiveData clinicMessagesViewModelEmail = null;
        String stringEmail = null;
        String clinicMessagesViewModelEmailResources = null;

        // Mask 0x7 means any pending change reads the e-mail again. A new view model may hold a
        // different LiveData, so slot 0 is renewed each time.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    clinicMessagesViewModelEmail = viewModel.getEmail();
                }
                // LiveData is observed through the lifecycle owner set with setLifecycleOwner; a
                // null argument removes the previous observer.
                updateLiveDataRegistration(0, clinicMessagesViewModelEmail);

                if (clinicMessagesViewModelEmail != null) {
                    stringEmail = (String) clinicMessagesViewModelEmail.getValue();
                }
                // stringEmail stays null when there is no view model or no value yet, and is
                // passed to maskString as is.
                stringValueOfEmailAddress = TextViewBinder.maskString(stringEmail);

                // Example: a masked value M becomes M, then an ideographic space, then the suffix
                // resource text.
                clinicMessagesViewModelEmailResources = (stringValueOfEmailAddress) + ("　");

                clinicMessagesViewModelEmailResources = (clinicMessagesViewModelEmailResources) + (contentLayout.getResources().getString(StringIds.content_label_suffix));
            }

        // The header title is a fixed resource, so it is read only on full invalidation. The
        // section holds the e-mail address being registered.
        if ((dirtyFlags & 0x4L) != 0) {

                stringRString = (getRoot().getResources().getString(StringIds.emailHeaderTitle));
            }
        // Listeners and fixed texts are written only on a full rebind. A new view model (0x2) or
        // an e-mail change (0x1) leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuHeader.setTitle(stringRString);
            this.primaryButton.setOnClickListener(primaryClickListener);
            TextViewBinder.setUnderlinedText(primaryButton, primaryButton.getResources().getString(StringIds.primary_button_text));
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The composed e-mail text goes along with firstClickListener, with null for the last
            // three parameters.
            ViewBinder.setClickListenerWithTracking(
                    this.contentLayout,
                    this.firstClickListener,
                    clinicMessagesViewModelEmailResources,
                    null,
                    null,
                    null
            );
            // titleText gets the masked value without the space or suffix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfEmailAddress);
        }

        // Runs after setTitle above, so the new header title reaches its views in this same pass.
        executeBindingsOn(menuHeader);

    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local, so a setViewModel between the null check and the call cannot
        // swap it. With no view model, the click does nothing.
        AccountViewModel vm = this.viewModel;
        switch (sourceId) {
            case 1: {
                if (vm != null) vm.requestResend();
                break;
            }
            case 2: {
                if (vm != null) vm.requestSwitch();
                break;
            }
            case 3: {
                if (vm != null) vm.requestRefresh();
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is recognised; other ids return false.
        if (16 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true while the included header still has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
