/*
 * Core that keeps only user-id and opt-in state in memory. setup, teardown, setProxyBaseUrl and
 * resetUserId do nothing, and isSetup is always true. track, event, optIn and optOut each return a
 * new DryRunTracker and recommend a new DryRunRecommender, so no network work happens.
 */
package jp.co.elviro.rtoaster.core.model

import java.util.UUID

import jp.co.elviro.rtoaster.core.component.IRtoasterCore
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.co.elviro.rtoaster.core.data.SdkVersion
import jp.co.elviro.rtoaster.core.data.TrackingParameter

/**
 * Dry run mode implementation of [IRtoasterCore]
 *
 */
class DryRunRtoasterCore : IRtoasterCore {

    override val name: String = "core"

    override val version: SdkVersion = SdkVersion(5, 0, 0, 0L)

    override fun setup(parameter: RtoasterSetupParameter) {
    }

    override fun teardown() {
    }

    override val isSetup: Boolean
        get() = true

    override fun setProxyBaseUrl(url: String) {
    }

    /**
     * Starts true; only optIn and optOut change it.
     */
    private var isOptedIn: Boolean = true

    override fun isOptedIn() = isOptedIn

    /**
     * Only userId is stored; takeover has no effect here.
     */
    override fun setUserId(userId: String, takeover: Boolean) {
        this.userId = userId
    }

    private var userId: String = ""

    override fun getUserId() = userId

    /**
     * userId is left as it is, so getTrackingUserId keeps returning any id set earlier.
     */
    override fun resetUserId() {
    }

    /**
     * Generated once per core instance, so it is stable for that object and differs on a new one.
     */
    private val defaultUserId: String = UUID.randomUUID().toString()

    override fun getDefaultUserId() = defaultUserId

    /**
     * A blank userId such as "" or "  " falls back to defaultUserId; "abc" is returned as is.
     */
    override fun getTrackingUserId(): String =
        if (userId.isBlank()) defaultUserId else userId

    override fun event(parameter: TrackingParameter): ITracker {
        return track(parameter)
    }

    override fun track(parameter: TrackingParameter): ITracker {
        return DryRunTracker()
    }

    override fun recommend(parameter: RecommendationParameter): IRecommender {
        return DryRunRecommender()
    }

    /**
     * The opt-in flag flips, yet the returned tracker behaves like any other DryRunTracker.
     */
    override fun optIn(): ITracker {
        isOptedIn = true
        return DryRunTracker()
    }

    override fun optOut(): ITracker {
        isOptedIn = false
        return DryRunTracker()
    }
}
