package jp.co.elviro.rtoaster.core

import jp.co.elviro.rtoaster.core.component.ComponentBase
import jp.co.elviro.rtoaster.core.component.IRtoasterBuiltinNotification
import jp.co.elviro.rtoaster.core.component.IRtoasterCore
import jp.co.elviro.rtoaster.core.data.IRtoasterComponents
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.model.CoreDiContainer
import jp.co.elviro.rtoaster.core.model.DryRunCoreDiContainer
import jp.co.elviro.rtoaster.core.model.IDiContainer
import jp.co.elviro.rtoaster.core.model.IRecommender
import jp.co.elviro.rtoaster.core.model.ITracker
import jp.co.elviro.rtoaster.core.model.PreferencesConverter
import jp.co.elviro.rtoaster.core.model.RtoasterPreferences
import jp.co.elviro.rtoaster.core.model.tryResolve
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalParameterException
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import jp.co.elviro.rtoaster.core.util.RtoasterNotInitialized

/**
 * The main class of the core module. This provides several functions.
 */
object Rtoaster {

    /**
     * Possible connection authorization statuses.
     */
    enum class ConnectionAuthorizationStatus {
        Denied,
        Authorized
    }

    /**
     * Null until setup completes and again after teardown. Every public entry point checks it and
     * throws RtoasterNotInitialized when it is null.
     */
    private var core: IRtoasterCore? = null

    /**
     * Assigned and cleared together with core, so both are either set or null outside the lock.
     */
    internal var diContainer: IDiContainer? = null

    /**
     * Creates a tracker using the given tracking information in [parameter], and returns the tracker.
     *
     * @param parameter the tracking information
     * @return the tracker contained the given parameter
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class)
    fun event(parameter: TrackingParameter): ITracker {
        return core?.event(parameter) ?: throw RtoasterNotInitialized()
    }

    /**
     * The user ID of the current user, or the default user ID when the user ID is blank.
     *
     * @throws RtoasterNotInitialized when this is read before calling [Rtoaster.setup]
     */
    @JvmStatic
    val userId: String
        @Throws(RtoasterNotInitialized::class)
        get() = (core ?: throw RtoasterNotInitialized()).run {
            // A user ID that is empty or only whitespace falls back to the default user ID.
            getUserId().takeUnless { it.isBlank() } ?: getDefaultUserId()
        }

    /**
     * Gets whether the current user is opted-in or not.
     *
     * @return `true` if the current user is opted-in; otherwise `false`.
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    val isOptedIn: Boolean
        @Throws(RtoasterNotInitialized::class)
        get() = core?.isOptedIn() ?: throw RtoasterNotInitialized()

    /**
     * Gets whether the core module is set up or not.
     *
     * @return `true` when the core module is set up; otherwise `false`.
     */
    @JvmStatic
    val isSetup: Boolean
        get() = core?.isSetup ?: false

    /**
     * Opts the current user in and returns a tracker corresponding to the action.
     *
     * @return tracker corresponding to opting in
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class)
    fun optIn(): ITracker {
        return core?.optIn() ?: throw RtoasterNotInitialized()
    }

    /**
     * Sets the user to be opted-out and returns a tracker corresponding to the action.
     *
     * @return tracker corresponding to opting-out
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     * @see Rtoaster.optIn
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class)
    fun optOut(): ITracker {
        return core?.optOut() ?: throw RtoasterNotInitialized()
    }

    /**
     * Returns a recommender that is instantiated according to [parameter].
     *
     * @param parameter the parameter containing the recommended information.
     * @return a recommender
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class)
    fun recommend(parameter: RecommendationParameter): IRecommender {
        return core?.recommend(parameter) ?: throw RtoasterNotInitialized()
    }

    /**
     * Sets the logging level of the internal logger.
     *
     * @param logLevel the logging level
     */
    @JvmStatic
    fun setLogLevel(logLevel: Logger.Level) {
        Logger.setLevel(logLevel)
    }

