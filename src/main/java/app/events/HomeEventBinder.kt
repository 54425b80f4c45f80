package app.events

import app.api.flow.ApiMapper
import app.calendar.listeners.ErrorConsumer
import app.flux3.ActionRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.util.Preference

// The home response reaches the store as the store's own handlers take it: a loaded HomeState's
// response goes to HomeResponseHandler kind 0 (summary, home tabs, special-date and update
// configs). The home tabs' stored choices (child tab and layout per tab, from Preference) are the
// store's first maps, which the tabs read and their choices update.
fun AppStore.bindHomeEvents(relay: ActionRelay) {
    selectedChildTabIds.accept(Preference.getHomeTabIdToLastSelectedChildTabIdMap())
    productListLayoutTypes.accept(Preference.getHomeTabIdToLastSelectedProductListLayoutTypeMap())
    relay.processor
        .filter { OrderEventSelector.isLoaded(it) as Boolean }
        .map { ApiMapper(7)(StateMapper.AS_ORDER(it))!! }
        .observeOn(scheduler)
        .subscribe(ErrorConsumer(4, HomeResponseHandler(this, 0)))
        .addTo(disposables)
    // A favourite added or taken off (its answer with the product id) turns the product's star on
    // or off wherever the favourite ids are shown: the home tabs' product lists and the others.
    @Suppress("UNCHECKED_CAST")
    (addFavoriteState() as Observable<Pair<app.result.Result<*, *>, Long>>)
        .filter { it.first is app.result.Result.Success }
        .subscribe { favoriteIdsRelay().accept(favoriteIdsRelay().value.orEmpty() + it.second) }
        .addTo(disposables)
    @Suppress("UNCHECKED_CAST")
    (removeFavoriteState() as Observable<Pair<app.result.Result<*, *>, Long>>)
        .filter { it.first is app.result.Result.Success }
        .subscribe { favoriteIdsRelay().accept(favoriteIdsRelay().value.orEmpty() - it.second) }
        .addTo(disposables)
    // The home banner (a HomeState.Banner dispatched by the home root) is the store's banner item.
    relay.processor
        .filter { it is app.config.HomeState.Banner }
        .map { (it as app.config.HomeState.Banner).bannerItem }
        .observeOn(scheduler)
        .subscribe { getBannerItems().accept(it) }
        .addTo(disposables)
}
