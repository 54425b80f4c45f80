package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.util.RtoasterDiException

/**
 * Dependency Injection Container interface.
 */
interface IDiContainer: IDiResolver, DiDisposable {

    /**
     * State flag for Container.
     */
    fun isBuild(): Boolean

    /**
     * Register new DI entry
     */
    fun <T> register(clazz: Class<T>, name: String = ""): IEntry<T>

    /**
     * Entry class of DI Container.
     */
    interface IEntry<T> {

        /**
         * Clazz for DI Entry. Clazz resolve object from Resolver must same as this class.
         */
        fun getClazz(): Class<out T>

        /**
         * Singleton flag. If true, construct once and after that always return same instance with first.
         */
        fun isSingleton(): Boolean

        /**
         * Nullable flag. If true, resolver can return null.
         */
        fun isNullable(): Boolean

        /**
         * Lazy flag. If true, construct when entry resolve first at Resolver.
         */
        fun isLazy(): Boolean

        /**
         * Set factory for entry.
         */
        fun <R : T> factory(clazz: Class<R>, factory: (IDiResolver) -> R): IEntry<R>

        /**
         * Set singleton flag.
         */
        fun singleton(): IEntry<T>

        /**
         * Set nullable flag.
         */
        fun nullable(): IEntry<T>

        /**
         * Set lazy flag.
         */
        fun lazy(): IEntry<T>

        /**
         * Set [lateInsert] event.
         */
        @Throws(RtoasterDiException::class)
        fun lateInsert(inserter: (T, IDiResolver) -> Unit): IEntry<T>

        /**
         * Set dispose event.
         */
        fun dispose(disposer: (T) -> Unit): IEntry<T>
    }

}
