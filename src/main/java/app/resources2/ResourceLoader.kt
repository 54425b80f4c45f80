/*
 * Opens a classpath resource with URL caching off and returns null when it is missing. It falls
 * back to the system class loader when this class has none.
 */
package app.resources2

import java.io.InputStream

object ResourceLoader {

    fun openResource(path: String): InputStream? {
        val classLoader = this::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
        return classLoader.getResource(path)
            ?.openConnection()
            ?.apply {
                useCaches = false
            }
            ?.getInputStream()
    }
}
