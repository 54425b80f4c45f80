/*
 * Handles two actions by kind: kind 0 forwards a transaction lock result, and other kinds handle a
 * loaded review list. For the list, the result is published first, then the current paging is
 * advanced from the result and flag, and finally ResponseHandler runs through
 * DisplayUtils.success.
 */
package app.events

import actions.TransactionAction as TransactionLockAction
import app.flux2.Action
import app.review.action.ReviewListAction
import app.util.DisplayUtils
import app.mapper.RxUtils
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.review.ReviewListPaging

class ReviewPagingUpdater(val owner: AppStore, val kind: Int) : Function1<Action, Unit> {
    override fun invoke(p1: Action): Unit {
        when (kind) {
            0 -> owner.booleanResult().accept((p1 as TransactionLockAction.AcquireTransactionLockResult).result)
            else -> {
                val action = p1 as ReviewListAction.ReviewListLoaded
                val result = action.result
                owner.reviewListResult().accept(result)
                val currentPaging = RxUtils.currentValue(owner.reviewListPaging()) as ReviewListPaging?
                if (currentPaging != null) {
                    val newPaging = currentPaging.newValueFrom(result, action.flag)
                    // No paging update is published when there is no current paging or when
                    // newValueFrom returns null.
                    if (newPaging != null) {
                        RxUtils.acceptAsOptional(owner.reviewListPaging(), newPaging)
                    }
                }
                DisplayUtils.success(result, ResponseHandler(owner, 0))
            }
        }
        return Unit
    }
}
