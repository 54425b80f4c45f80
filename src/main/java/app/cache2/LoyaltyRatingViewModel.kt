/*
 * Loads the stored rating, lets RatingIncrementer raise it toward a target, and dispatches the
 * outcome as a Success action; the subscription is kept in the inherited disposables.
 */
package app.cache2

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.prefs.store.IntSettingContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class LoyaltyRatingViewModel(
    private val dispatcher: ActionRelay,
    val ratingSource:IntSettingContract
) : BaseActionCreator(), LoyaltyRatingLoader {

    override fun loadRating() {
        // The setting's default value is the target that the stored rating climbs toward, one step
        // per load.
        val target = ratingSource.getDefaultValue();
        val single=ratingSource.load().flatMap { RatingIncrementer(target,this)(it) }
            .subscribeOn(Schedulers.computation())
            .map { LoyaltyRatingState.Success(it) }
            .subscribe{ dispatcher.dispatch(it)}
        single.addTo(disposables)
    }

}
