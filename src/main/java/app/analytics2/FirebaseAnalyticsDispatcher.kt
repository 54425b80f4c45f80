package app.analytics2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import jp.telrelia.app.model.analyics.OpenScreenTypeInterface
import jp.telrelia.app.model.home.HomeCard

/**
 * What the app reports to Firebase Analytics; FirebaseAnalyticsTracker sends it.
 */
interface FirebaseAnalyticsDispatcher {
    fun trackMainTabSelected(index: Int)
    fun trackOnboardingComplete()
    fun setUserId(sfUserId: String?)
    fun trackScreenView(
        activity: Activity?,
        openScreenType: OpenScreenTypeInterface,
        url: String = "",
        content: String? = null,
        eventParams: List<Map<String, String>> = emptyList()
    )
    fun trackCalendarScreen(activity: FragmentActivity?, year: Int, month: Int)
    fun trackFavoriteView(totalCount: String?)
    fun trackFavoriteAdd(productId: Long)
    fun trackPush()
    fun trackReloadClick()
    fun trackLogin(userId: String?)
    fun trackHomeTabSelected(index: Int)
    fun trackBannerClick(bannerId: String?)
    fun trackPromotionSelected(url: String)
    fun trackCustomEvent(name: String)
    fun trackDeeplink(host: String?, path: String?, query: String?)
    fun trackHomeCard(card: HomeCard)
    fun trackSearchResults(query: String?, searchTerm: String?)
    fun trackAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, updatePushStatus: String, datetime: String?)
    fun trackFinishAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, datetime: String?)
    fun sendEvent(event: AnalyticsEvent)
}
