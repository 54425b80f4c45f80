/*
 * Performs one store update per kind and always returns Unit. Kind 0 rebuilds the badge response
 * from a Boolean flag, 1 forwards an application send result to ninshoPersonalConfirmResult, and
 * any other kind resets reviewListPaging to a new ReviewListPaging on ReviewListAction.Reset.
 * Inputs are cast first, so a wrong type throws before anything is emitted.
 */
package app.events

import actions.AgentResultAction
import app.mapper.RxUtils
import app.review.action.ReviewListAction
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.badge.BadgeResult
import jp.telrelia.app.model.review.ReviewListPaging

internal class ReviewListBadgeHandler(val store: AppStore, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                // Without a current response nothing is rebuilt and no value is emitted.
                val response = RxUtils.currentValue(store.badgeResponse()) as BadgeResponseInterface?
                val result = if (response == null) Unit else {
                    // The donation certificate badge is shown only while the flag is false.
                    val badgeResult = BadgeResult(response.review,
                                                response.onestop,
                                                response.taxReturn,
                                                when (flag) {
                                                    // For example, a false flag gives a certificate
                                                    // count of 1 and a true flag gives 0; every other
                                                    // count is copied unchanged.
                                                    false -> 1
                                                    else -> 0
                                                },
                                                response.donationHistory,
                                                response.news,
                                                response.cart,
                                                response.atokaraCart,
                                                response.atokaraFavorite)
                    // Republishing the whole BadgeResult replaces the earlier response for
                    // badgeResponse subscribers.
                    RxUtils.acceptAsOptional(store.badgeResponse(), badgeResult)
                    Unit
                }
                return result
            }
            1 -> {
                val action = value as AgentResultAction.SetSendApplicationResult
                store.ninshoPersonalConfirmResult().accept(action.result)
                return Unit
            }
            else -> {
                // Only the type is checked; nothing in the Reset action is read.
                value as ReviewListAction.Reset
                RxUtils.acceptAsOptional(store.reviewListPaging(), ReviewListPaging())
                return Unit
            }
        }
    }
}
