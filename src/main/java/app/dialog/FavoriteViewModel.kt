package app.dialog

import androidx.lifecycle.ViewModel
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.FavoriteActionCreator
import app.events.HomeViewModelContract
import app.events.combineFavoriteIds
import app.flux3.AppTokenObserver
import app.mapper.errorsOf
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import app.result.Result

/**
 * ViewModel for sharing events related to favorites.
 */
class FavoriteViewModel(
    private val repository: FavoriteActionCreator,
    private val firebaseAnalyticsDispatchable: FirebaseAnalyticsDispatcher,
    val appStore: HomeViewModelContract
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val errors = PublishRelay.create<ApiException>()

    private val syncer =
            AppTokenObserver(listOf(repository), appStore)

    init {
        // Errors from both adding and removing favorites go to the one errors relay.
        Observable
                .merge(appStore.addFavoriteState() as Observable<Pair<Result<Long, ApiException>, Long>>, appStore.removeFavoriteState() as Observable<Pair<Result<Long, ApiException>, Long>>)
                .map {
                    it.first
                }
                .let {
                    it.errorsOf()
                }
                .subscribe(errors)
                .addTo(disposables)
    }

    /**
     * Ends this ViewModel's own subscriptions, then the repository and syncer it holds.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
        syncer.release()
    }

    /**
     * Toggles the favorite status of the item.
     *
     * @param id  Item ID.
     * @param ok Whether it should be favorite or not. If `true`, user intends to mark as favorite.
     * Otherwise, the user intends to unmark.
     */
    fun toggleFavorite(id: Long, ok: Boolean) {
        // Nothing is sent when the ID is already among the favorite IDs, whatever ok is. Analytics
        // fire only on the ok path.
        if (id !in appStore.combineFavoriteIds()) {
            if (ok) {
                repository.loadFavoriteDetail(id)
                firebaseAnalyticsDispatchable.dispatchAddFavorite(id)
            } else {
                repository.loadFavoriteCount(id)
            }
        }
    }
}
