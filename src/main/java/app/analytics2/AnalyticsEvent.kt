/*
 * Models an analytics event as a name from AnalyticsEvents.Event plus an ordered list of
 * EventParam key and value pairs. WebViewError and Flaw build their list inside the constructor
 * from plain arguments. The top-level subclasses take the name, and the list where they have one,
 * straight from the caller, so the caller decides both. EventParam turns a null value into an
 * empty string when it is built, so every param holds a non-null value.
 */
package app.analytics2

import analytics.AnalyticsEvents

/**
 * An event sent to Firebase Analytics: its name and its string parameters.
 */
sealed class AnalyticsEvent(val name: AnalyticsEvents.Event, val params: List<EventParam> = emptyList()) {
    /**
     * A singleton with no parameters; its params is the default empty list.
     */
    object Donate : AnalyticsEvent(AnalyticsEvents.Event.Donate)

    /** A page of the in-app browser that failed: type 1 resource, 2 HTTP, 3 SSL error. */
    class WebViewError(url: String, errorCode: String, description: String, errorType: Int, userAgent: String) :
        AnalyticsEvent(AnalyticsEvents.Event.WebViewError, listOf(
            EventParam.WebViewErrorParam("url", url),
            EventParam.WebViewErrorParam("error_code", errorCode),
            EventParam.WebViewErrorParam("description", description),
            EventParam.WebViewErrorParam("error_type", errorType.toString()),
            EventParam.WebViewErrorParam("user_agent", userAgent),
        ))

    /** A cookie the web pages need was missing and had to be written again; label is the page's URL. */
    class Flaw(type: EventParam.FlawType, label: String) :
        AnalyticsEvent(AnalyticsEvents.Event.Flaw, listOf(EventParam.FlawParam("flaw_type", type.value), EventParam.FlawParam("label", label)))
}

/**
 * These subclasses add no fields and pass their arguments straight up, so they only mark which
 * kind of call made the event. Nothing ties a constant to its class: a MainTabEvent accepts any
 * Event, not only the MainTab ones.
 */
class MainTabEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class OnboardingCompleteEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class CommonEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class ViewFavoriteEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class AddFavoriteEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class PushEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class ClickReloadEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class LoginEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class HomeTabEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class ClickEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class DeeplinkEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class HomeCardEvent(name: AnalyticsEvents.Event) : AnalyticsEvent(name)
class SearchResultsEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class AppNotificationActionEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)
class FinishAppNotificationActionEvent(name: AnalyticsEvents.Event, params: List<EventParam>) : AnalyticsEvent(name, params)

/**
 * One event parameter; a missing value is sent as an empty string.
 */
sealed class EventParam(val key: String, value: String?) {
    /**
     * Computed once in the constructor, so TotalCount(key, null).value is "". After that, a null
     * and an empty string look the same to whoever reads the event.
     */
    val value: String = value ?: ""

    /**
     * Most subclasses take their key from the caller, so the class marks the kind of value, not
     * the key it is sent under.
     */
    class SfUserId(key: String, value: String?) : EventParam(key, value)
    class TotalCount(key: String, value: String?) : EventParam(key, value)
    class ProductId(key: String, value: String?) : EventParam(key, value)
    class UserId(key: String, value: String?) : EventParam(key, value)
    class Creative(key: String, value: String?) : EventParam(key, value)
    class Host(key: String, value: String?) : EventParam(key, value)
    class Path(key: String, value: String?) : EventParam(key, value)
    class DeeplinkQuery(key: String, value: String?) : EventParam(key, value)
    class Query(key: String, value: String?) : EventParam(key, value)
    class SearchTerm(key: String, value: String?) : EventParam(key, value)
    class AccessToken(key: String, value: String?) : EventParam(key, value)
    /**
     * The only subclass with a fixed key, so callers pass just the value.
     */
    class LastSentPushStatus(value: String?) : EventParam("last_sent_push_status", value)
    class UpdatePushStatus(key: String, value: String?) : EventParam(key, value)
    class Datetime(key: String, value: String?) : EventParam(key, value)
    /**
     * The keys of these two are fixed by the WebViewError and Flaw constructors above. For
     * example, error_type is the Int turned into decimal text, so 2 is sent as "2".
     */
    class WebViewErrorParam(key: String, value: String?) : EventParam(key, value)
    class FlawParam(key: String, value: String?) : EventParam(key, value)
    /**
     * [value] is the string sent under flaw_type; for example, AppTokenFlaw sends "app_token".
     */
    enum class FlawType(val value: String) { AppTokenFlaw("app_token"), AppOSorVerFlaw("app_os_or_ver") }
}
