package app.home.webview

import androidx.fragment.app.FragmentResultListener as X_2
import androidx.core.util.Preconditions as L_2
import android.os.Bundle
import app.config.WebViewConfig
import app.callbacks.MultiCaseFunction
import app.profile.ProfileFragment
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * One adapter serves three interfaces. Each method casts delegate to a different type, so only the
 * method matching the delegate's actual type can be called.
 */
class WebViewCallbacks(val delegate: Any) : Predicate<Any>, X_2, androidx.concurrent.futures.CallbackToFutureAdapter.c_2<Void> {
    override fun e(p: androidx.concurrent.futures.CallbackToFutureAdapter.a_2<Void>): Any? {
        val camera = delegate as t.r_2
        L_2.i("Camera can only be released once, so release completer should be null on creation.", camera.p == null)
        camera.p = p
        return "Release[camera=$camera]"
    }

    override fun f(bundle: Bundle, key: String) {
        val fragment = delegate as ProfileFragment
        val context = fragment.context
        // Without an attached context nothing starts. The context must also implement
        // WebViewConfig.Provider.
        if (context != null) {
            fragment.startActivity(
                WebViewActivity.createIntent(context, WebViewTarget.ProfileTarget(context as WebViewConfig.Provider)),
                null
            )
        }
    }

    override fun test(p0: Any): Boolean {
        return (delegate as MultiCaseFunction).invoke(p0) as Boolean
    }
}
