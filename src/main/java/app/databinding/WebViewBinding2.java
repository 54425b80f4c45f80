/*
 * Abstract binding for a layout with a WebView and an included ToolbarBinding3, held as
 * controller; AppBarBinding implements it.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    public final ToolbarBinding3 controller;
    public final WebView webView;

    public WebViewBinding2(DataBindingComponent _bindingComponent, View _root, ToolbarBinding3 controller, WebView webView) {
        // One local field, slot 0, is the controller, watched through onFieldChange().
        super(_bindingComponent, _root, 1);
        this.controller = controller;
        this.webView = webView;
    }
}
