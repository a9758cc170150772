/*
 * Installed in ActivityComponent, so the fields it fills can take bindings from the activity
 * component and from the components above it.
 */
package app.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

import jp.sytatro.kakari_clinic.ui.webView.WebViewAuthActivity;

/**
 * Members injector of {@link WebViewAuthActivity}, called by its Hilt base once the activity's context is
 * available. The activity component implements it.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewAuthComponent {
    /**
     * Sets the activity's fields in place and returns nothing.
     */
    void inject(WebViewAuthActivity webViewAuthActivity);
}
