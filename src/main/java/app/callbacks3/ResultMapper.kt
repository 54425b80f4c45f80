/*
 * Maps one input to a result by a branch chosen with kind: banners become banner items, errors
 * become validation errors, area responses become search items, orders become grouped list rows,
 * and lifecycle events and text pairs become booleans. Every branch casts p1 to the type it
 * expects, so each kind must be paired with matching input or a ClassCastException is thrown.
 */
package app.callbacks3

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.password.change.PasswordChangeConfirmValidationError
import jp.telrelia.app.api.search.condition.AreaListApiResponse
import jp.telrelia.app.model.manage.ToDoUpdateInfo
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.search.toSearchConditionItem
import lifecycle.LifecycleEvent
import app.ui.fragment.OrderListItem
import app.ui.fragment.SelectionPresenter
import app.time.PasswordStrengthAction
import T7.ToDoRepository

internal class ResultMapper(
        val kind:Int) : Function1<Any, Any?> {

    /**
     * Fixes kind to 5, the branch that groups orders.
     */
    constructor(presenter:SelectionPresenter) : this(
            5) {

    }

    override fun invoke(p1:Any):Any? {
        when (kind) {
            0 -> {
                val banners = p1 as List<RecommendBanner>
                return banners.map {
                    // A missing linkUrl becomes an empty string, and the last argument is always
                    // null.
                    BannerItem(BannerType.FAVORITE_RECOMMEND_BANNER, it.imageUrl, it.linkUrl ?: "", null)
                }
            }
            1 -> {
                val error = p1 as Throwable
                // Only a detail error is unwrapped. A Validation cause becomes a password-change
                // validation error built from detail, any other cause is returned as is, and every
                // other throwable passes through unchanged.
                if (error is ApiStatusCodeError.ApiDetailError) {
                    val cause = error.error
                    if (cause is ApiStatusCodeError.Validation) {
                        return PasswordChangeConfirmValidationError.build(error.detail)
                    }
                    return cause
                }
                return error
            }
            2 -> {
                val response = p1 as AreaListApiResponse
                // A response with a null result or a null detail throws ApiUnknownError rather
                // than yielding an empty list.
                val detail = response.result?.detail ?: throw ApiUnknownError("no result")
                return detail.regionList.map { it.toSearchConditionItem() }
            }
            3 -> {
                return (p1 as PasswordStrengthAction.ResultAction).result
            }
            4 -> {
                val checkResult = p1 as ToDoRepository.ToDoCheckResult
                val info = ToDoUpdateInfo(checkResult.checkType, checkResult.checked)
                // Pairs the raw check result with an update info that carries the check type and
                // the checked flag.
                return Pair(checkResult.result, info)
            }
            5 -> {
                val (orders, selectedIds) = p1 as Pair<List<OneStopOrderListItemInterface>, Set<String>>
                val notApplied = ArrayList<OneStopOrderListItemInterface>()
                val applied = ArrayList<OneStopOrderListItemInterface>()
                // Only orders with status 0 are kept. Each one goes to the applied group if it has
                // done an online application once, and to the not-applied group otherwise, so the
                // not-applied section always comes first.
                for (order in orders.filter { it.onestopOnlineApplyStatus == 0 }) {
                    if (order.didOnlineApplicationOnce()) {
                        applied.add(order)
                        continue
                    }
                    notApplied.add(order)
                }
                val items = ArrayList<OrderListItem>()
                // An empty group adds neither a header nor rows. If no order has status 0, the
                // result is an empty list.
                if (!notApplied.isEmpty()) {
                    items.add(OrderListItem.Header(2131821218))
                    items.addAll(SelectionPresenter.buildItems(notApplied, selectedIds))
                }
                if (!applied.isEmpty()) {
                    items.add(OrderListItem.Header(2131821219))
                    items.addAll(SelectionPresenter.buildItems(applied, selectedIds))
                }
                return items
            }
            6 -> {
                // True only for RESUME; every other event gives false.
                return (p1 as LifecycleEvent) == LifecycleEvent.RESUME
            }
            else -> {
                val (first, second) = p1 as Pair<CharSequence, CharSequence>
                // True only when both sequences are non-empty; for example ("a", "") gives false.
                return first.length > 0 && second.length > 0
            }
        }
    }
}
