/*
 * Function object that maps a reflection declaration descriptor to the declaration containing it.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as k_2

object ContainingDeclarationMapper : Function1<k_2, Any?> {
    override fun invoke(it: k_2): Any? {
        return it.containingDeclaration
    }
}
