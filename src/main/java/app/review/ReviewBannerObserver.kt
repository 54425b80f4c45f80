package app.review

import app.banner.BannerResultMapper
import app.callbacks3.BannerType
import app.callbacks3.MultiMapFunction
import app.callbacks3.ReactiveFunctionAdapter
import app.callbacks6.FunctionAdapter
import app.consumers.ResultForwarder
import app.consumers.SwitchConsumer
import app.mapper.RxUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ReviewBannerObserver(
    private val fragment: ReviewTabsFragment,
) : DefaultLifecycleObserver {
    /**
     * Loads the review banner on every start of the observed lifecycle. subscribeOn moves the
     * whole upstream onto io wherever it sits in the chain. The repository's disposables own the
     * subscription.
     */
    override fun onStart(owner: LifecycleOwner) {
        val repository = fragment.sharedViewModel.bannerRepository
        val factory = repository.recommendFactory
        val bannerType = BannerType.HOME_BANNER
        factory.create(RxUtils.idsOf("rtoaster_reviews_banner"))
            .map(MultiMapFunction(0, ReactiveFunctionAdapter(0)))
            .subscribeOn(Schedulers.io())
            .map(FunctionAdapter(7, BannerResultMapper))
            .subscribe(SwitchConsumer(5, ResultForwarder(2, repository.bannerRelay)))
            .addTo(repository.disposables)
    }
}
