/*
 * Abstract base for the web view screen binding, exposing its app bar, toolbar and web view and
 * holding the activity that a subclass stores through setActivity.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final WebView webView;

    /**
     * Written by setActivity; executeBindings never reads it.
     */
    protected WebViewActivity activity;

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setActivity(WebViewActivity activity);
}
