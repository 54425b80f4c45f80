package app.dispatch

import android.os.Bundle
import app.web.WebPage
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

/** Callback that shuts the camera down, opens the profile web page or tests a value, depending on the interface used. */
class DispatchingCallback(
    val category: Int,
    val handler: Any,
) : androidx.fragment.app.FragmentResultListener, Predicate<Any>, androidx.concurrent.futures.CallbackToFutureAdapter.c_2<Void> {


    override fun e(completer: androidx.concurrent.futures.CallbackToFutureAdapter.a_2<Void>): Any {

        val state = this.handler as w.s_2
        val requests = state.a
        val lock = requests.a
        val deinitFuture: r4.b_2<*>
        // Cameras are moved and the future is created under one lock, so concurrent shutdowns
        // share the same future in requests.d.
        synchronized(lock) {
            if (requests.b.isEmpty()) {
                deinitFuture = requests.d ?: A.j_2.c_2.b
            } else {
                // RefreshListener group 3 stores the completer on requests and checks that this
                // lock is held, so this call must stay inside the synchronized block.
                deinitFuture = requests.d ?: androidx.concurrent.futures.CallbackToFutureAdapter.a(RefreshListener(3, requests)).also {
                    requests.d = it
                }
                // Release every camera and keep it tracked until the release finishes
                requests.c.addAll(requests.b.values)
                for (camera: x.r_2 in requests.b.values) {
                    camera.a().a(
                        x.s_2(requests, camera),
                        app.support.A_2.b()
                    )
                }
                requests.b.clear()
            }
        }
        // The completer is attached outside the lock.
        deinitFuture.a(
            E4.x_2(
                state, 2, completer
            ),
            state.d
        )
        return "CameraX shutdownInternal"
    }

    override fun f(bundle: Bundle?, key: String) {
        val productReviewListFragment = this.handler as ProductReviewListFragment
        val context = productReviewListFragment.context
        if (context != null) {
            // The context must implement WebPage.Host, or the cast throws. A detached fragment
            // opens nothing.
            productReviewListFragment.startActivity(WebViewActivity.IntentFactory.createIntent(context, WebViewTarget.ProfileTarget(context as WebPage.Host)), null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // Every category behaves the same: the handler's result must be a Boolean, or the cast
        // throws.
        return when (this.category) {
            1 -> (this.handler as (Any) -> Any?).invoke(t) as Boolean
            2 -> (this.handler as (Any) -> Any?).invoke(t) as Boolean

            else -> (this.handler as (Any) -> Any?).invoke(t) as Boolean

        }
    }
}
