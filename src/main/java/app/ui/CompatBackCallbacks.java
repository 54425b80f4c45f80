/*
 * Static helpers built on API 33 platform types: one reads the apiException argument with the
 * typed Bundle.getSerializable, and the other casts an object to OnBackInvokedCallback.
 */
package app.ui;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import java.io.Serializable;

import jp.telrelia.app.api.error.ApiException;

public final class CompatBackCallbacks {

    public static Serializable getApiException(Bundle args) {
        return args.getSerializable("apiException", ApiException.class);
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        // Any object that is not an OnBackInvokedCallback throws ClassCastException.
        return (OnBackInvokedCallback) callback;
    }
}
