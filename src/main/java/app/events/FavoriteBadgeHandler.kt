/*
 * Applies one store update per kind, serving as a mapping function that always returns Unit. Kind
 * 0 rewrites the current badge response, 1 publishes a favorite page item, 2 forwards an agent
 * close result, and any other kind pushes a removed filtering condition into
 * reviewListFilteringConditions. Each branch casts its input first, so a mismatched value throws
 * ClassCastException before any state changes.
 */
package app.events

import app.api.flow.ApiResultState
import app.mapper.RxUtils
import actions.AgentResultAction
import app.repository.FilteringConditionAction
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.badge.BadgeResult
import jp.telrelia.app.model.favorite.FavoritePageItem

internal class FavoriteBadgeHandler(val store: AppStore, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The Loading value serves only as a trigger; its contents are never read.
                val loading = value as ApiResultState.Loading
                // With no current badge response there is nothing to rewrite, so the branch
                // returns Unit without emitting anything.
                val response = RxUtils.currentValue(store.badgeResponse()) as BadgeResponseInterface?
                val result = if (response == null) Unit else {
                    // Same badge counts with the donation history count cleared.
                    val badgeResult = BadgeResult(response.review,
                                                response.onestop,
                                                response.taxReturn,
                                                response.donationCertificate,
                                                0,
                                                response.news,
                                                response.cart,
                                                response.atokaraCart,
                                                response.atokaraFavorite)
                    // Replaces the stored response, so subscribers to badgeResponse see the new
                    // counts; for example, a history count of 3 becomes 0 while every other field
                    // keeps its value.
                    RxUtils.acceptAsOptional(store.badgeResponse(), badgeResult)
                    Unit
                }
                return result
            }
            1 -> {
                val item = value as FavoritePageItem
                val pages = store.favoritePageState()
                RxUtils.acceptAsOptional(pages, item)
                val page = store.favoritePageState()
                page.accept(item)
                val result = Unit
                return result
            }
            2 -> {
                val action = value as AgentResultAction.SetCloseAgentResult
                // Only the result field of the action reaches ninshoResultB.
                store.ninshoResultB().accept(action.result)
                val result = Unit
                return result
            }
            else -> {
                val action = value as FilteringConditionAction.FilteringConditionRemove
                RxUtils.acceptAsOptional(store.reviewListFilteringConditions(), action.condition)
                return Unit
            }
        }
    }
}
