package app.events

import app.api.ActionResult
import app.api.mapper.ApiResult
import app.flux3.ActionRelay
import app.result.Result
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.notification.NewsPageItem

// The favourite and notice results reach the store (the store's binder for them is not in the
// tree; its handlers are): a page of favourites is the first page or joins those held
// (FavoriteListMerger), a removal leaves the page at once (ActionHandler) and its result goes to
// the favourite relays; a page of notices likewise, and a notice marked read is marked on the page
// held (ActionHandler).
@Suppress("UNCHECKED_CAST")
fun AppStore.bindFavoriteEvents(relay: ActionRelay) {
    relay.processor
        .filter { it is ActionResult.FavoriteAddResult }
        .map { (it as ActionResult.FavoriteAddResult).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { result ->
            favoritePageState().accept(if (result.second > 1) FavoriteListMerger(this, 1)(result)
                else FavoritePageItem(result.first.favoriteCount, result.second, result.first.maxPage, result.first.favoriteItemList))
        })
        .addTo(disposables)
    relay.processor
        .filter { it is ActionResult.IdResult }
        .map { (it as ActionResult.IdResult).id }
        .observeOn(scheduler)
        .subscribeBy(onNext = ActionHandler(this, 0)::invoke)
        .addTo(disposables)
    relay.processor
        .filter { it is ActionResult.FavoriteIdResult }
        .map { (it as ActionResult.FavoriteIdResult).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { result ->
            removeFavoriteState().accept(result)
            favoriteResult().accept(result.first)
        })
        .addTo(disposables)
    relay.processor
        .filter { it is ActionResult.LongIdResult }
        .map { (it as ActionResult.LongIdResult).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { addFavoriteState().accept(it) })
        .addTo(disposables)
    relay.processor
        .filter { it is ActionResult.ErrorResult }
        .map { (it as ActionResult.ErrorResult).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { favoriteResult().accept(Result.Failure(it)) })
        .addTo(disposables)
    // the favourites' recommendations go to the store's actions, which the recommendations' view model reads
    relay.processor
        .filter { it is ActionResult.RecommendationsResult }
        .observeOn(scheduler)
        .subscribeBy(onNext = { observeActions().accept(it) })
        .addTo(disposables)

    relay.processor
        .filter { it is ApiResult.NewsSuccess }
        .map { (it as ApiResult.NewsSuccess).result }
        .observeOn(scheduler)
        .subscribeBy(onNext = { result: Pair<NewsApiResponseInterface, Int> ->
            val held = if (result.second <= 1) null else newsPage().value as NewsPageItem?
            newsPage().accept(NewsPageItem(result.first.maxPage, result.second,
                held?.newsItemList.orEmpty() + result.first.newsItemList))
        })
        .addTo(disposables)
    relay.processor
        .filter { it is ApiResult.LongResult }
        .map { (it as ApiResult.LongResult).result }
        .filter { it.first is Result.Success }
        .observeOn(scheduler)
        .subscribeBy(onNext = { ActionHandler(this, 1)(it.second) })
        .addTo(disposables)
}
