/*
 * Routes the SDK's public calls either to shared user state or to new per-call tracker and
 * recommender objects. Getters and setters pass straight through to the user info, the URL holder
 * or the API basic info. `track` and `recommend` first check opt-in and throw if the user is not
 * opted in. They then build a fresh `Tracker` or `Recommender` from the same four collaborators
 * plus the given parameter. `event`, `optIn` and `optOut` all go through `track`, so they get the
 * same opt-in check.
 */
package jp.co.elviro.rtoaster.core.model

import android.net.Uri

import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.ApiBasicInfo
import jp.co.elviro.rtoaster.core.data.Referrer
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RtoasterUrl
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.data.TrackingValues
import jp.co.elviro.rtoaster.core.util.RtoasterUnauthorizedException

internal class CoreTaskManager(
    private val apiBasicInfo: ApiBasicInfo,
    private val userInfo: IUserInfo,
    private val requestManager: IRequestManager,
    private val apiClient: IApiClient
) : ICoreTaskManager {
    override fun event(parameter: TrackingParameter): ITracker {
        // Copies the caller's parameter with the referrer set to event, leaving the original
        // untouched, then sends it through the opt-in check in `track`.
        return track(TrackingParameter(parameter) { referrer(Referrer.event) })
    }

    override fun getDefaultUserId(): String {
        return userInfo.defaultUserId
    }

    override fun getSiteHostname(): String {
        return RtoasterUrl.siteHostname
    }

    override fun getTrackingUserId(): String {
        return userInfo.trackingUserId
    }

    override fun getUserId(): String {
        return userInfo.userId
    }

    override fun isOptedIn(): Boolean {
        return userInfo.isOptedIn
    }

    override fun optIn(): ITracker {
        // The opt-in flag must be set before calling `track`; otherwise `track` would throw for a
        // user who was not yet opted in.
        userInfo.setOptIn()
        return track(TrackingParameter { values = TrackingValues(OptInTrackingAction) })
    }

    override fun optOut(): ITracker {
        // Opt-in state is not changed here; this only sends the opt-out action, so it throws if
        // the user is already opted out.
        return track(TrackingParameter { values = TrackingValues(OptOutTrackingAction) })
    }

    override fun recommend(parameter: RecommendationParameter): IRecommender {
        // Same precondition as `track`: no recommender object is created unless the user is opted
        // in.
        if (!userInfo.isOptedIn) throw RtoasterUnauthorizedException("Not allowed connection")
        return Recommender(apiBasicInfo, userInfo, requestManager, apiClient, parameter)
    }

    override fun resetUserId() {
        userInfo.resetUserId()
    }

    override fun setProxyBaseUrl(url: String) {
        apiBasicInfo.proxyBaseUrl = Uri.parse(url)
    }

    override fun setRtoasterNotification(notificationComponent: IRtoasterNotification) {
        userInfo.setRtoasterNotification(notificationComponent)
    }

    override fun setUserId(userId: String, takeover: Boolean) {
        userInfo.setUserId(userId, takeover)
    }

    override fun track(parameter: TrackingParameter): ITracker {
        if (!userInfo.isOptedIn) throw RtoasterUnauthorizedException("Not allowed connection.")
        return Tracker(apiBasicInfo, userInfo, requestManager, apiClient, parameter)
    }
}
