/*
 * Feeds three kinds of FavoriteResult from the dispatcher into store targets. Each stream filters
 * the shared processor by subtype, casts, moves to the store scheduler, applies toActivityAction
 * and subscribes, adding its subscription to appStore.disposables so they all stop together.
 */
package app.events

import app.api.flow.ResponseSubscriber
import app.flux2.Action
import app.flux3.ActionRelay
import app.repo.favorite.FavoriteResult
import io.reactivex.rxkotlin.addTo

object ItemStreamBinder {
    /**
     * Every call adds three new subscriptions, so calling it twice delivers each result twice.
     */
    fun bind(appStore: AppStore, dispatcher: ActionRelay) {
        val elseResultStream = dispatcher.processor
            .filter(FirstTypeFilter)
            .map(FirstTypeCast)
            .observeOn(appStore.scheduler)

        elseResultStream
            .map { it.toActivityAction() }
            .subscribe(appStore.confirmResult())
            .addTo(appStore.disposables)

        val itemSoldCancelResultStream = dispatcher.processor
            .filter(SecondTypeFilter)
            .map(SecondTypeCast)
            .observeOn(appStore.scheduler)

        itemSoldCancelResultStream
            .map { it.toActivityAction() }
            .subscribe(appStore.cancelResult()::accept)
            .addTo(appStore.disposables)

        val toggleCancelResultStream = dispatcher.processor
            .filter(ThirdTypeFilter)
            .map(ThirdTypeCast)
            .observeOn(appStore.scheduler)

        toggleCancelResultStream
            .map { it.toActivityAction() }
            .subscribe(
                ResponseSubscriber(
                    6,
                    appStore.resendResult()::accept
                )
            )
            .addTo(appStore.disposables)
    }

    object FirstTypeFilter : (Action) -> Boolean {
        override fun invoke(it: Action): Boolean = run { it is FavoriteResult.SearchResult }
    }

    object FirstTypeCast : (Action) -> FavoriteResult.SearchResult {
        override fun invoke(it: Action): FavoriteResult.SearchResult = run { it as FavoriteResult.SearchResult }
    }

    object SecondTypeFilter : (Action) -> Boolean {
        override fun invoke(it: Action): Boolean = run { it is FavoriteResult.RemoveResult }
    }

    object SecondTypeCast : (Action) -> FavoriteResult.RemoveResult {
        override fun invoke(it: Action): FavoriteResult.RemoveResult = run { it as FavoriteResult.RemoveResult }
    }

    object ThirdTypeFilter : (Action) -> Boolean {
        override fun invoke(it: Action): Boolean = run { it is FavoriteResult.ToggleResult }
    }

    object ThirdTypeCast : (Action) -> FavoriteResult.ToggleResult {
        override fun invoke(it: Action): FavoriteResult.ToggleResult = run { it as FavoriteResult.ToggleResult }
    }

}
