package analytics.bridge;

import android.webkit.JavascriptInterface;

/**
 * JavaScript-exposed bridge that lets the embedded web layer forward an event to native code.
 */
public interface WebEventLogger {

    /**
     * Without this annotation the method cannot be called from JavaScript on API 17 and later.
     */
    @JavascriptInterface
    void logEvent(String eventName, String eventValue);
}
