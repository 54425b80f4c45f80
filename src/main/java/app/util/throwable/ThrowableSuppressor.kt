/*
 * Attaches one throwable to another as a suppressed exception through reflection.
 * Throwable.addSuppressed(Throwable) is looked up once, lazily, on first use of the holder object.
 * If no such method is found, the call does nothing.
 */
package app.util.throwable

open class ThrowableSuppressor {
    private object AddSuppressedMethodHolder {
        val method = run {
            val methods = Throwable::class.java.methods
            val addSuppressed = methods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.size == 1 &&
                        method.parameterTypes[0] == Throwable::class.java
            }
            // The getSuppressed lookup result is not used.
            methods.find { method -> method.name == "getSuppressed" }
            addSuppressed
        }
    }
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedMethodHolder.method?.invoke(cause, exception)
    }
}
