/*
 * Handler for the DFS utility that stores, in a shared Ref, the first callable member descriptor
 * satisfying the predicate; once a match is stored, later nodes are not tested and that Ref's
 * value is the result.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.utils.DFS as a_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as b_2
import kotlin.jvm.internal.Ref

class FirstMatchingDescriptorFinder(
        private val result: Ref.ObjectRef<b_2?>,
        private val predicate: Function1<b_2, Boolean>
) : a_2.b_2<b_2, b_2?>() {
    override fun a(): b_2? {
        return result.element
    }

    override fun b(current: b_2) {
        if (result.element == null && predicate.invoke(current)) {
            result.element = current
        }
    }

    /**
     * Reports true only while no match has been stored.
     */
    override fun c(current: b_2): Boolean {
        return result.element == null
    }
}
