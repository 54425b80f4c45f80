/*
 * Turns callback inputs into UI updates or values, with caseId choosing the behaviour. Each case
 * casts both the argument and the captured target to the types it expects, so a mismatched pairing
 * throws ClassCastException when the callback runs. Cases 0, 8 and 9 return a value (a banner or a
 * formatted string). Every other case acts on the target's relays, views or dialogs and returns
 * Unit. Case 10 alone reads and writes shared store state: it updates two cached relays after a
 * to-do toggle.
 */
package app.callbacks3

import android.content.Context
import android.content.res.Resources
import app.calendar.listeners.UnlistedCalendarViewModel
import app.callbacks6.SearchConditionViewModel
import app.dialog.DialogUtils
import app.donation.ui.DonationHistoryOtherFragment
import app.events.AppStore
import app.functions.DeductionSummary
import app.home.webview.HomeWebViewFragment
import app.mapper.acceptValue
import app.mapper.observeOnMain
import app.mapper.valueOrNull
import app.onestop.orderlist.OrderListViewModel
import app.result.Result
import app.reviewhistory.ReviewHistoryViewModel
import app.teltevo.RefineConditionItem
import app.teltevo.SearchConditionMapper
import app.ui.passwordchange.PasswordChangeFragment
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.isSuccess
import jp.telrelia.app.model.badge.toBadgeResult
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.model.home.HomeDetailInterface
import jp.telrelia.app.model.manage.ToDoUpdateInfo
import jp.telrelia.app.model.search.SearchConditionItemInterface
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewTarget

// Runs one of several callbacks, selected by caseId, on the captured target.
class ActionInvoker(val caseId: Int, val target: Any) : Function1<Any?, Any> {
    /**
     * Generic list casts are unchecked, so a list of the wrong element type fails only when an
     * element is used.
     */
    override fun invoke(p1: Any?): Any {
        // caseIds 1, 4 and any number above 11 all reach the else branch, which expects a
        // PasswordChangeFragment target and a Boolean argument.
        when (caseId) {
            0 -> {
                // Only the first recommendation is used. An empty list or null fields give an
                // empty content and sessionId, and target supplies the location URL.
                val data =
                    (p1 as List<*>).firstOrNull() as RtoasterRecommendResponse?
                return BannerItem(
                    bannerType = BannerType.PRODUCT_DETAIL_BANNER,
                    content = data?.content ?: "",
                    sessionId = data?.sessionId ?: "",
                    locationUrl = target as String
                )
            }
            2 -> {
                (p1 as List<SearchConditionItemInterface>).run {
                    target as SearchConditionViewModel

                    // Loading is cleared first, before publishConditions runs.
                    target.loading.accept(false)
                    target.publishConditions(map {
                        val type = SearchConditionRefineType.DELIV_SELECT_DATE_SETTING
                        // Each condition becomes a group of type DELIV_SELECT_DATE_SETTING whose
                        // children are mapped as SHIPPING_MONTH items; a null children list stays
                        // null.
                        RefineConditionItem.GroupItem(
                            it.conditionID,
                            it.name,
                            it.count,
                            it.children?.mapTo(ArrayList()) { item ->
                                SearchConditionMapper.toSecondItem(
                                    item = item,
                                    type = SearchConditionRefineType.SHIPPING_MONTH
                                )
                            },
                            false,
                            type
                        )
                    })
                }
            }
            3 -> {
                // The dialog goes into the fragment's child fragment manager, so it is bound to
                // this fragment.
                DialogUtils.ErrorDialogHelper.showAlertDialog(
                    t = p1 as ApiException,
                    fragmentManager = (target as DonationHistoryOtherFragment).childFragmentManager
                )
            }
            // The web page home tab: each need-login state that comes in opens the tab's page in its
            // frame (BuilderAction kind 1).
            5 -> {
                val fragment = target as HomeWebViewFragment
                // requireContext throws if the fragment is not attached when the value arrives.
                BuilderAction(fragment, 1, WebViewTarget.HomeTabTarget(fragment.requireContext(), fragment.homeTab)).invoke(p1 as Boolean)
            }
            6 -> {
                (p1 as UnlistedCalendarItem).let { item ->
                    target as UnlistedCalendarViewModel
                    // The paging fields are set before items emits, so observers reacting
                    // to the item see the new values.
                    with(target) {
                        page = item.currentPage
                        orderCount = item.totalCount
                        loadedCount = item.receivedTotalCount
                        isFiltered = item.includeAlreadyReceivedItem

                        items.accept(item)
                        loadingState.accept(false)
                        busyState.accept(false)
                    }
                    // This only leaves the let block; the case then falls through to the Unit
                    // return.
                    return@let
                }
            }
            // Stops the pull-to-refresh spinner, so the fragment's binding must still exist.
            7 -> {
                (target as ManageFragment).binding.refreshLayout.isRefreshing = false
            }
            8 -> {
                // Returns the resource string formatted with p1 as its single argument.
                return (target as ReviewHistoryViewModel).resources
                    .getString(2131821417, p1 as String)
            }
            9 -> {
                // Formats p1 into the load-more text; the target must be a Context.
                return (target as Context).getString(R.string.loadmore_format, p1 as String)
            }
            10 -> {
                (target as AppStore).run {
                    val pair = p1 as Pair<Result<Any, ApiException>, ToDoUpdateInfo>
                    // The pair is emitted before any success check, so listeners receive failures
                    // too.
                    todoUpdateResult().accept(pair)

                    // Both caches change only on success.
                    if (pair.first.isSuccess()) {
                        val todo = pair.second
                        (homeDetailCache() as HomeDetailRelay).valueOrNull()?.let {
                            // Checking adds one to the numerator and unchecking subtracts one.
                            val updated = if (todo.isChecked) 1 else -1

                            when (todo.checkType) {
                                ToDoCheckType.FinalReturnFixed -> {
                                    it.todo.taxReturn.let { taxReturn ->
                                        val newValue =
                                            taxReturn.taxReturnNumer + updated
                                        val max = taxReturn.taxReturnDenom
                                        // The value is clamped to 0..denominator. For example, 3
                                        // of 3 when checked gives 4, which is stored as 3, and 0
                                        // when unchecked gives -1, which is stored as 0.
                                        taxReturn.taxReturnNumer = newValue.coerceIn(0L..max)
                                    }
                                    (homeDetailCache() as HomeDetailRelay).acceptValue(it)
                                }
                                else -> Unit
                            }
                        }

                        badgeResponse().valueOrNull()?.let {
                            // The badge moves opposite to the home count, so checking lowers it by
                            // one.
                            val change = if (todo.isChecked) -1 else 1

                            when (todo.checkType) {
                                ToDoCheckType.FinalReturnFixed -> {
                                    it.toBadgeResult(
                                        taxReturn = it.taxReturn.run {
                                            (this + change).run {
                                                // Only the lower bound is clamped: a badge of 0
                                                // becomes 1 when unchecked, and when checked it
                                                // becomes -1, which is stored as 0.
                                                if (this < 0) 0 else this
                                            }
                                        }
                                    ).let { result -> badgeResponse().acceptValue(result) }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
            11 -> {
                (target as OrderListViewModel).resetFlags()
            }
            else -> {
                (target as PasswordChangeFragment).binding.submitButton.isEnabled =
                    p1 as Boolean
            }
        }
        // Every case reaches this line except 0, 8 and 9, which return early.
        return Unit
    }
}

/** The store's cached home detail, as kind 10 reads and updates it. */
private typealias HomeDetailRelay = com.jakewharton.rxrelay2.BehaviorRelay<com.gojuno.koptional.Optional<HomeDetailInterface>>
