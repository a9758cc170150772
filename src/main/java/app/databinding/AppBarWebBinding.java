/*
 * Abstract data-binding holder for an app bar with a toolbar above a WebView; it has no view model
 * and only keeps the three views its subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarWebBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    public final WebView webView;

    protected AppBarWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , Toolbar toolbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
