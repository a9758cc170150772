/*
 * Abstract binding for the web view screen. It exposes the app bar, toolbar and WebView as public
 * final fields set once by the constructor, and holds a WebViewMedicalInterviewActivity in
 * mViewModel. The subclass implements setViewModel, and getViewModel returns whatever was stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity;

public abstract class WebViewActivityBinding extends ViewDataBinding
{

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;
    @NonNull
    public final android.webkit.WebView mWebView;

    protected WebViewMedicalInterviewActivity mViewModel;

    protected WebViewActivityBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout mAppBar
        , androidx.appcompat.widget.Toolbar mToolbar
        , android.webkit.WebView mWebView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mToolbar = mToolbar;
        this.mWebView = mWebView;
    }

    /**
     * getViewModel sees the value only if the subclass stores it in mViewModel.
     */
    public abstract void setViewModel(@Nullable jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity viewModel);

    // The names the screen reads.
    public jp.sytatro.kakari_clinic.ui.medicalInterview.WebViewMedicalInterviewActivity getViewModel() { return mViewModel; }

}
