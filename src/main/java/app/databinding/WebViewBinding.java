/*
 * Abstract binding that holds the app bar, toolbar and web view passed to its constructor, plus a
 * WebViewAuthActivity in activity that subclasses assign through setActivity. It reads no values
 * and defines no click handling.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final WebView webView;

    // variables
    protected WebViewAuthActivity activity;
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Toolbar toolbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public abstract void setActivity(WebViewAuthActivity Activity);
}
