/*
 * Builds a review callback keyed on rowType. With 0 it sends the time stamp of a
 * SetLimitAppActionTimeStamp event to oneStopUserId, and 1 clears oneStopShopPaging. Any other
 * value resets productReviewListPaging to a new ProductReviewListPaging. Only row 0 reads the
 * event, and its cast throws on any other action type.
 */
package app.events

import actions.OneStopAction
import app.mapper.acceptAsOptional
import app.mapper.clear as resetRelay
import jp.telrelia.app.model.review.ProductReviewListPaging

internal fun ReviewEventHandler(
    viewModel: AppStore,
    rowType: Int
): (Any) -> Unit = { it: Any ->
    when (rowType) {
        0 -> (it as OneStopAction.SetLimitAppActionTimeStamp)
            .apply {
                viewModel.oneStopUserId()
                    .acceptAsOptional(limitAppActionTimeStamp)
            }
        1 -> viewModel.oneStopShopPaging()
            .resetRelay()
        else -> viewModel.productReviewListPaging
            .accept(
                ProductReviewListPaging()
            )
    }
}
