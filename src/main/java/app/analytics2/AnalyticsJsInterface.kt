package app.analytics2

/** What a web page may call on the analytics bridge. */
interface AnalyticsJsInterface {
    fun logEvent(name: String, jsonParams: String)
    fun setUserProperty(name: String, value: String?)
}
