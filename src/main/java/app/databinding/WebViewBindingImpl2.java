/*
 * Binds the web view screen without updating any view. The constructor picks up the root, app bar,
 * toolbar and web view, and executeBindings only clears the dirty flags. setActivity just stores
 * the activity, so setting it neither marks anything dirty nor requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity;

public class WebViewBindingImpl2 extends WebViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The app bar, toolbar and web view take slots 1 to 3 of the four-slot mapBindings array;
        // slot 0 is the root.
        viewsWithIds.put(ViewIds.appBar, 1);
        viewsWithIds.put(ViewIds.toolbar, 2);
        viewsWithIds.put(ViewIds.webView, 3);
    }

    private final CoordinatorLayout root;
    private long dirtyFlags = -1L;

    public WebViewBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private WebViewBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Toolbar) bindings[2], (WebView) bindings[3]);
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed value can change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the only one accepted; any other id returns false.
        if (15 == variableId) {
            setActivity((jp.sytatro.kakari_clinic.ui.webView.WebViewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(WebViewActivity Activity) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // activity.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
