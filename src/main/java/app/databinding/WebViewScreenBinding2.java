/*
 * Abstract binding for a web view screen with a WebView in a container, a FloatingActionButton, an
 * included FooterBinding toolbar, a progress bar and an overlay layout. It holds Boolean flags for
 * error, loading and refresh, plus a WebViewFragment.LoadState. Implementations provide setters
 * for loading, refreshing and the load state, and reload().
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.telrelia.app.ui.webview.WebViewFragment;

public abstract class WebViewScreenBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int sDefaultFlag;
    public final WebView webView;
    public final FrameLayout overlayLayout;
    /**
     * Boxed Booleans, so each of the three flags may be null as well as true or false.
     */
    public Boolean mErrorFlag;
    public Boolean mLoadingFlag;
    public final ProgressBar progressBar;
    public final FloatingActionButton floatingButton;
    public WebViewFragment.LoadState mWebViewState;
    public final FooterBinding toolbarView;
    public final FrameLayout containerLayout;
    public Boolean mRefreshFlag;

    static {
        sDefaultFlag = 0;
    }

    public WebViewScreenBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 FrameLayout containerLayout, WebView webView,
                                 FloatingActionButton floatingButton, FooterBinding toolbarView,
                                 ProgressBar progressBar, FrameLayout overlayLayout) {
        // Reserves one observed-field slot for implementations to register into.
        super(bindingComponent, root, 1);
        this.containerLayout = containerLayout;
        this.webView = webView;
        this.floatingButton = floatingButton;
        this.toolbarView = toolbarView;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
    }

    public static WebViewScreenBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the fragment_web layout and returns the binding generated for
        // it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_web, root, attachToRoot);
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setWebViewState(WebViewFragment.LoadState webViewState);

    public abstract void reload();
}
