package app.navigation

import app.events.HomeViewModelContract
import app.review2.BelroRaRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The review posting screen's requests: [api] reads the form rules and posts the review. The rule
 * results go to [reviewRuleRelay] and the posting results to [resultRelay], the store relays the
 * screen's view model reads.
 */
@Suppress("UNCHECKED_CAST")
class Navigator @Inject constructor(val api: BelroRaRepository, appStore: HomeViewModelContract) {
    val reviewRuleRelay: BehaviorRelay<Any> = appStore.state() as BehaviorRelay<Any>
    val resultRelay: PublishRelay<Any> = appStore.results() as PublishRelay<Any>
    val disposables = CompositeDisposable()

    /** Ends the requests still running. */
    fun release() = disposables.clear()
}
