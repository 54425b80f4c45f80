/*
 * Wraps one call into the descriptor utilities as a Function1 over callable member descriptors,
 * returning its result untyped.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt as e_2

class DescriptorRootMapper : Function1<b_2, Any?> {
    override fun invoke(p1: b_2): Any? {
        return e_2.l(p1)
    }
}
