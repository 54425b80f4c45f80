package visibility

import visibilities.BaseComponent
import visibilities.ComponentBase2

class PackageVisibility(
    name: String, hasTypeParameterReferences: Boolean,
) : ComponentBase2(name, hasTypeParameterReferences) {
    override fun normalize() = BaseComponent.Public.instance
    override val displayName: String
        get() = "public/*package*/"

    override fun compareTo(visibility: ComponentBase2) =
        when {
            // Identity, not equality: a separate PackageVisibility instance gets -1.
            this === visibility -> 0
            // Only private and internal rank below this visibility; any other visibility gets -1.
            visibility == BaseComponent.Private.instance || visibility == BaseComponent.Internal.instance ->
                1
            else -> -1
        }

    companion object {
        @JvmField
        val PACKAGE = PackageVisibility("package", false)
    }
}
