package app.cache2

/** Loads the customer loyalty rating and dispatches it. */
interface LoyaltyRatingLoader {
    fun loadRating()
}
