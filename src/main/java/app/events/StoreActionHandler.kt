/*
 * Applies donation deletion results, home tab product list results and status changes to the
 * store. The branch is chosen by the type given at construction, and each event is cast unchecked
 * to that branch's action class.
 */
package app.events

import app.actions.StoreAction
import app.donationhistory.DonationHistoryOtherAction
import app.home.tab.HomeTabAction
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.product.ProductListPaging

/**
 * Handles donation cancel, product list result and status actions, selected by [type].
 */
class StoreActionHandler(
    private val store: AppStore,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val action = event as DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult
                store.otherDonationHistoryDeletionResult.accept(action.result)
            }
            1 -> {
                val action = event as HomeTabAction.SetResultForHomeTab
                val index = action.homeTabId
                val result = action.result
                // The raw result is published with its tab id before paging is updated, so
                // listeners of the list result see it even when paging stays unchanged.
                store.productListResult().accept(Pair(index, result))
                val pagingRelay = store.productListPaging()
                // Start from an empty paging state when none is stored for this index yet
                val paging = pagingRelay.value?.get(index) ?: ProductListPaging()
                val newPaging = paging.newValueFrom(result, action.isPaging)
                // A null from newValueFrom leaves the stored paging map as it is.
                if (newPaging != null) {
                    // The map is copied, changed and accepted again, so the relay emits a new map.
                    // If the relay holds no map yet, the new paging is not stored.
                    pagingRelay.value?.let {
                        val pagings = it.toMutableMap()
                        pagings[index] = newPaging
                        pagingRelay.accept(pagings)
                    }
                }
                (result as? app.result.Result.Success<jp.telrelia.app.model.product.ProductListResponseInterface>)?.value?.let { response ->
                    store.applyFavoriteFlags(response.products)
                }
            }
            else -> {
                val action = event as StoreAction.SetStatus
                store.status().accept(action.status)
            }
        }
    }
}
