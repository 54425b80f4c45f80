package jp.telrelia.app.ui.webview;

import android.content.Intent;
import android.os.Bundle;

public final class WebViewActivityAutoBundle {
    /**
     * Creates a builder for a WebViewActivity.
     */
    public static WebViewActivityBuilder builder(WebViewTarget webViewType) {
        return new WebViewActivityBuilder(webViewType);
    }

    /**
     * Binds the intent's extras to the activity, if it has any.
     *
     * @throws IllegalStateException if a required extra is not found in the extras.
     */
    public static void bind(final WebViewActivity activity, final Intent intent) {
        // Without extras nothing is bound and no exception is thrown.
        if (intent.getExtras() != null) {
            WebViewActivityAutoBundle.bind(activity, intent.getExtras());
        }
    }

    /**
     * Binds the values from {@code extras} to the activity immediately.
     *
     * @throws IllegalStateException if a required extra is not found in {@code extras}.
     */
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    public static void bind(final WebViewActivity activity, final Bundle extras) {
        // Only presence is checked; a "webViewType" entry holding null reaches setWebViewType as
        // null.
        if (!extras.containsKey("webViewType")) {
            throw new IllegalStateException("webViewType is required, but not found in the bundle.");
        }
        // A stored value of another type fails this cast with a ClassCastException.
        WebViewTarget webViewType = (WebViewTarget) extras.getSerializable("webViewType");

        activity.setWebViewType(webViewType);
    }

    /**
     * Packs all extras into a given bundle.
     */
    @SuppressWarnings({"ConstantConditions"})
    public static void pack(final WebViewActivity activity, final Bundle bundle) {
        // Writes under the same key that bind reads, so a bundle from pack can be passed back to
        // bind.
        bundle.putSerializable("webViewType", activity.getWebViewType());
    }

    public static final class WebViewActivityBuilder {
        public final Bundle bundle = new Bundle();

        public WebViewActivityBuilder(final WebViewTarget webViewType) {
            bundle.putSerializable("webViewType", webViewType);
        }
    }
}
