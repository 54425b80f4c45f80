/*
 * A function reference that returns true exactly when the calling thread is not the main Looper's
 * thread; constructor arguments only feed FunctionReferenceImpl.
 */
package app.async

import android.os.Looper
import kotlin.jvm.internal.FunctionReferenceImpl

class MainThreadCheck(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Boolean> {
    override fun invoke(): Boolean {
        return !Looper.getMainLooper().isCurrentThread()
    }

}
