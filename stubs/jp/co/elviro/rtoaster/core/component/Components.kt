// Stand-in for the Rtoaster SDK's component interfaces (jp.co.elviro.rtoaster.core.component),
// vendor parts that are not in the tree. The tree holds the core component (RtoasterCore); the
// notification, built-in notification, view and deep-link components are not in it, so the
// component loaders skip them.
package jp.co.elviro.rtoaster.core.component

import jp.co.elviro.rtoaster.core.data.PushInfo
import jp.co.elviro.rtoaster.core.data.RecommendationParameter
import jp.co.elviro.rtoaster.core.data.RtoasterSetupParameter
import jp.co.elviro.rtoaster.core.data.SdkVersion
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.co.elviro.rtoaster.core.model.IRecommender
import jp.co.elviro.rtoaster.core.model.ITracker

interface ComponentBase {
    val name: String
    val version: SdkVersion
    fun teardown()
}

interface IComponentLoader {
    val allComponents: List<ComponentBase>
    fun <T : ComponentBase> getComponent(clazz: Class<T>): T
    fun loadComponents()
    fun unloadComponents()
}

interface IRtoasterCore : ComponentBase {
    val isSetup: Boolean
    fun setup(parameter: RtoasterSetupParameter)
    fun event(parameter: TrackingParameter): ITracker
    fun track(parameter: TrackingParameter): ITracker
    fun recommend(parameter: RecommendationParameter): IRecommender
    fun optIn(): ITracker
    fun optOut(): ITracker
    fun isOptedIn(): Boolean
    fun getUserId(): String
    fun getDefaultUserId(): String
    fun getTrackingUserId(): String
    fun setUserId(userId: String, takeover: Boolean)
    fun resetUserId()
    fun setProxyBaseUrl(url: String)
}

interface IRtoasterNotification : ComponentBase {
    fun getPushInfo(): PushInfo?
    fun pushInfoAccepted(pushInfo: PushInfo?)
    fun resetDeviceTokenRegisteredTime()
}

interface IRtoasterBuiltinNotification : ComponentBase {
    fun setup()
}

interface IRtoasterView : ComponentBase

interface IRtoasterDeepLink : ComponentBase
