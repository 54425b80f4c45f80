/*
 * Holds the recommendation list for the screen. At construction it subscribes to the app store's
 * actions. When a RecommendationsResult arrives, it drops the null entries and pushes the list
 * into recommendList, and it ignores all other actions. The subscription lives in disposables
 * until onCleared.
 */
package recommend

import androidx.lifecycle.ViewModel
import app.api.ActionResult
import app.api.FavoriteActionCreator
import app.events.HomeViewModelContract
import app.favorites.FavoriteListListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import jp.telrelia.app.model.favorite.RecommendItemInterface
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class RecommendViewModel(val appStore: HomeViewModelContract,
                         private val repository: FavoriteActionCreator) : ViewModel() {

    /**
     * Held weakly so that this view model does not keep the listener alive.
     */
    var listenerRef: WeakReference<FavoriteListListener>? = null

    /**
     * A BehaviorRelay replays the latest list, so a subscriber that attaches after the result
     * arrives still receives it.
     */
    val recommendList: BehaviorRelay<List<RecommendItemInterface>> = BehaviorRelay.create()

    /** Emits when the recommendations' info row is to be hidden. */
    val infoView: PublishRelay<Unit> = PublishRelay.create()

    private val disposables = CompositeDisposable()

    init {
        appStore.observeActions()
            .subscribe { action ->
                when (action) {
                    is ActionResult.RecommendationsResult -> {
                        // Null entries are removed before emitting, so [a, null, b] becomes [a,
                        // b].
                        recommendList.accept(action.recommendItem.filterNotNull())
                    }
                    else                              -> {
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Disposes the action subscription, so no result is delivered after the view model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
