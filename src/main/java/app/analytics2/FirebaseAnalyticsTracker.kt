/*
 * Turns app and UI events into Firebase Analytics logs through the injected FirebaseAnalytics
 * instance, which is the only state the class holds. Most methods wrap a fixed event name and
 * string parameters in an event object and pass it to sendEvent, which copies each parameter into
 * a Bundle and logs it under the name's value. Screen views, the calendar screen and promotion
 * selection instead build their Bundle directly and log Firebase's screen_view event or a
 * select_promotion event. The two tab trackers map a tab index to an event name by its position in
 * a fixed list, and an index outside the list logs nothing.
 */
package app.analytics2

import androidx.fragment.app.FragmentActivity as HostActivity
import analytics.AnalyticsEvents.Event as EventName

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.analyics.OpenScreenTypeInterface
import jp.telrelia.app.model.home.HomeCard

class FirebaseAnalyticsTracker(
    @JvmField val analytics: FirebaseAnalytics
) : FirebaseAnalyticsDispatcher {

    /**
     * Indices are zero-based, so 0 logs MainTabHome and 4 logs MainTabMyPage; for -1 or 5,
     * getOrNull returns null and no event is sent.
     */
    override fun trackMainTabSelected(index: Int) {
        listOf(
            EventName.MainTabHome,
            EventName.MainTabReview,
            EventName.MainTabDonation,
            EventName.MainTabDeduction,
            EventName.MainTabMyPage
        ).getOrNull(index)?.also {
            sendEvent(MainTabEvent(name = it))
        }
    }

    override fun trackOnboardingComplete() {
        sendEvent(OnboardingCompleteEvent(name = EventName.OnboardingComplete))
    }

    /**
     * The same id, including null, is both set as the Firebase user id and sent as the sf_user_id
     * parameter of a Common event.
     */
    override fun setUserId(sfUserId: String?) {
        analytics.setUserId(sfUserId)
        sendEvent(CommonEvent(name = EventName.Common, params = listOf(EventParam.SfUserId("sf_user_id", sfUserId))))
    }

    override fun trackScreenView(
        activity: Activity?,
        openScreenType: OpenScreenTypeInterface,
        url: String,
        content: String?,
        eventParams: List<Map<String, String>>
    ) {
        // A null activity logs nothing. The screen class is the activity's simple class name, with
        // "|url" added when url is not blank, cut to 100 characters; for example, MainActivity
        // with url "a/b" gives "MainActivity|a/b".
        activity?.also { context ->
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, openScreenType.screenName)
                putString(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    context.javaClass.simpleName.let { if (url.isBlank()) { it } else "$it|$url" }.take(100)
                )

                // Content that is blank, such as "  ", is left out of the Bundle.
                content?.takeIf { !it.isNullOrBlank() }?.also {
                    putString(FirebaseAnalytics.Param.CONTENT, it)
                }

                // The maps are applied in list order after the standard keys, so a repeated key,
                // including a screen name or class key, is overwritten by the later value.
                eventParams.forEach {
                    it.forEach { (key, value) -> putString(key,value) }
                }

                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, this)
            }
        }
    }

    override fun trackCalendarScreen(
        activity: HostActivity?,
        year: Int,
        month: Int
    ) {
        // The year is padded to four digits and the month to two, so year 999 and month 7 give
        // "(0999年07月)" after the monthly calendar screen name.
        activity?.also { act ->
            run {
                Bundle().apply {
                    putString(
                        FirebaseAnalytics.Param.SCREEN_NAME,
                        String.format("%s(%04d年%02d月)", OpenScreenType.DELIVERY_CALENDAR_MONTHLY.screenName, year, month)
                    )
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, act.javaClass.simpleName.take(100))
                    analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, this)
                }
            }
        }
    }

    override fun trackFavoriteView(totalCount: String?) {
        sendEvent(
            ViewFavoriteEvent(
                name = EventName.ViewFavorite,
                params = listOf(EventParam.TotalCount("total_count", totalCount))
            )
        )
    }

    /**
     * The id is sent as its decimal string, because every parameter is stored in the Bundle with
     * putString.
     */
    override fun trackFavoriteAdd(productId: Long) {
        sendEvent(
            AddFavoriteEvent(
                name = EventName.AddFavoriteAction,
                params = listOf(EventParam.ProductId("product_id", productId.toString()))
            )
        )
    }

    override fun trackPush() {
        sendEvent(
            PushEvent(
                name = EventName.Push
            )
        )
    }

    override fun trackReloadClick() {
        sendEvent(
            ClickReloadEvent(
                name = EventName.ClickReload
            )
        )
    }

    override fun trackLogin(userId: String?) {
        sendEvent(
            LoginEvent(
                name = EventName.Login,
                params = listOf(EventParam.UserId("user_id", userId))
            )
        )
    }

    /**
     * Indices here are one-based: 1 logs HomeTabRecommend and 7 logs HomeTabAtokara, while 0 or 8
     * logs nothing.
     */
    override fun trackHomeTabSelected(index: Int) {
        listOf(
            EventName.HomeTabRecommend,
            EventName.HomeTabRanking,
            EventName.HomeTabHistory,
            EventName.HomeTabCampaign,
            EventName.HomeTabSpecial,
            EventName.HomeTabExternal,
            EventName.HomeTabAtokara
        ).getOrNull(index - 1)?.also {
            sendEvent(
                HomeTabEvent(name = it)
            )
        }
    }

    override fun trackBannerClick(bannerId: String?) {
        sendEvent(
            ClickEvent(
                name = EventName.Click,
                params = listOf(EventParam.Creative("creative", bannerId))
            )
        )
    }

    override fun trackPromotionSelected(url: String) {
        Uri.parse(url)?.let {
            "${it.host}${it.path}"
        }?.also {
            if (it.isNotEmpty()) {
                Bundle().apply {
                    putString("promotion_name", it)
                    analytics.logEvent("select_promotion", this)
                }
            }
        }
    }

    /**
     * The event is logged with no parameters.
     */
    override fun trackCustomEvent(name: String) {
        analytics.logEvent(name, null)
    }

    override fun trackDeeplink(host: String?, path: String?, query: String?) {
        sendEvent(
            DeeplinkEvent(
                name = EventName.Deeplink,
                params = listOf(
                    EventParam.Host("host", host),
                    EventParam.Path("path", path),
                    EventParam.DeeplinkQuery("query", query)
                )
            )
        )
    }

    /**
     * The card decides the event name, and no parameters are sent.
     */
    override fun trackHomeCard(card: HomeCard) {
        sendEvent(
            HomeCardEvent(
                name = card.eventName
            )
        )
    }

    override fun trackSearchResults(query: String?, searchTerm: String?) {
        sendEvent(
            SearchResultsEvent(
                name = EventName.ViewSearchResults,
                params = listOf(
                    EventParam.Query("query", query),
                    EventParam.SearchTerm("search_term", searchTerm)
                )
            )
        )
    }

    /**
     * Five parameters are sent in a fixed order. LastSentPushStatus takes only a value, while the
     * other parameters are given their keys here.
     */
    override fun trackAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, updatePushStatus: String, datetime: String?) {
        sendEvent(
            AppNotificationActionEvent(
                name = EventName.AppNotificationAction,
                params = listOf(
                    EventParam.SfUserId("sf_user_id", sfUserId),
                    EventParam.AccessToken("access_token", accessToken),
                    EventParam.LastSentPushStatus(lastSentPushStatus),
                    EventParam.UpdatePushStatus("update_push_status", updatePushStatus),
                    EventParam.Datetime("datetime", datetime),
                )
            )
        )
    }

    override fun trackFinishAppNotificationAction(sfUserId: String?, accessToken: String?, lastSentPushStatus: String, datetime: String?) {
        sendEvent(
            FinishAppNotificationActionEvent(
                name = EventName.FinishAppNotificationAction,
                params = listOf(
                    EventParam.SfUserId("sf_user_id", sfUserId),
                    EventParam.AccessToken("access_token", accessToken),
                    EventParam.LastSentPushStatus(lastSentPushStatus),
                    EventParam.Datetime("datetime", datetime),
                )
            )
        )
    }

    /**
     * Every parameter is written as a string under its own key, so a repeated key keeps the last
     * value. The event is logged under event.name.value.
     */
    override fun sendEvent(event: AnalyticsEvent) {
        val params = Bundle().apply {
            event.params.forEach {
                putString(it.key, it.value)
            }
        }
        analytics.logEvent(event.name.value, params)
    }
}
