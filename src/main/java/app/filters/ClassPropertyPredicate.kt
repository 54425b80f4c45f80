/*
 * Accepts a CallableMemberDescriptor only if its type constructor declares a PropertyDescriptor
 * whose containingDeclaration is a ClassDescriptor. Properties contained by anything other than a
 * class give false.
 */
package app.filters

import types.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor

object ClassPropertyPredicate : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        val descriptor = value as CallableMemberDescriptor
        return descriptor.getTypeConstructor().getDeclarationDescriptor().let {
            it != null && it is PropertyDescriptor && it.containingDeclaration is ClassDescriptor
        }
    }

}
