package app.cache2

import io.reactivex.Single
import jp.telrelia.app.model.customerloyaltyrating.CustomerLoyaltyRatingResult

// Raises the stored rating by one while it is below the target and reports whether the target was reached.
internal class RatingIncrementer(
    private val target: Int,
    private val repository: LoyaltyRatingViewModel) : Function1<Int,Single<CustomerLoyaltyRatingResult>> {
    override fun invoke(p1: Int): Single<CustomerLoyaltyRatingResult> {
        return if (p1 < target) {
            val rating = p1 + 1
            // The result is emitted only after the Completable from save completes. For example, with
            // target 3 and p1 2, 3 is stored and reported as reached.
            repository.ratingSource.save(rating)
                .andThen(Single.just(CustomerLoyaltyRatingResult(rating, rating >= target)))
        } else {
            // At or above the target nothing is written and the result reports false.
            Single.just(CustomerLoyaltyRatingResult(p1, false))
        }
    }

}
