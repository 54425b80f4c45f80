/*
 * Lazily builds the failure text for work that must not run on the main thread, quoting
 * threadName().
 */
package app.async

import kotlin.jvm.internal.Lambda

object MainThreadAssertMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Must not be called on a main thread, was called on ${BundleSerializableCompat.ResultListener.threadName()}."
    }

}
