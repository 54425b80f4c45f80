/*
 * Runs one of several unrelated callbacks, picked by kind, against a target object and the value
 * passed to invoke. Both target and value are cast to the types the chosen kind expects, so a
 * mismatch throws ClassCastException at call time. Kind 2 returns a new DonationHistoryOtherAction
 * result, and every other kind returns Unit. SearchKeywordViewModel uses kind 0 to copy each
 * keyword suggestion into its relays.
 */
package app.callbacks6

import android.app.Activity
import app.calendar.listeners.AnnualCalendarViewModel
import app.donationhistory.DonationHistoryOtherAction
import app.functions.DeductionSummary
import app.mapper.observeOnMain
import app.mapper.subscribeOnIo
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop2.LoadingState
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.callbacks3.MultiMapFunction
import app.review.ReviewTabsFragment
import app.ui.atokara.SettingsFragment
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.search.condition.SearchKeywordSuggestion
import jp.telrelia.app.util.Preference
import onestop.OneStopLoadingFragment
import java.util.UUID

class SearchActionHandler(val kind: Int,
                          val target: Any) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val item = value as SearchKeywordSuggestion
                val it = target as SearchKeywordViewModel
                // A missing hashed customer id is replaced by a fresh random UUID on every
                // suggestion, so the user id then changes from one suggestion to the next.
                it.userIdState.accept(Preference.hashCustomerId ?: UUID.randomUUID().toString())
                it.suggestQueryIdState.accept(item.suggestQueryId)
                it.keywordState.accept(item.keyword)
                it.wordList.accept(item.words)
                Unit
            }
            1 -> {
                // Only the first element of the pair is used, and it must be an Activity.
                val item = value as Pair<*, *>
                val activity = item.first as Activity
                val it = (target as DeductionSummary).firebaseAnalyticsDispatcher
                it.trackScreen(activity, OpenScreenType.HOME)
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val it = value as Result<Unit, ApiException>
                // Pairs the update result with the Long carried as target and returns that action
                // instead of Unit.
                DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult(
                        it, target as Long)
            }
            3 -> {
                val item = value as Unit
                (target as AnnualCalendarViewModel).let {
                    it.annualRefreshSignal.accept(Unit)
                }
            }
            4 -> {
                val isShow = value as Boolean
                val fragment = target as ReviewTabsFragment
                // The loading relay drives the progress indicator on the main thread until the
                // fragment is destroyed, and the subscription is also kept in the fragment's
                // disposables. The Boolean value isn't read in this branch.
                fragment.sharedViewModel
                        .appStore.loadingRelay()
                        .subscribeOnIo()
                        .observeOnMain()
                        .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribeBy(onNext = {
                            fragment.handleShowProgressLoading(it)
                        })
                        .addTo(fragment.disposables)

                val actionCreator = fragment.sharedViewModel.bannerRepository
                // There is no observeOn here, so banners receives on the io thread. This disposable
                // belongs to the banner repository, not the fragment.
                actionCreator.singleFactory
                        .create2(listOf("rtoaster_reviews_banner"))
                        .map { MultiMapFunction(0)(it) as Any }
                        .subscribeOn(Schedulers.io())
                        .subscribe(actionCreator.banners, { /* current banners are kept on failure */ })
                        .addTo(actionCreator.disposables)
                Unit
            }
            5 -> {
                value as Boolean
                (target as SettingsFragment).binding
                        .apply {
                            // checked takes the Boolean value, and executePendingBindings applies
                            // it to the views right away instead of on the next frame.
                            checked = value
                            executePendingBindings()
                        }
                Unit
            }
            else -> {
                value as Unit
                val loadingFragment = OneStopLoadingFragment()
                ((target as OneStopCardScanFragment).requireActivity() as? LoadingState)
                        ?.showScreen(loadingFragment)
                Unit
            }
        }
    }

}
