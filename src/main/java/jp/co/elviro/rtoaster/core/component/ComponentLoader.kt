/*
 * Creates a fixed set of component implementations by reflection from their class names and serves
 * each one by the interface it must implement. loadComponents must run exactly once before
 * allComponents or getComponent, and both throw RtoasterIllegalStateException until it has. An
 * entry whose class is missing, cannot be instantiated, or does not implement its interface is
 * left out silently, so a later getComponent for that interface throws. unloadComponents swaps in
 * an empty map rather than null, so after an unload every lookup throws and a further
 * loadComponents call also throws.
 */
package jp.co.elviro.rtoaster.core.component

import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import jp.co.elviro.rtoaster.core.util.toImmutableList

public class ComponentLoader internal constructor() : IComponentLoader {
    /**
     * Null means not loaded yet. Keys are the interface classes from componentInfo, not the
     * implementation classes.
     */
    private var loadedComponents: Map<Class<out ComponentBase>, ComponentBase>? = null

    override val allComponents: List<ComponentBase>
        get() {
            val loadedComponents = this.loadedComponents
            if (loadedComponents != null)
                // Sequence.toMap builds a LinkedHashMap, so the list follows componentInfo's
                // declaration order, minus any skipped entries.
                return loadedComponents.map { it.value }.toImmutableList()
            else
                throw RtoasterIllegalStateException("Hasn't been loaded components yet.")
        }

    override fun <T : ComponentBase> getComponent(clazz: Class<T>): T {
        val loadedComponents = this.loadedComponents
        // The same exception is thrown whether nothing is loaded or the requested interface was
        // skipped or never listed. cast checks the stored instance against the requested class.
        return loadedComponents?.get(clazz)?.let { clazz.cast(it) }
                ?: throw RtoasterIllegalStateException("Hasn't been loaded components yet.")
    }

    override fun loadComponents() {
        if (this.loadedComponents != null)
            // Also triggers after unloadComponents, because that leaves an empty map instead of
            // null.
            throw RtoasterIllegalStateException("Has already been loaded plugins.")

        // Components whose classes are missing or can't be instantiated are skipped.
        loadedComponents = componentInfo.asSequence()
                .mapNotNull {
                    try {
                        // Class.newInstance needs an accessible no-argument constructor. Casting
                        // to the interface throws ClassCastException if the class does not
                        // implement it, so such an entry is dropped.
                        it.value to it.value.cast(Class.forName(it.key).newInstance())
                    } catch (e: Exception) {
                        // Only these four failures skip an entry. Any other exception, such as one
                        // thrown by a constructor, propagates and leaves loadedComponents null.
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
     * Keys are fully qualified implementation class names, and values are the interface each one
     * is registered and looked up under.
     */
    private val componentInfo: Map<String, Class<out ComponentBase>> = mapOf(
            "jp.co.elviro.rtoaster.core.RtoasterCore" to IRtoasterCore::class.java,
            "jp.co.elviro.rtoaster.notification.RtoasterNotificationComponent" to IRtoasterNotification::class.java,
            "jp.co.elviro.rtoaster.builtin_notification.RtoasterBuiltinNotificationComponent" to IRtoasterBuiltinNotification::class.java,
            "jp.co.elviro.rtoaster.view.RtoasterViewComponent" to IRtoasterView::class.java,
            "jp.co.elviro.rtoaster.deeplink.RtoasterDeepLinkComponent" to IRtoasterDeepLink::class.java
            )
}
