/*
 * Defines a protected-and-package visibility that normalizes to protected and compares by
 * equality. An equal visibility gives 0, local gives null because the two have no order, private
 * or internal give 1, and anything else gives -1.
 */
package visibility

import visibilities.BaseComponent
import visibilities.ComponentBase2

class ProtectedAndPackageVisibility(
    name: String,
    hasTypeParameterReferences: Boolean,
) : ComponentBase2(name, hasTypeParameterReferences) {
    override fun normalize() = BaseComponent.Protected.instance
    override val displayName: String
        get() = "protected/*protected and package*/"

    override fun compareTo(visibility: ComponentBase2) =
        when {
            this == visibility -> 0
            visibility == BaseComponent.Local.instance -> null
            visibility == BaseComponent.Private.instance || visibility == BaseComponent.Internal.instance ->
                1
            else -> -1
        }

    companion object {
        /**
         * Unlike PACKAGE, this shared instance is created with hasTypeParameterReferences set to
         * true.
         */
        @JvmField
        val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
