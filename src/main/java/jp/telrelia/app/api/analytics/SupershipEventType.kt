/*
 * Names the analytics event kinds, each paired with its lowercase wire string.
 */
package jp.telrelia.app.api.analytics

enum class SupershipEventType(val value: String) {
    IMPRESSION("impression"),
    CLICK("click"),
    SUGGEST_IMPRESSION("suggest_impression"),
    SUGGEST_CLICK("suggest_click"),
}
