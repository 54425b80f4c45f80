package app.home.webview

import androidx.fragment.app.FragmentResultListener as X_2
import android.os.Bundle
import app.callbacks.MultiCaseFunction
import androidx.fragment.app.Fragment as ProfileFragment
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/**
 * One adapter serves two interfaces. Each method casts delegate to a different type, so only the
 * method matching the delegate's actual type can be called.
 */
class WebViewCallbacks(val delegate: Any) : Predicate<Any>, X_2 {
    override fun onFragmentResult(key: String, bundle: Bundle) {
        val fragment = delegate as ProfileFragment
        val context = fragment.context
        // Without an attached context nothing starts.
        if (context != null) {
            fragment.startActivity(
                WebViewActivity.createIntent(context, WebViewTarget.ProfileTarget(context)),
                null
            )
        }
    }

    override fun test(p0: Any): Boolean {
        return (delegate as MultiCaseFunction).invoke(p0) as Boolean
    }
}
