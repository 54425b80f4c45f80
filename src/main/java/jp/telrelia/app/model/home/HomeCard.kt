/*
 * Enumerates the home cards and pairs each with an analytics event, so callers read eventName from
 * a card instead of keeping a separate mapping.
 */
package jp.telrelia.app.model.home

import analytics.AnalyticsEvents

enum class HomeCard(val eventName: AnalyticsEvents.Event) {
    Manage(AnalyticsEvents.Event.HomeCardManage),
    Turn(AnalyticsEvents.Event.HomeCardTurn),
    Donate(AnalyticsEvents.Event.HomeCardDonate),
    Receive(AnalyticsEvents.Event.HomeCardReceive),
    Review(AnalyticsEvents.Event.HomeCardReview),
    Request(AnalyticsEvents.Event.HomeCardManage),
    Deduction(AnalyticsEvents.Event.HomeCardDeduction),
}
