/*
 * Applies results that arrive asynchronously to search, map, home, calendar, list and card-scan
 * targets, with an integer kind fixed at construction picking the branch. The class is itself a
 * one-argument function, and the caller must pair each kind with a target of the matching class
 * and an argument of the matching type, since both are cast. Most branches update views and return
 * Unit. Kind 2 instead returns a HomeResponse built from the API response, and it throws
 * ApiUnknownError when a required field is missing. Kind 5 and any kind above 7 fall into the
 * favorite-list error branch.
 */
package app.callbacks6

import android.view.View
import app.calendar.listeners.DeliveryCalendarDialogFragment
import app.data.WithholdingSlipViewModel
import app.databinding.ToggleBaseBinding
import app.dialog.DialogUtils
import app.home3.HomeRepository
import app.home3.HomeRepository.HomeChildTabList
import app.home3.HomeRepository.HomeChildWebView
import app.home3.HomeRepository.HomeResponse
import app.home3.HomeRepository.HomeTabMultiList
import app.home3.HomeRepository.HomeTabSingleList
import app.home3.HomeRepository.HomeTabWebView
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.error.OneStopErrorType
import app.onestop2.LoadingState
import app.onestop3.OneStopInputFragment
import com.gojuno.koptional.Optional as Event
import app.searchmap.SearchMapFragment
import app.model.shipping.ZenneRoSearchByMonthViewItem
import app.search.suggest.SearchSuggestSelectionItem
import app.search.suggest.SearchSuggestCellItem as SearchSuggestViewItem
import com.google.maps.android.clustering.ClusterItem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.home.HomeApiResponse
import jp.telrelia.app.model.home.HomeChildTabListKind
import jp.telrelia.app.model.home.HomeDeductionInterface
import jp.telrelia.app.model.home.HomeTabListKind
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.notification.NotificationListActivity
import org.json.JSONObject

class ResponseDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 shows search suggestions; the fragment label lets each cell item hold the
            // fragment rather than the adapter that is the inner receiver.
            0 -> (target as SearchFragment).run fragment@{
                with(p1 as SearchFragment.SuggestionResult) {
                    // Suggestions are hidden when none came back, when the result is flagged
                    // empty, or when the keyword they were fetched for no longer matches the
                    // search bar text. A response fetched for "ab" that arrives after the user has
                    // typed "abc" is therefore dropped.
                    if (keywords.isEmpty() || isEmptyKeyword || checkKeyword != binding.searchBar.searchView.query.toString()) {
                        hideSuggestions()
                    } else {
                        binding.suggestRecyclerView.visibility = View.VISIBLE
                        searchSuggestAdapter.run {
                            // itemRank counts from 1 in list order, so the first keyword gets 1
                            // and the third gets 3.
                            items = keywords
                                .mapIndexed { index, keyword ->
                                    SearchSuggestSelectionItem(
                                        checkKeyword,
                                        keyword,
                                        suggestQueryId = suggestQueryId,
                                        s4UserId = suggestS4UesrId,
                                        itemRank = index + 1L
                                    )
                                }
                                .map { SearchSuggestViewItem.SearchSuggestCellViewItem(it, this@fragment) }
                            notifyDataSetChanged()
                        }
                    }
                }
                Unit
            }
            // Kind 1 moves the camera to the tapped cluster item's position, passing along the
            // presenter's current zoom.
            1 -> (target as SearchMapFragment).run {
                presenter.run {
                    // The zoom is null when currentZoom() returns null, and it goes to moveCamera
                    // unchanged; also only hands it on, and the expression's own value is
                    // discarded.
                    presenter.zoomSource.currentZoom()?.zoom
                        .also {
                            view.moveCamera(
                                (p1 as ClusterItem).position,
                                it
                            )
                        }
                }
                Unit
            }
            // Kind 2 is a mapper rather than a UI update: its value is the HomeResponse, not Unit.
            2 -> (target as HomeRepository).run {
                (p1 as HomeApiResponse).run {
                    // A missing result aborts the whole mapping before any tab is read.
                    val result = this.result ?: throw ApiUnknownError("no result")
                    // tabsList stays null, rather than becoming empty, when tabs or its tabsList
                    // is null.
                    HomeResponse(
                        detail = result.detail, tabsList = result.tabs?.tabsList?.map { tab ->
                            when (tab.listKind) {
                                HomeTabListKind.SINGLE_LIST -> {
                                    // Each tab kind requires its own field, and a single malformed
                                    // tab fails the whole response.
                                    if (tab.listParam == null) throw ApiUnknownError("listParam not exists")
                                    // JSONObject parses listParam and throws JSONException if it
                                    // is not a valid JSON object; the stored string is its
                                    // re-serialized form.
                                    HomeTabSingleList(
                                        tab.tabId,
                                        tab.name,
                                        tab.iconKind,
                                        JSONObject(tab.listParam).toString()
                                    )
                                }
                                HomeTabListKind.WEB_VIEW -> {
                                    if (tab.listUrl == null) throw ApiUnknownError("listUrl not exists")
                                    // needLoginFlg defaults to false when the API omits it.
                                    HomeTabWebView(
                                        tab.tabId,
                                        tab.name,
                                        tab.iconKind,
                                        tab.listUrl,
                                        (tab.needLoginFlg ?: false)
                                    )
                                }
                                HomeTabListKind.MULTI_LIST -> {
                                    // Only childTabsList is checked here; defaultChildTab is
                                    // passed on as received, even if null.
                                    if (tab.childTabsList == null) throw ApiUnknownError("defaultChildTab or childTabsList not exists")
                                    HomeTabMultiList(
                                        tab.tabId, tab.name, tab.iconKind, tab.defaultChildTab,
                                        tab.childTabsList.map { childTab ->
                                            when (childTab.listKind) {
                                                // Child tabs follow the same rule as top-level tabs:
                                                // each kind needs its own field or the mapping
                                                // throws.
                                                HomeChildTabListKind.LIST -> {
                                                    if (childTab.listParam == null) throw ApiUnknownError("listParam not exists")
                                                    HomeChildTabList(
                                                        childTab.childTabId,
                                                        childTab.name,
                                                        JSONObject(childTab.listParam).toString()
                                                    )
                                                }
                                                HomeChildTabListKind.WEB_VIEW -> {
                                                    if (childTab.listUrl == null) throw ApiUnknownError("listUrl not exists")
                                                    HomeChildWebView(
                                                        childTab.childTabId,
                                                        childTab.name,
                                                        childTab.listUrl
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }, specialDateConfig = result.specialDateConfig,
                        updateNotificationConfig = result.updateNotificationConfig
                    )
                }
            }
            // Kind 3 fills the delivery calendar's deduction header and month list from a pair of
            // optional deduction and month items.
            3 -> (target as DeliveryCalendarDialogFragment).run {
                (p1 as Pair<HomeDeductionInterface?, List<ZenneRoSearchByMonthViewItem>>).run {
                    // With no deduction, progress resets to a 0/0 deduction, the month label shows
                    // dashes and the empty state is shown.
                    if (first == null) {
                        updateDeductionProgress(
                            HomeApiResponse.Deduction(0, 0)
                        )
                        binding.monthLabel.text = "---"
                        binding.showEmpty = true
                    } else if (first!!.deductionLimit == null) {
                        binding.showEmpty = false
                    } else {
                        // A deduction with a limit drives the progress view, and the empty state
                        // is still shown.
                        updateDeductionProgress(first!!)
                        binding.showEmpty = true
                    }
                    // The month items replace the adapter contents in all three cases.
                    adapter.run {
                        items = second
                        notifyDataSetChanged()
                    }
                }
                Unit
            }
            4 -> (target as ToggleBaseBinding).run {
                // Kind 4 ignores p1 and sets selected to the opposite of expanded, e.g. expanded
                // true gives selected false.
                selected = !expanded
                executePendingBindings()
                Unit
            }
            6 -> (target as NotificationListActivity).run {
                // Null and every nonzero value pass this check; only 0 skips loading.
                if ((p1 as Int?) != 0) {
                    viewModel.run {
                        // The started flag makes loadNextPage run on the first qualifying call
                        // only.
                        if (!started) {
                            started = true
                            loadNextPage()
                        }
                    }
                }
                Unit
            }
            7 -> (target as OneStopCardScanFragment).run {
                with(p1 as ApiException) {
                    // A My Number error is shown through the hosting activity only if that
                    // activity implements LoadingState, and otherwise nothing is shown; other
                    // errors use the generic dialog.
                    if (this is ApiStatusCodeError.OneStopMyNumberError) {
                        (activity as? LoadingState)?.showError(OneStopErrorType.ErrorGroupAeAw, null)
                    } else {
                        DialogUtils.ErrorDialogHelper.show(this, childFragmentManager)
                    }
                }
                Unit
            }
            else -> (target as FavoriteListActivity).run {
                // The fallback branch shows the API error under a fixed tag in the activity's own
                // fragment manager.
                DialogUtils.ErrorDialogHelper.show(
                    (p1 as ApiException),
                    supportFragmentManager,
                    "REQUEST_FAVORITE_API_ERROR"
                )
                Unit
            }
        }
}
