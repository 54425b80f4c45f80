/*
 * A predicate that tells whether a descriptor's constructor is captured. Descriptors that are not
 * callable members throw ClassCastException.
 */
package app.types

import inference.CapturedTypeConstructor
import typesystem.CallableMemberDescriptor
import typesystem.Descriptor

object CapturedTypeCheck : Function1<Descriptor, Boolean> {
    override fun invoke(k: Descriptor): Boolean = (k as CallableMemberDescriptor).constructor() is CapturedTypeConstructor
}
