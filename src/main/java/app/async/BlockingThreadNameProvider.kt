/*
 * A function reference whose invoke() combines threadName() with a fixed blocking-thread label
 * through StringSearchUtils.join; constructor arguments go straight to FunctionReferenceImpl.
 */
package app.async

import strings.StringSearchUtils
import kotlin.jvm.internal.FunctionReferenceImpl

class BlockingThreadNameProvider(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any> {
    override fun invoke(): Any {
        return StringSearchUtils.join(BundleSerializableCompat.ResultListener.threadName(), "Firebase Blocking Thread #")
    }

}
