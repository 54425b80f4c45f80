/*
 * Merges favorite add and remove results from appStore into one stream, maps it through
 * FavoriteMapper and passes each mapped value to errorSubject. Stream errors go to
 * RxConsumers.ERROR_CONSUMER. setFavorite forwards a product id to the use case to add or remove
 * it. onCleared disposes the subscription and the use case.
 */
package jp.telrelia.app.ui.common

import androidx.databinding.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData as t_2
import disposable.CompositeDisposable
import functions.RxConsumers
import jp.telrelia.app.api.error.ApiException
import mapper.FavoriteMapper
import operators.MappedStream
import reactive.Observable
import relay.PublishRelay
import app.events.HomeViewModelContract as AppStore
import stream.ReactiveStream
import usecase.FavoriteUseCase
import usecase.FavoriteUseCaseImpl

class ProductFavoriteViewModel(
    favoriteUseCase: FavoriteUseCaseImpl,
    private val appStore: AppStore
) :
    ViewModel() {

    /**
     * Stored as the FavoriteUseCase interface, so only interface members are used after
     * construction.
     */
    private val favoriteUseCase: FavoriteUseCase = favoriteUseCase

    /**
     * Public relay the UI subscribes to; a PublishRelay replays nothing, so only values emitted
     * after subscribing arrive.
     */
    val errorSubject: PublishRelay<ApiException> = PublishRelay()

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val stateHolder = t_2(
        listOf(
            favoriteUseCase
        ),
        appStore
    )

    init {
        disposables.add(
            Observable.assemble(
                MappedStream(
                    ReactiveStream.combineLatest(
                        appStore.favoriteAddResults(),
                        appStore.favoriteRemoveResults()
                    ),
                    FavoriteMapper(12)
                )
            ).subscribe(
                errorSubject,
                RxConsumers.ERROR_CONSUMER,
                RxConsumers.EMPTY_ACTION
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
        // Runs after the view model's own subscriptions are disposed, so no further results reach
        // errorSubject.
        favoriteUseCase.dispose()
        stateHolder.subscribe()
    }

    fun setFavorite(productId: Long, set: Boolean) {
        val favIds = a_2.s(appStore)

        if (favIds.contains(productId)) {
            return
        }


        if (set) {
            favoriteUseCase.addFavorite(productId)
        } else {
            favoriteUseCase.removeFavorite(productId)
        }
    }
}
