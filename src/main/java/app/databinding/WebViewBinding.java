/*
 * Abstract base declaring the views and variables of a web content screen. The m-prefixed fields
 * hold the current values, and a subclass implements the abstract setters, which store those
 * values and trigger the rebind. The getters read the stored fields directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class WebViewBinding extends ViewDataBinding {

    public boolean mIsLoading;
    public String mUrl;
    public boolean mIsError;
    public boolean mIsEmpty;

        public abstract void setLoading(boolean isLoading);
        public abstract void setError(boolean isError);
        public abstract void setEmpty(boolean isEmpty);
        public abstract void setUrl(String url);

        // Getters so Kotlin callers can use loading, error and url as properties.
        public boolean getLoading() { return mIsLoading; }
        public boolean getError() { return mIsError; }
        public String getUrl() { return mUrl; }

    public final static int NO_ID = 0;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView messageView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleView;
    public final android.webkit.WebView webView;

    public WebViewBinding(DataBindingComponent _bindingComponent, View _root
        , TextView titleView, WebView webView, TextView messageView, SimpleDraweeView imageView, ProgressBar progressBar
    ) {
        // Zero observed fields: changes arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.webView = webView;
        this.messageView = messageView;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public static WebViewBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates fragment_maps_shop_detail with no parent and unattached; the caller adds the
        // root view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.telrelia.app.R.layout.fragment_maps_shop_detail, null, false);
    }
}
