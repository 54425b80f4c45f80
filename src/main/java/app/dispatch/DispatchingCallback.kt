/*
 * Lets one object serve as two callback interfaces. As a fragment result listener, it treats
 * handler as a ProductReviewListFragment and opens the web view activity on the profile target. As
 * an Rx Predicate, it treats handler as a function and casts that function's result to Boolean.
 */
package app.dispatch

import android.os.Bundle
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/** Callback that opens the profile web page or tests a value, depending on the interface used. */
class DispatchingCallback(
    val category: Int,
    val handler: Any,
) : androidx.fragment.app.FragmentResultListener, Predicate<Any> {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // The cast throws ClassCastException if handler is not a ProductReviewListFragment; key
        // and bundle are never read.
        val productReviewListFragment = this.handler as ProductReviewListFragment
        val context = productReviewListFragment.context
        if (context != null) {
            // A detached fragment opens nothing.
            productReviewListFragment.startActivity(WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.ProfileTarget(context)), null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // Every category, including 1 and 2, does the same cast and invoke, so category does not
        // change the result; a non-Boolean return throws ClassCastException.
        return when (this.category) {
            1 -> (this.handler as (Any) -> Any?).invoke(t) as Boolean
            2 -> (this.handler as (Any) -> Any?).invoke(t) as Boolean

            else -> (this.handler as (Any) -> Any?).invoke(t) as Boolean

        }
    }
}
