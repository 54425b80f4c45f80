/*
 * Provides a dependency container keyed by class plus name, with a fluent `Entry` builder that
 * sets factory, scope, laziness, nullability, late insertion and disposal. After registration,
 * `build` registers the container itself and eagerly creates every non-lazy singleton. `resolve`
 * is allowed only during or after `build`; a key not held locally is passed to the parent
 * resolver. Each created instance is completed by its inserter or by `DiInsertable.insert`.
 * `dispose` tears down created singletons and clears every entry.
 */
package jp.co.elviro.rtoaster.core.model

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import jp.co.elviro.rtoaster.core.util.RtoasterDiException
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException

/**
 * Process when creating instance is performed for all non-lazy singleton instances after [build] was called.
 */
@Instrumented
open class DiContainer(
    val name: String = "",
    private val superResolver: IDiResolver? = null
) : IDiContainer {
    private val entries: MutableMap<Key, Entry<*>> = mutableMapOf()
    /**
     * Lets `resolve` work while `build` is creating eager singletons, before `isBuild` is set.
     */
    private var isBuilding = false
    private var isBuild = false

    data class Key(val clazz: Class<*>, val name: String)

    class Entry<T> : IDiContainer.IEntry<T> {
        /**
         * Set only by `factory`, so calling `getClazz` before a factory is given throws a lateinit
         * access error.
         */
        private lateinit var clazz: Class<out T>

        /**
         * Caches the created singleton; both `build` and `dispose` read it to tell created
         * singletons from uncreated ones.
         */
        var singletonInstance: T? = null

        var instanceInserter: ((T, IDiResolver) -> Unit)? = null
        var instanceFactory: ((IDiResolver) -> T)? = null
        private var isSingleton = false
        private var isLazy = false
        private var isNullable = false
        var instanceDisposer: ((T) -> Unit)? = null

        override fun getClazz(): Class<out T> = clazz

        /**
         * Each of disposer, factory and inserter may be set only once per entry; a second call
         * throws.
         */
        override fun dispose(disposer: (T) -> Unit): IDiContainer.IEntry<T> {
            if (instanceDisposer != null) throw RtoasterDiException("The instance disposer has already been specified.")
            instanceDisposer = disposer
            return this
        }

        /**
         * Returns this same entry, narrowed to `R` by an unchecked cast, so chained calls stay
         * typed.
         */
        override fun <R : T> factory(
            clazz: Class<R>,
            factory: (IDiResolver) -> R
        ): IDiContainer.IEntry<R> {
            if (instanceFactory != null) throw RtoasterDiException("The instance factory has already been specified.")
            this.clazz = clazz
            this.instanceFactory = factory
            @Suppress("UNCHECKED_CAST")
            return this as IDiContainer.IEntry<R>
        }

        override fun isLazy() = isLazy

        override fun isNullable() = isNullable

        override fun isSingleton() = isSingleton

        @Throws(RtoasterDiException::class)
        override fun lateInsert(inserter: (T, IDiResolver) -> Unit): IDiContainer.IEntry<T> {
            if (instanceInserter != null) throw RtoasterDiException("The instance inserter has already been specified.")
            instanceInserter = inserter
            return this
        }

        override fun lazy(): IDiContainer.IEntry<T> {
            setLazy(true)
            return this
        }

        override fun nullable(): IDiContainer.IEntry<T> {
            setNullable(true)
            return this
        }

        fun setLazy(isLazy: Boolean) {
            this.isLazy = isLazy
        }

        fun setNullable(isNullable: Boolean) {
            this.isNullable = isNullable
        }

        fun setSingleton(isSingleton: Boolean) {
            this.isSingleton = isSingleton
        }

        override fun singleton(): IDiContainer.IEntry<T> {
            setSingleton(true)
            return this
        }
    }

    /**
     * Does not require `build`, and checks the parent resolver when the key is missing locally.
     */
    override fun <T : Any?> canResolve(clazz: Class<T>, name: String): Boolean {
        return entries.containsKey(Key(clazz, name)) || (superResolver?.canResolve(
            clazz,
            name
        ) ?: false)
    }

    override fun <T : Any?> resolve(clazz: Class<T>, name: String): T {
        // Throws unless the container has been built or is being built.
        if (!isBuild && !isBuilding) throw RtoasterDiException("This DI container isn't build yet.")
        val key = Key(clazz, name)
        if (!entries.containsKey(key)) {
            superResolver?.run {
                return resolve(clazz, name)
            } ?: throw RtoasterDiException("Can't find a dependency which was specified by arguments ($clazz, ${name.takeIf { it.isNotEmpty() }}).")
        }

        @Suppress("UNCHECKED_CAST")
        return entries[key]!!.resolve(clazz, name) as T
    }

    @Throws(RtoasterDiException::class)
    private fun <T> Entry<T>.resolve(clazz: Class<*>, name: String): Any? {
        if (isSingleton()) {
            // After the first successful creation, each later resolve returns the cached instance.
            singletonInstance?.run { return this }

            // Factory exceptions are wrapped for singletons only. With no factory set, the
            // instance stays null and falls to the nullable check.
            singletonInstance = instanceFactory?.run {
                try {
                    invoke(this@DiContainer)
                } catch (e: Exception) {
                    throw RtoasterDiException("Failed to create a instance ($clazz, ${name.takeIf { it.isNotEmpty() }}).", e)
                }
            }
            // The factory is dropped after one use. For a nullable entry whose factory returned
            // null, a later resolve finds no instance and no factory, so it returns null without
            // calling the factory again.
            instanceFactory = null

            val instance = singletonInstance
            if (instance != null) {
                val inserter = instanceInserter
                if (inserter != null) {
                    // An explicit inserter takes precedence, and `DiInsertable.insert` is skipped
                    // in that case.
                    inserter.invoke(instance, this@DiContainer)
                } else {
                    (instance as? DiInsertable)?.insert(this@DiContainer)
                }
            } else if (!isNullable()) {
                throw RtoasterDiException("Don't be allowed that the factory returns null by the registered DI entry ($clazz, ${name.takeIf { it.isNotEmpty() }}).")
            }
            // Cleared so insertion runs only once per singleton.
            instanceInserter = null

            LogInstrumentation.d("dependency injection", "resolve class=${clazz.simpleName} name=${name.takeIf { it.isNotEmpty() }}")
            return singletonInstance
        }

        // non-singleton entries create a new instance on every resolve
        val instance = instanceFactory?.invoke(this@DiContainer)
        // Non-singleton factory exceptions propagate unwrapped, and the inserter runs on every new
        // instance.
        if (instance != null) {
            val inserter = instanceInserter
            if (inserter != null) {
                inserter.invoke(instance, this@DiContainer)
            } else {
                (instance as? DiInsertable)?.insert(this@DiContainer)
            }
        } else if (!isNullable()) {
            throw RtoasterDiException("Don't be allowed that the factory returns null by the registered DI entry ($clazz, $name).")
        }
        return instance
    }

    /**
     * Registering an existing class and name replaces the earlier entry.
     */
    override fun <T : Any?> register(clazz: Class<T>, name: String): IDiContainer.IEntry<T> {
        if (isBuild) throw RtoasterIllegalStateException("This DI container has been already build.")
        val entry = Entry<T>()
        entries[Key(clazz, name)] = entry
        return entry
    }

    /**
     * Registers the container under its runtime class as a singleton. A second `build` call throws
     * `RtoasterIllegalStateException` from `register`, outside the try block.
     */
    fun build() {
        // store myself
        register(this.javaClass, name).factory(DiContainer::class.java) { this }.singleton()
        try {
            isBuilding = true
            // `associate` consumes the whole filtered sequence into a new map before any factory
            // runs, so entries registered by factories are not iterated.
            entries.asSequence()
                .filter { pair -> with(pair.value) { isSingleton() && singletonInstance == null && !isLazy() } }
                .associate { it.key to it.value }
                .forEach {
                    it.value.resolve(it.key.clazz, it.key.name)
                }
            // Set only if every eager singleton succeeds. Any failure is wrapped, and `isBuilding`
            // is reset in `finally`.
            isBuild = true
        } catch (e: Exception) {
            throw RtoasterDiException(e)
        } finally {
            isBuilding = false
        }
    }

    override fun dispose() {
        for (entry in entries.entries) {
            // Only singletons that were created are disposed; non-singleton instances are not
            // tracked.
            val instance = entry.value.singletonInstance ?: continue
            // the container's own entry is skipped
            if (instance == this) continue
            // The unchecked cast is needed because the map erases the entry's type parameter.
            @Suppress("UNCHECKED_CAST")
            val disposer = entry.value.instanceDisposer as ((Any?) -> Unit)?
            if (disposer != null) {
                disposer(instance)
                continue
            }
            (instance as? DiDisposable)?.dispose()
        }
        // `isBuild` stays true after this, so `register` still throws, and `resolve` sends every
        // key to the parent resolver.
        entries.clear()
    }

    final override fun isBuild() = isBuild
}
