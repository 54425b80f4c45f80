/*
 * Serves as a callback for several interfaces, each casting owner to the type it needs. It
 * releases a latch when a task completes, sets up a listener once an analytics connector provider
 * resolves, and passes predicate tests to a captured function. The connector path tries two
 * registration origins in turn. On success it swaps new handler objects into both the listener and
 * the owner while holding the owner's lock.
 */
package app.analytics

import android.util.Log
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.functions.Predicate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Shared callback object: [owner] is the captured receiver and [kind] selects
 * the branch of [test].
 */
class AnalyticsConnectorHandler(@JvmField val kind: Int, @JvmField val owner: Any?) :
    X4.a_2.a_3, I3.a_2, Predicate<Any> {

    /**
     * Owner must be a CountDownLatch here, and the result is always null, whatever the task
     * outcome.
     */
    override fun b(task: com.google.android.gms.tasks.Task): Any? {
        (owner as CountDownLatch).countDown()
        return null
    }

    override fun d(provider: X4.b_2) {
        val proxy = owner as A4.d_2
        val logger = B4.g_2.a
        logger.b("AnalyticsConnector now available.")
        val analyticsConnector = provider.get() as v4.a_2
        val blockingReceiver = C4.e_2(0, analyticsConnector)
        val listener = A4.e_2()

        // Register under the Crashlytics origin first, then fall back to the legacy one
        var handle: androidx.core.util.Preconditions? = analyticsConnector.a("clx", listener)
        // A null handle means the first origin refused the listener, so the second origin is
        // tried; success there also logs an upgrade warning.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                LogInstrumentation.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = analyticsConnector.a("crash", listener)
            if (handle != null) {
                LogInstrumentation.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }

        if (handle != null) {
            logger.b("Registered Firebase Analytics listener.")
            val breadcrumbs = C4.d_2()
            val timeout = C4.c_2(blockingReceiver, TimeUnit.MILLISECONDS)
            // The owner's queued handlers are copied and all four fields are assigned inside one
            // lock on the owner. Code holding the same lock therefore sees either the old pair or
            // the new pair, never a mix.
            synchronized(proxy) {
                // Hand over the handlers that were queued before the listener was available
                for (handler in proxy.c) {
                    breadcrumbs.a(handler)
                }
                listener.b = breadcrumbs
                listener.a = timeout
                proxy.b = breadcrumbs
                proxy.a = timeout
            }
        } else {
            logger.d(null, "Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        // Every branch casts owner to a one-argument Boolean function and returns its result, so
        // kind does not change the outcome here.
        return when (kind) {
            2 -> (owner as (Any) -> Boolean).invoke(o)
            else -> (owner as (Any) -> Boolean).invoke(o)
        }
    }
}
