/*
 * Wraps RecommendSubscriber in a Single, passing the location URL, a null second argument and the
 * item codes.
 */
package app.callbacks3

import io.reactivex.Single

class RecommendSingleFactory {
    fun create2(
        itemCodes: List<String>,
        locationUrl: String? = null
    ): Single<List<RtoasterRecommendResponse>> {
        return Single.create(
            RecommendSubscriber(locationUrl, null, itemCodes)
        )
    }
}
