/*
 * Lazily builds the failure message for work that must run on a background thread, quoting
 * threadName().
 */
package app.async

import kotlin.jvm.internal.Lambda

object BackgroundThreadAssertMessage : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val threadName = BundleSerializableCompat.ResultListener.threadName()
        return "Must be called on a background thread, was called on $threadName."
    }

}
