// Stand-in for the Rtoaster SDK's DI interfaces (jp.co.elviro.rtoaster.core.model), vendor parts
// that are not in the tree; the tree's DiContainer and CoreTaskManager implement them.
package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.component.IRtoasterNotification
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.TrackingParameter

interface IDiResolver {
    fun <T> canResolve(clazz: Class<T>, name: String): Boolean
    fun <T> resolve(clazz: Class<T>, name: String): T
}

interface DiInsertable {
    fun insert(resolver: IDiResolver)
}

interface DiDisposable {
    fun dispose()
}

interface IStartNotificator<in T> {
    fun notifyStart(parameter: T)
}

interface IResultNotificator<in T> {
    fun notifySuccess(result: T)
    fun notifyFailure(exception: Exception)
}

interface ICancelNotificator {
    fun notifyCancel(): Boolean
}

// The core task manager interface, which the tree's CoreTaskManager implements.
interface ICoreTaskManager {
    fun event(parameter: TrackingParameter): ITracker
    fun track(parameter: TrackingParameter): ITracker
    fun recommend(parameter: RecommendationParameter): IRecommender
    fun optIn(): ITracker
    fun optOut(): ITracker
    fun isOptedIn(): Boolean
    fun getDefaultUserId(): String
    fun getTrackingUserId(): String
    fun getUserId(): String
    fun getSiteHostname(): String
    fun setUserId(userId: String, takeover: Boolean)
    fun resetUserId()
    fun setProxyBaseUrl(url: String)
    fun setRtoasterNotification(notificationComponent: IRtoasterNotification)
}
