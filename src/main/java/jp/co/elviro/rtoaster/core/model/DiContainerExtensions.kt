/*
 * Reified-type wrappers over IDiContainer and IDiResolver that turn a type argument into its Class
 * object, so callers write register<T>() or resolve<T>() instead of passing T::class.java.
 * Registration entries can then be chained with infix factory, instance or newInstance, each
 * narrowing the entry to a subtype R. tryResolve converts resolution into a Result instead of
 * throwing.
 */
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.util.RtoasterDiException

inline fun <reified T> IDiContainer.register(name: String = ""): IDiContainer.IEntry<T> {
    return register(T::class.java, name)
}

inline fun <reified T> IDiResolver.resolve(name: String = ""): T {
    return resolve(T::class.java, name)
}

inline fun <reified T> IDiResolver.tryResolve(name: String = ""): Result<T> {
    return tryResolve(T::class.java, name)
}

/**
 * canResolve is checked first so a missing binding becomes a failure holding RtoasterDiException;
 * any Throwable from resolve itself is also caught and returned as a failure instead of
 * propagating.
 */
fun <T> IDiResolver.tryResolve(clazz: Class<T>, name: String = ""): Result<T> {
    return try {
        if (canResolve(clazz, name)) {
            Result.success(resolve(clazz, name))
        } else {
            // For example, an unnamed String lookup gives "Can't resolve a dependency (String, No
            // name) which is specified."
            throw RtoasterDiException("Can't resolve a dependency (${clazz.simpleName}, ${if (name.isNotEmpty()) name else "No name"}) which is specified.")
        }
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }
}

inline fun <reified T> IDiResolver.canResolve(name: String = ""): Boolean {
    return canResolve(T::class.java, name)
}

infix inline fun <T, reified R : T> IDiContainer.IEntry<T>.factory(noinline factory: (IDiResolver) -> R): IDiContainer.IEntry<R> {
    return this.factory(R::class.java, factory)
}

infix inline fun <T : Any, reified R : T> IDiContainer.IEntry<T>.instance(instance: R): IDiContainer.IEntry<R> {
    // The factory closes over the given object, so every call of it hands back that same instance.
    return factory { instance }
}

infix inline fun <T, reified R : T> IDiContainer.IEntry<T>.newInstance(clazz: Class<R>): IDiContainer.IEntry<R> {
    // clazz.newInstance is called reflectively on each factory call, so R needs an accessible
    // no-argument constructor.
    return factory { clazz.newInstance() }
}
