package app.home.tab

import app.flux3.ActionRelay
import app.productlist.repository.ProductListRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Provider

/**
 * The home tabs' product-list loader (an action creator, built by the component from the
 * dispatcher, the product-list repository and the browsing-history uuid): HomeProductListViewModel
 * fetches a tab's page through [api] and dispatches the result on [resultRelay]; [loadDisposable]
 * is the newest request, [disposables] holds every request until [clear].
 */
class TrackingService(
    val resultRelay: ActionRelay,
    val api: ProductListRepository,
    val tokenProvider: Provider<String>
) {
    val disposables = CompositeDisposable()
    var loadDisposable: Disposable? = null

    fun clear() {
        disposables.clear()
    }
}
