/*
 * Chooses one of three handlers by kind. Kind 0 publishes a donation-history result with its id
 * and, on success, runs OrderIdRemover for that id. Kind 1 appends a fetched favorites page to the
 * current one and returns the merged page. Other kinds publish the review list status and count.
 * Only kind 1 returns data; the others return Unit.
 */
package app.events

import app.donationhistory.DonationHistoryState
import app.result.Result
import app.review.action.ReviewListAction
import app.util.DisplayUtils
import app.mapper.RxUtils
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.favorite.FavoriteResponseInterface

class FavoriteListMerger(val owner: AppStore, val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val owner = this.owner
        when (kind) {
            0 -> {
                val action = p1 as DonationHistoryState.Loaded
                val result = action.result
                val id = action.id
                owner.donationOtherResult().accept(Pair(result, id))
                DisplayUtils.success(result, OrderIdRemover(owner, id))
                return Unit
            }
            1 -> {
                val pair = p1 as Pair<*, *>
                val page = RxUtils.currentValue(owner.favoritePageState()) as FavoritePageItem?
                val items = page?.favoriteItemList?.toMutableList() ?: ArrayList()
                val response = pair.first as FavoriteResponseInterface
                // New items go after the existing ones, so a current page of 10 items plus a
                // response of 5 yields 15 in fetch order.
                items.addAll(response.favoriteItemList)
                return FavoritePageItem(
                    response.favoriteCount,
                    (pair.second as Number).toInt(),
                    response.maxPage,
                    items
                )
            }
            else -> {
                val action = p1 as ReviewListAction.ReviewTotalCountLoaded
                val result = action.result
                when (result) {
                    is Result.Success -> {
                        val value = result.value
                        RxUtils.acceptAsOptional(owner.reviewListStatus(), value)
                        // The status is published on every success, but the total count only when
                        // the action flag is set; a failure publishes nothing.
                        if (action.flag) {
                            RxUtils.acceptAsOptional(owner.reviewIntegerCount(), value.totalCount)
                        }
                        return Unit
                    }
                    is Result.Failure -> return Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
