/*
 * Runs one side effect chosen by the integer kind given at construction. Each branch casts the
 * incoming value and the stored context to the types it expects, then sets a tracking location,
 * writes a token cookie, fills an adapter, updates view model fields or relays, opens a screen, or
 * stops a refresh. A kind paired with the wrong argument or context type fails with
 * ClassCastException, and every kind outside 0..6 falls into the last branch.
 */
package app.callbacks3

import app.checklist.OnestopPrepareFragment
import app.data.WithholdingSlipViewModel
import app.messaging.AppCookieManager
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import com.gojuno.koptional.Optional as Event
import jp.telrelia.app.ui.onestop.complete.OneStopRequestCompleteFragment as ShopDetailViewModel
import app.onestop2.OneStopBaseActivity
import app.reviewhistory.ReviewHistoryFragment
import app.product.view.ReviewRow as ReviewHistoryItem
import app.ui.fragment.OneStopOrderFragment
import app.util.CookieUtils
import android.os.Bundle
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.TrackingParameter
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import jp.telrelia.app.ui.favorite.FavoriteListActivity

/**
 * The generic casts such as List<ReviewHistoryItem> are checked only against the raw type at
 * runtime, so a wrong element type fails later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(private val kind: Int, private val context: Any?) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                it as TrackingParameter.Builder
                // A null context gives a null location, because let is skipped.
                it.location((context as String?)
                    ?.let { Location(it) })
            }
            1 -> {
                it as String
                context as AppCookieManager
                // The cookie is written as name=value, for example "token=abc" when
                // tokenCookieName is "token" and the value is "abc".
                CookieUtils.setCookie(context.cookieManager, context.baseUrl, "${context.tokenCookieName}=$it")
                context.cookieManager.flush()
            }
            2 -> {
                it as List<ReviewHistoryItem>
                (context as ReviewHistoryFragment).adapter.items = it
            }
            3 -> {
                it as Pair<Event<Long>, Boolean>
                context as WithholdingSlipViewModel
                // Only a present value replaces lastTotalDeduction; an empty Optional keeps the
                // previous total, yet the label below is still formatted with null.
                it.first.toNullable()?.let { context.lastTotalDeduction = it }
                context.deductionTitle.value = context.formatAmountLabel(it.first.toNullable(), it.second)
            }
            4 -> {
                it as ApiException
                (context as NinshoViewModel).apply {
                    // Any API error sets both relays to false.
                    readyRelay.accept(false)
                    successRelay.accept(false)
                }
            }
            5 -> {
                it as SaveOneStopRequestResultInterface
                (context as OneStopBaseActivity).onShopDetail(ShopDetailViewModel().apply {
                    arguments = Bundle().apply {
                        putSerializable("requestResult", it)
                    }
                })
            }
            6 -> {
                it as Set<Long>
                (context as OneStopOrderFragment).sharedViewModel.apply {
                    // The set is copied into an ArrayList in the set's iteration order.
                    sessionTimestamps.accept(ArrayList(it))
                }
                (context)
                    .activity
                    .let { it as? LoadingState }
                    ?.showScreen(OnestopPrepareFragment())
            }
            else -> { it as Boolean
                (context as FavoriteListActivity).binding.also {
                    // Stops the refresh indicator, then runs pending bindings on the same binding
                    // object that also returns.
                    it.refreshLayout.isRefreshing = false
                }
                    .executePendingBindings()
            }
        }
    }
}
