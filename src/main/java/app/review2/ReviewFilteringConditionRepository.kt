/*
 * Fetches the review list's filtering conditions through a Retrofit-built API and hands back the
 * raw Single after one mapping step.
 */
package app.review2

import retrofit2.Retrofit as F_2
import app.donation.ui.MappingFunction
import app.donation.ui.ResultSelector
import io.reactivex.Single
import jp.telrelia.app.api.review.ReviewListFilteringApi
import jp.telrelia.app.model.filtering.reviewlist.ReviewListFilteringConditionResponse

class ReviewFilteringConditionRepository(serviceLocator: F_2) : ReviewFilteringConditionRepository2 {
    /**
     * Built once, from the Retrofit instance given to the constructor.
     */
    val api2: ReviewListFilteringApi = serviceLocator.create(ReviewListFilteringApi::class.java)

    override fun getCondition(): Single<ReviewListFilteringConditionResponse> {
        return api2.getCriteria().map(MappingFunction(2, ResultSelector(5)))
    }
}
