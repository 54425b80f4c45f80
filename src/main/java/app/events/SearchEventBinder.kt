package app.events

import app.donationhistory2.ResponseMapper
import app.flux3.ActionRelay
import app.result.Result
import app.search.action.SearchConditionAction
import app.search.paging.PageResultAction
import app.search.result.SearchResultState
import app.shopdetail.ShopDetailResult
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.search.result.SearchResultPageItem
import jp.telrelia.app.model.search.result.toPageItem
import jp.telrelia.app.model.search.result.updatedPageItem

// The search screens' results reach the store (the store's binder for them is not in the tree):
// a page of products is the first page or joins those held (toPageItem / updatedPageItem), and
// each page loaded is signalled on observeLoadingState (the result screen logs it); a failed first
// page goes to observeSearchError, a failed later page to observeNextPageError. Keyword
// suggestions go to keywordSuggestions through the store's own pieces (EventKindTest, EventCaster,
// ResponseMapper kind 5). Each refine list goes to its own relay as the API's result (the refine
// view model maps it): categories to searchConditions, payments to childSearchConditions, areas to
// locationSearchConditions and to the map's state, prices to foundSearchConditions, shipping types
// to moreSearchConditions, delivery-date settings to extraSearchConditions. The search history
// reloaded after a search goes to searchHistories, a municipality's detail to events.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindSearchEvents(relay: ActionRelay) {
    relay.processor
        .filter { it is PageResultAction }
        .observeOn(scheduler)
        .subscribeBy(onNext = { action ->
            val pageAction = action as PageResultAction
            val result = if (pageAction is PageResultAction.SetResult) pageAction.result else (pageAction as PageResultAction.AddResult).result
            val page = if (pageAction is PageResultAction.SetResult) pageAction.page else (pageAction as PageResultAction.AddResult).page
            when (result) {
                is Result.Success -> {
                    val held = observeSearchState().value as SearchResultPageItem?
                    observeSearchState().accept(
                        if (page <= 1 || held == null) result.value.toPageItem(page) else held.updatedPageItem(result.value, page))
                    observeLoadingState().accept(Unit)
                }
                is Result.Failure -> (if (page <= 1) observeSearchError() else observeNextPageError()).accept(result.error)
            }
        })
        .addTo(disposables)
    relay.processor
        .filter { EventKindTest(0)(it) as Boolean }
        .map { ResponseMapper(5)(EventCaster(0)(it)) }
        .observeOn(scheduler)
        .subscribe(keywordSuggestions())
        .addTo(disposables)
    relay.processor
        .filter { it is SearchConditionAction }
        .observeOn(scheduler)
        .subscribeBy(onNext = { action ->
            when (val conditionAction = action as SearchConditionAction) {
                is SearchConditionAction.SetCategoryResult -> searchConditions().accept(conditionAction.result)
                is SearchConditionAction.SetPaymentResult -> childSearchConditions().accept(conditionAction.result)
                is SearchConditionAction.SetAreaResult -> {
                    locationSearchConditions().accept(conditionAction.result)
                    state.accept(conditionAction.result)
                }
                is SearchConditionAction.SetPriceResult -> foundSearchConditions().accept(conditionAction.result)
                is SearchConditionAction.SetShipResult -> moreSearchConditions().accept(conditionAction.result)
                is SearchConditionAction.SetDelivSelectDateSettingResult -> extraSearchConditions().accept(conditionAction.result)
            }
        })
        .addTo(disposables)
    relay.processor
        .filter { it is SearchResultState.HistoryResult }
        .map { (it as SearchResultState.HistoryResult).results }
        .observeOn(scheduler)
        .subscribe(searchHistories())
        .addTo(disposables)
    relay.processor
        .filter { it is ShopDetailResult }
        .map { (it as ShopDetailResult).result }
        .observeOn(scheduler)
        .subscribe(events())
        .addTo(disposables)
}
