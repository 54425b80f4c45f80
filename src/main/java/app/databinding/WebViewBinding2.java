package app.databinding;

import android.view.View;
import android.webkit.WebView;

import r0.c_2;
import r0.g_2;

public abstract class WebViewBinding2 extends g_2 {

    public final ToolbarBinding3 controller;
    public final WebView webView;

    public WebViewBinding2(c_2 _bindingComponent, View _root, ToolbarBinding3 controller, WebView webView) {
        // One local field: the included controller binding, handled as id 0 in AppBarBinding.x.
        super(_bindingComponent, _root, 1);
        this.controller = controller;
        this.webView = webView;
    }
}
