/*
 * Binds a web view screen layout with a CoordinatorLayout root. The app bar, toolbar and web view
 * are located by resource id and passed to the superclass. Nothing is observed and no view
 * expression is evaluated: invalidateAll sets one dirty bit, executeBindings clears it, and
 * setVariable accepts only the activity variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity;

import app.resources2.ViewIds;

public class WebViewAuthBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndex;

    static {
        includedLayouts = null;


        // Indices 1 to 3 match the casts passed to the superclass constructor. Index 0 is the
        // root, so mapBindings is given a size of 4.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(ViewIds.app_bar_layout, 1);
        viewIdIndex.put(ViewIds.toolbar, 2);
        viewIdIndex.put(ViewIds.web_view, 3);

    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags = -1L;

    public WebViewAuthBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndex));
    }

    private WebViewAuthBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 means there are no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (Toolbar) bindings[2], (WebView) bindings[3]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 is the only variable accepted. Any other id returns false, so the caller knows it
        // was not applied.
        if (15 == variableId) {
            setActivity((WebViewAuthActivity) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable WebViewAuthActivity activity) {
        // Stores the activity without setting a dirty bit or requesting a rebind, since
        // executeBindings reads no variable.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
