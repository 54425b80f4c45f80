package app.banner

import app.callbacks3.RecommendSingleFactory
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds the banners fetched from the recommendation service for a screen, and the subscriptions
 * that fetch them.
 */
class BannerRepository(val singleFactory: RecommendSingleFactory) {
    val banners: BehaviorRelay<Any> = BehaviorRelay.create()
    val disposables = CompositeDisposable()

    fun dispose() {
        disposables.dispose()
    }
}
