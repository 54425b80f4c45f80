/*
 * Routes one callback argument to one of several screens, presenters, stores or view models, and
 * an integer kind fixed at construction picks the branch. ActionDispatcher is itself a
 * one-argument function, so it can be handed to any API that expects a (Any?) -> Any? callback.
 * Each branch casts both target and p1, so the caller must pair every kind with a target of the
 * matching class and an argument of the matching type, or a ClassCastException follows. Kinds with
 * no branch of their own (2, 3, 6, 8 and up) fall into the review-filter branch, and every branch
 * returns Unit.
 */
package app.callbacks6

import app.calendar.listeners.AnnualCalendarViewModel
import app.data.WithholdingSlipViewModel
import app.home.calendar.ZenneRoAction
import app.home.calendar.ZenneRoStore
import app.mapper.acceptAsOptional as emit
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop3.OneStopInputFragment
import app.result.Result
import app.reviewfilter.ReviewListFilterViewModel
import app.mapper.acceptAsOptional as emitError
import jp.telrelia.app.model.search.SearchConditionItemByAreaInterface as ClusterItemViewModel
import app.searchmap.SearchMapPresenter
import app.ui.atokara.SettingsFragment
import app.ui.searchhistory.SearchHistorySelectionItem
import app.ui.searchhistory.SearchHistoryViewItem
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface
import jp.telrelia.app.model.search.condition.SearchHistory
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.webview.WebViewFragment
import jp.telrelia.app.util.Preference
import org.threeten.bp.YearMonth

/**
 * kind selects the branch and target is the object that branch acts on; invoke reads both and
 * never changes them.
 */
class ActionDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 copies each SearchHistory field by field into a selection item, then wraps it
            // in a cell item that holds the fragment, keeping the list order.
            0 -> (target as SearchFragment).run {
                val histories = (p1 as List<SearchHistory>).map {
                    it.run {
                        SearchHistorySelectionItem(
                            queryString,
                            keyword,
                            categoryId,
                            categoryGroupId,
                            regionId,
                            prefId,
                            shopId,
                            priceRangeId,
                            shippingTypeId,
                            paymentId,
                            onestopId,
                            delivSelectDateSettingId,
                            shippingMonthId,
                            regularServiceIds
                        )
                    }
                }.map {
                    SearchHistoryViewItem.SearchHistoryCellViewItem(it, this)
                }
                // Replaces the adapter's items wholesale and redraws every row, so an empty list
                // clears the screen.
                recyclerViewAdapter.apply { items = histories }.notifyDataSetChanged()
                binding.run {
                    // The flag passed is histories.isNotEmpty(), so three histories give true and
                    // none give false.
                    setEmpty(histories.isNotEmpty())
                    // Forces the binding change to apply now, before this callback returns, rather
                    // than on the next frame.
                    executePendingBindings()
                }
                Unit
            }
            // Kind 1 swaps the whole set of map cluster items for the collection in p1.
            1 -> (target as SearchMapPresenter).run {
                view.clusterManager.run {
                    algorithm.run {
                        // Clearing and adding each run under the algorithm's lock and release it
                        // in finally, so a throwing step cannot leave it held; the lock is dropped
                        // between the two steps.
                        lock()
                        try {
                            clearItems()
                        } finally {
                            unlock()
                        }
                        lock()
                        try {
                            addItems(p1 as Collection<ClusterItemViewModel>)
                        } finally {
                            unlock()
                        }
                    }
                    // Re-clusters only after both steps, so the markers reflect the new item set.
                    cluster()
                }
                Unit
            }
            // Kind 4 handles a failed load: it ends the loading state first, then forwards the
            // throwable to the error stream.
            4 -> (target as WithholdingSlipViewModel).run {
                (p1 as Throwable).let {
                    isLoading.accept(false)
                    errorEvents.emitError(it)
                }
                Unit
            }
            5 -> (target as SettingsFragment).run {
                // Reloads an embedded web view only if one is among the child fragments; with
                // none, only the loading flag below is cleared.
                childFragmentManager.fragments.firstOrNull { it is WebViewFragment }
                    ?.let { (it as WebViewFragment).reload() }
                viewModel.run {
                    loadingRelay.accept(false)
                }
                Unit
            }
            7 -> (target as ZenneRoStore).run {
                // Kind 7: any success, even one holding a null Long, dispatches
                // UnlistedLoadFinished; a failure dispatches CalendarError carrying its
                // ApiException.
                when (val result = p1 as Result<Long?, ApiException>) {
                    is Result.Success -> dispatcher.dispatch(ZenneRoAction.UnlistedLoadFinished)
                    is Result.Failure -> dispatcher.dispatch(
                        ZenneRoAction.CalendarError(
                            result.error
                        )
                    )
                }
                Unit
            }
            else -> (target as ReviewListFilterViewModel).run {
                // Every kind without its own branch treats p1 as a review filter response and
                // pushes it into responses.
                responses.emit(p1 as ReviewListFilteringConditionResponse)
                Unit
            }
        }

}
