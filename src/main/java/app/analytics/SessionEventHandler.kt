/*
 * Acts as a callback for several interfaces at once, each method casting owner to the type it
 * needs. It turns session events into UTF-8 bytes for transport, passes bundles on to the owner,
 * and opens the main screen when a dialog gets a fragment result.
 */
package app.analytics

import android.os.Bundle
import app.onestop.OneStopApplyDialog
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.functions.Predicate
import jp.telrelia.app.ui.main.MainActivity

/**
 * Shared callback object: [owner] is the captured receiver and [kind] selects
 * the branch of [test].
 */
class SessionEventPublisher(@JvmField val kind: Int, @JvmField val owner: Any?) :
    C4.a_2, Predicate<Any>, com.google.android.datatransport.Transformer, androidx.fragment.app.FragmentResultListener {

    /**
     * The debug log always names SESSION_START, whatever the event holds.
     */
    override fun apply(o: Any?): Any {
        val event = o as i5.x_2
        val payload = i5.y_2.b.n(event)
        LogInstrumentation.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return payload.toByteArray(Charsets.UTF_8)
    }

    override fun c(bundle: Bundle) {
        (owner as A4.d_2).a.c(bundle)
    }

    /**
     * The bundle and request key are not read, and nothing starts when the dialog's Y() returns
     * null.
     */
    override fun f(bundle: Bundle, requestKey: String) {
        val dialog = owner as OneStopApplyDialog
        val context = dialog.Y()
        if (context != null) {
            dialog.Q0(MainActivity.newIntent(context, "EXTRA_GO_BACK_TO_TODO"), null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        return when (kind) {
            1 -> (owner as (Any) -> Boolean).invoke(o)
            2 -> (owner as (Any) -> Boolean).invoke(o)
            else -> (owner as (Any) -> Boolean).invoke(o)
        }
    }
}
