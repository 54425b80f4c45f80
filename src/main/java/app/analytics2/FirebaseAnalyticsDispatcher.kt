/*
 * Declares one abstract method per reported event, plus default methods that only forward to them.
 * Most defaults are screen-view names that take a Context, cast it with as? to Activity and call
 * trackScreenView. A Context that is not an Activity therefore becomes null rather than throwing.
 * An implementation supplies only the abstract methods, and every alias follows whatever those do.
 */
package app.analytics2

import android.app.Activity
import android.content.Context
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
    /**
     * The defaults let callers give only the activity and the screen type: url empty, content
     * null, no extra params. The Context aliases below fill content with null, except
     * logOpenScreen, which fills it with its errorCode.
     */
    fun trackScreenView(
        activity: Activity?,
        openScreenType: OpenScreenTypeInterface,
        url: String = "",
        content: String? = null,
        eventParams: List<Map<String, String>> = emptyList()
    )
    fun trackCalendarScreen(activity: FragmentActivity?, year: Int, month: Int)
    /** The calendar screen event under the name the month picker uses. */
    fun trackMonthSelected(activity: FragmentActivity?, year: Int, month: Int) = trackCalendarScreen(activity, year, month)
    fun trackFavoriteView(totalCount: String?)
    /**
     * EventParam values are Strings, so this Long has to become text before it can travel as a
     * parameter.
     */
    fun trackFavoriteAdd(productId: Long)
    fun trackPush()
    fun trackReloadClick()
    fun trackLogin(userId: String?)
    fun trackHomeTabSelected(index: Int)
    fun trackBannerClick(bannerId: String?)
    fun trackPromotionSelected(url: String)
    fun trackCustomEvent(name: String)
    /** A custom event under the name the data bindings use. */
    fun logEvent(name: String) = trackCustomEvent(name)
    fun trackDeeplink(host: String?, path: String?, query: String?)
    fun trackHomeCard(card: HomeCard)
    fun trackSearchResults(query: String?, searchTerm: String?)
    /**
     * lastSentPushStatus and updatePushStatus are non-null, while the other strings may be null.
     * Wrapped in an EventParam, a null goes out as an empty string.
     */
    fun trackAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, updatePushStatus: String, datetime: String?)
    fun trackFinishAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, datetime: String?)
    /**
     * Takes a prebuilt AnalyticsEvent whose name and params are already set, instead of separate
     * arguments.
     */
    fun sendEvent(event: AnalyticsEvent)

    // The screen-view names the screens call: each sends one screen view, from the activity that shows it.
    fun logOpenScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "", errorCode: String? = null) =
        trackScreenView(activity as? Activity, openScreenType, url, errorCode)
    /**
     * From here to dispatchEventYmdPage, each alias has the same three parameters and forwards
     * them unchanged with content null, so they differ only by name. A change to trackScreenView's
     * parameters reaches all of them.
     */
    fun logScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun trackScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun send(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun dispatchOpenScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendOpenScreenEvent(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendOpenScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun screen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    /**
     * Overloaded just below: a String or omitted third argument picks this one, and a List of maps
     * picks the params overload, which passes an empty url.
     */
    fun logScreenView(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    /** A screen view with extra event parameters, sent from the activity [screenName] names the screen of. */
    fun logScreenView(screenName: Context?, openScreenType: OpenScreenTypeInterface, params: List<Map<String, String>>) =
        trackScreenView(screenName as? Activity, openScreenType, "", null, params)
    fun trackOpenScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendScreenView(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun logScreenOpen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun trackScreenOpen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendScreenEvent(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun sendFirebaseAnalyticsScreenViewOpenScreen(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun screenView(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)
    fun dispatchEventYmdPage(activity: Context?, openScreenType: OpenScreenTypeInterface, url: String = "") =
        trackScreenView(activity as? Activity, openScreenType, url, null)

    /**
     * These aliases take the same arguments as their targets and only rename the call; logUrl, for
     * example, reports a URL as a promotion selection.
     */
    fun logUrl(url: String) = trackPromotionSelected(url)
    fun trackDeepLink(host: String?, path: String?, query: String?) = trackDeeplink(host, path, query)
    fun logSearchEvent(query: String?, searchTerm: String?) = trackSearchResults(query, searchTerm)
    fun dispatchAddFavorite(productId: Long) = trackFavoriteAdd(productId)
    /**
     * Takes no arguments and reports the completed onboarding.
     */
    fun trackAccepted() = trackOnboardingComplete()
}
