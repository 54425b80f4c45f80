/*
 * Function0 that sets the activity's content view to the web view layout through DataBinding and
 * returns the binding, cast to PresenterBaseBinding.
 */
package app.messaging;

import app.databinding.PresenterBaseBinding;

import jp.telrelia.app.R;
import jp.telrelia.app.ui.webview.WebViewActivity;

public final class WebViewBindingProvider implements kotlin.jvm.functions.Function0 {

    public final WebViewActivity activity;

    public WebViewBindingProvider(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int noValue = WebViewActivity.NO_VALUE;
        // Each invoke call sets the content view again and inflates a fresh binding.
        final PresenterBaseBinding binding = (PresenterBaseBinding) androidx.databinding.DataBindingUtil.setContentView(this.activity, R.layout.activity_web_view);
        return binding;
    }
}
