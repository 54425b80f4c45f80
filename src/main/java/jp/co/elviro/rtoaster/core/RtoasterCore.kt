/*
 * Acts as the core component: a resolver first injects the preferences, task manager and component
 * list through insert, then setup marks it ready. Each public operation checks isSetup, throws
 * RtoasterNotInitialized when it is false, and otherwise hands the call to the task manager
 * unchanged. Setup also publishes the site host name to RtoasterUrl and records the component list
 * in preferences. Teardown clears the flag and tears down the other registered components. Calls
 * must follow the order insert, setup, use, teardown; setup or teardown before insert fails on an
 * unassigned lateinit field.
 */
package jp.co.elviro.rtoaster.core

import jp.co.elviro.rtoaster.core.component.IRtoasterCore
import jp.co.elviro.rtoaster.core.data.IRtoasterComponents
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.co.elviro.rtoaster.core.data.RtoasterUrl
import jp.co.elviro.rtoaster.core.data.SdkVersion
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.model.DiInsertable
import jp.co.elviro.rtoaster.core.model.ICoreTaskManager
import jp.co.elviro.rtoaster.core.model.IDiResolver
import jp.co.elviro.rtoaster.core.model.IRecommender
import jp.co.elviro.rtoaster.core.model.IRtoasterPreferences
import jp.co.elviro.rtoaster.core.model.ITracker
import jp.co.elviro.rtoaster.core.util.RtoasterNotInitialized

internal class RtoasterCore : IRtoasterCore, DiInsertable {

    companion object {
        /**
         * Preferences key under which setup stores the string form of the component list.
         */
        const val COMPONENT_VERSION_CORES = "core.versions"
    }

    override val name = "core"

    override val version = SdkVersion(5, 0, 0, 0)

    /**
     * The three lateinit fields are assigned only by insert, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: IRtoasterPreferences

    private lateinit var coreTaskManager: ICoreTaskManager

    private lateinit var components: IRtoasterComponents

    /**
     * True from setup until teardown; only this class can change it, and every delegating method
     * gates on it.
     */
    override var isSetup = false
        private set

    override fun event(parameter: TrackingParameter): ITracker {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.event(parameter)
    }

    override fun getDefaultUserId(): String {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.getDefaultUserId()
    }

    override fun getTrackingUserId(): String {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.getTrackingUserId()
    }

    override fun getUserId(): String {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.getUserId()
    }

    /**
     * Resolves each dependency by type with an empty name, so it must run before setup, which
     * reads preferences and components.
     */
    override fun insert(resolver: IDiResolver) {
        preferences = resolver.resolve(IRtoasterPreferences::class.java, "")
        coreTaskManager = resolver.resolve(ICoreTaskManager::class.java, "")
        components = resolver.resolve(IRtoasterComponents::class.java, "")
    }

    override fun isOptedIn(): Boolean {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.isOptedIn()
    }

    override fun optIn(): ITracker {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.optIn()
    }

    override fun optOut(): ITracker {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.optOut()
    }

    override fun recommend(parameter: RecommendationParameter): IRecommender {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.recommend(parameter)
    }

    override fun resetUserId() {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        coreTaskManager.resetUserId()
    }

    override fun setProxyBaseUrl(url: String) {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        coreTaskManager.setProxyBaseUrl(url)
    }

    override fun setUserId(userId: String, takeover: Boolean) {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        coreTaskManager.setUserId(userId, takeover)
    }

    override fun setup(parameter: RtoasterSetupParameter) {
        // The flag is set before the host name and version are stored, and a second setup call is
        // not rejected.
        isSetup = true

        // RtoasterUrl.siteHostname is shared state, so the most recent setup decides the host.
        with(parameter.siteHostName) { RtoasterUrl.siteHostname = this }
        preferences.setString(COMPONENT_VERSION_CORES, components.toString())
    }

    override fun teardown() {
        isSetup = false
        // The core filters itself out so that it does not call its own teardown again; its
        // injected fields stay assigned, so setup can run again later.
        with(components.components) {
            asSequence()
                .filter { it != this@RtoasterCore }
                .forEach {
                    it.teardown()
                }
        }
    }

    override fun track(parameter: TrackingParameter): ITracker {
        if (!isSetup) {
            throw RtoasterNotInitialized()
        }
        return coreTaskManager.track(parameter)
    }
}
