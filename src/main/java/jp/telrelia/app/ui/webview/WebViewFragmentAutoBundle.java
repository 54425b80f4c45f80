package jp.telrelia.app.ui.webview;

import android.os.Bundle;



public final class WebViewFragmentAutoBundle {
    /**
     * Creates a builder for a WebViewFragment.
     */
    public static WebViewFragmentBuilder builder(WebViewTarget webViewType, boolean isNestedScrollEnabled) {
        return new WebViewFragmentBuilder(webViewType, isNestedScrollEnabled);
    }

    /**
     * Binds the fragment's arguments, if it has any.
     *
     * @throws IllegalStateException if a required argument is not found in the arguments.
     */
    public static void bind(final WebViewFragment fragment) {
        // Without arguments nothing is bound and no exception is thrown.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            WebViewFragmentAutoBundle.bind(fragment, bundle);
        }
    }

    /**
     * Binds the values from {@code bundle} to the fragment immediately.
     *
     * @throws IllegalStateException if a required argument is not found in {@code bundle}.
     */
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    public static void bind(final WebViewFragment fragment, final Bundle bundle) {
        if (!bundle.containsKey("webViewType")) {
            throw new IllegalStateException("webViewType is required, but not found in the bundle.");
        }
        WebViewTarget webViewType = (WebViewTarget) bundle.getSerializable("webViewType");
        // The type is set before nestedScrollEnabled is checked, so a missing flag throws after
        // the fragment already holds the new type.
        fragment.setWebViewType(webViewType);
        if (!bundle.containsKey("nestedScrollEnabled")) {
            throw new IllegalStateException("nestedScrollEnabled is required, but not found in the bundle.");
        }
        fragment.setNestedScrollEnabled(bundle.getBoolean("nestedScrollEnabled"));
        // When an optional key is absent, the field keeps its current value instead of being reset
        // to false.
        if (bundle.containsKey("isOpenExternalIgnore")) {
            fragment.isOpenExternalIgnore = bundle.getBoolean("isOpenExternalIgnore"); }
        if (bundle.containsKey("isErrorReloadButtonHidden")) {
            fragment.isErrorReloadButtonHidden = bundle.getBoolean("isErrorReloadButtonHidden"); }
    }

    /**
     * Packs all arguments into a given bundle.
     */
    @SuppressWarnings({"ConstantConditions"})
    public static void pack(final WebViewFragment fragment, final Bundle bundle) {
        bundle.putSerializable("webViewType", fragment.getWebViewType());
        bundle.putBoolean("nestedScrollEnabled", fragment.isNestedScrollEnabled());
        // pack always writes both optional flags, so binding a bundle from pack overwrites them,
        // unlike a bundle from the builder.
        bundle.putBoolean("isOpenExternalIgnore", fragment.isOpenExternalIgnore);
        bundle.putBoolean("isErrorReloadButtonHidden", fragment.isErrorReloadButtonHidden);
    }

    /**
     * Only the two required keys are filled, so on bind the optional flags keep the fragment's own
     * values.
     */
    public static final class WebViewFragmentBuilder {
        public final Bundle bundle = new Bundle();

        public WebViewFragmentBuilder(final WebViewTarget webViewType, final boolean isNestedScrollEnabled) {
            bundle.putSerializable("webViewType", webViewType);
            bundle.putBoolean("nestedScrollEnabled", isNestedScrollEnabled);
        }
    }
}
