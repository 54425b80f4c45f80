/*
 * Requests the reviews banner each time the observed lifecycle starts. It builds a request from
 * the shared repository's factory, maps the result with MultiMapFunction, subscribes on the io
 * scheduler and pushes the value into the repository's banners consumer. The subscription goes
 * into the repository's disposables, so disposing the repository cancels any request still
 * running.
 */
package app.review

import app.callbacks3.BannerType
import app.callbacks3.MultiMapFunction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ReviewBannerObserver(
    private val fragment: ReviewTabsFragment,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // On first access, sharedViewModel calls requireActivity, so this throws if the fragment
        // is detached at that point.
        val repository = fragment.sharedViewModel.bannerRepository
        val factory = repository.singleFactory
        val bannerType = BannerType.HOME_BANNER
        // MultiMapFunction 0 turns the first recommendation into the reviews banner item.
        factory.create2(listOf("rtoaster_reviews_banner"))
            .map { MultiMapFunction(0)(it) as Any }
            .subscribeOn(Schedulers.io())
            .subscribe(repository.banners, { /* current banners are kept on failure */ })
            .addTo(repository.disposables)
    }
}
