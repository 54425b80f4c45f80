/*
 * Runs one of several UI actions, chosen by the case number fixed at construction, each time it is
 * invoked with a single argument. Each case casts the receiver, and where it uses the argument
 * also that, to the types it expects, so a mismatch fails with a cast error when invoked rather
 * than at construction.
 */
package app.belrora

import app.calendar.listeners.AnnualCalendarViewModel
import app.calendar.listeners.ProductDetailViewModel
import app.checklist.CheckListViewModel
import app.dialog.DialogUtils.ErrorDialogHelper
import app.mapper.BooleanState
import app.mapper.currentValue
import app.onestop.cardscan.ReadyCallback
import app.onestop.error.OneStopErrorType.ErrorGroupNone
import app.onestop.orderlist.OneStopOrderListFragment
import app.callbacks6.SearchFragment
import app.searchmap.SearchMapFragment
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.notification.NewsItemInterface
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.registration.RegistrationTransactionToken
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.review.posting.BelroRaActivity
import org.threeten.bp.YearMonth

/**
 * Shared callback whose behaviour is selected by [caseId]; [receiver] is the object the selected case acts on.
 */
class BelroRaCallback(caseId: Int, receiver: Any) : Function1<Any?, Any?> {
    val caseId: Int = caseId
    val receiver: Any = receiver

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?): Any? {
        // Any number other than 0, 2, 4, 5 or 8 falls to the last branch.
        when (caseId) {
            0 -> (receiver as BelroRaFragment).adapter.items = obj as List<app.callbacks4.ScreenItem>
            2 -> {
                // The cast accepts null, but the next line's non-null assertion then throws, so
                // this case needs a non-null error.
                val error = obj as ApiException?
                ErrorDialogHelper.show(error!!, (receiver as SearchMapFragment).childFragmentManager)
            }
            4 -> {
                // The error is published before loading is switched off, so observers of the error
                // see it while loading is still true.
                val exc: ApiException = obj as ApiException
                (receiver as ProductDetailViewModel).errorSubject.accept(exc)
                (receiver as ProductDetailViewModel).loadingState.accept(false)
            }
            // The argument is passed through unchecked.
            5 -> (receiver as BooleanState).set(obj)
            8 -> (receiver as CheckListViewModel).loading.accept(false)
            else -> {
                // Every unlisted case (for example 1, 3, 6 or 7) expects the receiver to be the
                // posting activity; it sets result code -1, then finishes.
                val belroRaActivity: BelroRaActivity = receiver as BelroRaActivity
                belroRaActivity.setResult(-1)
                belroRaActivity.finishAfterTransition()
            }
        }
        // Every case returns Unit.
        return Unit
    }
}
