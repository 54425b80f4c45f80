/*
 * Wraps the object given to either constructor and forwards the i callback to it. A
 * RemoteException is rethrown as IllegalStateException, so callers need not handle the checked
 * error.
 */
package app.remote

import android.os.Bundle
import android.os.RemoteException
import kotlin.reflect.jvm.internal.impl.storage.StorageKt as V_2
import D3.d2_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as Y_2

class CallbackForwarder private constructor(val c: Any) : d2_2, Y_2 {
    constructor(c: H3.m_2): this(c as Any)
    constructor(packageFragment: Xa.m_2): this(packageFragment as Any)

    override fun i(l: Long, b: Bundle?, s: String?, s1: String?) = try {
        (c as H3.m_2).i(l, b, s, s1)
        Unit
    } catch (e: RemoteException) {
        throw IllegalStateException(e)
    }

    /**
     * For the second constructor's kind of object, the keys of the map read from it are appended,
     * and any other object uses the default string.
     */
    override fun toString() = when (c) {
        is Xa.m_2 -> "${c.toString()}: ${(V_2.c(c.j, Xa.m_2.n[0]) as Map<*, *>).keys}"
        else -> super.toString()
    }
}
