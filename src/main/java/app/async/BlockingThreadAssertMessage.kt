/*
 * Lazily builds the failure text for work that must run on a blocking thread, quoting
 * threadName().
 */
package app.async

import kotlin.jvm.internal.Lambda

object BlockingThreadAssertMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return "Must be called on a blocking thread, was called on ${BundleSerializableCompat.ResultListener.threadName()}."
    }

}