    /**
     * Sets the user ID of the current user.
     *
     * @param userId the ID for setting
     * @param takeover the takeover flag passed along with the user ID
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class, RtoasterIllegalParameterException::class)
    fun setUserId(userId: String, takeover: Boolean = false) {
        (core ?: throw RtoasterNotInitialized()).setUserId(userId, takeover)
    }

    /**
     * Proceeds with necessary processing for setting up the core module and its components using [parameter].
     * If the core module is already set up, it is torn down first.
     *
     * @param parameter the setup parameter.
     */
    @JvmStatic
    fun setup(parameter: RtoasterSetupParameter) {
        // Setup and teardown share this lock. JVM monitors are reentrant, so calling teardown from
        // inside it does not deadlock.
        synchronized(this) {
            // Any previous core is torn down and its container disposed before the new container
            // is created.
            if (core != null) {
                teardown()
            }

            if (parameter.isDryRunEnabled) {
                // A container supplied in the parameter is used as given, without calling build().
                // Otherwise a dry-run container is built here.
                val container = parameter.diContainer ?: DryRunCoreDiContainer(parameter).also { it.build() }

                (container.resolve(IRtoasterComponents::class.java, "")
                    .components
                    .firstOrNull { it is IRtoasterCore })
                    .let { it as? ComponentBase }
                    ?.let { it as? IRtoasterCore }
                    ?.also {
                        // core and diContainer are assigned only after the component's setup
                        // returns. If it throws, both stay null and the object stays
                        // uninitialized.
                        it.setup(parameter)
                        core = it
                        diContainer = container
                    }
                    ?: throw RtoasterIllegalStateException(
                        "Couldn't find the core component for the DI container."
                    )
            } else {
                // Only the non-dry-run path converts stored preferences, and it does so before any
                // container is created.
                PreferencesConverter(parameter.application, RtoasterPreferences(parameter.application)).convert()
                val container = parameter.diContainer ?: CoreDiContainer(parameter).also { it.build() }

                // A Logger registered in the container replaces the default one. If none resolves,
                // the current default logger is kept.
                container.tryResolve(Logger::class.java, "")
                    .onSuccess { Logger.setDefaultLogger(it) }

                // The first IRtoasterCore in the component list is used. It must also be a
                // ComponentBase, or setup fails with RtoasterIllegalStateException.
                container.resolve(IRtoasterComponents::class.java, "")
                    .components
                    .firstOrNull { it is IRtoasterCore }
                    .let { it as? ComponentBase }
                    ?.let { it as? IRtoasterCore }
                    ?.also {
                        // The core is set up before the built-in notification. If no
                        // IRtoasterBuiltinNotification component is registered, that step is
                        // skipped.
                        it.setup(parameter)
                        container.resolve(IRtoasterComponents::class.java, "")
                            .components
                            .firstOrNull { component -> component is IRtoasterBuiltinNotification }
                            .let { notification -> notification as? IRtoasterBuiltinNotification }
                            ?.setup()
                        core = it
                        diContainer = container
                    }
                    ?: throw RtoasterIllegalStateException(
                        "Couldn't find the core component for the DI container."
                    )
            }
        }
    }

    /**
     * Tears down the core module and its components.
     */
    @JvmStatic
    fun teardown() {
        synchronized(this) {
            // The core tears down the other components before the container that holds them is
            // disposed.
            core?.teardown()
            core = null
            diContainer?.dispose()
            diContainer = null
        }
    }

    /**
     * Creates a tracker using the given tracking information in [parameter], and returns the tracker.
     *
     * @param parameter the tracking information
     * @return the tracker contained the given parameter
     * @throws RtoasterNotInitialized when this method is called before calling [Rtoaster.setup]
     */
    @JvmStatic
    @Throws(RtoasterNotInitialized::class)
    fun track(parameter: TrackingParameter): ITracker {
        return core?.track(parameter) ?: throw RtoasterNotInitialized()
    }

    /**
     * This call and the internal helpers below throw RtoasterNotInitialized, like the public API,
     * when setup has not run.
     */
    @Throws(RtoasterNotInitialized::class)
    internal fun getDefaultUserId(): String {
        return core?.getDefaultUserId() ?: throw RtoasterNotInitialized()
    }

    @Throws(RtoasterNotInitialized::class)
    internal fun resetUserId() {
        (core ?: throw RtoasterNotInitialized()).resetUserId()
    }

    @Throws(RtoasterNotInitialized::class, RtoasterIllegalParameterException::class)
    internal fun setProxyBaseUrl(url: String) {
        (core ?: throw RtoasterNotInitialized()).setProxyBaseUrl(url)
    }
}
