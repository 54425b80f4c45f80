/*
 * Keeps an immutable copy of the components, and toString renders them as name=version pairs
 * joined by semicolons, such as "a=1;b=2".
 */
package jp.co.elviro.rtoaster.core.data

import jp.co.elviro.rtoaster.core.component.ComponentBase
import jp.co.elviro.rtoaster.core.component.IRtoasterCore
import jp.co.elviro.rtoaster.core.util.toImmutableList

class RtoasterComponents(components: List<ComponentBase>) : IRtoasterComponents {
    override val components: List<ComponentBase> = components.toImmutableList()

    override fun toString(): String {
        return components.joinToString(";") { it.name + "=" + it.version }
    }
}

/**
 * Returns the first component implementing IRtoasterCore; first throws NoSuchElementException when
 * there is none.
 */
val IRtoasterComponents.core: IRtoasterCore
    get() = components.first { it is IRtoasterCore } as IRtoasterCore
