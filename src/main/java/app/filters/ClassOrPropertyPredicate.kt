/*
 * Accepts a CallableMemberDescriptor only if its type constructor's declaration is a class or
 * property descriptor. A null declaration gives false, and any other argument type throws
 * ClassCastException.
 */
package app.filters

import types.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.PropertyDescriptor

object ClassOrPropertyPredicate : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        val descriptor = value as CallableMemberDescriptor
        return descriptor.getTypeConstructor().getDeclarationDescriptor().let {
            it != null && (it is ClassDescriptor || it is PropertyDescriptor)
        }
    }

}
