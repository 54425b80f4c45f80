/*
 * Supplies the Atokara header's badge icons and texts and keeps the latest badge response.
 * Whenever the network reports connected, it requests this year's badge. Each result from
 * appStore.badgeResults() lands in badgeRequestSubject. Both subscriptions live in disposables
 * from construction until onCleared.
 */
package app.ui.listeners

import android.content.Context
import androidx.lifecycle.ViewModel
import app.api.flow.BadgeActionCreator
import app.events.HomeViewModelContract
import app.mapper.observeOnMain as rxMainThread
import com.gojuno.koptional.Optional as Event
import app.repo.auth.ApiResultDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.model.badge.BadgeResponseInterface
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay
import org.threeten.bp.LocalDate

class BadgeViewModel(
    context: Context,
    val appStore: HomeViewModelContract,
    private val badgeRepository: ApiResultDispatcher,
    private val badgeActionCreator: BadgeActionCreator,
    ) : ViewModel() {
    val badgeIconResId1 = R.drawable.ic_badge_sound
    val badgeIconResId2 = R.drawable.ic_badge_white_bg_sound
    val badgeIconResId3 = R.drawable.ic_badge_shadow_sound
    val badgeIconResId4 = R.drawable.ic_badge_text_sound
    /**
     * The four texts are read from resources once, when the view model is built, so they follow
     * the locale at that time.
     */
    val titleText = context.getString(R.string.badgeOfferTitle)
    val subtitleText = context.getString(R.string.badgeOfferSubTitle)
    val buttonText = context.getString(R.string.badgeOfferButton)
    val emptyText = context.getString(R.string.badgeOfferError)

    /** The Atokara header's four buttons (ButtonGroupBinding) read the icons and texts above by these names, in order. */
    @JvmField val itemOneCount = badgeIconResId1
    @JvmField val itemTwoCount = badgeIconResId2
    @JvmField val itemThreeCount = badgeIconResId3
    @JvmField val itemFourCount = badgeIconResId4
    @JvmField val itemOneText: String = titleText
    @JvmField val itemTwoText: String = subtitleText
    @JvmField val itemThreeText: String = buttonText
    @JvmField val itemFourText: String = emptyText
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorRelay replays the last response to later subscribers; a null result is stored as
     * an empty Optional rather than skipped.
     */
    val badgeRequestSubject = BehaviorRelay.create<Event<BadgeResponseInterface>>()
    /**
     * A PublishRelay delivers only to subscribers present at the time of each value.
     */
    val loadingSubject = PublishRelay.create<Boolean>()
    /** The year the Atokara header was opened for, as text. */
    val selectedYear = androidx.lifecycle.MutableLiveData<String>()

    init {
        disposables.apply {
            // Only a true value starts a request; false or null does nothing, so a lost connection
            // keeps the last badge.
            appStore.networkConnectedEvents().rxMainThread()
                .subscribe { isNetworkConnected ->
                    if (isNetworkConnected == true) {
                        // The request starts inside the subscriber, on the thread rxMainThread
                        // delivers on; its answer comes back through appStore.badgeResults().
                        refresh()
                    }
                }
                .addTo(this)
            appStore.badgeResults().rxMainThread()
                .subscribe { result ->
                    badgeRequestSubject.accept(Event.toOptional(result as BadgeResponseInterface?))
                }
                .addTo(this)
        }
    }

    /** Requests this year's badge again; the answer comes back through appStore.badgeResults(). */
    fun refresh() = badgeActionCreator.fetchItem(LocalDate.now().year.toString())

    override fun onCleared() {
        // Stops both subscriptions so appStore no longer calls into this view model.
        disposables.clear()
        super.onCleared()
    }
}
