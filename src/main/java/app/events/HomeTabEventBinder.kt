package app.events

import app.flux3.ActionRelay
import app.home.tab.HomeTabAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.newValueFrom
import jp.telrelia.app.model.product.ProductListPaging
import jp.telrelia.app.model.product.ProductListResponseInterface

// Home tab product-list results reach the store as StoreActionHandler's product-list case does
// (ProfileEffects routes them to it, into productListResult() and productListPaging(), which
// HomeProductListViewModel does not read): tabSelection() takes (tab id, result), loginState()
// the pagings by tab id, read by HomeProductListViewModel; the products' favourite flags go to
// the favourite ids.
@Suppress("UNCHECKED_CAST")
fun AppStore.bindHomeTabEvents(relay: ActionRelay) {
    // No paging is held for any tab yet (readers skip this first, empty state).
    loginState().accept(emptyMap<Int, ProductListPaging>())
    relay.processor
        .filter { it is HomeTabAction.SetResultForHomeTab }
        .map { it as HomeTabAction.SetResultForHomeTab }
        .observeOn(scheduler)
        .subscribeBy(onNext = { action ->
            tabSelection().accept(Pair(action.homeTabId, action.result))
            val pagings = loginState().value as Map<Int, ProductListPaging>
            val paging = pagings[action.homeTabId] ?: ProductListPaging()
            val newPaging = paging.newValueFrom(action.result, action.isPaging)
            if (newPaging != null) {
                loginState().accept(pagings + (action.homeTabId to newPaging))
            }
            // The listed products' favourite flags, from a successful result (as the store's
            // product-list case applies them).
            (action.result as? app.result.Result.Success<ProductListResponseInterface>)?.value?.let { applyFavoriteFlags(it.products) }
        })
        .addTo(disposables)
}
