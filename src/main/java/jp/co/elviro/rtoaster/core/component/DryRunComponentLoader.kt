/*
 * Works exactly like ComponentLoader: one reflective load, lookup by interface, and silent
 * skipping of classes that are missing or fail to instantiate or cast. It differs only in the
 * registry, which maps three dry-run implementation class names to the core, notification and view
 * interfaces. IRtoasterBuiltinNotification and IRtoasterDeepLink have no entry here, so
 * getComponent for either always throws RtoasterIllegalStateException after loading. A second
 * loadComponents call, including one after unloadComponents, throws.
 */
package jp.co.elviro.rtoaster.core.component

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import jp.co.elviro.rtoaster.core.util.toImmutableList

public class DryRunComponentLoader internal constructor() : IComponentLoader {
    /**
     * Null until loadComponents runs, and an empty map after unloadComponents.
     */
    private var loadedComponents: Map<Class<out ComponentBase>, ComponentBase>? = null

    override val allComponents: List<ComponentBase>
        get() {
            val loadedComponents = this.loadedComponents
            if (loadedComponents != null)
                return loadedComponents.map { it.value }.toImmutableList()
            else
                throw RtoasterIllegalStateException("Hasn't been loaded components yet.")
        }

    override fun <T : ComponentBase> getComponent(clazz: Class<T>): T {
        val loadedComponents = this.loadedComponents
        return loadedComponents?.get(clazz)?.let { clazz.cast(it) }
                ?: throw RtoasterIllegalStateException("Hasn't been loaded components yet.")
    }

    override fun loadComponents() {
        if (this.loadedComponents != null)
            throw RtoasterIllegalStateException("Has already been loaded plugins.")

        // Components whose classes are missing or can't be instantiated are skipped.
        loadedComponents = componentInfo.asSequence()
                .mapNotNull {
                    try {
                        // A ClassCastException here means the dry-run class does not implement the
                        // listed interface, and that entry is dropped.
                        it.value to it.value.cast(Class.forName(it.key).newInstance())
                    } catch (e: Exception) {
                        when (e) {
                            is ClassCastException,
                            is InstantiationException,
                            is IllegalAccessException,
                            is ClassNotFoundException -> null
                            else -> throw e
                        }
                    }
                }
                .toMap()
    }

    override fun unloadComponents() {
        loadedComponents = emptyMap()
    }

    /**
     * Only three entries, so allComponents returns at most three components.
     */
    private val componentInfo: Map<String, Class<out ComponentBase>> = mapOf(
            "jp.co.elviro.rtoaster.core.model.DryRunRtoasterCore" to IRtoasterCore::class.java,
            "jp.co.elviro.rtoaster.notification.model.DryRunRtoasterNotificationComponent" to IRtoasterNotification::class.java,
            "jp.co.elviro.rtoaster.view.model.DryRunRtoasterViewComponent" to IRtoasterView::class.java
    )
}
