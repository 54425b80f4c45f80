/*
 * Resets store state in three scopes, picked by index: a full reset when a Result arrives, a
 * one-stop and My Number reset on OneStopAction.Clear, and removal of one home tab's product list
 * paging. Stores with a clear helper are cleared, while map and list relays get an empty value.
 * The first two scopes end by emitting a signal.
 */
package app.events

import actions.OneStopAction
import app.home.tab.HomeTabAction
import jp.telrelia.app.model.review.ProductReviewListPaging
import app.mapper.clear
import com.gojuno.koptional.None as ResetEvent
import app.result.Result

@Suppress(
    "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY"
)
class StateResetHandler(private val viewModel: AppStore, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                // The cast only checks the type; the same Result is re-emitted on resultSignal
                // after every store is reset.
                p1 as Result<*, *>
                viewModel.badgeResponse().clear()
                // flag goes back to false here; StoreEventHandler sets it to true when it accepts
                // a load request.
                viewModel.flag().accept(false)
                viewModel.R().clear()
                viewModel.s0().clear()
                viewModel.homeDetailCache().clear()
                viewModel.homeTabs().clear()
                viewModel.productListPaging().accept(mapOf())
                viewModel.productListTitles().accept(mapOf<Any, Any>())
                viewModel.productListLayoutTypes.accept(mapOf<Any, Any>())
                viewModel.todoStatus().clear()
                viewModel.oneStopStatus.clear()
                viewModel.oneStopMode().clear()
                viewModel.oneStopShopPaging().clear()
                viewModel.oneStopOrderPaging().clear()
                viewModel.favoritePageState().clear()
                viewModel.selectedIds().accept(listOf<Any>())
                viewModel.selectedIdsFirst().accept(listOf<Any>())
                viewModel.selectedIdsSecond().accept(listOf<Any>())
                viewModel.selectedIdsState().accept(listOf<Any>())
                viewModel.recommendItems().clear()
                viewModel.newsPage().clear()
                viewModel.reviewListPaging().clear()
                viewModel.reviewListStatus().clear()
                viewModel.reviewIntegerCount().clear()
                viewModel.reviewPaging().clear()
                viewModel.productReviewListPaging.accept(ProductReviewListPaging())
                viewModel.reviewListCondition().clear()
                viewModel.reviewListFilteringConditions().clear()
                viewModel.reviewFilterMap().accept(mapOf())
                viewModel.donationHistoryPaging().clear()
                viewModel.otherDonationHistoryPaging().clear()
                viewModel.donationHistoryId().clear()
                viewModel.donationIdSet().accept(listOf<Any>())
                viewModel.otherDonationRule().clear()
                viewModel.donationFilter().clear()
                viewModel.filteringConditionMap().accept(mapOf<Any, Any>())
                viewModel.oneStopTermResponses().clear()
                viewModel.oneStopApplicationStartDateTime().clear()
                viewModel.oneStopUserId().clear()
                viewModel.passwordState().clear()
                viewModel.oneStopRequests().clear()
                viewModel.myNumberIdentity().clear()
                viewModel.myNumberNameDivide().clear()
                viewModel.shopOrderStatusPaging().clear()
                viewModel.saveRequestPaging().clear()

                viewModel.personalInfoList().clear()

                viewModel.monthlyCalendarMap().accept(mapOf())

                // This is emitted last, so anything reacting to resultSignal already sees the
                // cleared stores.
                viewModel.resultSignal().accept(p1)
            }
            1 -> {
                p1 as OneStopAction.Clear
                // Clears the same ten stores the full reset clears from oneStopTermResponses
                // through personalInfoList. oneStopStatus, oneStopMode and the one-stop shop and
                // order paging keep their values.
                viewModel.oneStopTermResponses().clear()
                viewModel.oneStopApplicationStartDateTime().clear()
                viewModel.oneStopUserId().clear()
                viewModel.passwordState().clear()
                viewModel.oneStopRequests().clear()
                viewModel.myNumberNameDivide().clear()
                viewModel.myNumberIdentity().clear()
                viewModel.shopOrderStatusPaging().clear()
                viewModel.saveRequestPaging().clear()
                viewModel.personalInfoList().clear()
                // Unlike the full reset, this case also emits an empty optional on
                // termUpdateDateEvents and a Unit on oneStopApplicationStatusUpdated.
                viewModel.termUpdateDateEvents().accept(ResetEvent)
                viewModel.oneStopApplicationStatusUpdated().accept(Unit)
            }
            else -> {
                p1 as HomeTabAction.ClearPagingForHomeTab
                // productListPaging
                viewModel.productListPaging().run {
                    // Works on a copy from toMutableMap. If the relay has no value, return leaves
                    // invoke without emitting, since run is inline.
                    val map = value?.toMutableMap() ?: return
                    // For example, {a to pagingA, b to pagingB} with homeTabId a becomes {b to
                    // pagingB}. An absent id leaves the map unchanged, but it is still re-emitted.
                    map -= p1.homeTabId
                    accept(map)
                }
            }
        }
    }
}
