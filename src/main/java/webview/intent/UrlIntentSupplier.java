/*
 * Returns, on each invoke, the value of URLIntentConverter.getAppBackParamsRegex(), typed as
 * Object.
 */
package webview.intent;

import jp.telrelia.app.model.webview.URLIntentConverter;

public final class UrlIntentSupplier implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        return URLIntentConverter.getAppBackParamsRegex();
    }
}
