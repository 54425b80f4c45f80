/*
 * Builds the dry-run container by loading components with DryRunComponentLoader, then registering
 * as singletons the loader, a RtoasterComponents wrapping the loaded components, and each
 * component under its own runtime class.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.component.ComponentBase
import jp.co.elviro.rtoaster.core.component.DryRunComponentLoader
import jp.co.elviro.rtoaster.core.component.IComponentLoader
import jp.co.elviro.rtoaster.core.data.IRtoasterComponents
import jp.co.elviro.rtoaster.core.data.RtoasterComponents
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter

/**
 * Dry run mode DI container.
 */
class DryRunCoreDiContainer(parameter: RtoasterSetupParameter) : DiContainer("core.CoreDiContainer") {

    init {
        // loadComponents runs inside apply, before allComponents is read to build
        // RtoasterComponents.
        val componentLoader = DryRunComponentLoader().apply {
            loadComponents()
        }
        (register<IComponentLoader>() instance componentLoader).singleton()
        val rtoasterComponents = RtoasterComponents(components = componentLoader.allComponents)
        (register<IRtoasterComponents>() instance rtoasterComponents).singleton()
        // Keyed by component.javaClass, so each component can be resolved by its concrete class as
        // well as through IRtoasterComponents.
        rtoasterComponents.components.forEach { component ->
            (register(component.javaClass) instance component).singleton()
        }
    }
}
