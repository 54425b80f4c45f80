/*
 * Declares c_2, a yes/no test of a SimpleFunctionDescriptor against its ClassDescriptor. a_2
 * always answers true, while b_2 answers the negation of descriptor.annotations.A(d_2.a) and
 * ignores the class.
 */
package Ma

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as m_2

interface c_2 {
    fun a(classDescriptor: e_2, descriptor: m_2): Boolean

    object a_2 : c_2 {
        override fun a(classDescriptor: e_2, descriptor: m_2): Boolean {
            return true
        }
    }

    object b_2 : c_2 {
        override fun a(classDescriptor: e_2, descriptor: m_2): Boolean {
            return !descriptor.annotations.A(d_2.a)
        }
    }
}
