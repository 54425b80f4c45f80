/*
 * A function reference whose invoke() combines threadName() with a fixed background-thread label
 * through StringSearchUtils.join; the constructor only forwards reference metadata to
 * FunctionReferenceImpl.
 */
package app.async

import strings.StringSearchUtils
import kotlin.jvm.internal.FunctionReferenceImpl

class BackgroundThreadNameProvider(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any> {
    override fun invoke(): Any {
        val threadName = BundleSerializableCompat.ResultListener.threadName()
        return StringSearchUtils.join(
            threadName,
            "Firebase Background Thread #"
        )
    }

}
